/*
 * Handles a red package progress response by building view data from its chat_integral award and
 * showing a PublicLiveMaleRedPackageProgressDialog. The user id and avatar URL given to the
 * constructor become the dialog's member. The texts join localized strings with the award's
 * counts, and the count order is reversed in right-to-left layouts. No dialog appears when the
 * response has no chat_integral, and the error and failure handlers do nothing.
 */
package com.cydanix.dranolor.dranolor_api

import app.errorhandling.ApiCallbacks
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.ChatCarryAward
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveRedPackageProgressBean
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMaleRedPackageProgressDialog
import com.cydanix.dranolor.dranolor_api.dialog.RedPackageProgressViewData
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.Member

internal class RedPackageProgressRequest(private val userId: String, private val avatarUrl: String) :
    (ApiCallbacks<PublicLiveRedPackageProgressBean>) -> Unit {
    override fun invoke(apiCallbacks: ApiCallbacks<PublicLiveRedPackageProgressBean>) {
        apiCallbacks.setOnSuccess { _: ApiCall<ResponseBaseBean<PublicLiveRedPackageProgressBean>>,
                                    data: PublicLiveRedPackageProgressBean? ->
            val chatIntegral: ChatCarryAward? = data?.chat_integral
            if (chatIntegral != null) {
                val navigationManager: NavigationManager = NavigationManager
                val dialog =
                    PublicLiveMaleRedPackageProgressDialog()
                val viewData =
                    RedPackageProgressViewData()
                // Only id and avatar_url are set on this new Member, so the dialog receives no
                // other member fields.
                viewData.member = (
                    Member().apply {
                        this.id = this@RedPackageProgressRequest.userId
                        this.avatar_url = this@RedPackageProgressRequest.avatarUrl
                    }
                )
                viewData.title = (LocaleManager.getString(StringRes2.redPackageProgressTitle))
                // For example, 3 received today out of a total of 10 gives "3/10" in left-to-right
                // layouts and "10/3" in right-to-left ones.
                val ansitrUsrTtal: String = if (LocaleManager.isRtlLayout) {
                    "" + chatIntegral.target_user_total + '/' + chatIntegral.anchor_receive_today
                } else {
                    "" + chatIntegral.anchor_receive_today + '/' + chatIntegral.target_user_total
                }
                // The subtitle is the localized prefix, then the count pair, a space, and the unit
                // string.
                viewData.sub_title = (
                    LocaleManager.getString(StringRes2.redPackageSubtitlePrefix) + ansitrUsrTtal + ' ' + LocaleManager.getString(
                        StringRes2.redPackageUnit
                    )
                )
                // The progress text shows target_user_cost between the cost prefix and the unit.
                viewData.progress_text = (
                    LocaleManager.getString(StringRes2.redPackageCostPrefix) + chatIntegral.target_user_cost + ' ' + LocaleManager.getString(
                        StringRes2.redPackageUnit
                    )
                )
                // The min and max labels run from 0 to target_user_total, and each is followed by
                // the unit string.
                viewData.min_value_text = ("0 " + LocaleManager.getString(StringRes2.redPackageUnit))
                viewData.max_value_text = (
                    "" + chatIntegral.target_user_total + ' ' + LocaleManager.getString(
                        StringRes2.redPackageUnit
                    )
                )
                // Progress and the used-up state come from the award's own methods, not from the
                // counts used in the texts above.
                viewData.progress = (chatIntegral.getProgress())
                viewData.isUseOut = (chatIntegral.isUseOut())
                viewData.rules_content = (chatIntegral.rule_text)
                // The data is bound before the dialog is shown, so it opens already filled in.
                dialog.bindData(viewData)
                navigationManager.showDialog(dialog)
            }
        }
        apiCallbacks.setOnError { _: ApiCall<ResponseBaseBean<PublicLiveRedPackageProgressBean>>, _: ApiResult? ->
            // no-op
        }
        apiCallbacks.setOnFailure { _: ApiCall<ResponseBaseBean<PublicLiveRedPackageProgressBean>>, _: Throwable? ->
            // no-op
        }
    }
}
