/*
 * Represents a notice's details as an expandable tree node.
 */
package com.kt.car.mode

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * childNode overrides the base class's child list; because it is nullable, a notice can have no
 * children.
 */
data class NoticeDetailsResponse(
    val id: String,
    val valid: Boolean,
    val createTime: String,
    val updateTime: String,
    val noticeId: String,
    val title: String,
    val content: String,
    val sort: Int,
    override var childNode: MutableList<BaseNode>?
): BaseExpandNode()
