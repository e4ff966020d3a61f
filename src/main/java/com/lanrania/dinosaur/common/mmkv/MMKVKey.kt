/*
 * String keys under which the app stores MMKV values, such as user info and free counts.
 */
package com.lanrania.dinosaur.common.mmkv

object MMKVKey {

    //首次打开app时间
    const val FIRST_OPEN_TIME = "FIRST_OPEN_TIME"

    //是否第一次显示隐私页面
    const val FIRST_SHOW_PRIVACY = "FIRST_SHOW_PRIVACY"

    //用户信息
    const val USER_INFO = "USER_INFO"

    //免费观看次数
    const val FREE_COUNT = "FREE_COUNT"
}
