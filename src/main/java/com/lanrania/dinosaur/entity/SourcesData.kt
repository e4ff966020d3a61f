/*
 * Groups a poster string with an ordered list of Source entries.
 */
package com.lanrania.dinosaur.entity

data class SourcesData(
    val poster: String,
    val sources: List<Source>
)
