/*
 * Immutable page of Record items with current page, page count, size and total.
 */
package com.lanrania.dinosaur.entity

data class SearchContentEntity(
    val current: Int,
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
)
