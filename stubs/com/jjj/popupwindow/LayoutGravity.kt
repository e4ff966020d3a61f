// Replaces CommonPopupWindow's LayoutGravity (com.jjj.popupwindow): where a popup sits against its
// anchor. ALIGN_LEFT (1): below the anchor, left edges aligned.
package com.jjj.popupwindow

class LayoutGravity(val layoutGravity: Int) {
    companion object {
        const val ALIGN_LEFT = 0x1
    }
}
