/*
 * Holds badge screen state: each load method creates a BadgeApi service through NetworkManager,
 * enqueues one request and posts the result into its own WrapLivedata. Success posts the response
 * and both onFailure and onError post null, so observers treat null as a failed load. Calls are
 * independent and nothing else is shared between them.
 */
package com.velneto.badge.viewmodel

import androidx.lifecycle.ViewModel
import app.badge.BadgeApi
import app.client.NetworkManager
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.badge.BadgeBean
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.velneto.badge.bean.BadgeDetailsBean
import com.velneto.badge.bean.BadgeMemberRankResponseBean
import com.velneto.badge.bean.BadgeResponseBean

class BadgeViewModel : ViewModel() {
    //勋章列表
    val badges = WrapLivedata<List<BadgeBean>>()

    //勋章详情
    val badgeDetails = WrapLivedata<BadgeDetailsBean>()

    //成员排行榜
    val memberRank = WrapLivedata<BadgeMemberRankResponseBean>()

    fun loadBadgeList(type: Int, targetId: String) {
        NetworkManager.createService(BadgeApi::class.java)
            .getBadgeInfoList(type,targetId)
            .enqueueApi {
                onSuccess { at, response ->
                    val badgeList = mutableListOf<BadgeBean>()
                    // Flattens grouped badges into one list: each group adds a header BadgeBean
                    // with viewType 1 and the group title, then its tiers. For example, groups
                    // with 2 and 3 tiers give 7 entries.
                    response?.badgeList?.forEach { badge ->
                        val titleBean = BadgeBean()
                        titleBean.viewType = 1
                        titleBean.title = badge.badgeTitle
                        badgeList.add(titleBean)
                        badge.badgeTiers?.forEach { badgeTier ->
                            badgeList.add(badgeTier)
                        }
                    }
                    // A success with no badgeList posts an empty list, not null, so an empty
                    // result can be told apart from a failed request.
                    badges.postValue(badgeList)
                }
                onFailure { at, response ->
                    badges.postValue(null)
                }
                onError { at, response ->
                    badges.postValue(null)
                }
            }
    }

    fun loadBadgeDetails(badgeBean: BadgeBean?) {
        NetworkManager.createService(BadgeApi::class.java)
            .getBadgeDetail(badgeBean?.tier?:-1,badgeBean?.badgeEnumName?:-1)
            .enqueueApi {
                onSuccess { at, response ->
                    badgeDetails.postValue(response)
                }
                onFailure { at, response ->
                    badgeDetails.postValue(null)
                }
                onError { at, response ->
                    badgeDetails.postValue(null)
                }
            }
    }

    fun loadMemberRank(targetId: String?) {
        NetworkManager.createService(BadgeApi::class.java)
            .getBadgeMemberRank(
                targetId,
                3)
            .enqueueApi {
                // Like badgeDetails, the response is posted unchanged, and it may itself be null.
                onSuccess { at, response ->
                    memberRank.postValue(response)
                }
                onFailure { at, response ->
                    memberRank.postValue(null)
                }
                onError { at, response ->
                    memberRank.postValue(null)
                }
            }
    }
}
