/*
 * Declares the backend's HTTP API as a Retrofit interface, which BookRequestUtils turns into a
 * working client. Every call is a suspend function, so callers run it from a coroutine and either
 * get the parsed body back or get an exception on failure. Most endpoints take a JSON RequestBody
 * built by the caller and return a CResponse wrapper around the typed payload. The token and
 * channel headers are not declared here; HeadInterceptor adds them to each call. Paths have no
 * leading slash, so they resolve under the base URL's path.
 */
package com.lanrania.dinosaur.net

import com.lanrania.dinosaur.entity.BookDetailEntity
import com.lanrania.dinosaur.entity.CResponse
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import com.lanrania.dinosaur.entity.FindTabEntity
import com.lanrania.dinosaur.entity.GoodInfoEntity
import com.lanrania.dinosaur.entity.HotRecommendEntity
import com.lanrania.dinosaur.entity.PreOrderEntity
import com.lanrania.dinosaur.entity.SearchContentEntity
import com.lanrania.dinosaur.entity.SearchWordEntity
import com.lanrania.dinosaur.entity.ThirdMaterialDetailEntity
import com.lanrania.dinosaur.entity.ThirdMaterialEntity
import com.lanrania.dinosaur.entity.VersionUpdateEntity
import com.lanrania.dinosaur.entity.VideoDetailEntity
import com.lanrania.dinosaur.entity.WxOrderEntity
import com.lanrania.dinosaur.user.entity.LoginEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The Content-Type header on each method is fixed text. It labels the body but does not encode it,
 * so callers must put JSON into the RequestBody themselves.
 */
interface BookApiServer {
    //登录相关
    @POST("login/v1/phoneLogin")
    @Headers("Content-Type: application/json")
    suspend fun phoneLogin(@Body body: RequestBody): CResponse<LoginEntity>

    /**
     * This is the only GET endpoint and it takes no arguments. Which user it refreshes can only
     * come from the token header that HeadInterceptor adds when a token is stored.
     */
    @Headers("Content-Type: application/json")
    @GET("user/v1/userInfoForAndroid")
    suspend fun refreshUserInfo(): CResponse<LoginEntity>


    /**
     * The payload type is Any?, so callers read nothing typed from the reply beyond the CResponse
     * wrapper.
     */
    @POST("login/v1/sendSms")
    @Headers("Content-Type: application/json")
    suspend fun sendSms(@Body body: RequestBody): CResponse<Any?>


    /**
     * Returns the same LoginEntity type as phoneLogin, so both login paths give callers the same
     * result.
     */
    @POST("login/v1/oneKeyLogin")
    @Headers("Content-Type: application/json")
    suspend fun oneKeyLogin(@Body body: RequestBody): CResponse<LoginEntity>


    //首页推荐相关
    @POST("home/v1/findTab")
    @Headers("Content-Type: application/json")
    suspend fun findTab(@Body body: RequestBody): CResponse<List<FindTabEntity>>

    /**
     * Unlike its neighbours, this returns HotRecommendEntity directly rather than inside
     * CResponse. It also sends a POST with no body.
     */
    @POST("home/v1/findRecommend")
    @Headers("Content-Type: application/json")
    suspend fun findRecommend(): HotRecommendEntity

    @POST("home/v1/findRecommendList")
    @Headers("Content-Type: application/json")
    suspend fun findRecommendList(@Body body: RequestBody): CResponse<List<CommonMaterialEntity>>


    //获取专题列表
    @POST("home/v1/findSpecialList")
    @Headers("Content-Type: application/json")
    suspend fun findSpecialList(@Body body: RequestBody): CResponse<List<CommonMaterialEntity>>

    //专属专题列表
    @POST("home/v1/findSpecialBelongList")
    @Headers("Content-Type: application/json")
    suspend fun findSpecialBelongList(@Body body: RequestBody): CResponse<List<CommonSpecialEntity>>


    //获取精选活动列表
    @POST("home/v1/findActivityList")
    @Headers("Content-Type: application/json")
    suspend fun findActivityList(@Body body: RequestBody): CResponse<List<CommonMaterialEntity>>



   // 查询用户专享活动详情 findSpecialBelongDetail
    @POST("home/v1/findSpecialBelongDetail")
    @Headers("Content-Type: application/json")
    suspend fun findSpecialBelongDetail(@Body body: RequestBody): CResponse<BookDetailEntity>



    //版本更新
    @POST("version/renewNew")
    @Headers("Content-Type: application/json")
    suspend fun checkVersionUpdate(@Body body: RequestBody): CResponse<VersionUpdateEntity>


    //普通素材接口
    @POST("material/v1/getMaterial")
    @Headers("Content-Type: application/json")
    suspend fun getThirdMaterial(
        @Query("materialType")
        materialType: Int
    ): CResponse<List<ThirdMaterialEntity>>

    /**
     * Both material calls are POSTs with no body that carry their argument as a URL query
     * parameter. For example, materialId = 7 is sent as ?materialId=7.
     */
    @POST("material/v1/getMaterialDetail")
    @Headers("Content-Type: application/json")
    suspend fun getMaterialDetail(
        @Query("materialId")
        materialId: Int,
    ): CResponse<List<ThirdMaterialDetailEntity>>


    //search相关
    //搜索热搜接口
    @POST("hot/v1/findWordsList")
    @Headers("Content-Type: application/json")
    suspend fun findWordsList(@Body body: RequestBody): CResponse<List<SearchWordEntity>>

    //搜索接口
    @POST("home/v2/searchV2")
    @Headers("Content-Type: application/json")
    suspend fun search(@Body body: RequestBody): CResponse<SearchContentEntity>


    //精选详情中获取播放地址接口
    @POST("home/v1/getVideoUrl")
    @Headers("Content-Type: application/json")
    suspend fun getVideoUrl(@Body body: RequestBody): CResponse<VideoDetailEntity>

    //添加用收藏
    @POST("user/v1/addUserCollect")
    @Headers("Content-Type: application/json")
    suspend fun addUserCollect(@Body body: RequestBody): CResponse<Boolean>

    //删除用户收藏
    @POST("user/v1/delUserCollect")
    @Headers("Content-Type: application/json")
    suspend fun delUserCollect(@Body body: RequestBody): CResponse<Boolean>


    //添加用户浏览纪录
    @POST("user/v1/addUserBrowseHis")
    @Headers("Content-Type: application/json")
    suspend fun addUserBrowseHis(@Body body: RequestBody): CResponse<Any?>


    //pay相关接口
    //获取商品信息
    @POST("product/v2/productInfo")
    @Headers("Content-Type: application/json")
    suspend fun productInfo(): CResponse<List<GoodInfoEntity>>

    //生成订单
    @POST("order/v1/addOrder")
    @Headers("Content-Type: application/json")
    suspend fun addOrder(@Body body: RequestBody): CResponse<PreOrderEntity>

    //微信支付接口
    @POST("pay/v1/wxPay")
    @Headers("Content-Type: application/json")
    suspend fun wxPay(@Body body: RequestBody): CResponse<WxOrderEntity>
}
