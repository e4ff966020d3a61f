/*
 * Calls the block in place in the caller's coroutine, adding no job, dispatcher or handler.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.runVideoUrlBlock(crossinline block: suspend CoroutineScope.() -> Unit) {
    block()
}
