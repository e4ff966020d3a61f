package com.lanrania.dinosaur.entity

//图片专题对应的实体
data class SpecialPackImg(
    val intro: String,
    val isCollect: Int,
    var isFree: Int,
    val isSee: Int,
    val mid: String,
    val title: String,
    val url: String
)
