/*
 * Runs the suspending block at once on the receiver scope, adding nothing.
 */
package com.lanrania.dinosaur.model

import kotlinx.coroutines.CoroutineScope

/*
 * 添加用户浏览记录
 * */
suspend fun CoroutineScope.addUserBrowseHisRequestIO(block: suspend CoroutineScope.() -> Unit) {
    block.invoke(this)
}
