package app.dranolor

import app.errorhandling.ApiCallbacks
import app.log2.LogFacade
import com.cydanix.feature.common.bean.bean.MemberWrapper
import com.cydanix.dranolor.dranolor_api.bean.DranoLorMemberListBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.miner.FamilyRoomMicOnMineGameRewardBean
import network.ApiCall

/**
 * Builds ApiCallbacks blocks that turn each request's outcome into one (Boolean, Any?) callback.
 * The flag is true on success; the second value is the payload on success, the error result on
 * error, or the Throwable on failure. A null callback makes every branch a no-op.
 */
class LiveRoomManager {
    // Set once the members request has finished, whatever its outcome
    private var membersInfoRequestEnd: Boolean = false

    private val TAG: String = LiveRoomManager::class.java.simpleName

    private fun getGiftRequestCallbacks(callback: ((Boolean, Any?) -> Unit)?): ApiCallbacks<Gift>.() -> Unit {
        return {
            onSuccess { _: ApiCall<ResponseBaseBean<Gift>>, gift: Gift? ->
                callback?.invoke(true, gift)
            }

            onError { _, result ->
                callback?.invoke(false, result)
            }

            onFailure { _, e ->
                handleFailureFromInner(callback, e)
            }
        }
    }

    private fun getMemberRequestCallbacks(callback: ((Boolean, Any?) -> Unit)?): ApiCallbacks<MemberWrapper>.() -> Unit {
        return {
            onSuccess { _: ApiCall<ResponseBaseBean<MemberWrapper>>, memberWrapper ->
                callback?.invoke(true, memberWrapper)
            }

            onError { _, result ->
                callback?.invoke(false, result)
            }

            onFailure { _, e ->
                handleFailureFromInner(callback, e)
                callback?.invoke(false, null)
            }
        }
    }

    private fun getAllRelationRequestCallbacks(callback: ((Boolean, Any?) -> Unit)?): ApiCallbacks<AllRelationWrapper>.() -> Unit {
        return {
            onSuccess { _: ApiCall<ResponseBaseBean<AllRelationWrapper>>, allRelationWrapper ->
                callback?.invoke(true, allRelationWrapper)
            }

            onError { _, result ->
                callback?.invoke(false, result)
            }

            onFailure { _, e ->
                handleFailureFromInner(callback, e)
            }
        }
    }

    private fun getFamilyRoomMicGameRewardRequestCallbacks(callback: ((Boolean, Any?) -> Unit)?):
        ApiCallbacks<FamilyRoomMicOnMineGameRewardBean>.() -> Unit {
        return {
            onSuccess { _: ApiCall<ResponseBaseBean<FamilyRoomMicOnMineGameRewardBean>>, bean ->
                callback?.invoke(true, bean)
            }

            // Unlike the other builders, error and failure both pass null rather than the result
            // or Throwable.
            onError { _, _ ->
                callback?.invoke(false, null)
            }

            onFailure { _, _ ->
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * The Throwable goes out as the second argument, so callers must expect a Throwable there too.
     */
    private fun handleFailureFromInner(callback: ((Boolean, Any?) -> Unit)?, e: Throwable?) {
        callback?.invoke(false, e)
    }

    private fun getMembersInfoRequestCallbacks(callback: ((Boolean, Any?) -> Unit)?): ApiCallbacks<DranoLorMemberListBean>.() -> Unit {
        return {
            onSuccess { _: ApiCall<ResponseBaseBean<DranoLorMemberListBean>>, bean: DranoLorMemberListBean? ->
                membersInfoRequestEnd = true
                // Passes only the list, not the whole bean; a null bean gives null.
                callback?.invoke(true, bean?.list)
            }

            onError { _, result ->
                LogFacade.e(TAG, "getMembersInfo ::\nresult = $result")
                // Still marks the request as ended on error, so a failed request is not treated as
                // still running.
                membersInfoRequestEnd = true
                callback?.invoke(false, result)
            }

            onFailure { _, e ->
                membersInfoRequestEnd = true
                handleFailureFromInner(callback, e)
            }
        }
    }

    private fun getDranoLorRoomMsgRequestCallbacks(callback: ((Boolean, Any?) -> Unit)?): ApiCallbacks<DranoLorRoomMsg>.() -> Unit {
        return {
            onSuccess { _: ApiCall<ResponseBaseBean<DranoLorRoomMsg>>, msg: DranoLorRoomMsg? ->
                callback?.invoke(true, msg)
            }
        }
    }
}
