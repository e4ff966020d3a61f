/*
 * Callbacks a download reports to: start, progress, and success with the saved file path.
 */
package com.lanrania.dinosaur.utils

interface DownListener {
    fun onProgress(progress: Int)
    fun onEnd(isSuccess: Boolean, fileName: String)
    fun onHandlerStart()
}
