/*
 * Holds one video entry's fields; only isCollect and isFree can change after construction.
 */
package com.lanrania.dinosaur.entity

data class SpecialPackVideo(
    val cardList:List<Any>,
    val imgUrl: String,
    val intro: String,
    var isCollect: Int,
    var isFree: Int,
    val isSee: Int,
    val mid: String,
    val title: String,
    val url: String,
)
