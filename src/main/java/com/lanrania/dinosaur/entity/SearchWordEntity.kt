/*
 * Immutable search word with a name, an Int type and a string typeVal.
 */
package com.lanrania.dinosaur.entity

data class SearchWordEntity(
    val name: String,
    val type: Int,
    val typeVal: String
)
