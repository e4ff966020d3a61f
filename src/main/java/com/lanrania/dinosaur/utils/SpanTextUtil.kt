package com.lanrania.dinosaur.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

object SpanTextUtil {
    fun interface ICallback {
        fun onClick(findStr: String)
    }

    /**
     * Every occurrence of each phrase in finds is drawn in colorHex and, when tapped, hands the
     * phrase to cb. The TextView needs LinkMovementMethod for the taps.
     */
    @JvmStatic
    fun getSpanText(text: String, finds: Array<String>, colorHex: String, cb: ICallback): CharSequence {
        val color = Color.parseColor(colorHex)
        val spannable = SpannableString(text)
        for (find in finds) {
            if (find.isEmpty()) continue
            var start = text.indexOf(find)
            while (start >= 0) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        cb.onClick(find)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                }, start, start + find.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(find, start + find.length)
            }
        }
        return spannable
    }
}
