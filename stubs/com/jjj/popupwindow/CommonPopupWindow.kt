// Replaces CommonPopupWindow (com.jjj.popupwindow), which no registry here serves: a PopupWindow
// built from a content view, shown against an anchor view.
package com.jjj.popupwindow

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

/**
 * The builder collects the settings, and create() passes them to the constructor. The constructor
 * needs setContent to have been called, since contentView is read with !!, and it runs the init
 * callback at once. Showing dims the activity window to the builder's alpha. On dismiss the window
 * is reset to 1 before the user's dismiss listener runs.
 */
class CommonPopupWindow private constructor(builder: PopupWindowBuilder) {
    private val activity = builder.activity
    private val contentView = builder.contentView!!
    private val windowAlpha = builder.windowAlpha
    private val onShowListener = builder.onShowListener
    private val popupWindow = PopupWindow(contentView, builder.width, builder.height, builder.outsideTouchDismiss)

    init {
        popupWindow.isOutsideTouchable = builder.outsideTouchDismiss
        popupWindow.setOnDismissListener {
            setWindowAlpha(1f)
            builder.onDismissListener?.onDismiss(contentView, this)
        }
        builder.onInitCallback?.onInit(contentView, this)
    }

    fun showBashOfAnchor(anchor: View, layoutGravity: LayoutGravity, xOff: Int, yOff: Int) {
        if (popupWindow.isShowing) return
        val gravity = if (layoutGravity.layoutGravity and LayoutGravity.ALIGN_LEFT != 0) Gravity.START else Gravity.NO_GRAVITY
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity)
        setWindowAlpha(windowAlpha)
        onShowListener?.onShow(contentView, this)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    private fun setWindowAlpha(alpha: Float) {
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }

    fun interface OnInitCallback {
        fun onInit(view: View, popupWindow: CommonPopupWindow)
    }

    fun interface OnShowListener {
        fun onShow(view: View, popupWindow: CommonPopupWindow)
    }

    fun interface OnDismissListener {
        fun onDismiss(view: View, popupWindow: CommonPopupWindow)
    }

    class PopupWindowBuilder(internal val activity: Activity) {
        internal var contentView: View? = null
        internal var windowAlpha = 1f
        internal var width = 0
        internal var height = 0
        internal var outsideTouchDismiss = false
        internal var onInitCallback: OnInitCallback? = null
        internal var onShowListener: OnShowListener? = null
        internal var onDismissListener: OnDismissListener? = null

        fun setContent(view: View) = apply { contentView = view }

        fun setWindowAlphaOnShow(alpha: Float) = apply { windowAlpha = alpha }

        fun setLayoutSize(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setOutsideTouchDismiss(dismiss: Boolean) = apply { outsideTouchDismiss = dismiss }

        fun setOnInitCallback(callback: OnInitCallback) = apply { onInitCallback = callback }

        fun setOnShowListener(listener: OnShowListener) = apply { onShowListener = listener }

        fun setOnDismissListener(listener: OnDismissListener) = apply { onDismissListener = listener }

        fun create() = CommonPopupWindow(this)
    }
}
