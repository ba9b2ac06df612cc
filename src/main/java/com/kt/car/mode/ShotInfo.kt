/*
 * Pairs two CommomInfo values, one held as dynamicData and one as staticData.
 */
package com.kt.car.mode

data class ShotInfo (
    val dynamicData: CommomInfo,
    val staticData: CommomInfo
)
