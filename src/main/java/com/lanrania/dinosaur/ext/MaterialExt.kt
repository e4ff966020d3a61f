/*
 * Helpers that read and write the integer isFree flag on several material types as a Boolean, and
 * map a Record onto a CommonMaterialEntity.
 */
package com.lanrania.dinosaur.ext

import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import com.lanrania.dinosaur.entity.Record
import com.lanrania.dinosaur.entity.SpecialPackBook
import com.lanrania.dinosaur.entity.SpecialPackSound
import com.lanrania.dinosaur.entity.SpecialPackVideo

/**
 * Only the value 1 counts as free, so any other integer reads as not free.
 */
fun SpecialPackBook.checkFree() = isFree == 1
fun SpecialPackSound.checkFree() = isFree == 1
fun SpecialPackVideo.checkFree() = isFree == 1
fun CommonSpecialEntity.checkFree() = isFree == 1
/**
 * Stores true as 1 and false as 0, which matches checkFree.
 */
fun SpecialPackBook.setFree(free: Boolean) {
    this.isFree = if (free) 1 else 0
}

fun SpecialPackSound.setFree(free: Boolean) {
    this.isFree = if (free) 1 else 0
}

fun CommonSpecialEntity.setFree(free: Boolean) {
    this.isFree = if (free) 1 else 0
}

fun SpecialPackVideo.setFree(free: Boolean) {
    this.isFree = if (free) 1 else 0
}
/**
 * 扩展的[Record] 转 [CommonMaterialEntity]
 */
fun Record.coverCommonMaterial() = CommonMaterialEntity(
    categoryId,
    coverImageUrl,
    intro,
    isCollect,
    isFree,
    isSee,
    navigateId,
    sort,
    specialId,
    title,
    bookNum,
    mid
)
