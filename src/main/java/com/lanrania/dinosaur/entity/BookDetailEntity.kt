/*
 * Groups one item's category, navigate and special ids and mid with its book, image, sound and
 * video packs.
 */
package com.lanrania.dinosaur.entity

data class BookDetailEntity(
    val categoryId: Int,
    val mid: String,
    val navigateId: Int,
    val specialId: Int,
    val specialPackBook: SpecialPackBook,
    val specialPackImg: SpecialPackImg,
    val specialPackSound: SpecialPackSound,
    val specialPackVideo: SpecialPackVideo
)
