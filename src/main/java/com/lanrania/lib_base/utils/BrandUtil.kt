/*
 * True when the brand or manufacturer is OPPO, ignoring letter case.
 */
package com.lanrania.lib_base.utils

import android.os.Build

object BrandUtil {

    fun isOppo(): Boolean =
        Build.BRAND.equals("oppo", true) || Build.MANUFACTURER.equals("oppo", true)
}
