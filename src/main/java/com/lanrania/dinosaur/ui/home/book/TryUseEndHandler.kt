/*
 * Routes TryUseEndDialog choices to the activity: the VIP choice goes to handlerJumpVip, cancel
 * finishes the activity, and the ad choice adjusts AutoSize units and then starts an ad.
 */
package com.lanrania.dinosaur.ui.home.book

import com.lanrania.dinosaur.dialog.TryUseEndDialog
import com.sy.module_ad_switch_manager.AdUtil

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

class TryUseEndHandler(private val activity: BookDetailsActivity) :
    TryUseEndDialog.TryUseEndListener {
    override fun goToVip() {
        activity.handlerJumpVip()
    }

    override fun goShowAd() {
        // Sets the global AutoSize units manager to millimetre subunits with dp and sp off, before
        // the ad call.
        AutoSizeConfig.getInstance()
            .getUnitsManager()
            .setSupportDP(false)
            .setSupportSP(false)
            .setSupportSubunits(Subunits.MM)

        AdUtil.clickAdAndPayWithIncentiveMode(activity, 1) {
            activity.watchCompleteAd()
        }
    }

    override fun cancel() {
        activity.finish()
    }
}
