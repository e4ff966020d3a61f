/*
 * Runs the given block at once on the caller's scope, without launching a coroutine.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.runActivityListBlock(crossinline block: suspend CoroutineScope.() -> Unit) {
    block()
}
