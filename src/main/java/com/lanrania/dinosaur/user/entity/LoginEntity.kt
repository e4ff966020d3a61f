/*
 * Login data that UserInfoManger saves as JSON and reads the token from.
 */
package com.lanrania.dinosaur.user.entity

data class LoginEntity(
    val mobile: String,
    val studyNo: String,
    val token: String,
    val userId: Int,
    val userInfo: UserInfo
)
