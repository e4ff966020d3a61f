/*
 * Wraps one lazily created MediaPlayer shared by the whole app, playing a URL asynchronously and
 * forwarding playback events to a single registered listener. start resets the player, sets the
 * source and prepares it asynchronously; playback begins only in the prepared callback, which also
 * sets isInitSuccess. seekToPlay and continuePlay do nothing until that flag is set, and stop and
 * start clear it again. On completion the track either loops through seekToPlay(0) when autoReplay
 * is on or reports onCompletion.
 */
package com.lanrania.dinosaur.utils

import android.media.MediaPlayer

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

object MediaPlayerUtils {
    private var isPlaying: Boolean = false
    private var autoReplay: Boolean = false
    /**
     * Set only once the prepared callback runs; seeking and resuming check it so they do not act
     * on an unprepared player.
     */
    private var isInitSuccess: Boolean = false
    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }
    /**
     * Only one listener is held; setting a new one replaces the previous.
     */
    private var mediaPlayerListener: MediaPlayerListener? = null

    interface MediaPlayerListener {
        fun onStart()
        fun onCompletion()
        fun onContinue()
        fun onPause()
        fun onStop()
        fun onError()
        fun onPrepared()
    }

    /**
     * 开始播放，开启自动重播时播放完毕可循环播放
     *  */
    fun start(audioUrl: String) {
        isInitSuccess = false
        // 重置停止播放
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        // reset returns the player to the idle state so setDataSource can be called again,
        // whatever state the previous playback left it in.
        mediaPlayer.reset()
        try {
            if (audioUrl.isEmpty()) {
                ToastUtils.showShort("音频播放失败")
                return
            }
            mediaPlayer.setDataSource(audioUrl)
            //准备开始
            this.mediaPlayer.prepareAsync()
            this.mediaPlayer.setOnPreparedListener {
                this.mediaPlayer.start()
                isPlaying = true
                isInitSuccess = true
                mediaPlayerListener?.onStart()
            }
            // Returning false lets MediaPlayer also call the completion listener, where
            // isInitSuccess, already cleared by stop, routes it to the log branch only.
            this.mediaPlayer.setOnErrorListener { _, what, extra ->
                stop()
                mediaPlayerListener?.onError()
                LogUtils.d("播放出现问题: $what $extra")
                return@setOnErrorListener false
            }
            this.mediaPlayer.setOnCompletionListener {
                if (!isInitSuccess) {
                    // 当前音频文件出现未知播放错误或已损坏！
                    LogUtils.d("当前音频文件出现未知播放错误或已损坏！")
                } else if (autoReplay) {
                    seekToPlay(0)
                } else {
                    isPlaying = false
                    mediaPlayerListener?.onCompletion()
                }
            }

        } catch (e: Throwable) {
            isPlaying = false
            isInitSuccess = false
            mediaPlayerListener?.onError()
            LogUtils.d("播放异常：" + e.message)
        }
    }

    /**
     * 重新播放
     */
    fun seekToPlay(timeStamp: Long) {
        try {
            if (!isInitSuccess) {
                return
            } else {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                }
                // A negative timestamp skips the seek, leaving a track that was playing paused;
                // the Long is truncated to Int milliseconds.
                if (timeStamp >= 0) {
                    mediaPlayer.seekTo(timeStamp.toInt())
                    mediaPlayer.start()
                    mediaPlayerListener?.onStart()
                }
            }
        } catch (e: Throwable) {
            LogUtils.d("重新播放异常：" + e.message)
        }
    }

    /**
     * 暂停播放
     */
    fun pause() {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                isPlaying = false
                mediaPlayerListener?.onPause()
            }
        } catch (e: Throwable) {
            LogUtils.d("暂停播放异常：" + e.message)
        }
    }

    /**
     * 继续播放
     */
    fun continuePlay() {
        try {
            if (!isInitSuccess) {
                return
            } else if (!mediaPlayer.isPlaying) {
                mediaPlayer.start()
                mediaPlayerListener?.onContinue()
            }
        } catch (e: Throwable) {
            LogUtils.d("继续播放异常：" + e.message)
        }
    }

    /**
     * 停止播放
     */
    fun stop() {
        try {
            isInitSuccess = false
            isPlaying = false
            // The player is stopped and reset, and onStop fires, only when it is actually playing;
            // a paused player keeps its state.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                mediaPlayer.reset()
                isPlaying = false
                mediaPlayerListener?.onStop()
            }
        } catch (e: Throwable) {
            LogUtils.d("停止播放异常：" + e.message)
        }
    }

    // 查询是否正在播放
    fun queryPlayStatus(): Boolean {
        return mediaPlayer.isPlaying
    }

    /**
     * 播放完毕是否循环播放
     */
    fun setAutoReplay(autoReplay: Boolean) {
        this.autoReplay = autoReplay
    }

    /**
     * 查询当前播放进度
     */
    fun queryCurrentDuration(): Int {
        // Position is in milliseconds, as MediaPlayer reports it.
        return mediaPlayer.currentPosition
    }

    fun setMediaPlayerListener(listener: MediaPlayerListener) {
        this.mediaPlayerListener = listener
    }
}
