/*
 * Runs the block inline in the current coroutine, with no new job or dispatcher.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.runCardBlock(crossinline block: suspend CoroutineScope.() -> Unit) {
    block()
}
