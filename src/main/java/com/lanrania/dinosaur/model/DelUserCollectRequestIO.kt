/*
 * Runs the suspending block at once on the receiver scope, adding nothing.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

/*
 * 删除用户收藏
 * */
suspend fun CoroutineScope.delUserCollectRequestIO(block: suspend CoroutineScope.() -> Unit) {
    block.invoke(this)
}
