/*
 * Immutable value holding a book's id, name, image URL, sort value and sound string.
 */
package com.lanrania.dinosaur.entity

data class PicBookDetail(
    val bookId: String,
    val bookName: String,
    val imgUrl: String,
    val sort: Int,
    val sound: String
)
