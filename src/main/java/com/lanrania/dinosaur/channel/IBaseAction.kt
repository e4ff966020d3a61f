package com.lanrania.dinosaur.channel

import android.app.Application

import androidx.lifecycle.LifecycleOwner

import com.umeng.commonsdk.listener.OnGetOaidListener

/**
 * description:添加统计
 */
interface IBaseAction {


    /**
     * 初始化oaid
     * @param application Application
     * @param listener OnGetOaidListener
     */
    fun initOaidAction(application: Application, listener: OnGetOaidListener)
    /**
     * 打开应用（APP冷启动）
     */
    fun openAction(lifecycleOwner: LifecycleOwner,application: Application)

    /**
     * 注册
     * @param lifecycleOwner LifecycleOwner
     * @param application Application
     */
    fun registerAction(lifecycleOwner: LifecycleOwner,application: Application)

    /**
     * 首次的时候
     * @param lifecycleOwner LifecycleOwner
     * @param application Application
     */
    fun useDiffTime(lifecycleOwner: LifecycleOwner,application: Application)

    /**
     * 支付
     * @param lifecycleOwner LifecycleOwner
     * @param application Application
     * @param number Long
     */
    fun payAction(lifecycleOwner: LifecycleOwner,application: Application,number:Long)



    /**
     * 获取OAID
     */
    fun getOaid():String


}
