/*
 * Extension functions on FragmentActivity that open the user-info or VIP screens, and send users
 * without a token to login first.
 */
package com.lanrania.dinosaur.ext

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.dinosaur.entity.CategoryEntity
import com.lanrania.dinosaur.ui.user.OneKeyLoginActivity
import com.lanrania.dinosaur.ui.user.UserInfoActivity
import com.lanrania.dinosaur.ui.user.VipActivity
import com.lanrania.dinosaur.user.UserInfoManger

/**
 * @describe 常用功能的跳转，公用的方法
 */
fun FragmentActivity.jumpUserAct() {
    UserInfoManger.getToken().let {
        // A null or empty token counts as logged out, so the login screen opens and a prompt is
        // shown instead of the user page.
        if (it.isNullOrEmpty()) {
            OneKeyLoginActivity.start(this)
            ToastUtils.showShort("请先登录账号")
        } else {
            UserInfoActivity.start(this, it)
        }
    }
}

/**
 * @describe 跳转VIP
 */
fun FragmentActivity.jumpVipAct() {
    VipActivity.start(this)
}

fun FragmentActivity.jumpVipAct(category: CategoryEntity, materialTitle: String) {
    VipActivity.start(this, category, materialTitle)
}
