/*
 * Immutable item with a title, intro, two cover URLs and several ids; isCollect, isFree and isSee
 * are Int, not Boolean.
 */
package com.lanrania.dinosaur.entity

data class Record(
    val bookNum: Int,
    val categoryId: Int,
    val coverImageUrl: String,
    val coverImageUrl1: String,
    val intro: String,
    val isCollect: Int,
    val isFree: Int,
    val isSee: Int,
    val mid: String,
    val navigateId: Int,
    val sort: Int,
    val specialId: Int,
    val title: String
)
