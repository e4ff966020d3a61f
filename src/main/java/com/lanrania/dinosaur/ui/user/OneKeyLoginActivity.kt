package com.lanrania.dinosaur.ui.user

import android.app.Activity
import android.content.Intent
import android.text.method.LinkMovementMethod
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.ActivityOneLoginLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.h5.entity.PrivacyUrlType
import com.lanrania.dinosaur.model.UserInfoViewModel
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.utils.SpanTextUtil
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.upload.UploadUtils
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Login page that offers one-key login, gated by a privacy checkbox, with a link to the regular
 * login page and clickable agreement links; it implements CancelAdapt so AutoSize does not rescale
 * it.
 */
class OneKeyLoginActivity :
    MVVMBaseActivity<UserInfoViewModel, ActivityOneLoginLayoutBinding>(),
    CancelAdapt {
    /**
     * Created lazily, so no dialog exists until the first loading status arrives.
     */
    private val dialog by lazy { CustomLoadingDialog() }

    override fun createViewModel(): UserInfoViewModel =
        ViewModelProvider(this).get(UserInfoViewModel::class.java)

    override fun createViewBinding(): ActivityOneLoginLayoutBinding =
        ActivityOneLoginLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        immersionBar()
        // Adds the SDK's LoginAuthActivity to AutoSize's cancel list, so the authorization page it
        // shows is also left unscaled.
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(LoginAuthActivity::class.java)
        binding.run {
            imgBack.setOnClickListener {
                finish()
            }

            tvOtherLogin.setOnClickListener {
                // Finishing after opening LoginActivity keeps the two login pages from stacking,
                // so Back from there does not return here.
                LoginActivity.start(this@OneKeyLoginActivity)
                finish()
            }

            tvLogin.setOnClickListener {
                // Nothing reaches the model until the agreements are ticked; the unchecked case
                // only shows a toast.
                if (!imgCheckBox.isChecked) {
                    ToastUtils.showShort("请先阅读并勾选相关协议")
                    return@setOnClickListener
                }
                // The SDK is initialized on every tap, and always before the environment check
                // that follows.
                model.initOneKeyLogin(
                    this@OneKeyLoginActivity.application,
                    "YOUR_ONE_KEY_LOGIN_SECRET",
                    false
                )
                model.checkOneKeyLoginEnv()
            }
            contentSecondary.text = getLoginPrivacyText()
            // Without LinkMovementMethod the clickable spans in the privacy text would not react
            // to taps.
            contentSecondary.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initData() {
        setObserver()
    }

    private fun getLoginPrivacyText(): CharSequence {
        val text = resources.getString(R.string.privacy_user_login)
        val findStrList = arrayOf<String>(
            resources.getString(R.string.user_pro_with_wrap),
            resources.getString(R.string.user_server_with_wrap)
        )

        // Highlights each phrase of findStrList inside the privacy sentence, and routes a tap on
        // one to handlerFindStr with that phrase.
        return SpanTextUtil.getSpanText(text, findStrList, "#E8DE63") { findStr ->
            handlerFindStr(findStr, findStrList)
        }
    }

    /**
     * Matches by string equality against array positions: index 0 opens USER_PRIVACY and index 1
     * opens USER_SERVICE, so reordering findStrList swaps the targets.
     */
    private fun handlerFindStr(findStr: String, findStrList: Array<String>) {
        //隐私协议
        if (findStr == findStrList[0]) {
            PrivacyActivity.start(this, PrivacyUrlType.USER_PRIVACY)
        }
        //用户协议
        if (findStr == findStrList[1]) {
            PrivacyActivity.start(this, PrivacyUrlType.USER_SERVICE)
        }
    }

    /**
     * Each collector runs in its own child coroutine, so the three run side by side; all of them
     * stop when lifecycleScope is cancelled at destroy.
     */
    private fun setObserver() {
        lifecycleScope.launch {
            launch {
                // receiveAsFlow leaves the channel open when this collector is cancelled, so a page
                // recreated over the retained view model still receives. Status 1001 shows the
                // loading dialog, and any other status hides it.
                model.loadingData.receiveAsFlow().filterNotNull().collectLatest { data ->
                    if (data.status == 1001) {
                        dialog.show()
                    } else {
                        dialog.hide()
                    }
                }
            }

            launch {
                // Each non-null value from oneKeyLoginResult is passed back into
                // model.oneKeyLogin.
                model.oneKeyLoginResult.receiveAsFlow().filterNotNull().collectLatest { data ->
                    model.oneKeyLogin(data)
                }
            }

            launch {
                // Unlike the other two, phoneLogin is collected directly, not through
                // receiveAsFlow.
                model.phoneLogin.filterNotNull().collectLatest { data ->
                    MobClickUtils.updateEvent(
                        this@OneKeyLoginActivity,
                        "click_one_key_login_count"
                    )
                    UploadUtils.instance.registerAction(
                        this@OneKeyLoginActivity,
                        application
                    )
                    // Login info is saved before UserInfoActivity opens with the token, and this
                    // page then finishes so Back skips it.
                    UserInfoManger.saveLoginInfo(data)
                    UserInfoActivity.start(this@OneKeyLoginActivity, data.token)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the one-key-login state held by the model once the page is destroyed.
        model.destroyOneKeyLogin()
    }

    companion object {
        /**
         * Takes an Activity, so the plain Intent needs no new-task flag.
         */
        fun start(context: Activity) {
            context.startActivity(Intent(context, OneKeyLoginActivity::class.java))
        }
    }
}
