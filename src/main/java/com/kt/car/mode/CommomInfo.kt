package com.kt.car.mode

//车型详情车型选择公用信息
data class CommomInfo(
    val driver: String,  // 司机用车
    val driverDesc: String,  // 司机用车描述
    val sportList: List<Sport>,  // 运动
    val luxuryList: List<Sport>,  // 豪华
    val extremeList: List<Sport>,  // 极野
    val timeMileage: String,  // 计时计价标题
    val timeMileageDesc: String,  // 计时计价描述
    val remark: String?,  // 参考

)
