/*
 * Immutable notice record whose generated equality compares all seven fields.
 */
package com.kt.car.mode

data class NoticeList (val id:String,val valid:Boolean,
                  val createTime:String,val updateTime:String,val name:String,
                  val image:String,val sort:Int)
