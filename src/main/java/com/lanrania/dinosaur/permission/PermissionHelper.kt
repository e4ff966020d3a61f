/*
 * Picks the storage or media permissions the app needs on the running Android version and asks for
 * them. It can ask directly through the framework with a request code, or through PermissionX with
 * a callback. requestPermission throttles itself: it stores the time of each request in MMKV under
 * the first permission's name. If permissions are still missing and the last request was less than
 * a day ago, it skips the system prompt and shows a dialog that leads to the app's settings page.
 * The same dialog appears when PermissionX forwards a denial to settings and a denied permission
 * has no rationale.
 */
package com.lanrania.dinosaur.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.LogUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.dialog.DefaultDialog
import com.lanrania.dinosaur.MsApplication
import com.lanrania.dinosaur.common.mmkv.MMKVUtils

import kotlin.jvm.JvmStatic

object PermissionHelper {

    @JvmStatic
    fun getPermissionList(): List<String> {
        val result = ArrayList<String>()
        // API 33 and above asks only for READ_MEDIA_IMAGES. API 29 and below asks for both write
        // and read external storage, and API 30 to 32 asks for read only. For example, on API 31
        // the list is [READ_EXTERNAL_STORAGE].
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            result.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            result.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return result
    }

    @JvmStatic
    fun getPermissionArray(): Array<String> {
        val permissionList: List<String> = getPermissionList();
        return permissionList.toTypedArray()
    }

    /**
     * Returns true when nothing needs granting. It returns false either when there is no context
     * or when a request was just launched; that request's outcome arrives in
     * onRequestPermissionsResult under reqPerCode.
     */
    @JvmStatic
    fun checkAndReqPermission(
        obj: Any,
        permissions: Array<String>,
        reqPerCode: Int
    ): Boolean {
        if (permissions.isEmpty()) return true

        if (obj is Fragment || obj is Activity) {
        } else {
            // Any other type is rejected with an exception rather than a false result.
            throw IllegalArgumentException("The parameter obj must be Fragment or Activity.")
        }
        val fragment: Fragment?
        val activity: Activity?
        val context: Context?
        if (obj is Fragment) {
            fragment = obj
            // A fragment that is not attached has no context, which leads to the false return
            // below.
            context = fragment.context
            activity = null
        } else {
            activity = obj as Activity?
            context = activity
            fragment = null
        }

        if (context == null) {
            return false
        }

        val requestPermissions: MutableList<String> = ArrayList()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permission)
            }
        }

        if (requestPermissions.size == 0) {
            return true
        }

        if (fragment != null) {
            fragment.requestPermissions(requestPermissions.toTypedArray(), reqPerCode)
        } else if (activity != null) {
            activity.requestPermissions(requestPermissions.toTypedArray(), reqPerCode)
        }
        return false
    }


    @JvmStatic
    fun checkAndReqAllPermission(
        activity: Activity,
        reqPerCode: Int
    ): Boolean {
        return checkAndReqPermission(activity, getPermissionArray(), reqPerCode)
    }


    //判断是否全部权限都获取了？
    @JvmStatic
    fun checkIsGetAllPermission(
        activity: Activity,
        permissions: Array<String>
    ): Boolean {
        val requestPermissions: MutableList<String> = ArrayList()
        for (perm in permissions) {
            val permission: String = perm
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions.add(permission)
            }
        }
        return requestPermissions.size == 0
    }


    /**
     * 权限申请
     */
    @JvmStatic
    fun FragmentActivity.requestPermission(
        permissions: Array<String>,
        requestCallback: RequestCallback?
    ) {
        if (permissions.isEmpty()) {
            requestCallback?.onResult(
                true,
                ArrayList<String>(),
                arrayListOf<String>()
            )
            return
        }

        val permissionList = permissions.toList()
        // For example, if no stamp was ever stored, the default of 0 makes the gap huge and the
        // request goes ahead. If the last stamp is 10 hours old, 36,000,000 ms is below 86,400,000
        // ms, so the settings dialog is shown instead.
        if (!checkIsGetAllPermission(this, permissions) &&
            !checkIsShowApplyPermission(permissions[0])
        ) {
            showRejectDialog(this, permissionList)
            return
        }
        // The stamp is saved before the request starts, so every attempt restarts the one-day
        // wait, whatever the user answers.
        MMKVUtils.save(permissions[0], System.currentTimeMillis())
        PermissionX.init(this)
            .permissions(permissionList)
            .onForwardToSettings { scope, deniedList ->
                if (checkPermissionIsProhibit(this, permissions)) {
                    showRejectDialog(this, permissionList)
                }
            }
            .request { allGranted, grantedList, deniedList ->
                LogUtils.d("当前权限获取成功：$allGranted")
                requestCallback?.onResult(allGranted, grantedList, deniedList)
            }
    }

    private fun showRejectDialog(context: Context, permissions: List<String>) {
        val dialog = DefaultDialog(
            context, permissions,
            "权限已被拒绝，需要您手动去授权后功能才能正常使用",
            "去设置", "取消", -1, -1
        )
        dialog.show()
        dialog.getNegativeButton()?.setOnClickListener { dialog.dismiss() }
        // The positive button opens the system app-details screen for the package name taken from
        // MsApplication.context; the negative button only closes the dialog.
        dialog.getPositiveButton().setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data =
                Uri.fromParts("package", MsApplication.context?.packageName, null)
            context.startActivity(intent)
        }
    }


    /**
     * 判断是否拒绝了权限
     */
    private fun checkPermissionIsProhibit(
        context: FragmentActivity,
        permissionArray: Array<String>
    ): Boolean {
        var isProhibit = false
        for (permission in permissionArray) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                continue
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                continue
            } else {
                // A permission counts as prohibited when it is not granted and the system says no
                // rationale should be shown. One such permission is enough to return true.
                isProhibit = true
            }
        }
        return isProhibit
    }

    //是否需要申请权限
    fun checkIsShowApplyPermission(key: String): Boolean {
        // Reads the stamp written by requestPermission, which is 0 when none was stored.
        val prohibitTime = MMKVUtils.get(key, 0L)
        val millis = System.currentTimeMillis()
        // 如果两次申请权限时间大于1天，则申请权限
        val isAsk = millis - prohibitTime > 24 * 60 * 60 * 1000
        LogUtils.d(
            "当前权限间隔多少毫秒：" + (millis - prohibitTime) +
                    " 当前毫秒数：" + millis +
                    " 上次时间：" + prohibitTime +
                    "最小间隔：" + (24 * 60 * 60 * 1000) +
                    " 是否申请权限：" + isAsk
        )
        //true 可以申请
        return isAsk
    }
}
