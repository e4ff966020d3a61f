/*
 * Glide helpers: load a URL into an ImageView, or play a drawable resource as an animated GIF,
 * each tied to the given context.
 */
package com.lanrania.dinosaur.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object ImageLoadManger {
    fun loadImageView(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    fun loadGifImageView(context: Context, @DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(context).asGif().load(resId).into(imageView)
    }
}
