package com.cydanix.member.info.frament

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.callback.CallbackSlot
import com.cydanix.member.info.bean.ErrorInfo
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import dialogs.DialogManager
import dialog.DialogPriority
import app.locale2.LocaleManager
import network.GiftApi
import member.route.StringIds
import app.router2.Router

/**
 * The public fields are filled from route parameters by MemberInfoFragmentV2Injection. Any field
 * whose parameter is absent keeps the default set here.
 */
class MemberInfoFragmentV2 : BaseFragment() {

    var isDialog: Boolean = false

    var mMemberId: String? = null

    var initTabIndex: Int = 0

    var fromPage: String = ""

    var fromTag: String = ""

    var hideSayHi: Boolean = false

    private var mCurrentMember: Member? = null

    private var mInfoViewModel: MemberInfoViewModel? = null

    private var mTargetMember: Member? = null

    //当前CP信息
    private var mCpGift: Gift? = null

    //当前好友信息
    private var mFriendGift: Gift? = null

    // 错误码 17000 时弹出提示框
    val onRequestError: (ErrorInfo?) -> Unit = { info ->
        if (info != null && info.code == 17000) {
            // Only code 17000 opens this hint. A null msg shows empty content, and the confirm
            // button only dismisses.
            val fragment = hintDialog {
                setTitle(LocaleManager.getString(StringIds.hint_title).toString())
                setContent(info.msg ?: "")
                setCancelable(true)
                setPositiveButton(LocaleManager.getString(StringIds.hint_confirm).toString()) { }
            }
            // The hint goes through DialogManager at NORMAL priority instead of being shown
            // directly.
            DialogManager.showDialog(DialogPriority.NORMAL, fragment)
        }
    }

    fun showMoments(recyclerView: RecyclerView) {
        val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }
        recyclerView.layoutManager = layoutManager
    }

    /**
     * The callback runs once per request and gets null on failure or error. mCpGift changes only
     * on success, so a failed request leaves the previous value.
     */
    fun queryCpGift(callback: (Gift?) -> Unit) {
        GiftApi.getCpGift().enqueue {
            onSuccess { _, gift ->
                mCpGift = gift
                callback(gift)
            }
            onFailure { _, _ -> callback(null) }
            onError { _, _ -> callback(null) }
        }
    }

    fun queryFriendGift(callback: (Gift?) -> Unit) {
        GiftApi.getFriendGift().enqueue {
            onSuccess { _, gift ->
                mFriendGift = gift
                callback(gift)
            }
            onFailure { _, _ -> callback(null) }
            onError { _, _ -> callback(null) }
        }
    }

    fun showFriendBindDialog() {
        // The gift request can finish after the fragment is detached, so the dialog opens only
        // while isAdded holds.
        queryFriendGift { gift ->
            if (isAdded) {
                // Friend binding always passes is_free as true. Refreshing depends on the route
                // returning a CallbackSlot.
                val dialog = Router.build("/bind/playmate/dialog")
                    .withParam("target_member", mTargetMember)
                    .withParam("gift_info", gift)
                    .withParam("is_free", true)
                    .navigate() as? CallbackSlot
                // 绑定结果返回后刷新对方资料
                dialog?.setCallback {
                    // A missing user id or member id is sent as an empty string.
                    mInfoViewModel?.refreshTargetMember(AuthManager.getUserId() ?: "", mMemberId ?: "")
                }
            }
        }
    }

    fun showCpBindDialog() {
        queryCpGift { gift ->
            if (isAdded) {
                // Binding is free when both sexes are equal. Two nulls also compare equal, so if
                // both members or both sexes are missing, isFree is true.
                val isFree = mTargetMember?.sex == mCurrentMember?.sex
                val dialog = Router.build("/bind/playmate/dialog")
                    .withParam("target_member", mTargetMember)
                    .withParam("gift_info", gift)
                    .withParam("is_free", isFree)
                    .withParam("from", "home")
                    .navigate() as? CallbackSlot
                // 绑定结果返回后刷新对方资料
                dialog?.setCallback {
                    mInfoViewModel?.refreshTargetMember(AuthManager.getUserId() ?: "", mMemberId ?: "")
                }
            }
        }
    }

    val onVipClick: (View) -> Unit = {
        Router.build("/member/vip/info").navigate()
    }
}
