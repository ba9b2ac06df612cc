package com.kt.car.mode

import java.util.ArrayList

//省市区联动的数据可以根据自己的业务需求来返回
data class AddressSelectMode(
    val options1Items: List<ProvinceJsonBean>,//省级数据
    val options2Items: ArrayList<ArrayList<String>>,  //市级数据
    val options3Items: ArrayList<ArrayList<ArrayList<String>>>  //区级数据
)
