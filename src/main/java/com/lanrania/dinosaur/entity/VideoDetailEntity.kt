/*
 * Holds a video's isSee flag together with its list of sources.
 */
package com.lanrania.dinosaur.entity

data class VideoDetailEntity(
    val isSee: Int,
    val sourcesData: List<SourcesData>
)
