/*
 * Runs the block on this scope in order, without a separate coroutine or context switch.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.runSpecialListBlock(crossinline block: suspend CoroutineScope.() -> Unit) {
    block()
}
