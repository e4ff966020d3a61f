/*
 * Two-valued enum that separates video content from textbook content.
 */
package com.lanrania.dinosaur.entity

enum class QmType {
    VIDEO, TEXTBOOK
}
