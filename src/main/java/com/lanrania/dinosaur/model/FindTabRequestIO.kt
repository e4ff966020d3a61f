/*
 * Runs the suspending block at once on the receiver scope, adding nothing.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

/*
 * tab列表
 * */
suspend fun CoroutineScope.findTabRequestIO(block: suspend CoroutineScope.() -> Unit) {
    block.invoke(this)
}
