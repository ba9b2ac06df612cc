/*
 * Adapter tree node that holds text content and optional child nodes.
 */
package com.kt.car.mode

import com.chad.library.adapter.base.entity.node.BaseNode

data class NoticeSecondNode(val content:String,override val childNode: MutableList<BaseNode>?) : BaseNode()
