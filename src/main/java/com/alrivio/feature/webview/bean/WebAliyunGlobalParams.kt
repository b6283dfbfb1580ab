package com.alrivio.feature.webview.bean

import app.auth5.AuthManager
import android.os.Build
import app.common2.AppState
import com.alrivio.base.common.utils.NetworkUtil
import com.alrivio.core.common.bean.JsonBean
import app.network.NetworkManager
import app.util5.AppUtils

/*
 * 描述：webview 埋点额外参数
 */
data class WebAliyunGlobalParams(
    var projectName: String = "hifami",
    var event_type: String = "app_open_h5",
    var app_click_timestamp: Long? = null,
    var member_id: String? = AuthManager.getMemberManager().getCurrentMember().member_id,
    var device_id: String? = NetworkManager.getDeviceId(),
    var device_model: String = Build.MODEL,
    var os_type: String = "Android",
    var os_version: String? = Build.VERSION.RELEASE,
    var app_version: String? = AppUtils.getVersionName(AppState.getContext()), // app版本号
    var network_type: String? = NetworkUtil.getNetworkTypeName(AppState.getContext()), // 网络类型
    var carrier: String? = NetworkUtil.getSimOperator(AppState.getContext()), // 运营商（sim卡）
    var h5_type: String? = "remote"
) : JsonBean()
