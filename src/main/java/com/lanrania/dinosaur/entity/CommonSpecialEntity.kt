/*
 * Holds one special item's fields; isCollect and isFree are var, so they can change after
 * construction.
 */
package com.lanrania.dinosaur.entity

data class CommonSpecialEntity(
    val categoryId: Int,
    val coverImageUrl: String,
    val duration: Int,
    val intro: String,
    val isBelow: Int,
    var isCollect: Int,
    var isFree: Int,
    val isSee: Int,
    val mid: String,
    val navigateId: Int,
    val sort: Int,
    val specialId: Int,
    val title: String
)
