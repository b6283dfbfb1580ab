/*
 * Maps each failure case to a numeric code and a Chinese message, with the leading digit giving
 * the category; @Keep stops code shrinking from removing or renaming the constants.
 */
package com.telnolio.playlink.error

import androidx.annotation.Keep

/**
 * 全局错误码定义
 * 错误码规范：
 * 1xxxx: 配置相关错误
 * 2xxxx: 下载解压相关错误
 * 3xxxx: Android平台及SDK相关错误
 * 4xxxx: 游戏相关错误
 * 9xxxx: 通用错误
 */
@Keep
enum class GlobalErrorStatus(val code: Int, val message: String) {
    // 配置相关错误
    ERROR_LOAD_CONFIG(10001, "获取配置错误"),
    ERROR_LOAD_GAMEID(10002, "游戏ID不存在"),

    // 下载解压相关错误
    ERROR_DOWNLOAD_FAIL(20001, "下载失败"),
    ERROR_UNZIP_FAIL(20002, "解压失败"),

    // Android平台错误
    ERROR_ANDROID_CONTEXT(31001, "Android Context 出错"),
    ERROR_OPEN_FRAGMENT(31002, "打开Fragment 出错"),

    // SDK相关错误
    ERROR_SDK_INIT_PARAM(30001, "SDK初始化参数错误"),
    /**
     * SDK codes run 30001 to 30007 while the platform entries above use 31001 and 31002, so both
     * share the 3xxxx band without overlapping.
     */
    ERROR_SDK_CONTAINER_LOAD_ERROR(30002, "游戏容器组件收到错误"),
    ERROR_SDK_LOAD_RESOURCE(30003, "加载本地资源失败"),
    ERROR_SDK_LOAD_PROXY(30004, "跨域代理请求失败"),
    ERROR_SDK_PARSE_MESSAGE(30005, "消息解析失败"),
    ERROR_SDK_SEND_MESSAGE(30006, "发送消息失败"),
    ERROR_SDK_UNKNOWN(30007, "未知错误"),

    // 游戏相关错误
    ERROR_GAME_LOAD(40001, "游戏加载失败"),
    ERROR_GAME_LOAD_TIMEOUT(40002, "游戏加载超时"),
    ERROR_GAME_WEBVIEW_TIMEOUT(40003, "WebView响应超时"),

    // 通用错误
    ERROR_INVALID_PARAM(90001, "参数错误"),
    ERROR_UNAUTHORIZED(90002, "未授权"),
    /**
     * Has the same message as ERROR_SDK_UNKNOWN, so only the code tells the two apart.
     */
    ERROR_UNKNOWN(90003, "未知错误"),
    WEB_VIEW_CREATE(90004, "webView创建失败")
}
