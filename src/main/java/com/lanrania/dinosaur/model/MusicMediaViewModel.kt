/*
 * Bridges the MediaPlayerUtils singleton to observers through two conflated channels.
 * initMediaPlayerListener registers callbacks that turn each player event into a send on
 * playStatus; completion also sends on nextSong. It must be called before player events can reach
 * these channels. The other methods pass playback commands and queries straight to
 * MediaPlayerUtils, so the channels change only in response to the player's own callbacks.
 */
package com.lanrania.dinosaur.model

import androidx.lifecycle.viewModelScope
import com.lanrania.dinosaur.utils.MediaPlayerUtils
import com.lanrania.lib_base.ext.GlobalCoroutineExceptionHandler
import com.lanrania.lib_base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class MusicMediaViewModel : BaseViewModel() {

    /**
     * A conflated channel: send never suspends, and only the latest status is
     * kept, so a slow receiver sees just the newest value.
     */
    var playStatus = Channel<Boolean>(Channel.CONFLATED)// 播放状态
    /**
     * Receives one value per completed track: true when checkNextSong is set at that moment, false
     * otherwise.
     */
    var nextSong = Channel<Boolean>(Channel.CONFLATED)// 是否播放下一首
    /**
     * Read only in onCompletion, inside the launched coroutine, so its value when that coroutine
     * runs decides what nextSong receives.
     */
    var checkNextSong = true //是否检查下一首歌作为最后一首歌标准

    /*
       initMediaPlayerListener 初始化播放监听
   */
    fun initMediaPlayerListener() {
        MediaPlayerUtils.setMediaPlayerListener(object : MediaPlayerUtils.MediaPlayerListener {
            override fun onStart() {
                // Each callback launches its own IO coroutine, so two events close together are
                // not ordered; with a conflated channel, whichever send runs last is the value
                // kept.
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

            // Being prepared counts as not playing; only onStart and onContinue report true.
            override fun onPrepared() {
                viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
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
                    if (checkNextSong) {
                        nextSong.send(true)
                    } else {
                        nextSong.send(false)
                    }
                    // Within this one coroutine, nextSong is sent before playStatus turns false.
                    playStatus.send(false)
                }
            }
        })
    }

    //开始播放
    fun startPlayer(audioUrl: String) {
        MediaPlayerUtils.start(audioUrl)
    }

    //获取当前播放位置
    fun queryCurrentDuration(): Int {
        return MediaPlayerUtils.queryCurrentDuration()
    }

    //跳转到指定位置播放
    fun seekToPlay(timeStamp: Long) {
        MediaPlayerUtils.seekToPlay(timeStamp)
    }

    //停止播放
    fun stopPlayer() {
        MediaPlayerUtils.stop()
    }

    // 暂停播放
    fun pause() {
        MediaPlayerUtils.pause()
    }

    // 继续播放
    fun continuePlay() {
        MediaPlayerUtils.continuePlay()
    }

    // 获取当前播放状态
    fun queryPlayStatus(): Boolean {
        return MediaPlayerUtils.queryPlayStatus()
    }
}
