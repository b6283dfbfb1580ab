/*
 * Maps each FamilyApi3 operation onto one request of the Retrofit service FamilyApi, built through
 * NetworkManager, and reports back through a (Boolean, Any?) callback. Each method creates a fresh
 * service instance, sends one request and calls cb with true and the result, or with false and
 * null. Most requests go through the enqueueApi DSL. dismissFamily instead uses a plain Retrofit
 * Callback, and the two mall methods run suspend calls in a shared MainScope through launchHttp.
 * That scope is the only state the class holds.
 */
package family

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.launchHttp
import kotlinx.coroutines.MainScope
import family.api.FamilyApi

class FamilyApi2 : FamilyApi3 {
    /**
     * Sends the FamilyListItem through the service's createFamily request. The parsed result
     * reaches cb as an untyped Any?, so callers must cast it to the type they expect.
     */
    override fun editFamilyItem(body: FamilyListItem, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java).createFamily(body).enqueueApi {
            onSuccess { _, result -> cb.invoke(true, result) }
            // onFailure and onError from enqueueApi both become (false, null) here and in the
            // methods below. Callers therefore cannot tell the two cases apart, and the arguments
            // the DSL supplies are discarded.
            onFailure { _, _ -> cb.invoke(false, null) }
            onError { _, _ -> cb.invoke(false, null) }
        }
    }

    /**
     * room_id and target go to inviteToFamily unchanged, nulls included. Nothing here checks them
     * before the request is sent.
     */
    override fun inviteMember(room_id: String?, target: String?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java).inviteToFamily(room_id, target).enqueueApi {
            onSuccess { _, result -> cb.invoke(true, result) }
            onFailure { _, _ -> cb.invoke(false, null) }
            onError { _, _ -> cb.invoke(false, null) }
        }
    }

    /**
     * Takes no room or user argument and issues getFamilyCreateCondition. Whatever result that
     * request yields is what cb receives.
     */
    override fun leaveFamily(cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java).getFamilyCreateCondition().enqueueApi {
            onSuccess { _, result -> cb.invoke(true, result) }
            onFailure { _, _ -> cb.invoke(false, null) }
            onError { _, _ -> cb.invoke(false, null) }
        }
    }

    override fun dismissFamily(room_id: String?, cb: (Boolean, Any?) -> Unit) {
        // This call goes through enqueue with a Callback object, not enqueueApi. Success is decided here by
        // response.isSuccessful, and the payload is the unwrapped data field rather than the result that
        // enqueueApi hands to onSuccess elsewhere.
        NetworkManager.createService(FamilyApi::class.java).checkFamilyUpgrade(room_id)
            .enqueue(object : Callback<ResponseBaseBean<FamilyUpgradeConditionBean>> {
                // Runs with the call and its response. The outcome passed to cb depends only on
                // response.isSuccessful.
                override fun onResponse(
                    call: Call<ResponseBaseBean<FamilyUpgradeConditionBean>>,
                    response: Response<ResponseBaseBean<FamilyUpgradeConditionBean>>
                ) {
                    // isSuccessful is true only for HTTP 2xx. A 404 or 500 therefore lands in the
                    // else branch with (false, null), not in onFailure below.
                    if (response.isSuccessful)
                        // Even when response.isSuccessful is true, data may be null, because response.body()
                        // is null-checked. A true flag therefore does not promise a non-null
                        // payload.
                        cb.invoke(true, response.body()?.data)
                    else cb.invoke(false, null)
                }

                // Retrofit calls this when no usable response arrived, for example on a network
                // error or a conversion failure. The Throwable is dropped, so cb gets the same
                // (false, null) as a non-2xx reply.
                override fun onFailure(
                    call: Call<ResponseBaseBean<FamilyUpgradeConditionBean>>,
                    t: Throwable
                ) {
                    cb.invoke(false, null)
                }
            })
    }

    /**
     * Issues getFamilyInfoList for room_id and passes its result on as received.
     */
    override fun enterFamilyRoom(room_id: String?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java).getFamilyInfoList(room_id).enqueueApi {
            onSuccess { _, result -> cb.invoke(true, result) }
            onFailure { _, _ -> cb.invoke(false, null) }
            onError { _, _ -> cb.invoke(false, null) }
        }
    }

    /**
     * room_id and content go to summonFamilyMembers as given. content is not trimmed or checked
     * for being empty here.
     */
    override fun sendFamilyMessage(room_id: String?, content: String?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java).summonFamilyMembers(room_id, content).enqueueApi {
            onSuccess { _, result -> cb.invoke(true, result) }
            onFailure { _, _ -> cb.invoke(false, null) }
            onError { _, _ -> cb.invoke(false, null) }
        }
    }

    /**
     * Issues applyToFamily with only room_id. Success and failure map to cb exactly as in the
     * single-line enqueueApi methods.
     */
    override fun getFamilyInfo(room_id: String?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java).applyToFamily(room_id).enqueueApi {
            onSuccess { _, result ->
                cb.invoke(true, result)
            }

            onFailure { _, _ ->
                cb.invoke(false, null)
            }

            onError { _, _ ->
                cb.invoke(false, null)
            }
        }
    }

    /**
     * Issues getFamilyAdminList for room_id and forwards the result untouched.
     */
    override fun getRoomMembers(room_id: String?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java).getFamilyAdminList(room_id).enqueueApi {
            onSuccess { _, result -> cb.invoke(true, result) }
            onFailure { _, _ -> cb.invoke(false, null) }
            onError { _, _ -> cb.invoke(false, null) }
        }
    }

    /**
     * Sends only room_id and target to quitFamily. No role value is part of this request.
     */
    override fun setMemberRole(room_id: String?, target: String?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java).quitFamily(room_id, target).enqueueApi {
            onSuccess { _, result -> cb.invoke(true, result) }
            onFailure { _, _ -> cb.invoke(false, null) }
            onError { _, _ -> cb.invoke(false, null) }
        }
    }

    /**
     * Forwards room_id and target to inviteToGroup, with the usual true/result or false/null
     * reporting.
     */
    override fun removeMember(room_id: String?, target: String?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java)
            .inviteToGroup(room_id, target)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }
                onFailure { _, _ -> cb.invoke(false, null) }
                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * page is nullable here and goes to getFamilyFriendList as is, unlike the non-null Int pages
     * of the other paged methods.
     */
    override fun getFamilyMembers(room_id: String?, page: Int?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java)
            .getFamilyFriendList(room_id, page)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }
                onFailure { _, _ -> cb.invoke(false, null) }
                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * Passes target_id to getFamilyUserInfo. The callback receives the result for that id, or
     * false and null.
     */
    override fun getFamilyOfUser(target_id: String?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java)
            .getFamilyUserInfo(target_id)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }
                onFailure { _, _ -> cb.invoke(false, null) }
                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * taskId goes straight to markFamilyTaskAchieved. No check on the id is made before sending.
     */
    override fun claimTaskReward(taskId: Int, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java)
            .markFamilyTaskAchieved(taskId)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }
                onFailure { _, _ -> cb.invoke(false, null) }
                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * body may be null and is passed to editFamily unchanged. Whether a null body is accepted
     * depends on the service declaration.
     */
    override fun editFamily(body: FamilyEditBody?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java)
            .editFamily(body)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }
                onFailure { _, _ -> cb.invoke(false, null) }
                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * Sends the same getFamilyRecList(page) request as getPagedFamilies. This one returns Unit
     * instead of a value.
     */
    override fun getFamilyRankList(page: Int, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java)
            .getFamilyRecList(page)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }
                onFailure { _, _ -> cb.invoke(false, null) }
                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * isAgree becomes a numeric status in the request below. msg_id travels alongside it
     * unchanged.
     */
    override fun answerJoin(
        room_id: String?,
        unique_id: String?,
        isAgree: Boolean,
        msg_id: String?,
        cb: (Boolean, Any?) -> Unit
    ) {
        NetworkManager.createService(FamilyApi::class.java)
            // 3 accepts the request, 4 rejects it
            .answerFamilyJoin(room_id, unique_id, if (isAgree) 3 else 4, msg_id)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }

                onFailure { _, _ -> cb.invoke(false, null) }

                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * Issues upgradeFamily for room_id and hands the result to cb.
     */
    override fun getFamilyDetail(room_id: String?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java)
            .upgradeFamily(room_id)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }
                onFailure { _, _ -> cb.invoke(false, null) }
                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * Issues getFamilyTaskList, which takes no arguments. The callback receives whatever list
     * result it yields.
     */
    override fun getFamilyConfig(cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java)
            .getFamilyTaskList()
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }
                onFailure { _, _ -> cb.invoke(false, null) }
                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * uid, weekOffset and needDaily are forwarded to getFamilyMemberWeekly in that order.
     * weekOffset is not range-checked here, so negative or large offsets reach the server as
     * given.
     */
    override fun getWeeklyStats(
        uid: String?,
        weekOffset: Int,
        needDaily: Boolean,
        cb: (Boolean, Any?) -> Unit
    ) {
        NetworkManager.createService(FamilyApi::class.java)
            .getFamilyMemberWeekly(uid, weekOffset, needDaily)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }
                onFailure { _, _ -> cb.invoke(false, null) }
                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * All five values pass to changeFamilyRole in declaration order. risky may be null and is
     * forwarded without a default.
     */
    override fun changeFamilyRole(
        room_id: String?,
        target: String?,
        family_role: Int,
        group_uid: String?,
        risky: Int?,
        cb: (Boolean, Any?) -> Unit
    ) {
        NetworkManager.createService(FamilyApi::class.java)
            .changeFamilyRole(room_id, target, family_role, group_uid, risky)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }

                onFailure { _, _ -> cb.invoke(false, null) }

                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * Issues searchFamily with room_id as its only argument.
     */
    override fun getJoinRequests(room_id: String?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java)
            .searchFamily(room_id)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }
                onFailure { _, _ -> cb.invoke(false, null) }
                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * Always returns null immediately after enqueuing, before the request completes. The page
     * itself arrives only through cb.
     */
    override fun getPagedFamilies(page: Int, cb: (Boolean, Any?) -> Unit): Any? {
        NetworkManager.createService(FamilyApi::class.java).getFamilyRecList(page).enqueueApi {
            onSuccess { _, result -> cb.invoke(true, result) }
            onFailure { _, _ -> cb.invoke(false, null) }
            onError { _, _ -> cb.invoke(false, null) }
        }
        return null
    }

    /**
     * Like getPagedFamilies, this returns null straight away and delivers the getPagedApplications
     * result only through the callback.
     */
    override fun getPagedApplications(page: Int, cb: (Boolean, Any?) -> Unit): Any? {
        NetworkManager.createService(FamilyApi::class.java).getPagedApplications(page).enqueueApi {
            onSuccess { _, result -> cb.invoke(true, result) }
            onFailure { _, _ -> cb.invoke(false, null) }
            onError { _, _ -> cb.invoke(false, null) }
        }
        return null
    }

    /**
     * ope is passed to familyAdminOperate as a raw Int. Nothing here maps or validates its value.
     */
    override fun operateMember(
        room_id: String?,
        target_id: String?,
        ope: Int,
        cb: (Boolean, Any?) -> Unit
    ) {
        NetworkManager.createService(FamilyApi::class.java)
            .familyAdminOperate(room_id, target_id, ope)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }
                onFailure { _, _ -> cb.invoke(false, null) }
                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * Issues getFamilyPartyRooms with room_id and page and forwards the result.
     */
    override fun getFamilyMemberPage(room_id: String?, page: Int, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java)
            .getFamilyPartyRooms(room_id, page)
            .enqueueApi {
                onSuccess { _, result -> cb.invoke(true, result) }
                onFailure { _, _ -> cb.invoke(false, null) }
                onError { _, _ -> cb.invoke(false, null) }
            }
    }

    /**
     * Issues fetchFamilyCategoryMemberList for room_id, with the same callback mapping as the
     * others.
     */
    override fun getRoomFamilyStatus(room_id: String?, cb: (Boolean, Any?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java).fetchFamilyCategoryMemberList(room_id).enqueueApi {
            onSuccess { _, result -> cb.invoke(true, result) }
            onFailure { _, _ -> cb.invoke(false, null) }
            onError { _, _ -> cb.invoke(false, null) }
        }
    }

    /** The mall calls suspend; they run here and answer on the main thread like the others. */
    private val mallScope = MainScope()

    /**
     * cb(true, ...) runs only after the suspend getFamilyMall call returns, and it receives that
     * return value directly. Failure reporting is left to the onError lambda given to launchHttp,
     * which ignores its three arguments and sends (false, null).
     */
    override fun getMallList(cb: (Boolean, Any?) -> Unit) {
        mallScope.launchHttp(onError = { _, _, _ -> cb.invoke(false, null) }) {
            cb.invoke(true, NetworkManager.createService(FamilyApi::class.java).getFamilyMall())
        }
    }

    /**
     * Same pattern as getMallList. gift_id goes to the suspend anchorShopping call, and its return
     * value reaches cb only once the call has completed.
     */
    override fun buyMallItem(gift_id: String?, cb: (Boolean, Any?) -> Unit) {
        mallScope.launchHttp(onError = { _, _, _ -> cb.invoke(false, null) }) {
            cb.invoke(true, NetworkManager.createService(FamilyApi::class.java).anchorShopping(gift_id))
        }
    }
}
