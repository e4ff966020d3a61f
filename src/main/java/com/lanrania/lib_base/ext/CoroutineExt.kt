package com.lanrania.lib_base.ext

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Logs an uncaught coroutine failure with errCode/errMsg; with showToast, errMsg is also toasted.
 */
class GlobalCoroutineExceptionHandler(
    private val errCode: Int,
    private val errMsg: String,
    private val showToast: Boolean
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("GlobalCoroutine", "code=$errCode msg=$errMsg", exception)
        if (showToast && errMsg.isNotEmpty()) {
            ToastUtils.showShort(errMsg)
        }
    }
}

/**
 * Counts down from total to 1 in the scope, one tick a second, then calls onFinish.
 */
fun countDownCoroutines(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit
): Job = scope.launch {
    for (left in total downTo 1) {
        onTick(left)
        delay(1000L)
    }
    onFinish()
}
