/*
 * Runs the suspending block at once on the receiver scope, adding nothing.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

/*
 * 活动列表
 * */
suspend fun CoroutineScope.findActivityListRequestIO(block: suspend CoroutineScope.() -> Unit) {
    block.invoke(this)
}
