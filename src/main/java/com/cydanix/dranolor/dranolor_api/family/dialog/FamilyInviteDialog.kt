/*
 * Shows an invitation to join a family, filled from a FamilyInviteData that bindData must set
 * before the view is created, because initView reads mData only when the binding is first
 * inflated. The accept and decline buttons both send the answer through FamilyApi.answerJoin. Its
 * callback closes the dialog, shows a localized toast for success or failure, and logs a click
 * event marked accepted or denied. Events go to the AnalyticsApi plugin that AnalyticsSdk finds,
 * and nothing is sent when it finds none.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.common2.ToastUtils
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyInviteBinding
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import family.FamilyApi
import org.json.JSONObject
import statistics.BaseEvent

class FamilyInviteDialog : BaseDialogFragment() {
    private var mBinding: DialogFamilyInviteBinding? = null

    var mData: FamilyInviteData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so texts and listeners are set once, and
        // data bound after the first inflation is never shown.
        if (mBinding == null) {
            mBinding = DialogFamilyInviteBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width while its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {
        mBinding?.run {
            val svgaPath = GiftResourceUtil.getSvgaPath(context, mData?.member?.brand?.svga_name)
            avatarView.showAvatarWithPath(mData?.member?.avatar_url, svgaPath)
            inviteTitleText.text = mData?.member?.nickname
            inviteDescText.text = mData?.description
            // Tapping the image closes the dialog without answering or logging a click.
            inviteImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
            primaryButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // If mData or an id is null, Kotlin's nullable toString sends the text "null"
                    // as that argument.
                    FamilyApi.answerJoin(
                        mData?.userId.toString(),
                        mData?.familyId.toString(),
                        true,
                        mData?.inviterName,
                    ) { success, message ->
                        dismissAllowingStateLoss()
                        // The dialog is dismissed whatever the outcome, and success picks the
                        // toast text: false gives reply_failed.
                        ToastUtils.showTextToast(LocaleManager.getString(if (success) StringRes.reply_success else StringRes.reply_failed))
                        val attachmentId = mData?.attachment_id
                        // The extra parameters travel as a JSON string such as
                        // {"status":"accepted"}.
                        trackInviteClick(attachmentId, JSONObject().apply {
                            put("status", "accepted")
                        }.toString())
                    }
                }
            })
            // Same flow as the primary button, but it answers false and logs status denied.
            secondaryButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    FamilyApi.answerJoin(
                        mData?.userId.toString(),
                        mData?.familyId.toString(),
                        false,
                        mData?.inviterName,
                    ) { success, message ->
                        dismissAllowingStateLoss()
                        ToastUtils.showTextToast(LocaleManager.getString(if (success) StringRes.reply_success else StringRes.reply_failed))
                        val attachmentId = mData?.attachment_id
                        trackInviteClick(attachmentId, JSONObject().apply {
                            put("status", "denied")
                        }.toString())
                    }
                }
            })
        }
        // The per-instance flag keeps the exposure event to at most one per dialog object.
        if (!mHasReportExposure) {
            mHasReportExposure = true
            trackPopupExpose(mData?.attachment_id)
        }
    }

    /**
     * Builds the ai_invited_click event from the attachment id and the caller's extra JSON string.
     */
    fun trackInviteClick(attachmentId: String?, extraParams: String?) {
        val plugin = AnalyticsSdk.findPlugin(
            AnalyticsApi::class.java
        )
        val exposeEvent = BaseEvent("ai_invited_click")
        exposeEvent.put("title", "click_invited_family")
        exposeEvent.put("attachment_id", attachmentId)
        exposeEvent.put("extra_params", extraParams)
        plugin?.handleEvent(exposeEvent)
    }

    /**
     * Initialized when the object is built, so it is already false before initView first reads it.
     */
    private var mHasReportExposure = false

    private fun trackPopupExpose(attachmentId: String?) {
        val plugin = AnalyticsSdk.findPlugin(
            AnalyticsApi::class.java
        )
        val exposeEvent = BaseEvent("ai_invited_exposure")
        exposeEvent.put("title", "ai_invited_family")
        exposeEvent.put("attachment_id", attachmentId)
        plugin?.handleEvent(exposeEvent)
    }

    /**
     * A mutable holder in which every field may be null, and this dialog reads only member,
     * description, attachment_id, userId, familyId and inviterName.
     */
    class FamilyInviteData {
        var member: Member? = null
        var subtitle: String? = null
        var description: String? = null
        var inviteCode: String? = null
        var remark: String? = null
        var attachment_id:String?=null
        var status: Int? = 0
        var userId: Int? = null
        var familyId: Int? = null
        var inviterName: String? = null
    }

    /**
     * Must be called before the dialog's view is created, or the dialog shows empty texts.
     */
    fun bindData(data: FamilyInviteData) {
        mData = data
    }
}
