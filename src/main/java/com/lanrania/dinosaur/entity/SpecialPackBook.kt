package com.lanrania.dinosaur.entity

//绘本专题对应的实体
data class SpecialPackBook(
    val author: String,
    val awards: String,
    val country: String,
    val imgUrl: String,
    val intro: String,
    var isCollect: Int,
    var isFree: Int,
    val isSee: Int,
    val mid: String,
    val picBookDetails: List<PicBookDetail>,
    val planCard: String,
    val planDraft: String,
    val planPoint: String,
    val planTarget: String,
    val source: String,
    val status: Int,
    val title: String
)
