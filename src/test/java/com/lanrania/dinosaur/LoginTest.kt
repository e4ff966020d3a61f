/*
 * Drives the login screens end to end against the in-process ContentServer: SMS login with its
 * phone check and 60-second resend countdown, one-key login with its agreement gate, and the
 * refresh of a saved login at start-up. Tests read server state, such as sent codes and VIP
 * numbers, to know what to type or expect. They then check UserInfoManger, the stored USER_INFO
 * entry and the screen that was started. The last tests cover a refresh the server refuses, which
 * clears the login and closes open pages, and a start with no server, which keeps the login.
 */
package com.lanrania.dinosaur

import android.os.Looper
import com.lanrania.dinosaur.ui.user.LoginActivity
import com.lanrania.dinosaur.ui.user.OneKeyLoginActivity
import com.lanrania.dinosaur.ui.user.UserInfoActivity
import com.lanrania.dinosaur.ui.user.VipActivity
import com.lanrania.dinosaur.common.mmkv.MMKVUtils
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.server.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The text of the last toast: ToastUtils puts it in the toast's own view. */

class LoginTest : AppTest() {
    private val phone = "13800000001"

    /**
     * Fills the whole form in one call; agree defaults to true, so only the agreement case passes
     * false, and the code stays empty when only the phone is checked.
     */
    private fun LoginActivity.enter(mobile: String, code: String = "", agree: Boolean = true) = binding.run {
        edPhone.setText(mobile)
        edSms.setText(code)
        imgCheckBox.isChecked = agree
    }

    @Test
    fun smsLogin() {
        val act = launch<LoginActivity>()
        // Ten digits, one short of the eleven in phone, must be refused before any code is sent.
        act.enter("1380000000")
        act.binding.tvSms.performClick()
        assertEquals("请输入正确的手机号码", lastToast())
        act.enter(phone)
        act.binding.tvSms.performClick()
        settle()
        // getValue throws when the server got no send request, so this also proves the tap reached
        // the server.
        val code = ContentServer.smsCodes.getValue(phone)
        assertEquals("(60s)", act.binding.tvSms.text.toString())
        // One second past the 60 of the countdown, so the label must have gone back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", act.binding.tvSms.text.toString())
        act.enter(phone, code)
        act.binding.tvLogin.performClick()
        settle()
        val token = UserInfoManger.getToken()!!
        assertEquals(phone, UserInfoManger.loginInfo!!.mobile)
        val next = nextScreen(act)!!
        assertEquals(UserInfoActivity::class.java.name, next.component!!.className)
        assertEquals(token, next.getStringExtra("token"))
        assertTrue(act.isFinishing)
    }

    @Test
    fun oneKeyLogin() {
        val other = launch<OneKeyLoginActivity>()
        other.binding.tvOtherLogin.performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen(other)!!.component!!.className)
        assertTrue(other.isFinishing)
        val act = launch<OneKeyLoginActivity>()
        act.binding.tvLogin.performClick()
        settle()
        assertEquals("请先阅读并勾选相关协议", lastToast())
        assertFalse(UserInfoManger.checkLogin())
        act.binding.imgCheckBox.isChecked = true
        act.binding.tvLogin.performClick()
        settle()
        // One-key login signs in as the number the server hands out, not as the test's phone.
        assertEquals("13800000000", UserInfoManger.loginInfo!!.mobile)
        val next = nextScreen(act)!!
        assertEquals(UserInfoActivity::class.java.name, next.component!!.className)
        assertEquals(UserInfoManger.getToken(), next.getStringExtra("token"))
        assertTrue(act.isFinishing)
    }

    @Test
    fun startRefreshesSavedLogin() {
        val saved = login(phone)
        // The number becomes VIP on the server only after the login was saved, so the local copy
        // stays non-VIP until a refresh.
        ContentServer.data.getAsJsonArray("vipMobiles").add(phone)
        assertFalse(UserInfoManger.checkVip())
        // consent() lets start-up run, and its refresh must bring the VIP flag while keeping the
        // same token.
        consent()
        assertTrue(UserInfoManger.checkVip())
        assertEquals(saved.token, UserInfoManger.getToken())
        assertTrue(MMKVUtils.get("USER_INFO", "").contains("\"isVip\":1"))
    }

    @Test
    fun refreshRefusedClearsLoginAndClosesPages() {
        login(phone)
        val page = launch<VipActivity>()
        ContentServer.start() // the server forgets the token
        consent()
        assertFalse(UserInfoManger.checkLogin())
        assertEquals("", MMKVUtils.get("USER_INFO", ""))
        assertTrue(page.isFinishing)
    }

    @Test
    fun phoneAndCodeChecks() {
        val act = launch<LoginActivity>()
        act.enter(phone)
        act.binding.tvSms.performClick()
        settle()
        val code = ContentServer.smsCodes.getValue(phone)
        act.binding.tvSms.performClick() // a second tap while the countdown runs sends no new code
        settle()
        assertEquals(code, ContentServer.smsCodes[phone])
        // Each case pairs a (phone, code, agreed) form with the toast that must refuse it, and
        // none may log in. The wrong code is the sent one plus one, wrapped to six digits: 123456
        // gives 123457 and 999999 gives 000000, so it always differs.
        for ((form, toast) in listOf(
            Triple("138", code, true) to "请输入正确的手机号码",
            Triple(phone, code.take(5), true) to "请输入验证码",
            Triple(phone, code, false) to "请先阅读并勾选相关协议",
            Triple(phone, "%06d".format((code.toInt() + 1) % 1000000), true) to "验证码错误",
        )) {
            act.enter(form.first, form.second, form.third)
            act.binding.tvLogin.performClick()
            settle()
            assertEquals(toast, lastToast())
            assertFalse(UserInfoManger.checkLogin())
        }
    }

    @Test
    fun startWithoutServerKeepsLogin() {
        login(phone)
        // crashes collects every throwable raised inside its block, so an empty list means init
        // survived the missing server.
        assertEquals(emptyList<Throwable>(), crashes {
            offline {
                UserInfoManger.init()
                settle()
            }
        })
        assertEquals(phone, UserInfoManger.loginInfo!!.mobile)
    }
}
