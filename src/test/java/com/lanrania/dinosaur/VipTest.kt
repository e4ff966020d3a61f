/*
 * Robolectric tests of the VIP purchase page. They cover the goods list, paying through WeChat
 * with the answer handled by WXPayEntryActivity, the checks for login and an installed WeChat,
 * failures without network, and the retention offer shown on back. Tests that expect a paid answer
 * set WXAPIFactory.testPaid, and the @After hook clears it. The server treats the test phone as
 * VIP only once it is listed in vipMobiles, which tests add before paying or launching.
 */
package com.lanrania.dinosaur

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lanrania.dinosaur.ui.user.OneKeyLoginActivity
import com.lanrania.dinosaur.ui.user.PrivacyActivity
import com.lanrania.dinosaur.ui.user.VipActivity
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.wxapi.WXPayEntryActivity
import com.lanrania.server.ContentServer
import com.tencent.mm.sdk.openapi.WXAPIFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class VipTest : AppTest() {
    private val phone = "13800000001"

    @After
    fun unpaid() {
        // The flag is static, so leaving it true would make later tests see paid answers.
        WXAPIFactory.testPaid = false
    }

    /**
     * Registers a com.tencent.mm package with the shadow package manager. Without it, paying stops
     * at the "请先安装微信" (install WeChat first) toast.
     */
    private fun installWeChat() = shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
    })

    /** Pays on the VIP page; WeChat's answer comes back to the app's WXPayEntryActivity. */
    private fun pay(page: VipActivity): WXPayEntryActivity {
        page.binding.ivPurchase.performClick()
        settle()
        // The pay answer must arrive as a start of the app's WXPayEntryActivity.
        val answer = nextScreen(page)!!
        assertEquals(WXPayEntryActivity::class.java.name, answer.component!!.className)
        // The settle lets the entry activity handle the answer before the caller checks the
        // result.
        return launch<WXPayEntryActivity>(answer).also { settle() }
    }

    @Test
    fun payIsAnsweredUnpaid() {
        login(phone)
        installWeChat()
        val page = launch<VipActivity>()
        val goods = page.binding.rvGoods
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), (0 until goods.childCount).map { goods.getChildAt(it).findViewById<TextView>(R.id.tvVipName).text })
        val prices = (0 until goods.childCount).map { goods.getChildAt(it).findViewById<TextView>(R.id.tvCurrentPrice) }
        assertEquals(listOf("¥18", "¥98", "¥198"), prices.map { it.text })
        assertEquals(Color.parseColor("#FD564C"), prices[0].currentTextColor)
        // An unpaid answer closes the entry activity but leaves the user non-VIP, the VIP page
        // open and no toast.
        assertTrue(pay(page).isFinishing)
        assertFalse(UserInfoManger.checkVip())
        assertFalse(page.isFinishing)
        assertNull(lastToast())
    }

    @Test
    fun paidAnswerRefreshesTheUser() {
        WXAPIFactory.testPaid = true
        login(phone)
        installWeChat()
        val page = launch<VipActivity>()
        ContentServer.data.getAsJsonArray("vipMobiles").add(phone) // the server books the payment
        pay(page)
        // The query after a paid answer finds the user VIP and toasts "查询成功" (query succeeded).
        assertEquals("查询成功", lastToast())
        assertTrue(UserInfoManger.checkVip())
    }

    /** Without network the goods request and the query after a paid answer fail: no loading stays, the user hears of it. */
    @Test
    fun failedRequestsHideTheLoading() {
        offline { assertFalse(loading(launch<VipActivity>())) }
        WXAPIFactory.testPaid = true
        login(phone)
        installWeChat()
        val page = launch<VipActivity>()
        page.binding.ivPurchase.performClick()
        settle()
        val answer = nextScreen(page)!!
        // The answer is handled offline, so the query after payment fails and the user sees the
        // retry toast.
        offline { launch<WXPayEntryActivity>(answer).also { settle() } }
        assertEquals("查询失败,请重试", lastToast())
    }

    @Test
    fun payNeedsLoginAndWeChat() {
        val page = launch<VipActivity>()
        page.binding.ivPurchase.performClick()
        // Without login, paying opens OneKeyLoginActivity and asks the user to log in first.
        assertEquals(OneKeyLoginActivity::class.java.name, nextScreen(page)!!.component!!.className)
        assertEquals("请先登录", lastToast())
        login(phone)
        // Once logged in but with no WeChat installed, paying only shows a toast and starts no
        // screen.
        page.binding.ivPurchase.performClick()
        settle()
        assertEquals("请先安装微信", lastToast())
        assertNull(nextScreen(page))
    }

    @Test
    fun backOffersRetentionToNonVipUser() {
        val page = launch<VipActivity>()
        page.binding.tvVipProtocol.performClick()
        val protocol = nextScreen(page)!!
        assertEquals(PrivacyActivity::class.java.name, protocol.component!!.className)
        // The VIP agreement link opens PrivacyActivity with its page URL under PRIVACY_URL.
        assertEquals("https://picture.example/klhuiyuan.html", protocol.getStringExtra(PrivacyActivity.PRIVACY_URL))
        page.binding.imgBack.performClick()
        settle()
        // Back on a non-VIP user shows the offer with the permanent plan at ¥198, and the page
        // stays open until the offer is cancelled.
        val offer = ShadowDialog.getLatestDialog()
        assertEquals("永久会员\n¥198", offer.findViewById<TextView>(R.id.tvForever).text.toString())
        assertFalse(page.isFinishing)
        offer.findViewById<View>(R.id.ivCancel).performClick()
        assertTrue(page.isFinishing)
    }

    /** The offer outlives a recreated page, and its countdown may end while the page is in the background. */
    @Test
    fun offerOutlivesRecreationAndBackground() {
        // Built through the controller so the test can itself recreate, pause, stop and save the
        // page's state.
        val page = Robolectric.buildActivity(VipActivity::class.java).setup().also { settle() }
        page.get().binding.imgBack.performClick()
        settle()
        // The page is recreated while the offer is up, and the offer must still show afterwards.
        page.recreate()
        settle()
        val offer = ShadowDialog.getLatestDialog()
        assertEquals("永久会员\n¥198", offer.findViewById<TextView>(R.id.tvForever).text.toString())
        assertTrue(offer.isShowing)
        // Expects nothing thrown while the page is stopped and saved and the main looper runs two
        // hours on, long enough for the countdown to end.
        assertEquals(emptyList<Throwable>(), crashes {
            page.pause().stop().saveInstanceState(Bundle())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2))
        })
    }

    @Test
    fun vipUserLeavesWithoutOffer() {
        ContentServer.data.getAsJsonArray("vipMobiles").add(phone)
        login(phone)
        val page = launch<VipActivity>()
        page.binding.imgBack.performClick()
        settle()
        // A VIP user leaving gets no offer dialog, and the page closes.
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(page.isFinishing)
    }
}
