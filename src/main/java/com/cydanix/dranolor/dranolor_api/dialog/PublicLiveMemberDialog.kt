package com.cydanix.dranolor.dranolor_api.dialog

import Ad.MicChangeEvent

import Dj.EventBus

import Ld.CurrentRoomHolder

import app.router2.Router

import app.common2.ToastUtils

import resource.ResourceHelper

import Wj.UserManager

import Zp.n_2

import cq.b_2

import tj.MemberRequestScope

import android.view.View

import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.gift.GiftWallWrapper2Bean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Family
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener

class PublicLiveMemberDialog : AbstractMemberDialog() {

    /**
     * Error and failure both deliver null, the same as a successful response without a profile, so
     * callers cannot tell a failed request from an empty one.
     */
    class MemberRequest(private val onResult: (Member?) -> Unit) : (MemberRequestScope<Member>) -> Unit {
        override fun invoke(request: MemberRequestScope<Member>) {
            request.onSuccess { _, memberProfile: Member? ->
                onResult(memberProfile)
            }
            request.onError { _, throwable: Throwable ->
                onResult(null)
            }
            request.onFailure { _, apiError: ApiResult ->
                onResult(null)
            }
        }
    }

    class FamilyRankClickListener(private val family: Family?) : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View?) {
            val room = CurrentRoomHolder.instance?.currentRoom()
            val roomId = room?.id
            // Already inside this family's room
            if (roomId == family?.id.toString()) {
                return
            }

            // Navigates only when the current room differs from this family's id.
            Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply {
                room_id = family?.id
                n_type = 1
                room_type = family?.room_type
                enter_type = "member_card"
            }).build()
        }
    }

    class FamilyRankSelfClickListener(
        private val isSelf: Boolean,
        private val dialog: PublicLiveMemberDialog
    ) : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View?) {
            // Tapping one's own card does nothing. For someone else's card, a user without a
            // family gets a toast instead of the invite dialog.
            if (!isSelf) {
                val current = UserManager.instance().currentMember()
                if (current?.family == null) {
                    ToastUtils.showTextToast(ResourceHelper.getString(StringRes.no_family_tip))
                } else {
                    dialog.showInviteGroupDialog()
                }
            }
        }
    }

    class RalrirelFriendObserver(private val onResult: (ArrayList<RalrirelFriendBean>?) -> Unit) : n_2<ResponseBaseBean<ArrayList<RalrirelFriendBean>>> {
        override fun onSubscribe(disposable: b_2) {
        }

        /**
         * onResult runs only for successful responses. Unsuccessful responses and stream errors
         * are dropped silently, so the caller must not wait on a callback.
         */
        override fun onNext(response: ResponseBaseBean<ArrayList<RalrirelFriendBean>>) {
            if (response.isSuccess) {
                onResult(response.data)
            }
        }

        override fun onError(throwable: Throwable) {
        }

        override fun onComplete() {
        }
    }

    class GiftWallBeanRequest(private val onResult: (GiftWallWrapper2Bean?) -> Unit) : (MemberRequestScope<GiftWallWrapper2Bean>) -> Unit {
        override fun invoke(request: MemberRequestScope<GiftWallWrapper2Bean>) {
            request.onSuccess { _, bean: GiftWallWrapper2Bean? ->
                onResult(bean)
            }
            request.onError { _, throwable: Throwable ->
                onResult(null)
            }
            request.onFailure { _, apiError: ApiResult ->
                onResult(null)
            }
        }
    }

    class GiftWallRequest(private val onResult: (Boolean) -> Unit) : (MemberRequestScope<GiftWallWrapper2Bean>) -> Unit {
        override fun invoke(request: MemberRequestScope<GiftWallWrapper2Bean>) {
            request.onSuccess { _, bean: GiftWallWrapper2Bean? ->
                val walls = bean?.gift_wall
                // A missing bean or missing list counts as zero, so the result is true only for a
                // non-empty gift wall.
                val size = walls?.size ?: 0
                onResult(size > 0)
            }
            request.onError { _, throwable: Throwable ->
                onResult(false)
            }
            request.onFailure { _, apiError: ApiResult ->
                onResult(false)
            }
        }
    }

    class FamilyHistoryRequest(private val onResult: (Boolean, Int?) -> Unit) : (MemberRequestScope<HistoryFamilyData>) -> Unit {
        override fun invoke(request: MemberRequestScope<HistoryFamilyData>) {
            request.onSuccess { _, data: HistoryFamilyData? ->
                val authData = data?.auth_data
                val createdTimestamp = authData?.created_timestamp
                // True when no creation time is recorded
                val validCreation = createdTimestamp == null || createdTimestamp == 0L
                // The flag is true only on a successful response whose creation timestamp is
                // absent or zero; failure and error both report false with a null tick time.
                onResult(validCreation, data?.accumulated_tick_time_in_second)
            }
            request.onFailure { _, apiError: ApiResult ->
                onResult(false, null)
            }
            request.onError { _, throwable: Throwable ->
                onResult(false, null)
            }
        }
    }

    class MicStateCallback(
        private val dialog: PublicLiveMemberDialog,
        private val index: Int
    ) : (Boolean, Any?) -> Unit {
        override fun invoke(success: Boolean, result: Any?) {
            // On failure the mic state is left as is and no MicChangeEvent is posted.
            if (success) {
                dialog.refreshMicState(index)
                EventBus.post(MicChangeEvent(index))
            }
        }
    }
}
