/*
 * Route handlers for member screens: each reads its inputs from a Route2 or from the app
 * configuration, then opens a screen through NavigationManager or Router. Web pages take their URL
 * from the h5_common_cfg section and fall back to a built-in literal chosen by
 * AppState.isTestEnv() when that value is nullish. The withdraw-guide and red-packet pages first
 * query the /web/fragment/check/url/is/showing route and stop if it returns true. fetchMember
 * loads member info over the network and stores it through the member manager on success.
 */
package com.cydanix.member.api

import app.auth5.AuthManager
import app.common2.AppState
import app.client.NetworkManager
import app.config2.ConfigManager
import app.navigation2.NavigationManager
import app.route.Route2
import app.router2.Router
import app.text.isNullish
import com.google.gson.reflect.TypeToken
import com.cydanix.member.common.ui.BigPictureFragment
import com.alrivio.feature.config.bean.AppConfiguration
import member.api3.MemberApi

object MemberMineModule {

    fun showBigImageUrls(route: Route2) {
        // image_urls is read untyped and reaches newInstance only if it is an ArrayList, any other
        // value becoming null there, while a null value skips navigation entirely.
        val imageUrls = route.getValue("image_urls")
        val position = route.getInt("position")
        imageUrls?.let {
            NavigationManager.navigate(BigPictureFragment.newInstance(imageUrls as? ArrayList<String>, position))
        }

    }

    fun openFamilyInfo(route:Route2){
        // Nothing opens when the current member has no family or its id is 0; otherwise that id is
        // passed as room_id.
        AuthManager.getMemberManager().currentMember.family?.let {
            val roomId = it.id
            if(roomId == 0) return
            Router.route("/public/live/family/info_mine")
                    .addParameter("room_id", it.id)
                    .build()
        }
    }

    fun openInviteFriend(route:Route2){
        // Config comes from getModuleConfig here, whereas the withdraw, equipment and red-packet
        // handlers read getActiveConfigPref.
        val inviteFriendUrl = (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.h5_common_cfg?.inviteFriendUrl
        val url = if (inviteFriendUrl.isNullish()) {
            if (AppState.isTestEnv()) {
                "https://h5-test.app.example/webview/page/social/view/invitation/index.html?showTopBar=0"
            } else {
                "https://h5.app.example/webview/page/social/view/invitation/index.html?showTopBar=0"
            }
        } else {
            inviteFriendUrl
        }
        Router.route("/webview")
                .addParameter("url", url)
                .addParameter("show_title_bar",false)
                .build()
    }

    /**
     * Same URL choice as openInviteFriend, but the page opens through the full-screen web dialog
     * route instead of /webview.
     */
    fun openInviteFriendDialog(route:Route2){
        val inviteFriendUrl = (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.h5_common_cfg?.inviteFriendUrl
        val url = if (inviteFriendUrl.isNullish()) {
            if (AppState.isTestEnv()) {
                "https://h5-test.app.example/webview/page/social/view/invitation/index.html?showTopBar=0"
            } else {
                "https://h5.app.example/webview/page/social/view/invitation/index.html?showTopBar=0"
            }
        } else {
            inviteFriendUrl
        }
        Router.route("/full/webview_dialog")
            .addParameter("url", url)
            .addParameter("show_title_bar",false)
            .build()
    }

    fun openGuideWithdraw(route:Route2){
        showGuideWithdraw()
    }
    fun showGuideWithdraw() {
        // The value held in this local is guideWithdrawUrl.
        val inviteFriendUrl = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.h5_common_cfg?.guideWithdrawUrl
        val url = if (inviteFriendUrl.isNullish()) {
            if (AppState.isTestEnv()) {
                "https://h5-test.app.example/webview/page/social/view/withdraw_packets/account/index.html?score=0.1&level_name=&isHalf=true"
            } else {
                "https://h5.app.example/webview/page/social/view/withdraw_packets/account/index.html?score=0.1&level_name=&isHalf=true"
            }
        } else {
            inviteFriendUrl
        }
        // The result counts only when it is a Boolean true; any other result, including null, lets
        // the dialog open.
        if (Router.route("/web/fragment/check/url/is/showing").build() as? Boolean == true) {
            return
        }
        Router.route("/webview_dialog")
            .addParameter("url", url)
            .addParameter("from", "guide_withdraw")
            .addParameter("show_title_bar", false)
            .build()
    }

    fun openMyEquip(route:Route2){
        // Unlike the other web handlers, no show_title_bar parameter is passed, and no showing
        // check is made.
        val myEquipUrl = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.h5_common_cfg?.myEquipUrl
        val url = if (myEquipUrl.isNullish()) {
            if (AppState.isTestEnv()) {
                ""
            } else {
                ""
            }
        } else {
            myEquipUrl
        }

        Router.route("/webview")
            .addParameter("url", url)
            .build()
    }
    fun openMyRedPacket(route:Route2){
        // Reaches showMyRedPacket by way of showMyRedPacketWebview, which only delegates.
        showMyRedPacketWebview()
    }
    fun showMyRedPacket() {

        val myRedPacketUrl = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.h5_common_cfg?.myRedPacketUrl
        val url = if (myRedPacketUrl.isNullish()) {
            if (AppState.isTestEnv()) {
                "https://h5-test.app.example/webview/page/social/view/withdraw_packets/index.html"
            } else {
                "https://h5.app.example/webview/page/social/view/withdraw_packets/index.html"
            }
        } else {
            myRedPacketUrl
        }
        // Same showing check as showGuideWithdraw, but the page then opens as a full /webview
        // route rather than a dialog.
        if (Router.route("/web/fragment/check/url/is/showing").build() as? Boolean == true) {
            return
        }
        Router.route("/webview")
            .addParameter("url", url)
            .addParameter("show_title_bar",false)
            .build()
    }
    fun showMyRedPacketWebview() {

        showMyRedPacket()
    }

    fun fetchMember(){
        // When AuthManager.getUserId() is null the request is still sent, with an empty id.
        NetworkManager.createService(MemberApi::class.java)
                .getMemberInfo(AuthManager.getUserId() ?: "")
                .enqueue {
                    // Only a successful response is saved; a failure leaves the stored member
                    // unchanged.
                    this.setResponseCallback { success, response ->
                        if (success) {
                            AuthManager.getMemberManager().saveMember(response.data)
                        }
                    }
                }
    }

    fun fetchMemberFromRoute(route:Route2){
        fetchMember()
    }


    fun showBigImages(route:Route2){
        val defPosition = route.getInt("default_position", 0)
        // The TypeToken keeps the ArrayList<String> element type, which a plain class literal
        // would lose to erasure.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        // Unlike showBigImageUrls, a null or empty list opens nothing, and default_position falls
        // back to 0.
        val imageList = route.getGeneric("image_list", type) as ArrayList<String>?
        if (!imageList.isNullOrEmpty()) {
            NavigationManager.navigate(BigPictureFragment.newInstance(imageList, defPosition))
        }
    }


}
