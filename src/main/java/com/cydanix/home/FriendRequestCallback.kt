package com.cydanix.home

import resources.StringIds
import app.analytics3.AnalyticsSdk
import app.common2.ToastUtils
import app.locale2.LocaleManager
import analytics.AnalyticsApi
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.mvvm.ViewModelObserver
import statistics.BaseEvent

/**
 * The answer to the friend request that the home screen sends when a recommendation made the
 * member and [targetMember] friends-to-be (MakeFriendEvent): a toast on success, and the request
 * tracked in every case, as ApplyRecommendObserver does for the recommendation dialog.
 */
class FriendRequestCallback(
    private val selfMember: Member?,
    private val targetMember: Member?,
) : ViewModelObserver<ResponseBaseBean<JsonBean>>() {
    override fun onNext(t: ResponseBaseBean<JsonBean>) {
        super.onNext(t)
        if (t.isSuccess) {
            ToastUtils.show(LocaleManager.getString2(StringIds.applyFriendSuccess))
        }
        track(t.isSuccess)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        track(false)
    }

    private fun track(success: Boolean) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
            ?.track(BaseEvent("mutual_click_template")
                .put("\$element_content", "add_friend_recommend")
                .put("mutual_click_is_success", success)
                .put("mutual_object_id", targetMember?.id)
                .put("attachment_id", selfMember?.id))
    }
}
