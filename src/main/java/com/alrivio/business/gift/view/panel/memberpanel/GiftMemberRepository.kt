/*
 * Fetches one member's info through GiftApi and reports the result to a callback as a success flag
 * plus the member. Success passes the returned member; both failure paths pass false and null
 * before logging.
 */
package com.alrivio.business.gift.view.panel.memberpanel

import app.client.NetworkManager
import app.gift.api.GiftApi
import app.gift6.GiftConstants
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.member.Member

class GiftMemberRepository {
    private val tag = "GiftMemberRepository"

    /**
     * @param cb 参数1：是否成功，参数2：对应的成员信息
     */
    fun loadMemberInfo(id: String?, cb: (Boolean, Member?) -> Unit) {
        GiftConstants.featureLogger.info(tag, "getMemberInfo:: id=$id")
        val call = NetworkManager.createService(GiftApi::class.java).getMemberInfo(id)
        call.enqueueApi {
            onSuccess { _, member ->
                cb(true, member)
            }
            // Both error branches call cb before logging, so the caller sees false and null
            // whether or not the logger throws.
            onError { _, throwable ->
                cb(false, null)
                GiftConstants.featureLogger.error(
                    tag,
                    "getMemberInfo:: onError code=${throwable?.code} , msg=${throwable?.errmsg}"
                )
            }
            onFailure { _, throwable ->
                cb(false, null)
                GiftConstants.featureLogger.error(tag, "getMemberInfo:: onFailure  msg=${throwable?.message}")
            }
        }
    }
}
