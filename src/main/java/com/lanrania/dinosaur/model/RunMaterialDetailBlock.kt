/*
 * Calls the block in place on this scope, so it runs before the caller continues.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.runMaterialDetailBlock(crossinline block: suspend CoroutineScope.() -> Unit) {
    block()
}
