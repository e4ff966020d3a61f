/*
 * Loads a word list and runs content searches against the book API, each as a coroutine on the IO
 * dispatcher that posts a JSON body built from a parameter map. Every call wraps the request in
 * showLoading and hideLoading, and a response code other than 200 shows the server message as a
 * toast instead of publishing data. The word list is held in a StateFlow, so new collectors get
 * the latest list, while search results go through a Channel and are consumed once each.
 */
package com.lanrania.dinosaur.model

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.dinosaur.entity.SearchContentEntity
import com.lanrania.dinosaur.entity.SearchWordEntity
import com.lanrania.dinosaur.net.BookRequestUtils
import com.lanrania.lib_base.ext.GlobalCoroutineExceptionHandler
import com.lanrania.lib_base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class SearchViewModel : BaseViewModel() {
    /**
     * Null means no list has been loaded yet; StateFlow also skips an emission equal to the
     * current value.
     */
    private val _searchWordList = MutableStateFlow<List<SearchWordEntity>?>(null)
    val searchWordList = _searchWordList.asStateFlow()
    fun findWordsList() {
        // Exceptions escaping the request reach this handler, not the caller.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                val paramsMap = HashMap<String, Any>()
                paramsMap["name"] = ""
                paramsMap["type"] = 1
                //争对post请求body放参数
                val body =
                    GsonUtils.toJson(paramsMap).toRequestBody()
                val result =
                    BookRequestUtils.instance
                        .bookApiServer.findWordsList(body)
                // On any other code the previous list stays unchanged.
                if (result.code == 200) {
                    _searchWordList.emit(result.data)
                } else {
                    ToastUtils.showShort(result.message)
                }
            } finally {
                // Runs even when the request throws, so the loading shown above is always hidden.
                hideLoading()
            }
        }
    }

    /**
     * Unlimited buffer means send never suspends; each result goes to one receiver only.
     */
    val searchContentEntity = Channel<SearchContentEntity>(Channel.UNLIMITED)
    fun search(navigateId: Int, searchContent: String) {
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                val paramsMap = HashMap<String, Any>()
                paramsMap["navigateId"] = navigateId
                // A single request with page 0 and size 200; no further pages are fetched here.
                paramsMap["pageNum"] = 0
                paramsMap["pageSize"] = 200
                paramsMap["searchContent"] = searchContent
                //争对post请求body放参数
                val body =
                    GsonUtils.toJson(paramsMap).toRequestBody()
                val result =
                    BookRequestUtils.instance
                        .bookApiServer.search(body)
                if (result.code == 200) {
                    searchContentEntity.send(result.data)
                } else {
                    ToastUtils.showShort(result.message)
                }
            } finally {
                hideLoading()
            }
        }
    }
}
