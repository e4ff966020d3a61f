/*
 * Calls the block directly on the receiver scope, suspending the caller until it finishes.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.runBookBlock(crossinline block: suspend CoroutineScope.() -> Unit) {
    block()
}
