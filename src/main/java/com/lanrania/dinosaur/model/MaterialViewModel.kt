/*
 * Loads recommendation, tab, activity, album, video and third-party material data from
 * BookRequestUtils' bookApiServer, and publishes each result in its own StateFlow. Each flow
 * starts at null until its first successful load. Every request runs in viewModelScope on
 * Dispatchers.IO with the same GlobalCoroutineExceptionHandler, so an exception ends only that
 * request. Single-request methods wrap showLoading and hideLoading around one call. The request*
 * methods instead show the indicator once and chain private suspend helpers that write the same
 * flows as the public fetchers, so whichever call finishes last sets a shared flow's value.
 * Collection add and delete results go to materialCollect, and browse history is sent without
 * keeping the answer.
 */
package com.lanrania.dinosaur.model

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.dinosaur.entity.BookDetailEntity
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import com.lanrania.dinosaur.entity.FindTabEntity
import com.lanrania.dinosaur.entity.MaterialCollectEntity
import com.lanrania.dinosaur.entity.ThirdMaterialDetailEntity
import com.lanrania.dinosaur.entity.ThirdMaterialEntity
import com.lanrania.dinosaur.entity.VideoDetailEntity
import com.lanrania.dinosaur.net.BookRequestUtils
import com.lanrania.lib_base.ext.GlobalCoroutineExceptionHandler
import com.lanrania.lib_base.viewmodel.BaseViewModel
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MaterialViewModel: BaseViewModel() {

    // 书籍推荐
    private val _bookRecommendList = MutableStateFlow<List<CommonMaterialEntity>?>(null)
    /**
     * Collectors get a read-only view. Null means no successful response yet, and a non-200 answer
     * leaves the last value in place. Both findRecommendList and suspendFindRecommendList write
     * the backing flow.
     */
    val bookRecommendList: StateFlow<List<CommonMaterialEntity>?> = _bookRecommendList.asStateFlow()

    // 书籍专辑列表
    private val _bookSpecialList = MutableStateFlow<List<CommonSpecialEntity>?>(null)
    val bookSpecialList: StateFlow<List<CommonSpecialEntity>?> = _bookSpecialList.asStateFlow()

    // 书籍详情列表接口
    private val _bookDetailList = MutableStateFlow<BookDetailEntity?>(null)
    val bookDetailList: StateFlow<BookDetailEntity?> = _bookDetailList.asStateFlow()

    // 发现模块tab
    private val _findTabList = MutableStateFlow<List<FindTabEntity>?>(null)
    /**
     * Written by findTab and by suspendFindTab, which the request* methods use.
     */
    val findTabList: StateFlow<List<FindTabEntity>?> = _findTabList.asStateFlow()

    // 发现活动列表
    private val _findActivityList = MutableStateFlow<List<CommonMaterialEntity>?>(null)
    /**
     * Written by findActivityList and by suspendFindActivityList, which only requestBook calls.
     */
    val findActivityList: StateFlow<List<CommonMaterialEntity>?> = _findActivityList.asStateFlow()

    // 发现专辑列表
    private val _findSpecialList = MutableStateFlow<List<CommonMaterialEntity>?>(null)
    /**
     * Written by findSpecialList and by suspendFindSpecialList (used by requestMusic). It holds
     * CommonMaterialEntity items, while bookSpecialList holds CommonSpecialEntity.
     */
    val findSpecialList: StateFlow<List<CommonMaterialEntity>?> = _findSpecialList.asStateFlow()

    // 视频详情数据
    private val _videoDetailList = MutableStateFlow<VideoDetailEntity?>(null)
    val videoDetailList: StateFlow<VideoDetailEntity?> = _videoDetailList.asStateFlow()

    /**
     * Holds the outcome of the last add or delete collection call. success is the raw response
     * data, collectEvent is true for add and false for delete, and mid names the item. StateFlow
     * drops a value equal to the current one, so if MaterialCollectEntity has value equality, two
     * identical results in a row reach collectors only once.
     */
    private val _materialCollect = MutableStateFlow<MaterialCollectEntity?>(null)
    val materialCollect: StateFlow<MaterialCollectEntity?> = _materialCollect.asStateFlow()

    // 第三方素材列表
    private val _thirdMaterial = MutableStateFlow<List<ThirdMaterialEntity>?>(null)
    val thirdMaterial: StateFlow<List<ThirdMaterialEntity>?> = _thirdMaterial.asStateFlow()

    // 第三方素材详情列表
    private val _thirdMaterialDetail = MutableStateFlow<List<ThirdMaterialDetailEntity>?>(null)
    val thirdMaterialDetail: StateFlow<List<ThirdMaterialDetailEntity>?> = _thirdMaterialDetail.asStateFlow()

    /**
     * 获取相关推荐内容
     */
    fun findRecommendList(navigateId: Int) {
        // Runs on the IO dispatcher. If the request or its parsing throws, the finally below runs
        // first, and then the exception goes to GlobalCoroutineExceptionHandler instead of
        // cancelling the scope.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                // The request body is this map serialized to JSON; navigateId 4, for example,
                // gives {"navigateId":4}. toRequestBody is called without a media type.
                val buildMap = HashMap<String, Any>().apply {
                    put("navigateId", navigateId)
                }
                val response =
                    BookRequestUtils.instance.bookApiServer.findRecommendList(GsonUtils.toJson(buildMap).toRequestBody())
                // Only code 200 updates the flow. Any other code keeps the previous value and
                // shows the server's message as a toast.
                if (response.code == 200) {
                    _bookRecommendList.emit(response.data)
                } else {
                    ToastUtils.showShort(response.message)
                }
            } finally {
                // Runs after the value is set or the toast is shown, or when the request throws,
                // so the indicator covers the whole request and never stays shown.
                hideLoading()
            }
        }
    }

    /**
     * 专辑列表
     */
    fun findSpecialBelongList(specialId: Int, categoryId: Int, navigateId: Int) {
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                // For specialId 7, categoryId 2 and navigateId 4, the JSON holds those three
                // numeric fields. Key order follows HashMap iteration and is not fixed.
                val buildMap = HashMap<String, Any>().apply {
                    put("specialId", specialId)
                    put("categoryId", categoryId)
                    put("navigateId", navigateId)
                }
                val response =
                    BookRequestUtils.instance.bookApiServer.findSpecialBelongList(GsonUtils.toJson(buildMap).toRequestBody())
                if (response.code == 200) {
                    _bookSpecialList.emit(response.data)
                } else {
                    ToastUtils.showShort(response.message)
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 专辑内容详情列表
     */
    fun findSpecialBelongDetail(specialId: Int, mid: String, categoryId: Int, navigateId: Int) {
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                // mid is a String, so it is written as a JSON string while the other three fields
                // are numbers.
                val buildMap = HashMap<String, Any>().apply {
                    put("specialId", specialId)
                    put("mid", mid)
                    put("categoryId", categoryId)
                    put("navigateId", navigateId)
                }
                val response =
                    BookRequestUtils.instance.bookApiServer.findSpecialBelongDetail(GsonUtils.toJson(buildMap).toRequestBody())
                if (response.code == 200) {
                    // bookDetailList holds a single BookDetailEntity rather than a list, and a 200
                    // response with null data sets it back to null.
                    _bookDetailList.emit(response.data)
                } else {
                    ToastUtils.showShort(response.message)
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 获取发现模块tab
     */
    private fun findTab(navigateId: Int = 3) {
        // Called with no argument, this sends navigateId 3. The request* methods use
        // suspendFindTab instead, which has no default.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                val buildMap = HashMap<String, Any>().apply {
                    put("navigateId", navigateId)
                }
                val response =
                    BookRequestUtils.instance.bookApiServer.findTab(GsonUtils.toJson(buildMap).toRequestBody())
                if (response.code == 200) {
                    _findTabList.emit(response.data)
                } else {
                    ToastUtils.showShort(response.message)
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 活动列表
     */
    fun findActivityList(navigateId: Int) {
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                val buildMap = HashMap<String, Any>().apply {
                    put("navigateId", navigateId)
                }
                val response =
                    BookRequestUtils.instance.bookApiServer.findActivityList(GsonUtils.toJson(buildMap).toRequestBody())
                if (response.code == 200) {
                    // Same handling as findRecommendList, but the result goes to findActivityList.
                    _findActivityList.emit(response.data)
                } else {
                    ToastUtils.showShort(response.message)
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 发现专辑列表
     */
    fun findSpecialList(categoryId: Int, navigateId: Int) {
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                // Sends both ids. The album list returned here is distinct from bookSpecialList,
                // which findSpecialBelongList fills.
                val buildMap = HashMap<String, Any>().apply {
                    put("categoryId", categoryId)
                    put("navigateId", navigateId)
                }
                val response =
                    BookRequestUtils.instance.bookApiServer.findSpecialList(GsonUtils.toJson(buildMap).toRequestBody())
                if (response.code == 200) {
                    _findSpecialList.emit(response.data)
                } else {
                    ToastUtils.showShort(response.message)
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 获取视频url
     */
    fun getVideoUrl(mid: String) {
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                // The body carries only mid. The returned VideoDetailEntity replaces the previous
                // one on code 200.
                val buildMap = HashMap<String, Any>().apply {
                    put("mid", mid)
                }
                val response =
                    BookRequestUtils.instance.bookApiServer.getVideoUrl(GsonUtils.toJson(buildMap).toRequestBody())
                if (response.code == 200) {
                    _videoDetailList.emit(response.data)
                } else {
                    ToastUtils.showShort(response.message)
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 用户添加用户收藏记录
     */
    fun addUserCollect(categoryId: Int, mid: String, navigateId: Int, specialId: Int, type: Int) {
        // There is no loading indicator and no code check here. Whatever response.data holds is
        // emitted as success with collectEvent true, so a collector must read success itself. If
        // the call throws, nothing is emitted and the log line is skipped.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            val buildMap = HashMap<String, Any>().apply {
                put("categoryId", categoryId)
                put("mid", mid)
                put("navigateId", navigateId)
                put("specialId", specialId)
                put("type", type)
            }
            val response =
                BookRequestUtils.instance.bookApiServer.addUserCollect(GsonUtils.toJson(buildMap).toRequestBody())
            // mid is copied from the argument, not the response, so the collector can match the
            // result to the item it toggled.
            _materialCollect.emit(MaterialCollectEntity(success = response.data, collectEvent = true, mid = mid))
            LogUtils.d("添加用户收藏记录: $response")
        }
    }

    /**
     * 用户取消用户收藏记录
     */
    fun delUserCollect(categoryId: Int, mid: String, navigateId: Int, specialId: Int, type: Int) {
        // Sends the same five fields as addUserCollect. The result is emitted with collectEvent
        // false, so add and delete share one flow and are told apart by that flag.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            val buildMap = HashMap<String, Any>().apply {
                put("categoryId", categoryId)
                put("mid", mid)
                put("navigateId", navigateId)
                put("specialId", specialId)
                put("type", type)
            }
            val response =
                BookRequestUtils.instance.bookApiServer.delUserCollect(GsonUtils.toJson(buildMap).toRequestBody())
            _materialCollect.emit(MaterialCollectEntity(success = response.data, collectEvent = false, mid = mid))
            LogUtils.d("取消用户收藏记录: $response")
        }
    }

    /**
     * 用户添加用户浏览记录
     */
    fun addUserBrowseHis(categoryId: Int, mid: String, navigateId: Int, specialId: Int, type: Int) {
        // The response is not read or stored, and no indicator is shown. A thrown exception
        // reaches only the exception handler, so callers get no signal either way.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            val buildMap = HashMap<String, Any>().apply {
                put("categoryId", categoryId)
                put("mid", mid)
                put("navigateId", navigateId)
                put("specialId", specialId)
                put("type", type)
            }
            BookRequestUtils.instance.bookApiServer.addUserBrowseHis(GsonUtils.toJson(buildMap).toRequestBody())
        }
    }

    /**
     * 首页-相关推荐接口 （书籍页面）
     */
    fun requestBook(navigateId: Int) {
        // Shows the indicator once, then runs three loads one after another. Each helper suspends
        // until its own request finishes, so bookRecommendList is set before findTabList, and
        // findTabList before findActivityList.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            // 相关推荐列表
            suspendFindRecommendList(navigateId)
            // 获取头部tab数据
            suspendFindTab(navigateId)
            // 活动
            suspendFindActivityList(navigateId)
            // This is reached after the last helper resumes. Helpers resume in finally even when
            // their request throws, so a failed load does not skip the later loads or this call.
            hideLoading()
        }
    }

    /**
     * 首页视频
     */
    fun requestVideo(navigateId: Int) {
        // Loads tabs first and recommendations second, the reverse of requestBook, and skips the
        // activity list.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            // 获取头部tab数据
            suspendFindTab(navigateId)
            // 相关推荐
            suspendFindRecommendList(navigateId)
            hideLoading()
        }
    }

    /**
     * 首页音频
     */
    fun requestMusic(categoryId: Int, navigateId: Int) {
        // Loads the album list for categoryId first, then tabs, then recommendations. Only the
        // album request uses categoryId.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            // 专辑列表
            suspendFindSpecialList(categoryId, navigateId)
            // tab
            suspendFindTab(navigateId)
            // 相关推荐
            suspendFindRecommendList(navigateId)
            hideLoading()
        }
    }

    /**
     * 卡牌接口
     */
    fun requestCard(navigateId: Int) {
        // Loads the same two flows as requestVideo, but recommendations first.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            // 相关推荐
            suspendFindRecommendList(navigateId)
            // tab
            suspendFindTab(navigateId)
            hideLoading()
        }
    }

    /**
     * 获取相关推荐内容
     */
    private suspend fun suspendFindRecommendList(navigateId: Int) {
        // The request runs in a new coroutine of viewModelScope, not as a child of the caller, so
        // cancelling the caller does not cancel it. suspendCoroutine also ignores cancellation.
        // The caller continues only when the finally below resumes it with null.
        suspendCoroutine<Unit?> { continuation ->
            viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
                try {
                    val buildMap = HashMap<String, Any>().apply {
                        put("navigateId", navigateId)
                    }
                    val response =
                        BookRequestUtils.instance.bookApiServer.findRecommendList(GsonUtils.toJson(buildMap).toRequestBody())
                    if (response.code == 200) {
                        _bookRecommendList.emit(response.data)
                    } else {
                        ToastUtils.showShort(response.message)
                    }
                } finally {
                    // Runs in finally, after the flow is updated or the toast is shown, and also
                    // when the request throws, so the caller never stays suspended. It must run
                    // exactly once, because resuming the same continuation twice throws
                    // IllegalStateException.
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * 获取发现模块tab
     */
    private suspend fun suspendFindTab(navigateId: Int) {
        suspendCoroutine<Unit?> { continuation ->
            viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
                try {
                    val buildMap = HashMap<String, Any>().apply {
                        put("navigateId", navigateId)
                    }
                    val response =
                        BookRequestUtils.instance.bookApiServer.findTab(GsonUtils.toJson(buildMap).toRequestBody())
                    if (response.code == 200) {
                        _findTabList.emit(response.data)
                    } else {
                        ToastUtils.showShort(response.message)
                    }
                } finally {
                    // Same contract as suspendFindRecommendList: resume once, in finally.
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * 活动列表
     */
    private suspend fun suspendFindActivityList(navigateId: Int) {
        suspendCoroutine<Unit?> { continuation ->
            viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
                try {
                    val buildMap = HashMap<String, Any>().apply {
                        put("navigateId", navigateId)
                    }
                    val response =
                        BookRequestUtils.instance.bookApiServer.findActivityList(GsonUtils.toJson(buildMap).toRequestBody())
                    if (response.code == 200) {
                        _findActivityList.emit(response.data)
                    } else {
                        ToastUtils.showShort(response.message)
                    }
                } finally {
                    // Same contract as suspendFindRecommendList: resume once, in finally.
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * 发现专辑列表
     */
    private suspend fun suspendFindSpecialList(categoryId: Int, navigateId: Int) {
        suspendCoroutine<Unit?> { continuation ->
            viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
                try {
                    val buildMap = HashMap<String, Any>().apply {
                        put("categoryId", categoryId)
                        put("navigateId", navigateId)
                    }
                    val response =
                        BookRequestUtils.instance.bookApiServer.findSpecialList(GsonUtils.toJson(buildMap).toRequestBody())
                    if (response.code == 200) {
                        _findSpecialList.emit(response.data)
                    } else {
                        ToastUtils.showShort(response.message)
                    }
                } finally {
                    // Same contract as suspendFindRecommendList: resume once, in finally.
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * 获取第三方素材列表
     */
    fun getThirdMaterial(materialType: Int) {
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                // materialType is passed directly to the API method, not as a JSON body.
                // response.data is emitted without a code check, so null data resets thirdMaterial
                // to null.
                val response =
                    BookRequestUtils.instance.bookApiServer.getThirdMaterial(materialType)
                _thirdMaterial.emit(response.data)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 获取第三方素材详情列表
     */
    fun getMaterialDetail(materialId: Int) {
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                // materialId is passed as a plain argument. The data is emitted without a code
                // check, and hideLoading in finally runs even when this call throws.
                val response = BookRequestUtils.instance.bookApiServer.getMaterialDetail(materialId)
                _thirdMaterialDetail.emit(response.data)
            } finally {
                hideLoading()
            }
        }
    }

}
