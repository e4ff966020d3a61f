/*
 * Wraps the integer open flag carried inside GuoHaoSwitchEntity.
 */
package com.lanrania.dinosaur.entity

data class GuoHaoData(
    val open: Int
)
