package com.cydanix.member.api.viewmodel

import androidx.lifecycle.ViewModel
import app.auth5.AuthManager
import app.client.NetworkManager
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.member.ApplyUnReadBean
import com.alrivio.core.common.data.member.FriendFollowBean
import com.alrivio.core.common.data.member.GiftRoseBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.member.info.bean.MomentPicListBean
import member.api3.MemberApi
import member.wallet.net.WalletApiProvider
import app.member.MemberApi as ProfileApi

/**
 * The data of my own page: my profile, my coins and points, the unread counts of the apply lists,
 * my bill, my recent moment pictures and my follow/fan/friend counts. Each load asks the server
 * once and posts what it gets; a failed call posts nothing, so the page keeps what it shows.
 */
class MemberMineViewModel : ViewModel() {

    val memberLiveData = WrapLivedata<Member>()

    // 金币、积分
    val giftRoseLiveData = WrapLivedata<GiftRoseBean>()

    val applyUnReadLiveData = WrapLivedata<ApplyUnReadBean>()

    val billLiveData = WrapLivedata<BillBean?>()

    val momentPicListLiveData = WrapLivedata<MomentPicListBean?>()

    val friendFollowLiveData = WrapLivedata<FriendFollowBean?>()

    /**
     * Shows the member saved on this device at once, before any server answer.
     */
    fun loadMemberFromLocal() {
        memberLiveData.postValue(AuthManager.getMemberManager().getMember())
    }

    /**
     * Fetches my profile; a member that comes back is saved on the device and shown.
     */
    fun loadMember() {
        NetworkManager.createService(MemberApi::class.java)
            .getMemberInfo(AuthManager.getUserId() ?: "")
            .async {
                onResponse { success, result ->
                    val member = result.data
                    if (success && member != null) {
                        AuthManager.getMemberManager().saveMember(member)
                        memberLiveData.postValue(member)
                    }
                }
            }
    }

    fun loadGiftRose() {
        NetworkManager.createService(MemberApi::class.java)
            .getAsset()
            .async {
                onResponse { success, result ->
                    val asset = result.data
                    if (success && asset != null) {
                        giftRoseLiveData.postValue(asset)
                    }
                }
            }
    }

    fun loadApplyUnRead() {
        NetworkManager.createService(MemberApi::class.java)
            .getModuleUnread()
            .async {
                onResponse { success, result ->
                    val unread = result.data
                    if (success && unread != null) {
                        applyUnReadLiveData.postValue(unread)
                    }
                }
            }
    }

    fun loadMomentPicList(memberId: String?) {
        NetworkManager.createService(ProfileApi::class.java)
            .getRecentMoments(memberId)
            .enqueueResponse(false) {
                onSuccess { _, bean ->
                    momentPicListLiveData.postValue(bean)
                }
            }
    }

    fun loadFriendFollow() {
        NetworkManager.createService(MemberApi::class.java)
            .getRelationCount(AuthManager.getUserId() ?: "")
            .enqueueResponse(false) {
                onSuccess { _, bean ->
                    friendFollowLiveData.postValue(bean)
                }
            }
    }

    fun loadBill() {
        WalletApiProvider.getImpl().getBill(AuthManager.getUserId()) { success, bill ->
            if (success) {
                billLiveData.postValue(bill)
            }
        }
    }
}
