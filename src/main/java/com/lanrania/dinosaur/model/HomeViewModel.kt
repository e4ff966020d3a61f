/*
 * Runs home-screen checks on IO coroutines in viewModelScope, each with the same exception
 * handler, and switches to Main only to show dialogs. checkSwitch reads a remote switch and either
 * shows a blocking full-screen dialog or, for non-VIP users, starts loading free-read material and
 * shows the pay guide. checkVersionUpdate reports channel and version code and offers a download
 * when the update is forced. getHotRecommend prefers stored material, otherwise fetches
 * recommendations, and reports the outcome through EventDispatcher.
 */
package com.lanrania.dinosaur.model

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.channel.ChannelUtils
import com.lanrania.dinosaur.common.event.EventDispatcher
import com.lanrania.dinosaur.dialog.CheckVersionDialog
import com.lanrania.dinosaur.dialog.GuidePayDialog
import com.lanrania.dinosaur.guohaonet.GuoHaoRequestUtils
import com.lanrania.dinosaur.net.BookRequestUtils
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.utils.FreeReadUtils
import com.lanrania.lib_base.ext.GlobalCoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

class HomeViewModel : ViewModel() {
    fun checkSwitch(activity: FragmentActivity) {
        viewModelScope.launch(
            Dispatchers.IO +
                    GlobalCoroutineExceptionHandler(-1, "", false)
        ) {
            //过审接口
            val switch =
                GuoHaoRequestUtils.instance.guoHaoApiServer.getSwitch()
            // Only open == 1 shows the full-screen dialog; any other value falls through to the
            // VIP check.
            if (switch.data.open == 1) {
                withContext(Dispatchers.Main) {
                    // The dialog cannot be cancelled and onBind binds nothing, so the layout is
                    // shown as is.
                    CustomDialog.build()
                        .setFullScreen(true)
                        .setAutoUnsafePlacePadding(false)
                        .setCancelable(false)
                        .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_guohao_layout) {
                            override fun onBind(dialog: CustomDialog, view: View) {

                            }
                        })
                        .show()
                }
            } else if(!UserInfoManger.checkVip()) {
                // This launches its own coroutine and returns at once, so the pay dialog is shown
                // without waiting for the material to load.
                getHotRecommend()
                withContext(Dispatchers.Main) {
                    GuidePayDialog(activity).show()
                }
            }
        }
    }
    //获取是否有新的版本更新
    fun checkVersionUpdate(context: FragmentActivity){
        viewModelScope.launch(
            Dispatchers.IO +
                    GlobalCoroutineExceptionHandler(-1, "", false)
        ) {
            // Gson turns the map into a JSON body such as {"channel": ..., "versionCode": ...}.
            val updateMap = hashMapOf<String, Any>()
            updateMap["channel"] = ChannelUtils.appChannel
            updateMap["versionCode"] =  AppUtils.getAppVersionCode()
            val response = BookRequestUtils.instance.bookApiServer.checkVersionUpdate(
                GsonUtils.toJson(updateMap).toRequestBody()
            )
            // Only isForce == 1 shows the dialog; a non-forced update shows nothing here.
            if(response.data.isForce == 1){
                withContext(Dispatchers.Main) {
                    CheckVersionDialog(context)
                        .setContent(response.data.text)
                        .setListener {
                            // The download starts only when the listener receives true.
                            if(it){
                                val builder = DownloadManager.Builder(context)
                                builder.apkUrl(response.data.url)
                                    .apkName("appupdate.apk")
                                    .smallIcon(R.mipmap.ic_launcher)
                                val manager = builder.build()
                                manager.download()
                            }
                        }
                        .show()
                }
            }
        }
    }

    private fun getHotRecommend() {
        viewModelScope.launch(
            Dispatchers.IO +
                    GlobalCoroutineExceptionHandler(-1, "", false)
        ) {
            val bookEntityList = FreeReadUtils.queryLocalMaterial()
            // Any non-null local result counts as success and skips the network request.
            if (null != bookEntityList) {
                EventDispatcher.notifyFreeReadRst(true)
                return@launch
            }

            val response =
                BookRequestUtils.instance.bookApiServer.findRecommend()

            // Both code 200 and a non-empty list are needed for true; a failing request goes to
            // the exception handler, so no result is reported.
            if (response.code == 200 && response.data.isNotEmpty()) {
                FreeReadUtils.saveMaterial(response)
                EventDispatcher.notifyFreeReadRst(true)
            } else {
                EventDispatcher.notifyFreeReadRst(false)
            }
        }

    }
}
