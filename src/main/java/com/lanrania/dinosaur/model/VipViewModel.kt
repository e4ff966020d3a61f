/*
 * Loads the purchasable product list and runs a two-step purchase: create an order, then request
 * wxPay data for that order number. Each request runs on the IO dispatcher in viewModelScope,
 * shows loading before the call and hides it in a finally block. A response code other than 200
 * shows the server message as a toast. Products go to a StateFlow, and payment data goes to a
 * channel the UI receives from.
 */
package com.lanrania.dinosaur.model

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.dinosaur.entity.GoodInfoEntity
import com.lanrania.dinosaur.entity.WxOrderEntity
import com.lanrania.dinosaur.net.BookRequestUtils
import com.lanrania.lib_base.ext.GlobalCoroutineExceptionHandler
import com.lanrania.lib_base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class VipViewModel : BaseViewModel() {
    /**
     * Stays null until the first successful load, so collectors can tell "not loaded yet" apart
     * from an empty product list.
     */
    private val _goodsInfoList = MutableStateFlow<List<GoodInfoEntity>?>(null)
    val goodsInfoList : StateFlow<List<GoodInfoEntity>?> = _goodsInfoList.asStateFlow()

    /**
     * CONFLATED keeps only the newest unreceived value, so send never suspends, and an unread
     * result is replaced by a later one.
     */
    val wxOrderEntity = Channel<WxOrderEntity>(Channel.CONFLATED)

    fun getGoodsInfo(){
        // Exceptions thrown by the request go to this handler, while finally still hides the
        // loading state.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                BookRequestUtils.instance.bookApiServer.productInfo().let {
                    if (it.code == 200) {
                        _goodsInfoList.emit(it.data)
                    } else {
                        ToastUtils.showShort(it.message)
                    }
                }
            } finally {
                hideLoading()
            }
        }
    }

    fun addOrder(goodInfo: GoodInfoEntity){
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                val map = HashMap<String, Any?>()
                map["productId"] = goodInfo.id
                map["payType"] = 1
                map["price"] = goodInfo.price
                // The coupon is always sent as null and the pay type as 1.
                map["couponId"] = null
                BookRequestUtils.instance.bookApiServer
                    .addOrder(GsonUtils.toJson(map).toRequestBody()).let {
                        if (it.code == 200) {
                            // Starts a separate coroutine without waiting for it, so this
                            // coroutine goes straight on to its own finally.
                            wxPay(it.data.orderNo)
                        } else {
                            ToastUtils.showShort(it.message)
                        }
                    }
            } finally {
                hideLoading()
            }
        }
    }

    private fun wxPay(orderNo:String){
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                val map = HashMap<String, Any?>()
                map["orderNo"] = orderNo
                BookRequestUtils.instance.bookApiServer
                    .wxPay(GsonUtils.toJson(map).toRequestBody()).let {
                        if (it.code == 200) {
                            wxOrderEntity.send(it.data)
                        } else {
                            ToastUtils.showShort(it.message)
                        }
                    }
            } finally {
                hideLoading()
            }
        }
    }
}
