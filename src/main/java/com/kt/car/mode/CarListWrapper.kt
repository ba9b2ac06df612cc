package com.kt.car.mode

//车辆分页结果
data class CarListWrapper(val list: List<CarInfo>)
