/*
 * Runs the phone-number login screen: a phone field, a six-character SMS code field, an agreement
 * checkbox and tappable agreement links. Taps only validate input and hand work to
 * UserInfoViewModel. Results come back through three coroutines started in setObserver: one for
 * the login result, one for the SMS send result and one for loading state. The isSendSms flag is
 * shared between the send button and the SMS result handling, so only one code request can be
 * pending at a time.
 */
package com.lanrania.dinosaur.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.ActivityLoginLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.h5.entity.PrivacyUrlType
import com.lanrania.dinosaur.model.UserInfoViewModel
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.utils.SpanTextUtil
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.ext.countDownCoroutines
import com.lanrania.upload.UploadUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CustomAdapt

class LoginActivity : MVVMBaseActivity<UserInfoViewModel, ActivityLoginLayoutBinding>(),
    CustomAdapt {
    /**
     * Set when a code request is sent and cleared when the request fails or the countdown ends.
     * While it is true, taps on the send button are ignored.
     */
    var isSendSms = false

    companion object {
        /**
         * Takes an Activity rather than any Context, so the launch always happens from an activity
         * task and needs no new-task flag.
         */
        fun start(context: Activity) {
            val starter = Intent(context, LoginActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun createViewModel(): UserInfoViewModel {
        return ViewModelProvider(this).get(UserInfoViewModel::class.java)
    }

    override fun createViewBinding(): ActivityLoginLayoutBinding {
        return ActivityLoginLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Built on the first loading event and then reused, so show and hide always act on the same
     * dialog.
     */
    private val dialog by lazy {
        CustomLoadingDialog()
    }

    override fun initView() {
        immersionBar()
        binding.run {
            imgBack.setOnClickListener {
                finish()
            }
            tvSms.setOnClickListener {
                val phone = edPhone.text.toString()
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("请输入正确的手机号码")
                    return@setOnClickListener
                }
                // An invalid number returns earlier without touching the flag, so the user can
                // correct it and tap again.
                if(!isSendSms){
                    isSendSms = true
                    model.sendSms(phone)
                }
            }
            // Checks run in order: phone format, then a code of exactly six characters, then the
            // agreement checkbox. The first failure shows its toast and stops. The login result is
            // not returned here; it arrives through model.phoneLogin.
            tvLogin.setOnClickListener {
                val phone = edPhone.text.toString()
                val sms = edSms.text.toString()
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("请输入正确的手机号码")
                    return@setOnClickListener
                }
                if (sms.length != 6) {
                    ToastUtils.showShort("请输入验证码")
                    return@setOnClickListener
                }
                if (!imgCheckBox.isChecked) {
                    ToastUtils.showShort("请先阅读并勾选相关协议")
                    return@setOnClickListener
                }
                model.phoneLogin(phone, sms)
            }
            contentSecondary.text = getLoginPrivacyText()
            contentSecondary.movementMethod = LinkMovementMethod.getInstance()
        }
        MobClickUtils.updateEvent(this@LoginActivity, "enter_login_page_count")
    }

    /**
     * Both agreement link strings are looked up in the login privacy text and drawn in the given
     * colour. On a tap, the callback receives the matched string.
     */
    private fun getLoginPrivacyText(): CharSequence? {
        val findStrList: Array<String> =
            resources.run {
                arrayOf(
                    getString(R.string.user_pro_with_wrap),
                    getString(R.string.user_server_with_wrap)
                )
            }
        return SpanTextUtil.getSpanText(
            resources.getString(R.string.privacy_user_login),
            findStrList, "#FF9C42"
        ) { findStr -> handlerFindStr(findStr, findStrList) }
    }

    /**
     * Matches the tapped string by equality against the two entries, so a string equal to neither
     * opens nothing.
     */
    private fun handlerFindStr(findStr: String, findStrList: Array<String>) {
        if (findStr == findStrList[0]) {
            PrivacyActivity.start(this, PrivacyUrlType.USER_PRIVACY)
        }
        if (findStr == findStrList[1]) {
            PrivacyActivity.start(this, PrivacyUrlType.USER_SERVICE)
        }
    }

    override fun initData() {
        setObserver()
    }

    /**
     * All three collectors are children of lifecycleScope, so they stop when the activity is
     * destroyed. collectLatest cancels unfinished handling of an older value when a newer one
     * arrives.
     */
    private fun setObserver() {
        lifecycleScope.launch {
            launch {
                // Nulls are skipped. On a login value, the event is recorded and the action
                // registered before the login info is saved and the user page is opened with the
                // token. The activity then finishes so Back does not return here.
                model.phoneLogin.filterNotNull()
                    .collectLatest {
                        MobClickUtils.updateEvent(this@LoginActivity,
                            "user_login_count")
                        UploadUtils.instance.registerAction(this@LoginActivity, application)
                        UserInfoManger.saveLoginInfo(it)
                        UserInfoActivity.start(this@LoginActivity, it.token)
                        finish()
                    }
            }
            launch {
                // receiveAsFlow leaves this channel open when the page is recreated, and each
                // result is handled a single time.
                model.smsResult
                    .receiveAsFlow()
                    .filterNotNull()
                    .collectLatest { result ->
                        if(result){
                            // Runs 60 ticks in lifecycleScope. The tick value goes straight into
                            // the label, so a tick of 45 shows "(45s)". isSendSms stays true until
                            // onFinish, which keeps the button locked for the whole countdown.
                            countDownCoroutines(60, lifecycleScope, onTick = { countTime ->
                            binding.tvSms.run {
                                setBackgroundResource(R.drawable.shape_login_confirm_un_sel_bg)
                                text = "(" + countTime +"s)"
                                setTextColor(Color.parseColor("#AA966A"))
                            }
                            }, onFinish = {
                                isSendSms = false
                                binding.tvSms.run {
                                setBackgroundResource(R.drawable.shape_login_confirm_sel_bg)
                                setTextColor(Color.WHITE)
                                    text = "获取验证码"
                                }
                            })
                        }else{
                            // A failed send clears the flag at once, so the button can be tapped
                            // again with no countdown.
                            isSendSms = false
                        }
                    }
            }
            launch {
                model.loadingData.receiveAsFlow()
                    .filterNotNull()
                    .collectLatest { data ->
                        // status 1001 means a request is in progress
                        if (data.status == 1001) {
                            dialog.show()
                        } else {
                            dialog.hide()
                        }
                    }
            }
        }
    }

    /**
     * The AutoSize screen adaptation scales this page against a size of 812 dp.
     */
    override fun getSizeInDp(): Float {
        return 812F
    }

    /**
     * Returning false makes that 812 dp size apply to screen height rather than width.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }
}
