/*
 * Profile nested in LoginEntity; UserInfoManger treats isVip equal to 1 as a VIP.
 */
package com.lanrania.dinosaur.user.entity

data class UserInfo(
    val avatarUrl: String,
    val gender: Int,
    val id: Int,
    val isBindMobile: Int,
    val isVip: Int,
    val mobile: String,
    val name: String,
    val studyNo: String,
    val vipPeriodTime: String,
    val createTime: Long
)
