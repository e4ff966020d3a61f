/*
 * Runs the suspending block at once on the receiver scope, adding nothing.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

/*
 * 推荐列表
 * */
suspend fun CoroutineScope.findRecommendListRequestIO(block: suspend CoroutineScope.() -> Unit) {
    block.invoke(this)
}
