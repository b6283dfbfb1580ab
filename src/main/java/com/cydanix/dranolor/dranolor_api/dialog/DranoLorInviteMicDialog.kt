/*
 * Shows a centered dialog that invites the user onto a mic, built from a DranoLorMember passed
 * through the fragment arguments. newInstance stores the member in the Bundle and keeps the two
 * button callbacks in fields. onCreateView reads the member back, inflates the binding once, then
 * fills the views and wires the buttons. The text pairs a colored nickname with a localized tip. A
 * second line with the mining add rate is visible only when the active AppConfiguration enables
 * the on-mic entry, and onViewCreated reports a popup exposure event.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.setVisible
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorDialogInviteMicBinding
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.config2.ConfigManager
import guide.MiningGameRepository
import module.lifecycle.ModuleLifecycle
import statistics.BaseEvent

class DranoLorInviteMicDialog : BaseDialogFragment() {
    companion object {
        const val BUNDLE_KEY_INVITE_MEMBER = "bundle_key_invite_member"

        /**
         * A null member is still stored, and the views then fall back to an empty nickname and a
         * null avatar URL.
         */
        fun newInstance(inviteMember: DranoLorMember?, leftCallback: () -> Unit, rightCallback: () -> Unit) :
                DranoLorInviteMicDialog {
            val fragment = DranoLorInviteMicDialog()
            val args = Bundle()
            args.putSerializable(BUNDLE_KEY_INVITE_MEMBER, inviteMember)
            fragment.arguments = args
            fragment.setLeftListener(leftCallback)
            fragment.setRightListener(rightCallback)
            return fragment
        }
    }

    private var mBinding: DranoLorDialogInviteMicBinding? = null
    private var mInviteMember : DranoLorMember? = null

    private var mLeftCallback: (() -> Unit)? = null
    private var mRightCallback: (() -> Unit)? = null

    /**
     * Returns this so calls can be chained; the callback is bound to confirmButton in
     * initListener.
     */
    fun setLeftListener(callback: (() -> Unit)?): DranoLorInviteMicDialog {
        mLeftCallback = callback
        return this
    }
    fun setRightListener(callback: (() -> Unit)?): DranoLorInviteMicDialog {
        mRightCallback = callback
        return this
    }


    /**
     * Runs only right after the first inflation, so it uses the mInviteMember that onCreateView
     * just read.
     */
    private fun initView() {
        val binding = mBinding ?: return

        if (LocaleManager.isRtlLayout) {
            binding.firstText.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.firstText.textDirection = View.TEXT_DIRECTION_LTR
        }

        ImageLoader.loadUrlWithDefaults(binding.iconView, mInviteMember?.avatar_url)
        val tst = (mInviteMember?.nickname ?: "") + " " + LocaleManager.getString(StringRes.friend_live_invite_mic_tip)
        val str = SpannableString(tst)
        // Only the nickname prefix is colored: for nickname "Ann" the text is "Ann " plus the tip,
        // and the span covers indices 0 to 3; a null nickname gives an empty 0..0 span.
        str.setSpan(ForegroundColorSpan(Color.parseColor("#0091FF")), 0, mInviteMember?.nickname?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.firstText.text = str

        // A missing config or mining setting counts as disabled, which hides secondText.
        val appConfig = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val isOnMicShow = appConfig?.miningGameCfg?.isOpenOnMicEntry ?: false
        binding.secondText.setVisible(isOnMicShow)
        val miningData = MiningGameRepository.currentMiningInfo.miningData
        val addRate = miningData.liveAddRate

        // The rate text is filled in whether or not secondText is visible.
        binding.secondText.text = LocaleManager.getFormattedString(StringRes.friend_live_mining_add_rate, addRate
        )

    }

    private fun initListener() {
        val binding = mBinding ?: return

        // Both buttons dismiss first and then invoke their callback; dismissAllowingStateLoss does
        // not throw if the state was already saved.
        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
            mLeftCallback?.invoke()
        }

        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
            mRightCallback?.invoke()
        }
    }

    /**
     * Sends an alrivio_popup_expose event tagged room_mic_invite with the current room's type and
     * id, using "0" as the id when there is no room; nothing is sent if the analytics plugin is
     * not found.
     */
    private fun sensorExpose() {
        val rId = DranoLorState.currentRoom?.id
        val roomType = DranoLorState.currentRoom?.getSensorRoomType()
        val obj = BaseEvent("alrivio_popup_expose")
        obj.put("title", "room_mic_invite")
        obj.put("popup_type", roomType)
        obj.put("attachment_id", rId ?: "0")
        val module: ModuleLifecycle? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        if (module != null) {
            module.handleEvent(obj)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The member is re-read on every call, but the views are only filled when the binding is
        // first inflated.
        mInviteMember = arguments?.getSerializable(BUNDLE_KEY_INVITE_MEMBER) as? DranoLorMember
        if (mBinding == null) {
            mBinding = DranoLorDialogInviteMicBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    /**
     * Any exception while styling the window is printed and swallowed. The window is centered,
     * with no background drawable and no decor padding, and touches outside it do not cancel it.
     */
    override fun onStart() {
        try {
            super.onStart()
            dialog?.window?.apply {
                val layoutParams = attributes
                layoutParams?.gravity = Gravity.CENTER
                setBackgroundDrawable(null)
                decorView.setPadding(0, 0, 0, 0)
            }
            dialog?.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sensorExpose()
    }

}
