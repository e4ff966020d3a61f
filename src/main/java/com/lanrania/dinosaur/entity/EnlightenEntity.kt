/*
 * An immutable title and content pair, compared by both fields.
 */
package com.lanrania.dinosaur.entity

data class EnlightenEntity(val title: String, val content: String)
