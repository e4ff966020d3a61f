/*
 * Calls the block inline on the caller's coroutine and returns when it completes.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.runRecommendListBlock(crossinline block: suspend CoroutineScope.() -> Unit) {
    block()
}
