/*
 * Holds one priced cost item; it is not a data class, so instances compare by reference.
 */
package com.kt.car.mode

/**
 * isCheck is the only mutable field and starts false.
 */
class OrderAdditionalCostInfo constructor(val carInfoId:Long, val costDescribe:String,
                                          val price:Float,val type:Int,val name:String
                                          ,val need:Boolean,var isCheck:Boolean=false)
