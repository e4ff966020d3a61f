/*
 * Package names of two other apps, plus an app id key.
 */
package com.lanrania.dinosaur.common.const_

object AppConst {

    const val WX_APPID = "WX_APPID_PLACEHOLDER"

    const val PACKAGE_NAME_WX = "com.tencent.mm"

    const val PACKAGE_NAME_ZFB = "com.eg.android.AlipayGphone"
}
