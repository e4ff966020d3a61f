/*
 * A FrameLayout holding a disc cover and four note images, animated by five looping
 * ObjectAnimators built once in initAnimator. startAnim, pauseAnim and stopAnim act on that shared
 * list, so initAnimator must run first or they do nothing.
 */
package com.lanrania.dinosaur.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.lanrania.dinosaur.databinding.LayoutRotateNoteViewBinding

/**
 * The music disc: the cover turns round while the notes float up and fade, both endlessly.
 */
class RotateNoteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = LayoutRotateNoteViewBinding.inflate(LayoutInflater.from(context), this)
    private val animators = mutableListOf<ObjectAnimator>()

    fun initAnimator() {
        // Prevents a second build, which would add duplicate animators to the list.
        if (animators.isNotEmpty()) return
        animators += ObjectAnimator.ofFloat(binding.musicButtonMbRl, View.ROTATION, 0f, 360f).apply {
            duration = 8000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
        }
        // The notes rise 30dp; on a density 3 screen that is -90 px of translationY.
        val rise = -30f * resources.displayMetrics.density
        listOf(binding.noteQuaver1, binding.noteQuaver2, binding.noteQuaver3, binding.noteQuaver4)
            .forEachIndexed { i, note ->
                animators += ObjectAnimator.ofPropertyValuesHolder(
                    note,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, rise),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
                ).apply {
                    duration = 2000
                    // Staggers the notes at 0, 500, 1000 and 1500 ms so they rise one after
                    // another. The delay applies only before the first run, not between repeats.
                    startDelay = i * 500L
                    repeatCount = ValueAnimator.INFINITE
                }
            }
    }

    fun setMusicInfoAvatar(url: String) {
        Glide.with(this).load(url).circleCrop().into(binding.musicInfoIv)
    }

    fun startAnim() {
        animators.forEach {
            // A paused animator resumes where it stopped; one that never ran or was cancelled
            // starts over; a running one is left alone.
            if (it.isPaused) it.resume() else if (!it.isStarted) it.start()
        }
    }

    fun pauseAnim() {
        animators.forEach { it.pause() }
    }

    fun stopAnim() {
        animators.forEach { it.cancel() }
    }
}
