/*
 * Gathers client state for the web view into one object: current time, signed-in member, web
 * config keys, device id, base URL, request headers, time zone and the current domain for each
 * resource type. Every default is looked up when the constructor runs, so ClientInfo() is a
 * snapshot that goes stale if the member, config or domains change later. All fields are var, so a
 * caller can override any of them.
 */
package com.alrivio.feature.webview.bean

import app.auth5.AuthManager
import androidx.annotation.Keep
import com.alrivio.core.common.data.member.Member
import app.domain.ApiDomainProvider
import app.domain.ImgResDomainProvider
import app.domain.MembersResDomainProvider
import app.domain.MessagesResDomainProvider
import app.domain.SensorsDomainProvider
import app.client.NetworkManager
import app.date.TimeUtils
import app.webview.WebViewManager
import java.util.TimeZone

@Keep
class ClientInfo(
    var current_timestamp: Long = TimeUtils.currentTimestamp(),
    var current_member: Member? = AuthManager.getInstance().currentMember,
    var api_key: String? = WebViewManager.currentConfig().apiKey,
    var code_tag: String? = WebViewManager.currentConfig().codeTag,
    var channel: String? = WebViewManager.currentConfig().channelid,
    var auth_token: String? = app.network.NetworkManager.getDeviceId(),
    var httpUrl: String? = app.network.NetworkManager.config.urls.baseUrl,
    var headerParam: Map<String, String> = NetworkManager.getRegistryHolder().getRequestHeaders(),
    var timeZone: String = TimeZone.getDefault().id,
    var api_domain: String = ApiDomainProvider.getCurrentDomain(),
    var sensors_domain: String = SensorsDomainProvider.getCurrentDomain(),
    var img_res_domain: String = ImgResDomainProvider.getCurrentDomain(),
    var member_res_domain: String = MembersResDomainProvider.getCurrentDomain(),
    var message_res_domain:String = MessagesResDomainProvider.getCurrentDomain(),
)
