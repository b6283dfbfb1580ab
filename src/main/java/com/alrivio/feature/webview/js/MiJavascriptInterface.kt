/*
 * Exposes native app functions to JavaScript running in a WebView; every method marked with
 * JavascriptInterface can be called by the page. Results reach the page in one of two ways: some
 * methods return a value directly, and others call back into the page through callJSMethod, using
 * a function name the page supplies. Methods that read or write user storage, signing or device
 * identity first check the host page's URL with isSafeUrl. When that check fails they return an
 * empty string or do nothing at all. The class keeps only three values, all set at construction:
 * the Context used to start activities, the page host used for callbacks and navigation, and the
 * construction timestamp.
 */
package com.alrivio.feature.webview.js

import analytics.Analytics
import app.common2.AppState
import app.config2.ConfigManager
import app.date.TimeUtils
import app.domain.DomainUrlHelper
import app.gift.select.GiftSelectInfo
import app.netutil.NetworkApmReporter
import app.network.NetworkManager
import app.network.interceptor2.SignatureInterceptor
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.util5.AppUtils
import app.util5.JsonUtils
import app.webview.WebViewLogHolder
import app.webview.WebViewManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.browser.customtabs.CustomTabsIntent
import com.google.gson.reflect.TypeToken
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.live.WebRoomData
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.webview.bean.ClientInfo
import com.alrivio.feature.webview.bean.SignRequestV2
import com.alrivio.feature.webview.bean.UrlData
import com.alrivio.feature.webview.bean.WebAliyunData
import com.alrivio.feature.webview.bean.WebAliyunGlobalParams
import com.alrivio.feature.webview.bean.WebNavData
import com.alrivio.feature.webview.bean.WebToken
import com.alrivio.feature.webview.local.SyteTiaSubpackageDownloader
import device.detection.DeviceEnvironmentDetector
import media.gallery.GalleryImageSaver
import router2.DeepLinkRouter
import ui.webview.WebPageHost
import java.io.File
import java.net.URI
import org.json.JSONException
import org.json.JSONObject

/**
 * Both context and mView may be null, and every use of them goes through a safe call, so a missing
 * value turns the matching bridge call into a no-op. thisCreateAt defaults to the time the
 * instance is created, and webAliyunApp reports it later as app_click_timestamp.
 */
class MiJavascriptInterface(
    private val context: Context?,
    private val mView: WebPageHost?,
    private val thisCreateAt: Long = TimeUtils.currentTimeMillis()
) {

    companion object {
        /**
         * The class's simple name, used as the tag for every log call in this class.
         */
        private val TAG = MiJavascriptInterface::class.java.simpleName

        // 不输出日志
        fun log(msg: String) {
        }

        /**
         * 安全合法配置域名值集合，其他域名会被认定为危险域名
         */
        private val SAFE_URL_LIST = arrayListOf(
            "h5-staging.service-a.example",
            "h5-test.service-a.example",
            "h5-test.service-b.example",
            "h5.service-a.example",
            "ali-h5.service-a.example",
            "ali-h5-test.service-a.example",
            "h5.service-b.example",
            "h5.service-c.example",
            "h5.service-d.example",
            "h5.service-e.example",
        )
    }

    private fun isLocal(url: String?): Boolean {
        try {
            WebViewLogHolder.logger.info( TAG, "isLocal::url = $url")
            val bean = WebViewManager.getConfig().getAppConfigFun?.invoke();
            if (bean != null && !bean.switch_v2) {
                return false
            }

            // Opaque URIs such as mailto:x have a null path, so they fall into the empty case and
            // are not treated as local.
            val path = URI(url).path ?: ""
            if (path.isEmpty()) {
                return false
            }

            WebViewLogHolder.logger.info( TAG,"isLocal::path = $path")
            val file = File(SyteTiaSubpackageDownloader.cacheRoot, path)
            return file.exists()
        } catch (e: Exception) {
            WebViewLogHolder.logger.info(TAG, "isLocal::exception::${e.message}")
            return false;
        }
    }

    /**
     * H5是否为安全域名
     * 包括：内置域名列表、DomainUrlHelper 已知的域名、服务端下发的域名
     */
    private fun isSafeUrl(url: String?): Boolean {
        WebViewLogHolder.logger.info(TAG, "isSafeUrl:: url=$url")
        val rc = if (isNullish(url)) false
        else {
            val uri = Uri.parse(url)
            if (!SAFE_URL_LIST.contains(uri?.getHost())) {
                if (!DomainUrlHelper.isKnownHost(uri.getHost() ?: "")) {
                    // If no active config is stored, or it has no h5_common_cfg, the list is empty
                    // and the third check fails.
                    val cfg = ConfigManager.activeConfigPref.get() as AppConfiguration?;
                    val list = cfg?.h5_common_cfg?.safeUrl ?: emptyList()
                    list.contains(uri?.getHost());
                } else {
                    true;
                }
            } else {
                true;
            }
        }
        // Only rejections are logged, at error level, together with the serialized built-in list.
        if (!rc) {
            WebViewLogHolder.logger.error(
                TAG,
                "isSafeUrl = $rc" + " ,url= $url" + ", SAFE_URL_LIST =" + JsonUtils.toJson(SAFE_URL_LIST))
        }
        return rc
    }

    /**
     * Passes the URL straight to the page's own WebView handler; no host check is made here.
     */
    @JavascriptInterface
    fun dialog_web_jumpUrl(url: String?) {
        WebViewLogHolder.logger.info(TAG, "dialog_web_jumpUrl :: url = $url")
        mView?.getWebView()?.dialogWebJumpUrl(url)
    }

    @JavascriptInterface
    fun getAuthorizationToken() {
        WebViewLogHolder.logger.info(TAG,"getAuthorizationToken :: ");
    }

    /**
     * Returns an empty string when the host page fails isSafeUrl or when the request string is
     * null or empty. Otherwise the JSON is parsed into SignRequestV2, the method is upper-cased,
     * and the request is signed with channel "h5". If parsing or signing throws, the error is
     * logged and the empty string is returned.
     */
    @JavascriptInterface
    fun getBusinessSignV2(signRequestStr: String?): String {
        if (!isSafeUrl(mView?.getPageUrl())) {
            return ""
        }
        var signStr = ""
        var signRequest : SignRequestV2? = null
        if (signRequestStr!=null && signRequestStr.length != 0) {
            try {
                signRequest = GsonFactory.getSingletonGson().fromJson(signRequestStr, SignRequestV2::class.java)
                signStr = SignatureInterceptor.signRequest(signRequest.method?.uppercase(),signRequest.path ,
                    signRequest.query ,signRequest.body ,signRequest.headers, signRequest.keyId, "h5")
            } catch (e: Exception) {
                WebViewLogHolder.logger.error(TAG, "getBusinessSignV2:: ${e.message}")
            }
            // The APM report runs for every non-empty request, failed ones included. On failure it
            // carries the empty signature, along with whatever fields were parsed; all fields are
            // null if parsing itself failed.
            NetworkApmReporter.signReportV2(signRequest?.method?.uppercase(), signRequest?.path, signRequest?.query, signRequest?.body,
                signRequest?.headers, signRequest?.keyId, signStr,"h5")
        }
        return signStr;
    }

    /**
     * 获取客户端数据
     */
    @JavascriptInterface
    fun getClientInfo(): String? {
        WebViewLogHolder.logger.info(TAG, "getClientInfo ::")
        // A fresh ClientInfo is built on every call and returned as JSON. In debug config it is
        // serialized a second time just for the log.
        if (!isSafeUrl(mView?.getPageUrl())) {
            return ""
        }
        val info = ClientInfo()
        if (WebViewManager.currentConfig().debug) {
            WebViewLogHolder.logger.info(
                TAG,
                "getClientInfo:: ${JsonUtils.toJson(info)}"
            )
        }
        return JsonUtils.toJson(info)
    }

    /**
     * Returns milliseconds from TimeUtils as a Long, so the page sees the app's own clock rather
     * than the browser's.
     */
    @JavascriptInterface
    fun getCurrentTimeStamp(): Long {
        WebViewLogHolder.logger.info(TAG, "getCurrentTimeStamp ::")
        return TimeUtils.currentTimeMillis()
    }

    /**
     * 获取设备环境信息
     */
    @JavascriptInterface
    fun getDeviceEnv( isRealTime:Boolean): String {
        WebViewLogHolder.logger.info(TAG, "getDeviceEnv :: isRealTime = $isRealTime")
        // A null result from the detector is returned as an empty string, so the page always
        // receives a String.
        return DeviceEnvironmentDetector.getDeviceEnvString(isRealTime) ?: ""
    }

    /**
     * The router lookup returns an untyped value. Only an Int is accepted and returned as its
     * decimal string; any other result gives null to the page.
     */
    @JavascriptInterface
    fun getLiveRoomId(): String? {
        val post = Router.navigate2("/get/room_id")
        val integer: Int? = post as? Int;
        WebViewLogHolder.logger.info(TAG, "getLiveRoomId :: $integer");
        return integer?.toString()
    }

    /**
     * Calls back the page function funcName with a JSON object holding lastTitle and lastUrl, both
     * set to empty strings.
     */
    @Throws(JSONException::class)
    @JavascriptInterface
    fun getSensorsProperties(funcName:String?) {
        WebViewLogHolder.logger.info(TAG, "getSensorsProperties :: funName = $funcName")
        val props = JSONObject()
        props.put("lastTitle", "")
        props.put("lastUrl", "")
        mView?.getWebView()?.callJSMethod(funcName, props.toString())
    }

    /**
     * Expects JSON such as {"key":"theme","defaultValue":"light"} and returns the stored string,
     * or "light" if nothing is stored. optString gives an empty string for missing fields.
     * Malformed JSON, or any other Throwable, is logged with its stack trace, and the method
     * returns an empty string.
     */
    @JavascriptInterface
    fun getUserPref(params: String): String {
        if (!isSafeUrl(mView?.getPageUrl())) {
            return ""
        }
        var value = ""
        try {
            val json = JSONObject(params)
            val key = json.optString("key")
            val defaultValue = json.optString("defaultValue")
            value = StorageManager.getDefaultStorage().getStringOrDefault(key, defaultValue)
            WebViewLogHolder.logger.info(TAG, "getUserPref :: key, $key ，defaultValue：$defaultValue, return value:$value")
        } catch (e: Throwable) {
            WebViewLogHolder.logger.info(TAG, "getUserPref :: \nt:${Log.getStackTraceString(e)}")
            value = ""
        }
        return value
    }

    /**
     * Asks the page host to pop back and passes an empty completion callback.
     */
    @JavascriptInterface
    fun goBack() {
        WebViewLogHolder.logger.info(TAG, "goBack ::")
        mView?.popBack { }
    }

    /**
     * 封号：跳往账号封禁界面
     */
    @JavascriptInterface
    fun goLogoutAccount() {
        // Routes to the audit status screen with no host check and no arguments.
        WebViewLogHolder.logger.info(TAG, "goLogoutAccount :: logoutReason")
        Router.navigate2("/settings/auditStatus");
    }

    /**
     * Passes AppState.isEarlyAccess straight through to the page.
     */
    @JavascriptInterface
    fun isEarlyAccessApp(): Boolean {
        return AppState.isEarlyAccess()
    }

    // 带参用 navigate2
    @JavascriptInterface
    fun navigate(url: String?) {
        WebViewLogHolder.logger.info(TAG, "navigate :: url = $url")
        // isNullish filters blank-like values. The explicit null check that follows lets Kotlin
        // smart-cast url to a non-null String for DeepLinkRouter.open.
        if (isNullish(url)) return
        if (url == null) return
        DeepLinkRouter.open(url)
    }

    /**
     * Parses JSON into UrlData and returns silently if parsing gives null or url is nullish. A
     * non-empty param selects the two-argument open; otherwise the URL is opened alone.
     */
    @JavascriptInterface
    fun navigate2(str: String) {
        val bean = JsonUtils.fromJson(str, UrlData::class.java) ?: return
        if (!isNullish(bean.url)) {
            if (!bean.param.isNullOrEmpty()) {
                bean.url?.let { DeepLinkRouter.open(it, bean.param) }
            } else {
                bean.url?.let { DeepLinkRouter.open(it) }
            }
        }
    }

    /**
     * Reads a flat string-to-string JSON map. When paramsStr is null, Gson returns null, so every
     * derived value below is null.
     */
    @JavascriptInterface
    fun navigateLive(paramsStr: String?) {
        val params: Map<String, String>? = GsonFactory.getSingletonGson().fromJson(paramsStr, object : TypeToken<HashMap<String, String>>() {}.type)

        WebViewLogHolder.logger.info(TAG, "navigateLive :: params = $paramsStr")
        // toIntOrNull turns non-numeric values into null instead of throwing.
        // toBooleanStrictOrNull accepts only the exact strings "true" and "false", so "TRUE"
        // becomes null.
        val roomMode = params?.get("roomMode")?.toIntOrNull()
        val roomId = params?.get("roomId")?.toIntOrNull()
        val comfrom = params?.get("come_from")
        val source = params?.get("source")
        val giftId = params?.get("giftId")
        val needAutoOpen = params?.get("need_auto_open_boss")?.toBooleanStrictOrNull()

        // giftId "12" gives 12. A non-numeric giftId gives 0, and an absent or empty one also
        // gives 0. Because only a gid above 0 attaches GiftSelectInfo, 0 and negative values such
        // as "-3" leave the gift selection unset.
        val gid = if (!giftId.isNullOrEmpty()) {
            try {
                giftId.toInt()
            } catch (e: Exception) {
                0
            }
        } else {
            0
        }
        // n_type and room_type are fixed for every web entry. come_from falls back to "webview"
        // when the page gives none, and enter_type is set only when source is present.
        val postcard = Router.route("/friend/live")
        val liveParamsBean = LiveParamsBean()
        liveParamsBean.mode = roomMode
        liveParamsBean.room_id = roomId
        liveParamsBean.n_type = 1
        liveParamsBean.room_type = 20001
        liveParamsBean.come_from = if (isNullish(comfrom)) "webview" else comfrom
        if (isNullish(source).not()) {
            liveParamsBean.enter_type = source
        }
        if (gid > 0) {
            liveParamsBean.giftSelectInfo = GiftSelectInfo(gid)
        }
        liveParamsBean.isNeedAutoOpenBoss = needAutoOpen
        // The filled bean is attached under the key live_params before the postcard is built.
        postcard.addParameter("live_params", liveParamsBean).build()
    }


    /**
     * Opens the URL with a plain ACTION_VIEW intent. With a null context nothing happens, and any
     * Throwable, such as having no activity to handle the URL, is swallowed without logging.
     */
    @JavascriptInterface
    fun openSystemBrowser(url: String?) {
        try {
            WebViewLogHolder.logger.info(TAG, "openSystemBrowser :: url = $url")
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        url
                    )
                )
            )
        } catch (t: Throwable) {

        }
    }

    /**
     * Tries a Custom Tab first and returns early when context is null. If launching throws, the
     * stack trace is logged and the same ACTION_VIEW fallback as openSystemBrowser is tried; a
     * failure in that fallback is swallowed.
     */
    @JavascriptInterface
    fun openSystemBrowserInner(url: String?) {
        try {
            WebViewLogHolder.logger.info(TAG, "openSystemBrowserInner :: url = $url")
            if (context == null) {
                return
            }

            WebViewLogHolder.logger.info(TAG, "openSystemBrowserInner2 :: url = $url")
            CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
        } catch (t: Throwable) {
            try {
                val stackTraceString = Log.getStackTraceString(t)
                WebViewLogHolder.logger.info(
                    TAG,
                    "openSystemBrowser  error::  open system app browser url = $url, \n$stackTraceString"
                )
                context?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            url
                        )
                    )
                )
            } catch (t: Throwable) {

            }
        }
    }

    /**
     * Logs the full input string, then hands it unchanged to GalleryImageSaver.
     */
    @JavascriptInterface
    fun saveBase64ImageToGallery(base64Str:String?) {
        WebViewLogHolder.logger.info(TAG, "saveBase64Image :: base64Str = $base64Str")

        GalleryImageSaver.saveBase64Image(base64Str)

    }

    /**
     * Expects JSON such as {"key":"theme","value":"dark"} and writes value to default storage
     * under key. Nothing is returned to the page, so a rejected host and a parse failure both look
     * the same to the caller; the parse failure is only logged.
     */
    @JavascriptInterface
    fun saveUserPref(params: String) {
        if (!isSafeUrl(mView?.getPageUrl())) {
            return
        }
        //传递 key-value 的字符串
        try {
            val json = JSONObject(params)
            val key = json.optString("key")
            val value = json.optString("value")
            WebViewLogHolder.logger.info(TAG, "saveUserPref :: key, $key ，value：$value")
            StorageManager.getDefaultStorage().putString(key, value)
        } catch (e: Throwable) {
            WebViewLogHolder.logger.info(TAG, "saveUserPref :: \nt:${Log.getStackTraceString(e)}")
        }
    }

    /**
     * Returns early when the input is empty or the context is no longer alive. Otherwise the two
     * token fields of WebToken are stored under web_umid_token and ua_token, with a missing field
     * stored as an empty string. Parse errors are logged at error level.
     */
    @JavascriptInterface
    fun setLocalToken(tokenObj: String?) {
        if (TextUtils.isEmpty(tokenObj) || !AppUtils.isContextAlive(context)) {
            WebViewLogHolder.logger.info(TAG, "setLocalToken :: tokenObj is null")
            return
        }
        try {
            val webToken = GsonFactory.getSingletonGson().fromJson(tokenObj, WebToken::class.java);
            WebViewLogHolder.logger.info(TAG, "DetailWebAppInterface -> setLocalToken :: webtoken = $webToken")
            StorageManager.getDefaultStorage().putString("web_umid_token", webToken.webUmidToken ?: "")
            StorageManager.getDefaultStorage().putString("ua_token", webToken.uaToken ?: "")
        } catch (e: Exception) {
            WebViewLogHolder.logger.error(TAG, "setLocalToken:: ${e.message}")
        }
    }

    /*- WebPage js API ******/

    @JavascriptInterface
    fun third_zf_type(type: String?) {
        WebViewLogHolder.logger.info(TAG, "third_zf_type :: type = $type")
        // Forwards the type string unchanged to the page WebView's upLoadZfType.
        mView?.getWebView()?.upLoadZfType(type)
    }


    @JavascriptInterface
    fun updateAndroidNavConfig(navConfig: String?) {
        if (TextUtils.isEmpty(navConfig)) {
            return
        }
        try {
            val navData = GsonFactory.getSingletonGson().fromJson(navConfig, WebNavData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * data is the name of the page callback. h5_type is "local" when the WebView's current httpURL
     * resolves to a cached subpackage file through isLocal, and "remote" otherwise. The payload
     * also carries thisCreateAt from construction.
     */
    @JavascriptInterface
    fun webAliyunApp(data: String?) {
        val httpUrl = mView?.getWebView()?.httpURL;

        val h5Type = if (isLocal(httpUrl)) "local" else "remote";
        val result = WebAliyunData();
        val params = WebAliyunGlobalParams();
        params.app_click_timestamp = thisCreateAt;
        params.h5_type = h5Type;
        result.globalParams = params;
        mView?.getWebView()?.callJSMethod(data, JsonUtils.toJson(result));
    }

    @JavascriptInterface
    fun webHide() {
        WebViewLogHolder.logger.info(TAG,"webHide")
        // Delegates hiding to the page host; nothing happens when mView is null.
        mView?.webHide()
    }

    /**
     * 发表moment
     * @param data
     */
    @JavascriptInterface
    fun web_enter_joinMoment(data: String?) {
        // The raw data string is handed over unparsed.
        GalleryImageSaver.openMomentPublish(data)
    }

    /**
     * 进入用户的Moment页面
     */
    @JavascriptInterface
    fun web_enter_momentPage(data : String?) {
        // Tracks an analytics event with source h5 before handing the raw data string to the
        // moment detail opener.
        Analytics.getInstance().track("/logout/gologoutaccount1/" ) {
            put( "source" ,  "h5")
        }
        GalleryImageSaver.openMomentDetail(data)
    }

    /**
     * On a rejected host the method returns without calling back, so the page's callback never
     * fires. Otherwise the callback named funName receives the device id from NetworkManager.
     */
    @JavascriptInterface
    fun web_getAuthInfo(funName: String?) {
        WebViewLogHolder.logger.info(TAG, "web_getAuthInfo :: funName = $funName")

        if (!isSafeUrl(mView?.getPageUrl())) {
            return
        }
        mView?.getWebView()?.callJSMethod(funName, NetworkManager.getDeviceId())
    }

    /**
     * Unlike the user-data methods, this one makes no host check. The router result is cast to
     * WebRoomData, and any other type becomes null before serialization and the callback.
     */
    @JavascriptInterface
    fun web_getRoomInfo(data: String?) {
        WebViewLogHolder.logger.info(TAG, "web_getRoomInfo :: data = $data")
        val post = Router.navigate2("/get/room/info")
        var result: WebRoomData? = post as? WebRoomData
        if (WebViewManager.currentConfig().debug) {
            WebViewLogHolder.logger.info(
                TAG,
                "web_getRoomInfo:: ${JsonUtils.toJson(result)}"
            )
        }
        mView?.getWebView()?.callJSMethod(data, JsonUtils.toJson(result))
    }

    /**
     * Sends the same ClientInfo JSON as getClientInfo, but through the callback named data. A
     * rejected host gets no callback at all.
     */
    @JavascriptInterface
    fun web_getUserInfo(data: String?) {
        if (!isSafeUrl(mView?.getPageUrl())) {
            return
        }

        val clientInfo = ClientInfo()
        WebViewManager.currentConfig().debug
        mView?.getWebView()?.callJSMethod(data, JsonUtils.toJson(clientInfo))
    }

    @JavascriptInterface
    fun web_openurl(url: String) {
        // Builds an intent that carries only the parsed URL as its data. Empty input returns
        // early, and start failures are printed rather than reported to the page.
        WebViewLogHolder.logger.info(TAG,"web_openurl :: url = $url")
        if (TextUtils.isEmpty(url)){
            return
        }

        val intent = Intent()
        intent.setData(Uri.parse(url))
        try {
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
