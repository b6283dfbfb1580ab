/*
 * Handles the relation routes: each public function reads its parameters from a Route2, then shows
 * a dialog, calls an intimacy API or opens a web page. checkCpRelation chains fetchUnlockMoney, a
 * confirmation dialog and loadRelation, which requests the unlock and reports the result in
 * toasts. handleApplyRoute may ask for confirmation before applyRelation posts the request, and it
 * reports the outcome through the CallbackSlot it returns. openCpCloseFriend builds a page URL
 * from configuration and opens it either full screen or in a dialog. stop shuts down
 * ZalvonorEventDispatcher.
 */
package com.alrivio.zalvonor

import api.MomentApi
import schedulers.IoSchedulers
import app.callback.CallbackSlot
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import io.reactivex.disposables.Disposable
import app.errorhandling.ApiErrorHandler
import app.intimacy.IntimacyRelationApi
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.route.Route2
import app.router2.Router
import io.reactivex.Observer
import app.text.isNullish
import io.reactivex.android.schedulers.AndroidSchedulers
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.zalvonor.bean.ApplyRelationCustomBody

/**
 * zalvonor 相关路由处理
 */
object ZalvonorRouteHandler {

    /**
     * Ends the dispatcher's worker thread; events already queued stay in its queue.
     */
    fun stop() {
        ZalvonorEventDispatcher.stop()
    }

    /**
     * 检测cp关系是否解锁
     */
    fun checkCpRelation(requireRoute: Route2) {
        val isSelf: Boolean = requireRoute.getBoolean("is_self")
        val targetId = requireRoute.getString("target_id")
        // A null target_id goes to the price lookup as an empty string, while loadRelation later
        // receives the original nullable value.
        fetchUnlockMoney(targetId?:""){
            // The amount arrives in a network callback, so the dialog is built on the main thread.
            // No dialog appears when the amount is 0 or lower.
            ThreadUtils.runOnMainDelayed {
                val str =  if (isSelf) {
                    LocaleManager.getFormattedString(R.string.zalvonor_unlock_title_self, it)
                } else {
                    LocaleManager.getFormattedString(R.string.zalvonor_unlock_title_other, it)
                }
                showCommonDialog {
                    setTitle(str)
                    setContent(LocaleManager.getString(R.string.function_not_opened))
                    setSingleText(LocaleManager.getString(R.string.sn_enternow))
                    // Only the exit action requests the unlock; backing out of the dialog does
                    // nothing.
                    setOnExitListener {
                        loadRelation(targetId)
                    }
                    setOnBackListener {

                    }
                }
            }
        }
    }

    /**
     * 解锁CP关系
     */
    private fun loadRelation(targetId: String?) {
        NetworkManager.createService(MomentApi::class.java)
            .addIntimacyPosition(targetId)
            .subscribeOn(IoSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {

                override fun onNext(result: ResponseBaseBean<Any>) {
                    if (result.isSuccess) {
                        ToastUtils.showTextToast(LocaleManager.getString(R.string.relation_success))
                    }else {
                        // Code 50101 shows the server's message and then opens the rose purchase
                        // dialog; any other failure only shows the message.
                        if (result.code == 50101) {
                            ToastUtils.showTextToast(result.error)
                            Router.navigate2("/pay/buy_rose_dialog")
                        } else {
                            ToastUtils.showErrorToast(result.error)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {
                }

                override fun onError(error: Throwable) {
                    ToastUtils.showErrorToast(ApiErrorHandler.buildMessage(AppState.context, error))
                }
            })
    }

    /**
     * 获取解锁所需金额，大于 0 时回调
     */
    fun fetchUnlockMoney(targetId : String, callback : (amount : Long) -> Unit) {
        NetworkManager.createService(IntimacyRelationApi::class.java)
            .getRelationMembers(targetId)
            .request {
                onSuccess { call, el ->
                    val unlockMoney = el?.unlock_money ?: 0L

                    if(unlockMoney > 0){
                        callback(unlockMoney)
                    }
                }
            }
    }

    /**
     * 打开cp空间
     */
    fun openCpCloseFriend(requireRoute : Route2) {
        val targetId: String? = requireRoute.getString("target_id")
        val memberId: String? = requireRoute.getString("member_id")

        val appConfiguration: AppConfiguration? = ConfigManager.getActiveConfigPref()
            .get() as AppConfiguration?

        var url = appConfiguration?.h5_common_cfg?.cpCloseFriendUrl
        // An unset or nullish configured URL falls back to a built-in page, chosen by whether the
        // app runs in the test environment.
        url =
            if (url == null || url.isNullish()) {
                when {
                    AppState.isTestEnv() -> {
                        "https://h5-test.sample-app.example/webview/page/social/view/close_friend_new/index.html"
                    }

                    else -> {
                        "https://h5.sample-app.example/webview/page/social/view/close_friend_new/index.html"
                    }
                }
            } else {
                url
            }

        // Appends with & when the URL already has a query, so a page ending in ?a=1 gets
        // &target_id=…. A null id is written as the text null.
        val seperator = if (url.contains("?")) "&" else "?"
        url = "${url}${seperator}target_id=$targetId&member_id=$memberId"

        val appConfiguration2 = ConfigManager.getModuleConfig().get() as AppConfiguration?
        val ttAbSwitch = appConfiguration2?.tt_ab_switch
        // With no configuration or no switch, the page opens full screen through /webview; only an
        // explicit false uses /webview_dialog.
        val canFullScreen = ttAbSwitch?.cp_space_fullscreen_switch ?: true
        if (canFullScreen) {
            val router = Router.route("/webview")
                .addParameter("url", url)
            router.build()
        } else {
            val router = Router.route("/webview_dialog")
                .addParameter("url", url)
            router.build()
        }
    }

    /**
     * 申请关系
     */
    private fun applyRelation(requireRoute: Route2,type : Int,callback : CallbackSlot<Boolean>) {
        val targetId: String? = requireRoute.getValue("target_id") as? String
        val gift: Gift? = requireRoute.getValue("zalvonor_gift") as? Gift
        val roomId = requireRoute.getInt("room_id")
        val sceneType: String? = requireRoute.getString("scene_type")
        val gameId: Int = requireRoute.getInt("game_id", 0)

        val giftCostType = gift?.cost_type

        // Maps the gift's cost_type to the sku name: 0 gives rose, 1 gives piglet, and any other
        // value or a missing gift gives an empty string.
        val sku_type = when (giftCostType) {
            0 -> "rose"
            1 -> "piglet"
            else -> ""
        }
        val body = ApplyRelationCustomBody().apply {
            target_id = targetId
            action = 1
            this.type = type
            gift_id = gift?.id
            gift_count = 1
            this.sku_type = sku_type
            source = 1
            scene_type = sceneType

            // Zero counts as absent, so room_id and game_id are left unset in the body instead of
            // being sent as 0.
            if (roomId != 0) {
                room_id = roomId
            }
            if (gameId != 0) {
                game_id = gameId
            }

        }
        NetworkManager.createService(IntimacyRelationApi::class.java)
            .applyRelation(body)
            .request {
                // The slot receives true on success and false on any request error.
                onSuccess { _, el ->
                    callback.dispatch(true)
                }
                onError { call, result ->
                    callback.dispatch(false)
                }
            }
    }

    /**
     * 申请
     */
    fun handleApplyRoute(requireRoute: Route2): CallbackSlot<Boolean> {
        val current = CallbackSlot<Boolean>()
        val changeToCp: Boolean = requireRoute.getBoolean("change_to_cp")
        // change_to_cp overrides the route's type, so type 3 with change_to_cp true is sent as 1.
        val type = if (changeToCp) 1 else requireRoute.getInt("type")
        if (changeToCp) {
            NavigationManager.showDialog(hintDialog {
                setTitle(LocaleManager.getString(R.string.zalvonor_change_to_cp_title))
                setHint(LocaleManager.getString(R.string.zalvonor_change_to_cp_hint))
                setPositiveButton(LocaleManager.getString(R.string.zalvonor_change_to_cp_confirm)){
                    applyRelation(requireRoute,type,current)
                }
                // Cancelling dispatches nothing, so in that case the returned slot never receives
                // a value.
                setNegativeButton(LocaleManager.getString(R.string.zalvonor_change_to_cp_cancel)){

                }
            })
        } else {
            applyRelation(requireRoute,type,current)
        }

        // Returned before the request finishes; callers learn the result only through the slot.
        return current
    }


    fun doNothing(requireRoute: Route2) {
    }

    fun openBindRelationDialog(requireRoute: Route2) {
        // A target_member or zalvonor_gift of another type becomes null through the safe casts and
        // is passed to the dialog as null.
        val member = requireRoute.getValue("target_member") as? Member
        val gift: Gift? = requireRoute.getValue("zalvonor_gift") as? Gift
        val roomId: Int = requireRoute.getInt("room_id")
        val sceneType: String? = requireRoute.getString("scene_type")

        val dialog = ZalvonorGotoBindRelationDialog.newInstance(member, gift, roomId, sceneType)
        NavigationManager.showDialog(dialog)
    }



}
