/*
 * Immutable value that pairs a source string with its type string.
 */
package com.lanrania.dinosaur.entity

data class Source(
    val src: String,
    val type: String
)
