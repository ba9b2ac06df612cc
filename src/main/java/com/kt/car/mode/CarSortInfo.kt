package com.kt.car.mode

/**
 * 车型分类的bean类
 *
 * @param id 车型id
 * @param name 英文名
 * @param image 车型图片
 * @param url 路径
 */
data class  CarSortInfo(
    var id: Long,
    var valid: Boolean? = true,  //是否有效
    var createTime: String? = "",  //创建时间
    var updateTime: String? = "",  //更新时间
    var name: String, // 英文名
    var image: String? = "", // 车型图片
    var url: String? = "", //路径
    var type: Int? = 0, // 推荐位，1:运动  2:豪华  3:越野
    var sort: Int? = 0, // 排序（1,2,3,4...）
)
