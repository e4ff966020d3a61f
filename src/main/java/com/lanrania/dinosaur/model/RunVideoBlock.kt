/*
 * Runs the block inline with this scope as receiver and waits until it returns.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.runVideoBlock(crossinline block: suspend CoroutineScope.() -> Unit) {
    block()
}
