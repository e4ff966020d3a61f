/*
 * Calls the block directly, so any exception it throws reaches the caller unchanged.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.runThirdMaterialBlock(crossinline block: suspend CoroutineScope.() -> Unit) {
    block()
}
