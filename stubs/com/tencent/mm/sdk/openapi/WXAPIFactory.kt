// Stand-in for the old WeChat SDK (libammsdk): a pay request answers "not paid" (errCode -2) to
// <app package>.wxapi.WXPayEntryActivity, as WeChat does. testPaid is for tests only (errCode 0).
package com.tencent.mm.sdk.openapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.tencent.mm.sdk.modelbase.BaseReq
import com.tencent.mm.sdk.modelbase.BaseResp

object WXAPIFactory {
    @JvmField
    var testPaid = false

    private const val EXTRA_ERR_CODE = "wx_resp_err_code"

    @JvmStatic
    fun createWXAPI(context: Context, appId: String?, checkSignature: Boolean): IWXAPI = object : IWXAPI {
        override val isWXAppInstalled: Boolean
            get() = try {
                context.packageManager.getPackageInfo("com.tencent.mm", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

        override fun registerApp(appId: String?) = true

        override fun sendReq(req: BaseReq): Boolean {
            val pkg = context.packageName
            val intent = Intent().setClassName(pkg, "$pkg.wxapi.WXPayEntryActivity")
                .putExtra(EXTRA_ERR_CODE, if (testPaid) 0 else -2)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        }

        override fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean {
            if (!intent.hasExtra(EXTRA_ERR_CODE)) return false
            handler.onResp(BaseResp().apply { errCode = intent.getIntExtra(EXTRA_ERR_CODE, -2) })
            return true
        }
    }
}
