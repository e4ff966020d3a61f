/*
 * Response envelope holding a status code, a message and a list of HotRecommendData items.
 */
package com.lanrania.dinosaur.entity

data class HotRecommendEntity(
    val code: Int,
    val `data`: List<HotRecommendData>,
    val message: String
)
