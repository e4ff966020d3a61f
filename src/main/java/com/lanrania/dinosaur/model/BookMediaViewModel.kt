/*
 * Turns media player callbacks into two conflated channels that a collector can read: playStatus
 * carries true while audio plays and false otherwise, and nextPage carries true when a track
 * finishes while autoPlayMode is on. initMediaPlayerListener must run before playback, or no
 * events reach the channels. The control methods only pass calls through to MediaPlayerUtils.
 */
package com.lanrania.dinosaur.model

import androidx.lifecycle.viewModelScope
import com.lanrania.dinosaur.utils.MediaPlayerUtils
import com.lanrania.lib_base.ext.GlobalCoroutineExceptionHandler
import com.lanrania.lib_base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class BookMediaViewModel : BaseViewModel() {

    /**
     * Read only when a track completes, so changing it affects the next completion; when false,
     * nextPage gets nothing.
     */
    var autoPlayMode = true

    fun getPlayStatus(): Channel<Boolean> {
        return playStatus
    }

    /**
     * The listener reads the field each time a callback fires, so events after a swap go to the
     * new channel and the old one gets no more.
     */
    fun setPlayStatus(playStatus: Channel<Boolean>) {
        this.playStatus = playStatus
    }

    // 播放器状态
    private var playStatus = Channel<Boolean>(Channel.CONFLATED)

    fun getNextPage(): Channel<Boolean> {
        return nextPage
    }

    fun setNextPage(nextPage: Channel<Boolean>) {
        this.nextPage = nextPage
    }

    // 下一页
    private var nextPage = Channel<Boolean>(Channel.CONFLATED)

    /**
     * Each callback launches its own coroutine on Dispatchers.IO, so two events fired close
     * together are not guaranteed to arrive in order; a conflated channel keeps only the latest
     * unread value.
     */
    fun initMediaPlayerListener() {
        MediaPlayerUtils.setMediaPlayerListener(object : MediaPlayerUtils.MediaPlayerListener {
            override fun onStart() {
                viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
                    playStatus.send(true)
                }
            }

            override fun onContinue() {
                viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
                    playStatus.send(true)
                }
            }

            override fun onPause() {
                viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
                    playStatus.send(false)
                }
            }

            override fun onPrepared() {
                viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
                    // Prepared means ready to play but not yet playing, so it reports false.
                    playStatus.send(false)
                }
            }

            override fun onStop() {
                viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
                    playStatus.send(false)
                }
            }

            override fun onError() {
                viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
                    playStatus.send(false)
                }
            }

            override fun onCompletion() {
                viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
                    // 自动播放
                    if (autoPlayMode) {
                        // Sent before the false status in the same coroutine, so nextPage always
                        // gets its value first.
                        nextPage.send(true)
                    }
                    playStatus.send(false)
                }
            }
        })
    }

    fun startPlayer(audioUrl: String) {
        MediaPlayerUtils.start(audioUrl)
    }

    fun stopPlayer() {
        MediaPlayerUtils.stop()
    }

    fun pause() {
        MediaPlayerUtils.pause()
    }

    fun queryPlayStatus(): Boolean {
        return MediaPlayerUtils.queryPlayStatus()
    }

    fun continuePlay() {
        MediaPlayerUtils.continuePlay()
    }
}
