/*
 * Runs the suspending block at once on the receiver scope, adding nothing.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

/*
 * 专栏下详情
 * */
suspend fun CoroutineScope.findSpecialBelongDetailRequestIO(block: suspend CoroutineScope.() -> Unit) {
    block.invoke(this)
}
