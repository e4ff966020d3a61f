/*
 * Holds one audio track's fields, such as url, duration, lyric and singer; only isCollect and
 * isFree are var, so they can change after construction.
 */
package com.lanrania.dinosaur.entity

data class SpecialPackSound(
    val backimg: String,
    val contentType: Int,
    val coverImgUrl: String,
    val duration: Int,
    val dynasty: String,
    val intro: String,
    var isCollect: Int,
    var isFree: Int,
    val isSee: Int,
    val lyric: String,
    val mid: String,
    val singer: String,
    val tab: Int,
    val title: String,
    val translation: String,
    val url: String,
)
