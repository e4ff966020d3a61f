/*
 * Runs the block directly with this scope as receiver; nothing is launched or cancelled here.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.runMusicBlock(crossinline block: suspend CoroutineScope.() -> Unit) {
    block()
}
