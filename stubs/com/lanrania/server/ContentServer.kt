// Stands in for the app's servers (books API, review-switch and ad-switch API, attribution upload):
// one HTTP server on 127.0.0.1 that answers from content.json; start() points the app at it ("app.server").
package com.lanrania.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.lanrania.dinosaur.utils.AESUtil
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import java.util.Collections
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Requests are handled one at a time, because handle is synchronized. Each request is routed by
 * its path to answer, which reads the JSON body plus the query parameters and maps the token
 * header to a mobile through the tokens map filled at login. Every JSON answer is passed through
 * expand before it is sent, and send can serve a byte range of any 200 answer, media included.
 */
object ContentServer {
    private val gson = Gson()

    /** The served content (content.json); a test may change it, e.g. reviewSwitch.open or version.minCode. */
    lateinit var data: JsonObject
    /** Last SMS code sent to each mobile. */
    val smsCodes: MutableMap<String, String> = Collections.synchronizedMap(HashMap())
    /** Bodies of the attribution uploads. */
    val uploads: MutableList<String> = Collections.synchronizedList(ArrayList())
    /** Browse history per mobile. */
    val history: MutableMap<String, MutableList<JsonObject>> = Collections.synchronizedMap(HashMap())
    private val users = HashMap<String, Pair<Int, Long>>()
    private val tokens = HashMap<String, String>()
    private val collects = HashMap<String, MutableSet<String>>()
    private val orders = HashMap<String, String>()
    private var server: HttpServer? = null
    private var base = ""

    /** Starts the server once (later calls keep its port), loads content.json afresh and forgets users, codes, collects, orders and uploads. */
    @Synchronized
    fun start(port: Int = 0): String {
        data = ContentServer::class.java.getResourceAsStream("content.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
        listOf(smsCodes, history, users, tokens, collects, orders).forEach { it.clear() }
        uploads.clear()
        if (server == null) {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/") { handle(it) }
                start()
            }
            base = "http://127.0.0.1:${server!!.address.port}/"
            System.setProperty("app.server", base)
        }
        return base
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("ContentServer listening at " + start(args.firstOrNull()?.toInt() ?: 8080))
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trim('/')
            if (path.startsWith("media/")) return send(exchange, MediaFiles.bytes(path), MediaFiles.type(path))
            val text = exchange.requestBody.readBytes().decodeToString()
            val req = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            exchange.requestURI.query?.split('&')?.forEach { param -> param.split('=', limit = 2).let { req.addProperty(it[0], it.getOrElse(1) { "" }) } }
            val token = exchange.requestHeaders.getFirst("token")
            val out = answer(path, req, token, tokens[token], text)
                ?: return send(exchange, "not found".toByteArray(), "text/plain", 404)
            send(exchange, expand(out).toString().toByteArray(), "application/json; charset=utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, e.toString().toByteArray(), "text/plain", 500)
        }
    }

    private fun answer(path: String, req: JsonObject, token: String?, mobile: String?, text: String): JsonElement? = when (path) {
        "login/v1/sendSms" -> req.str("mobile").let { phone ->
            if (!phone.matches(Regex("1\\d{10}"))) res(null, 400, "手机号格式不正确") else {
                // Instead of sending an SMS, the code is printed to standard output, so a test
                // reads it there or from smsCodes. A new request for the same mobile replaces the
                // earlier code.
                smsCodes[phone] = (100000..999999).random().toString()
                println("ContentServer: SMS code for $phone is ${smsCodes[phone]}")
                res(null)
            }
        }
        "login/v1/phoneLogin" -> req.str("mobile").let { phone ->
            if (req.str("yzm").isEmpty() || smsCodes[phone] != req.str("yzm")) res(null, 400, "验证码错误")
            else res(login(phone).also { smsCodes.remove(phone) })
        }
        "login/v1/oneKeyLogin" -> Regex("onekey-(1\\d{10})").matchEntire(req.str("token"))
            ?.let { res(login(it.groupValues[1])) } ?: res(null, 400, "一键登录失败，请使用其他方式登录")
        "user/v1/userInfoForAndroid" -> if (mobile == null) res(null, 401, "登录已失效，请重新登录") else res(loginEntity(mobile, token!!))
        "home/v1/findTab" -> res(list("tabs").filter { it.int("navigateId") == req.int("navigateId") })
        "home/v1/findRecommendList" -> res(specials(req).filter { it.bool("recommend") }.map { material(it, mobile) })
        "home/v1/findActivityList" -> res(specials(req).filter { it.bool("activity") }.map { material(it, mobile) })
        "home/v1/findSpecialList" -> res(specials(req).filter { it.int("categoryId") == req.int("categoryId") }.map { material(it, mobile) })
        "home/v1/findSpecialBelongList" -> special(req)?.let { special -> res(items(special).mapIndexed { index, entry -> item(special, entry, index, mobile) }) }
            ?: res(null, 404, "专辑不存在")
        "home/v1/findSpecialBelongDetail" -> special(req)?.let { special ->
            items(special).withIndex().firstOrNull { it.value.str("mid") == req.str("mid") }?.let { (index, entry) ->
                val entity = item(special, entry, index, mobile)
                res(entity.deepCopy().apply {
                    entry.entrySet().filter { it.value.isJsonObject }.forEach { (key, pack) ->
                        add(key, entity.deepCopy().apply { pack.asJsonObject.entrySet().forEach { (k, v) -> add(k, v) } })
                    }
                })
            }
        } ?: res(null, 404, "内容不存在")
        "home/v1/getVideoUrl" -> list("specials").flatMap { items(it) }.firstOrNull { it.str("mid") == req.str("mid") }?.let { entry ->
            val source = jsonOf("src" to entry.getAsJsonObject("specialPackVideo")["url"], "type" to "audio/wav")
            res(jsonOf("isSee" to 0, "sourcesData" to listOf(jsonOf("poster" to entry["coverImageUrl"], "sources" to listOf(source)))))
        } ?: res(null, 404, "视频不存在")
        "home/v2/searchV2" -> {
            val word = req.str("searchContent")
            val size = req.int("pageSize").coerceAtLeast(1)
            val page = req.int("pageNum").coerceAtLeast(1)
            val found = specials(req).flatMap { special ->
                items(special).mapIndexedNotNull { index, entry ->
                    if (!special.str("title").contains(word) && !entry.str("title").contains(word)) null
                    else item(special, entry, index, mobile).apply { addProperty("bookNum", items(special).size); add("coverImageUrl1", this["coverImageUrl"]) }
                }
            }
            res(jsonOf("current" to page, "pages" to (found.size + size - 1) / size, "records" to found.drop((page - 1) * size).take(size),
                "size" to size, "total" to found.size))
        }
        "home/v1/findRecommend" -> res(list("specials").flatMap { special ->
            items(special).mapIndexedNotNull { index, entry ->
                if (!data.getAsJsonArray("freeRead").contains(entry["mid"])) null
                else item(special, entry, index, mobile).apply { addProperty("id", index); addProperty("type", 1); addProperty("updateTime", System.currentTimeMillis()); addProperty("userId", 0) }
            }
        })
        "hot/v1/findWordsList" -> res(data["hotWords"])
        "material/v1/getMaterial" -> res(list("materials").filter { it.int("materialType") == req.int("materialType") })
        "material/v1/getMaterialDetail" -> res(list("materialDetails").filter { it.int("materialId") == req.int("materialId") })
        "user/v1/addUserCollect", "user/v1/delUserCollect" -> if (mobile == null) res(false, 401, "请先登录") else {
            collects.getOrPut(mobile) { HashSet() }.let { if (path == "user/v1/addUserCollect") it.add(req.str("mid")) else it.remove(req.str("mid")) }
            res(true)
        }
        "user/v1/addUserBrowseHis" -> if (mobile == null) res(null, 401, "请先登录") else {
            history.getOrPut(mobile) { ArrayList() }.add(req)
            res(null)
        }
        "product/v2/productInfo" -> res(data["goods"])
        "order/v1/addOrder" -> {
            val goods = list("goods").firstOrNull { it.int("id") == req.int("productId") }
            when {
                mobile == null -> res(null, 401, "请先登录")
                goods == null -> res(null, 400, "商品不存在")
                else -> {
                    val orderNo = "NO" + System.currentTimeMillis() + orders.size
                    orders[orderNo] = mobile
                    res(jsonOf("appleProductId" to goods["appleProductId"], "orderNo" to orderNo, "payType" to req.int("payType"), "productId" to goods["id"]))
                }
            }
        }
        // A prepay that nobody pays: the order stays unpaid and the user stays as he was.
        "pay/v1/wxPay" -> if (orders[req.str("orderNo")] == null) res(null, 400, "订单不存在") else {
            val pay = jsonOf("appId" to "wx-stand-in", "packageValue" to "Sign=WXPay", "nonceStr" to UUID.randomUUID().toString().take(16),
                "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "paySign" to UUID.randomUUID().toString())
            res(jsonOf("payResponse" to pay, "prepayId" to "prepay-" + req.str("orderNo")))
        }
        "version/renewNew" -> data.getAsJsonObject("version").let { version ->
            val code = req.int("versionCode")
            val force = code < version.int("minCode")
            res(jsonOf("isForce" to if (force) 1 else 0, "isRenew" to if (force || code < version.int("latestCode")) 1 else 0, "text" to version["text"], "url" to version["url"]))
        }
        "api/v1/public/open-switch" -> jsonOf("code" to 200, "data" to data["reviewSwitch"], "msg" to "success")
        "api/v1/switchList" -> jsonOf("code" to 10000, "msg" to "success", "data" to list("adSwitch").map { row ->
            row.deepCopy().apply { addProperty("switch_val", row["switch_val"].toString()) }
        })
        "attribution/v1/upload" -> jsonOf("code" to 200, "message" to "success").also { uploads.add(text) }
        else -> null
    }

    private fun login(mobile: String): JsonObject {
        val token = "tk-" + UUID.randomUUID()
        tokens[token] = mobile
        return loginEntity(mobile, token)
    }

    private fun loginEntity(mobile: String, token: String): JsonObject {
        val (id, created) = users.getOrPut(mobile) { users.size + 1 to System.currentTimeMillis() }
        val studyNo = "S%06d".format(id)
        // isVip comes only from the vipMobiles list in content.json. Paying never changes it here,
        // because wxPay leaves every order unpaid.
        val vip = if (data.getAsJsonArray("vipMobiles").contains(JsonPrimitive(mobile))) 1 else 0
        val info = jsonOf("avatarUrl" to "media/avatar.png", "gender" to 0, "id" to id, "isBindMobile" to 1, "isVip" to vip, "mobile" to mobile,
            "name" to "用户" + mobile.takeLast(4), "studyNo" to studyNo, "vipPeriodTime" to "", "createTime" to created)
        return jsonOf("mobile" to mobile, "studyNo" to studyNo, "token" to token, "userId" to id, "userInfo" to info)
    }

    private fun list(key: String) = data.getAsJsonArray(key).map { it.asJsonObject }
    private fun specials(req: JsonObject) = list("specials").filter { it.int("navigateId") == req.int("navigateId") }
    private fun special(req: JsonObject) = list("specials").firstOrNull { it.int("specialId") == req.int("specialId") }
    private fun items(special: JsonObject) = special.getAsJsonArray("items").map { it.asJsonObject }
    private fun collected(mobile: String?, item: JsonObject) = collects[mobile]?.contains(item.str("mid")) == true

    private fun material(special: JsonObject, mobile: String?) = primitives(special, JsonObject()).apply {
        addProperty("isCollect", if (items(special).any { collected(mobile, it) }) 1 else 0)
        addProperty("isSee", 0)
        addProperty("bookNum", items(special).size)
        add("mid", items(special)[0]["mid"])
    }

    private fun item(special: JsonObject, entry: JsonObject, index: Int, mobile: String?) = primitives(entry, jsonOf(
        "categoryId" to special["categoryId"], "navigateId" to special["navigateId"], "specialId" to special["specialId"], "intro" to special["intro"],
        "coverImageUrl" to special["coverImageUrl"], "duration" to 0, "isBelow" to 0, "isSee" to 0, "sort" to index + 1
    )).apply { addProperty("isCollect", if (collected(mobile, entry)) 1 else 0) }

    private fun primitives(from: JsonObject, to: JsonObject) = to.apply { from.entrySet().filter { it.value.isJsonPrimitive }.forEach { (k, v) -> add(k, v) } }

    private fun jsonOf(vararg fields: Pair<String, Any?>) = JsonObject().apply { fields.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } }

    private fun res(data: Any?, code: Int = 200, message: String = "success") = jsonOf("code" to code, "message" to message, "data" to data)

    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
    private fun JsonObject.int(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asDouble?.toInt() ?: 0
    private fun JsonObject.bool(key: String) = get(key)?.asBoolean == true

    // Each "media/x" (also in comma lists) becomes a URL on this server, "enc:media/x" that URL encrypted as AESUtil decrypts it.
    private fun expand(element: JsonElement): JsonElement = when {
        element.isJsonObject -> JsonObject().also { o -> element.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, expand(v)) } }
        element.isJsonArray -> JsonArray().also { a -> element.asJsonArray.forEach { a.add(expand(it)) } }
        element.isJsonPrimitive && element.asJsonPrimitive.isString -> JsonPrimitive(element.asString.split(',').joinToString(",") {
            if (it.startsWith("media/")) base + it else if (it.startsWith("enc:media/")) encrypt(base + it.removePrefix("enc:")) else it
        })
        else -> element
    }

    private fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AESUtil.KEY.toByteArray(), "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
    }

    private fun send(exchange: HttpExchange, bytes: ByteArray, type: String, status: Int = 200) {
        exchange.responseHeaders.add("Content-Type", type)
        val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(exchange.requestHeaders.getFirst("Range") ?: "")
        var body = bytes
        var code = status
        if (range != null && status == 200 && bytes.isNotEmpty()) {
            val from = range.groupValues[1].toInt().coerceAtMost(bytes.size - 1)
            val to = (range.groupValues[2].toIntOrNull() ?: bytes.size - 1).coerceIn(from, bytes.size - 1)
            body = bytes.copyOfRange(from, to + 1)
            code = 206
            exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${bytes.size}")
        }
        exchange.sendResponseHeaders(code, if (exchange.requestMethod == "HEAD") -1 else body.size.toLong())
        if (exchange.requestMethod != "HEAD") exchange.responseBody.write(body)
        exchange.close()
    }
}
