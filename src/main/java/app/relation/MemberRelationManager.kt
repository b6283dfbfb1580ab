/*
 * Wraps relation API calls and the dialogs built on them in a singleton. The two query methods
 * resolve a room id and scene through the Router, send payToEstablishRelation and reduce the
 * outcome to a Boolean callback. fetchRelation is the shared lookup that checkAddPlaymate and
 * checkRelationReached build on, turning its nullable AllRelation into listener calls. Other
 * methods open dialogs directly, through NavigationManager or through Router routes. Network
 * results arrive only through callbacks after the enqueued call completes, so nothing has run when
 * a method returns.
 */
package app.relation

import androidx.fragment.app.FragmentManager
import app.errorhandling.ApiErrorHandler
import app.auth5.AuthManager
import app.callback.CallbackSlot
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.dialog2.IdleTimer
import app.event.EventBusHelper
import app.event7.IntimacyChangedEvent
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import api.RelationApi
import app.dranolor.api.DranoLorApi
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.new_star.NewStarInvitedBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.relation.dialog.FindMaleGuestDialog
import com.velneto.relation.dialog.IntimacyLevel3Dialog
import com.velneto.relation.dialog.NewStarInvitedDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

object MemberRelationManager {
    /**
     * Builds a user-facing message from the throwable via ApiErrorHandler and toasts it only when
     * the message is not nullish. A null throwable shows nothing, and the ApiResult serves only as
     * a holder for the text.
     */
    private fun handleError(throwable: Throwable?) {
        ApiResult().apply {
            throwable?.let {
                error = ApiErrorHandler.buildMessage(AppState.context, it)
                if (!error.isNullish()) {
                    ToastUtils.showTextToast(error)
                }
            }
        }
    }

    fun queryPlaymateState(targetMember: Member?, callback: (Boolean) -> Unit) {
        // Room id comes from the Router first. If that result is not an Int, the target's
        // member_id is parsed as an Int, then 0 is used. For example, no room and member_id "abc"
        // give 0.
        val roomId = Router.navigate2("/get/room_id") as? Int ?: targetMember?.member_id?.toIntOrNull() ?: 0

        // Scene is looked up only for a positive room id; with 0 it is the empty string, and a
        // non-String route result yields null.
        val scene = if (roomId > 0)
            Router.navigate2("/get/room/scene") as? String else ""

        val call =
            NetworkManager.createService(DranoLorApi::class.java).payToEstablishRelation(targetMember?.id, 100, roomId, scene)
        // True on any success regardless of body; API errors and transport failures both give
        // false, so callers cannot tell them apart.
        call.enqueueApi {
            onSuccess = { _, _ ->
                callback.invoke(true)
            }

            onError = { call, result ->
                callback.invoke(false)
            }

            onFailure = { call, e ->
                callback.invoke(false)
            }
        }

    }

    fun queryRelationState(targetMember: Member?, callback: (Boolean) -> Unit) {

        val roomId = Router.navigate2("/get/room_id") as? Int ?: targetMember?.member_id?.toIntOrNull() ?: 0

        val scene = if (roomId > 0) Router.navigate2("/get/room/scene") as? String else ""

        // Same request and room resolution as queryPlaymateState, except that is_refuse is set to
        // true.
        val call = NetworkManager.createService(DranoLorApi::class.java).payToEstablishRelation(
            targetMember?.id,
            100,
            roomId, scene,
            is_refuse = true
        )
        call.enqueueApi {
            onSuccess = { _, _ ->
                callback.invoke(true)
            }

            onError = { call, result ->
                callback.invoke(false)
            }

            onFailure = { call, e ->
                callback.invoke(false)
            }
        }

    }

    /**
     * If the relation lookup yields null (error, failure or no relation_ship), only
     * checkFailedListener is invoked.
     */
    fun checkAddPlaymate(
        targetId: String,
        checkFailedListener: () -> Unit,
        canAddPlaymateListener: (canApplyRelation: Boolean) -> Unit,
        addPlaymateBtnStateListener: (visible: Boolean, playmateDescription: String, relationRequestState: Int?) -> Unit
    ) {
        // 不能给自己加搭子
        if (targetId == AuthManager.userId) {
            // The own id ends here before any network call, so neither the button listener nor
            // checkFailedListener fires.
            canAddPlaymateListener.invoke(false)
            return
        }
        // 判断是否已有搭子
        fetchRelation(targetId) { relationShip ->
            relationShip?.run {
                // Any normal_ship other than 3 allows adding. The button is then hidden with the
                // applied text when state is 100, and shown with the add text otherwise, including
                // a null state.
                if (normal_ship != 3) {
                    canAddPlaymateListener.invoke(true)

                    if (state == 100) {
                        addPlaymateBtnStateListener(
                            false,
                            LocaleManager.getString2(R.string.relation_playmate_applied),
                            state
                        )

                    } else {
                        addPlaymateBtnStateListener(
                            true,
                            LocaleManager.getString2(R.string.relation_add_playmate),
                            state
                        )
                    }

                } else {
                    canAddPlaymateListener.invoke(false)
                }

            } ?: checkFailedListener.invoke()
        }
    }

    fun checkRelationReached(targetMember: Member?, listener: () -> Unit) {
        //判断是否到达挚友关系
        targetMember?.id?.let { targetId ->
            fetchRelation(targetId) { relationShip ->
                relationShip?.run {
                    // The listener fires only when both conditions hold. A null target id, a
                    // failed lookup or any other state ends silently with no callback.
                    if ((normal_ship != 3) && (state == 110)) {
                        // 当前是挚友关系
                        listener.invoke()
                    }
                }
            }
        }
    }

    fun showFindMaleGuestDialog(
        fragmentManager: FragmentManager,
        cb: (status: Boolean, limitDeadline: Long?) -> Unit
    ) {
        val call = NetworkManager.createService(RelationApi::class.java).findMaleGuest()
        call.enqueueApi {
            // The dialog opens only when data exists and items is non-empty, otherwise a toast is
            // shown. Either way the deadline, 0 when absent, is stored under a key suffixed with
            // the user id and reported with status true.
            onSuccess = { _, data ->
                val items = data?.items
                if (data != null && !items.isNullOrEmpty()) {
                    FindMaleGuestDialog.create(
                        items,
                        data.anchor_rank,
                        data.residue_times
                    )
                        .show(fragmentManager, "FindMaleGuestDialog")
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString2(R.string.relation_no_male_guest))
                }
                val limitDeadline = data?.limit_deadline ?: 0L
                StorageManager.fallbackStorage.putLong(
                    "key_find_people_limit_ts_0${AuthManager.userId}",
                    limitDeadline
                )
                cb.invoke(true, limitDeadline)
            }

            // API errors show no toast, unlike transport failures, which go through handleError;
            // both report false with deadline 0.
            onError = { call, result ->

                cb.invoke(false, 0L)
            }

            onFailure = { call, e ->
                handleError(e)
                cb.invoke(false, 0L)
            }
        }
    }

    /**
     * Queries relations between the current user (empty string when there is no user id) and
     * targetId, using room 0 when the Router gives no Int. Only relation_ship is passed on; error,
     * failure and a missing field all become null.
     */
    fun fetchRelation(targetId: String, callback: (AllRelation?) -> Unit) {
        val call = NetworkManager.createService(DranoLorApi::class.java).getAllRelations(
            1,
            room_id = Router.navigate2("/get/room_id") as? Int ?: 0,
            one_id = AuthManager.userId ?: "",
            other_id = targetId
        )

        call.enqueueApi {
            onSuccess = { _, data ->
                callback.invoke(data?.relation_ship)
            }
            onError = { call, result ->
                callback.invoke(null)
            }
            onFailure = { call, e ->
                callback.invoke(null)
            }
        }
    }

    /**
     * 拒绝对方发来的加搭子关系请求
     */
    fun refuseAddPlaymatesSilence(targetIds: Array<String>) {
        // Runs on the IO dispatcher in GlobalScope, so it is not tied to any caller's lifecycle.
        // It sends one blocking execute per id in array order, discards each response and reports
        // nothing back.
        launchSafe(GlobalScope, Dispatchers.IO) {
            targetIds.forEach {
                DranoLorApi.createApi().payToEstablishRelation(it, 100, 0, "", is_refuse = true).execute()
            }
        }
    }

    fun showBindPlaymateDialog(
        targetMember: Member,
        state: Int?,
        from: String?,
        finishListener: (result: Boolean?) -> Unit
    ) {
        // For 110 and every other value, including null, the same route opens with target_member.
        // finishListener is hooked up only when navigate returns a CallbackSlot, and is otherwise
        // never called.
        when (state) {
            // state 为 100 时不显示弹框
            100 -> {}

            110 -> {
                (Router.route("/bind/playmate/dialog")
                    .addParameter("target_member", targetMember)
                    .navigate() as? CallbackSlot<Boolean>)
                    ?.apply {
                        callback = {
                            finishListener.invoke(it)
                        }
                    }
            }

            else -> {
                (Router.route("/bind/playmate/dialog")
                    .addParameter("target_member", targetMember)
                    .navigate() as? CallbackSlot<Boolean>)
                    ?.apply {
                        callback = {
                            finishListener.invoke(it)
                        }
                    }
            }
        }
    }

    fun showIntimacyLevel3Dialog(intimacyInfo: IntimacyInfoBean?) {
        // A missing bean or level counts as 0. The change event is posted on every call, and the
        // dialog opens only at exactly 3, shown with an IdleTimer config.
        val newLevel = intimacyInfo?.levelStage?.level ?: 0
        val targetId = intimacyInfo?.targetInfo?.base?.id
        EventBusHelper.post(IntimacyChangedEvent(newLevel, targetId))
        if (newLevel == 3) {
            NavigationManager.showDialog(IntimacyLevel3Dialog.newInstance(intimacyInfo), dialogShowConfig = IdleTimer())
        }
    }

    fun showNewStarInvitedDialog(bean: NewStarInvitedBean?) {
        // A null bean returns without showing anything.
        bean ?: return
        NavigationManager.showDialog(NewStarInvitedDialog.createInstance(bean))
    }
}
