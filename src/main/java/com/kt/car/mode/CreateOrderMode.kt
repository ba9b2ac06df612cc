package com.kt.car.mode

    /**
     * 创建订单的请求体
     */
    data class CreateOrderMode(
        val userId:String?,//用户的id
        var addressContacts: String? = null,//联系人
        var addressPhone: String? = null,//联系人的手机号
        var startTime: String? = null,//租车的开始时间
        var endTime:String? = null,//租车的结束时间
        var days: String? = null,//租车的天数
        var price:String? = null,//租车的价格
        var remark: String? = null,//备注
        val carInfoId:String?,//购买的车的车id
        val carPrice:String?,
        val carVipPrice:String?,
        val carName: String?,
        val carImage: String?,
        var pickAddress: String? = null,//取车的地址
        var alsoAddress: String? = null,//还车地址
        var status: String?,//订单的状态
        var  payPrice: String? = "0", //支付的价格
        var useScore: String? = "0",//使用积分的数量
        var addCosts:List<AddCosts>? = null
    )
