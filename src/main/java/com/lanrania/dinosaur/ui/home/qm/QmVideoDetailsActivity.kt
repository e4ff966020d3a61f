/*
 * Plays one video in a full-screen detail screen. The companion start method puts a
 * ThirdMaterialDetailEntity into the intent under DATA. initData reads it back, decrypts its
 * materialUrl with AESUtil and passes the result to the GSY player with the entity's name as the
 * title. Lifecycle callbacks pause and resume that player, and onDestroy releases it.
 */
package com.lanrania.dinosaur.ui.home.qm

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.dinosaur.databinding.ActivityQmVideoDetailsLayoutBinding
import com.lanrania.dinosaur.entity.ThirdMaterialDetailEntity
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.dinosaur.utils.AESUtil
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager

class QmVideoDetailsActivity : MVVMBaseActivity<MaterialViewModel, ActivityQmVideoDetailsLayoutBinding>() {

    override fun createViewModel(): MaterialViewModel {
        return ViewModelProvider(this).get(MaterialViewModel::class.java)
    }

    override fun createViewBinding(): ActivityQmVideoDetailsLayoutBinding {
        return ActivityQmVideoDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        immersionBar()
        // Keeps the screen awake for as long as this window is showing, so playback is not
        // interrupted by screen timeout.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.run {
            videoPlayer.run {
                backButton.setOnClickListener { finish() }
                initVideoView(binding)
            }
        }
    }

    private fun initVideoView(binding: ActivityQmVideoDetailsLayoutBinding) {
        binding.run {
            this.videoPlayer.titleTextView.visibility = View.VISIBLE
            this.videoPlayer.backButton.visibility = View.VISIBLE
            // Hiding the fullscreen button and turning off orientation utils keeps playback in
            // this layout without rotating the screen.
            this.videoPlayer.fullscreenButton.visibility = View.GONE
            this.videoPlayer.setNeedOrientationUtils(false)
        }
    }

    override fun initData() {
        initExtra()
    }

    private fun initExtra() {
        // API 33 (TIRAMISU) and later use the class-typed getParcelableExtra; older versions use
        // the generic overload.
        val materialDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(DATA, ThirdMaterialDetailEntity::class.java)
        } else {
            intent.getParcelableExtra<ThirdMaterialDetailEntity>(DATA)
        }
        // If the extra is missing, nothing is set up and the player stays idle.
        materialDetail?.run {
            binding.videoPlayer.run {
                // The stored URL is encrypted; strip any whitespace left after decryption
                setUpLazy(
                    AESUtil.decrypt(materialUrl).filter {
                        !it.isWhitespace()
                    },
                    true,
                    null,
                    null,
                    materialDetailName
                )
                // setUpLazy only records the source and title, so playback begins here.
                startPlayLogic()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback when the activity leaves the foreground; onResume continues it.
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseAllVideos acts on the global GSYVideoManager, not only on this view.
        GSYVideoManager.releaseAllVideos()
    }

    @Deprecated(message = "Deprecated in Java")
    override fun onBackPressed() {
        binding.videoPlayer.run {
            // Drops the player's callbacks before the default back handling finishes the activity.
            setVideoAllCallBack(null)
            super.onBackPressed()
        }

    }

    companion object {
        private const val DATA = "DATA"

        /**
         * Requires an Activity context, since it starts the screen without adding
         * FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(context: Activity, data: ThirdMaterialDetailEntity) {
            val intent = Intent(context, QmVideoDetailsActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }
    }
}
