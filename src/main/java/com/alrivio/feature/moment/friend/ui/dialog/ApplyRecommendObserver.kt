/*
 * Handles the result of the friend-apply request sent from ReceiveRecommendApplyDialog. A
 * successful response shows a toast and closes the dialog, while a failed response or an error
 * leaves it open. Both callbacks then track one "mutual_click_template" event. The event reads its
 * two member ids from the dialog's public fields, which bindData fills in before the button can be
 * pressed.
 */
package com.alrivio.feature.moment.friend.ui.dialog

import resources.StringIds
import app.analytics3.AnalyticsSdk
import app.common2.ToastUtils
import app.locale2.LocaleManager
import analytics.AnalyticsApi
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.mvvm.ViewModelObserver
import statistics.BaseEvent

class ApplyRecommendObserver(private val dialog: ReceiveRecommendApplyDialog) : ViewModelObserver<ResponseBaseBean<JsonBean>>() {
    override fun onNext(t: ResponseBaseBean<JsonBean>) {
        super.onNext(t)

        // Only a success shows the toast and dismisses the dialog; the analytics event below is
        // sent in both cases.
        if (t.isSuccess) {
            StringBuilder().append( "applyBeFriend t =$t")
            ToastUtils.show(LocaleManager.getString2(StringIds.applyFriendSuccess))
            dialog.dismiss()
        }

        // The two ids match the second and third arguments of applyFriend in the dialog. Nothing
        // is tracked if no AnalyticsApi plugin is found.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                ?.track(BaseEvent("mutual_click_template")
                        .put("\$element_content", "add_friend_recommend")
                        .put("mutual_click_is_success", t.isSuccess)
                        .put("mutual_object_id", dialog.mMemberRecommended?.id)
                        .put("attachment_id", dialog.mRecommendMember?.id))

    }

    /**
     * An error gives no toast and does not dismiss the dialog, and the event is always recorded as
     * unsuccessful.
     */
    override fun onError(e: Throwable) {
        super.onError(e)

        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                ?.track(BaseEvent("mutual_click_template")
                        .put("\$element_content", "add_friend_recommend")
                        .put("mutual_click_is_success", false)
                        .put("mutual_object_id", dialog.mMemberRecommended?.id)
                        .put("attachment_id", dialog.mRecommendMember?.id))

    }

}
