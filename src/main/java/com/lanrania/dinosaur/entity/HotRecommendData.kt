/*
 * Describes one hot recommendation item; convert copies its identifiers into a new
 * RoutePageEventEntity.
 */
package com.lanrania.dinosaur.entity

import com.lanrania.dinosaur.h5.entity.RoutePageEventEntity

data class HotRecommendData(
    val categoryId: Int,
    val coverImageUrl: String?,
    val id: Any,
    val intro: String,
    val mid: String,
    val navigateId: Int,
    val specialId: Int,
    val title: String,
    val type: Int,
    val updateTime: Any,
    val userId: Any
) {
    companion object {
        /**
         * The three integer ids become strings and mid is copied as is; other fields such as title
         * and coverImageUrl are not carried over.
         */
        fun convert(data: HotRecommendData) = RoutePageEventEntity()
            .also {
                data.also { item ->
                    it.categoryId = item.categoryId.toString()
                    it.navigateId = item.navigateId.toString()
                    it.specialId = item.specialId.toString()
                    it.mid = item.mid
                }
            }
    }


}
