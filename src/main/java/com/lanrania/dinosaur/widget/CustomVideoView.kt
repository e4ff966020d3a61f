package com.lanrania.dinosaur.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.databinding.ActivityCustomVideoLayoutBinding
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The video player of the details screen, drawn with activity_custom_video_layout.
 */
class CustomVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    override fun getLayoutId(): Int = R.layout.activity_custom_video_layout

    // Runs from the base constructor, once the layout is inflated as the only child.
    override fun initViews() {
        val binding = ActivityCustomVideoLayoutBinding.bind(getChildAt(0))
        mTitleTextView = binding.title
        mBackButton = binding.back
        mFullscreenButton = binding.fullscreen
        mSurfaceContainer = binding.surfaceContainer
        mStartButton = binding.start
        mLoadingView = binding.loading
        binding.thumb.visibility = View.GONE
        binding.backTiny.visibility = View.GONE
        binding.smallClose.visibility = View.GONE
        binding.lockScreen.visibility = View.GONE
    }
}
