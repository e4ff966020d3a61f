/*
 * Callbacks for one ad's events; the no-argument load error defaults to doing nothing.
 */
package com.sy.lib_base_ad

interface IAdListener {
    fun onAdClose()

    fun onAdShow()

    fun onAdVideoBarClick()

    fun onAdLoadError(errorMessage: String?)

    fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?)

    fun onAdLoadError() {}
}
