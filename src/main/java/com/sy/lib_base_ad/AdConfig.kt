package com.sy.lib_base_ad

/**
 * Ad ids and display settings. An empty id means that ad type is not loaded.
 * flowAdDpWidth -1 = screen width; flowAdDpHeight 0 = height adapts. intervalTime is in seconds.
 */
class AdConfig {
    var adAppId: String = ""
    var splashId: String = ""
    var interactionId: String = ""
    var bannerId: String = ""
    var rewardVideoId: String = ""
    var fullScreenVideoId: String = ""
    var informationFlowId: String = ""
    var csjUseMediation: Boolean = false
    var flowAdDpWidth: Int = -1
    var flowAdDpHeight: Int = 0
    var rewardOrientation: RewardOrientation = RewardOrientation.VERTICAL
    var intervalTime: Int? = null
}

enum class RewardOrientation(val num: Int) {
    VERTICAL(1),
    HORIZONTAL(2)
}
