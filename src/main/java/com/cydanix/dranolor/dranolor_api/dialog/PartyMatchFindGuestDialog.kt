/*
 * Shows a full-screen dialog listing guests to greet in a three-column grid, styled by a
 * female/male flag read from the fragment arguments. Creating the view runs initViews and then
 * loadData, which fetches the list, the rank text, the remaining count and any deadline from
 * DranoLorApi in the lifecycle scope. The action button calls sayHi, which sends the adapter's
 * member ids and starts a countdown. mIsInCooldown is shared by the click handler and the timer
 * callbacks and decides whether the next click greets or reloads. An EventBus subscription closes
 * the dialog when a ModerationEvent arrives.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.FindGuestAdapter
import com.cydanix.dranolor.dranolor_api.databinding.DialogPartyMatchFindGuestBinding
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.config2.ConfigManager
import app.event4.ModerationEvent
import app.event.EventBusHelper
import app.dranolor.api.DranoLorApi
import app.locale2.LocaleManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.router2.Router

class PartyMatchFindGuestDialog : BaseDialogFragment() {

    /**
     * Set when the view is inflated and cleared in onDestroyView; every access after an await uses
     * safe calls, so a response that arrives after the view is gone changes nothing.
     */
    private var mBinding: DialogPartyMatchFindGuestBinding? = null
    private var mAdapter: FindGuestAdapter? = null
    private var mCountdownTimer: CountDownTimer? = null
    /**
     * Once startCooldown sets it, it stays true after the timer finishes, so the next enabled
     * click goes to refreshData; only refreshData clears it.
     */
    private var mIsInCooldown = false
    private var mIsFemale = false

    override fun dismissAllowingStateLoss() {
        // Dismissing is skipped when the fragment is not attached or has no fragment manager, so
        // the close button and the event handler can call this at any time.
        if (isAdded && fragmentManager != null) super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscription spans the whole
        // fragment lifetime, not only the view's.
        EventBusHelper.register2(this)
        val args = arguments
        mIsFemale = args?.getBoolean(ARG_IS_FEMALE, false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is null on first creation and again after onDestroyView, so each new view is
        // set up and loaded once.
        if (mBinding == null) {
            mBinding = DialogPartyMatchFindGuestBinding.inflate(inflater, container, false)
            initViews()
            loadData()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops ticks from writing into a binding that is about to be nulled.
        mCountdownTimer?.cancel()
        mBinding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to fill the screen with no background or padding, leaving the
        // layout to draw its own content area.
        dialog?.window?.let { window ->
            window.attributes?.gravity = Gravity.CENTER
            window.setBackgroundDrawable(null)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun initViews() {
        val binding = mBinding ?: return
        if (mIsFemale) {
            binding.ivTitle.setImageResource(DrawableIds.findGuestTitleFemale)
            binding.tvAction.setBackgroundResource(DrawableIds.actionBgFemale)
            binding.layoutContent.setBackgroundResource(DrawableIds.contentBgFemale)
        } else {
            binding.ivTitle.setImageResource(DrawableIds.findGuestTitleMale)
            binding.tvAction.setBackgroundResource(DrawableIds.actionBgMale)
            binding.layoutContent.setBackgroundResource(DrawableIds.contentBgMale)
        }
        mAdapter = FindGuestAdapter()
        binding.rvGuests.layoutManager = GridLayoutManager(context, 3)
        binding.rvGuests.adapter = mAdapter
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // After a cooldown the action button reloads the list instead of greeting again
        binding.tvAction.setOnClickListener {
            if (mIsInCooldown) {
                refreshData()
            } else {
                sayHi()
            }
        }
    }

    private fun loadData() {
        lifecycleScope.launchSafe {
            try {
                // The same flag rule as in sayHi: "1" when mIsFemale, otherwise "0".
                val targetGender = if (mIsFemale) "1" else "0"
                val response = DranoLorApi.createApi()
                    .getHiUserList(targetGender)
                mAdapter?.setMembersAndLabels(response?.items, response?.rank_labels)

                // A missing or zero rank shows only the label; for example, anchor_rank 7 shows
                // the label followed by " #7".
                val rankText = if ((response?.anchor_rank ?: 0) > 0) {
                    "${LocaleManager.getString2(StringRes2.rankLabel)} #${response?.anchor_rank}"
                } else {
                    LocaleManager.getString2(StringRes2.rankLabel)
                }
                mBinding?.tvRank?.text = rankText

                mBinding?.clRank?.setOnNoDoubleClickListener {
                    // The config is read on each click, not at load time, and the constant URL is
                    // used when the active config or its rank entry is absent.
                    val url = ConfigManager.getActiveConfigPref().get()?.h5_common_cfg?.bffRankUrl
                        ?: DEFAULT_BFF_RANK_URL
                    Router.route("/webview_dialog")
                        .addParameter("url", url)
                        .build()
                }

                // A missing count is treated as zero, which hides the label.
                val times = response?.residue_times ?: 0
                if (times > 0) {
                    mBinding?.tvResidueTimes?.show()
                    mBinding?.tvResidueTimes?.text =
                        LocaleManager.getFormattedString(StringRes2.residueTimesFormat, times)
                } else {
                    mBinding?.tvResidueTimes?.hide()
                }

                // limit_deadline is an epoch time in seconds
                response?.limit_deadline?.let { deadline ->
                    val remaining = deadline - (System.currentTimeMillis() / 1000)
                    // For example, a deadline 90 seconds ahead gives remaining 90 and a 90-second
                    // cooldown; a deadline in the past leaves the button as it is.
                    if (remaining > 0) {
                        startCooldown(remaining)
                    }
                }
            } catch (t: Throwable) {
                t.handleError()
            }
        }
    }

    private fun refreshData() {
        // Restores the button's plain text and enabled state before reloading; loadData may put it
        // straight back into cooldown if the server returns a future deadline.
        mIsInCooldown = false
        mBinding?.tvAction?.text = LocaleManager.getString2(StringRes2.actionText)
        mBinding?.tvAction?.isEnabled = true
        loadData()
    }

    private fun sayHi() {
        // Nothing is sent when the adapter is missing or holds no members.
        val userIds = mAdapter?.getMemberIds() ?: return
        if (userIds.isEmpty()) return

        lifecycleScope.launchSafe {
            try {
                val targetGender = if (mIsFemale) "1" else "0"
                val response = DranoLorApi.createApi()
                    .sayHi(userIds, targetGender)
                // With no cooldown_seconds in the response, the cooldown lasts 300 seconds.
                val cooldownSeconds = response?.cooldown_seconds?.toLong() ?: 300L
                startCooldown(cooldownSeconds)
            } catch (t: Throwable) {
                t.handleError()
            }
        }
    }

    private fun startCooldown(seconds: Long) {
        mIsInCooldown = true
        mBinding?.tvAction?.isEnabled = false
        // Any running timer is cancelled so two countdowns never write to the button at once.
        mCountdownTimer?.cancel()
        // Seconds are turned into milliseconds with a one-second tick; for example, 300 becomes
        // 300000 ms.
        mCountdownTimer = object : CountDownTimer(seconds * 1000, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4500 ms left shows as 4s.
                val remaining = millisUntilFinished / 1000
                mBinding?.tvAction?.text = "${LocaleManager.getString2(StringRes2.actionText)}(${remaining}s)"
            }

            override fun onFinish() {
                // The button comes back enabled with the refresh text, and with the flag true the
                // click handler reloads instead of greeting.
                mIsInCooldown = true
                mBinding?.tvAction?.isEnabled = true
                mBinding?.tvAction?.text = LocaleManager.getString2(StringRes2.actionRefreshText)
            }
        }.start()
    }

    companion object {

        private const val ARG_IS_FEMALE = "is_female"
        private const val DEFAULT_BFF_RANK_URL = "https://h5.social-app.example/webview/page/social/view/ranking/BFF/index.html"

        /**
         * The flag travels in the arguments, so onCreate reads it back and it survives fragment
         * recreation.
         */
        fun newInstance(isFemale: Boolean): PartyMatchFindGuestDialog {
            return PartyMatchFindGuestDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_FEMALE, isFemale)
                }
            }
        }
    }
}
