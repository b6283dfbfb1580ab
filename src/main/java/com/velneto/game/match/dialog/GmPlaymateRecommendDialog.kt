/*
 * Shows a playmate recommendation dialog whose avatar, nickname, pledge, game stats and optional
 * coin count all come from `playmateBean`. `onCreate` runs `Router.inject` first, then
 * `onCreateView` inflates the binding, and `onViewCreated` fills the views and logs an exposure
 * event. Tapping add routes to `/bind/playmate/dialog`, and that route's callback dismisses this
 * dialog. Tapping close dismisses it directly.
 */
package com.velneto.game.match.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsApi
import app.callback.CallbackSlot
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.game_match.GmPlaymateBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.match.databinding.DialogGmPlaymateRecommendBinding
import app.image2.ImageLoader
import java.util.Locale
import app.locale2.LocaleManager
import app.analytics3.AnalyticsSdk
import app.router2.Router
import statistics.BaseEvent

/**
 *     Desc:对局玩伴推荐弹窗
 */
class GmPlaymateRecommendDialog : BaseDialogFragment() {

    /**
     * Inflated only while null, so a repeated `onCreateView` returns the same root view instead of
     * inflating again.
     */
    private var mBinding: DialogGmPlaymateRecommendBinding? = null

    /**
     * Read only in `initView` and the event methods. Any null part falls back to empty text, zero
     * counts or a null id, so a missing bean still shows the dialog.
     */
    var playmateBean: GmPlaymateBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogGmPlaymateRecommendBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before `onCreateView`/`onViewCreated`, so anything it assigns here is in place when
        // `initView` reads the bean.
        Router.inject(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back presses and outside taps cannot close the dialog. Only `btnClose` or the bind
            // route's callback dismiss it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Logged on each view creation, after the views are filled.
        sensorShowAddPlaymate(playmateBean?.member?.member_id)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Without a binding there are no views to fill or listeners to attach, so the rest is
        // skipped.
        val binding = mBinding ?: return
        ImageLoader.loadUrlWithDefaults(binding.ivAvatar, playmateBean?.member?.avatar)
        // The nickname direction follows the app locale's layout direction, not the characters of
        // the nickname.
        if (LocaleManager.isRtlLayout) {
            binding.tvNickname.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.tvNickname.textDirection = View.TEXT_DIRECTION_LTR
        }
        binding.tvNickname.text = playmateBean?.member?.nickname ?: ""
        binding.tvPledge.text = playmateBean?.member?.pledge ?: ""
        ImageLoader.loadUrlWithDefaults(binding.ivGameIcon, playmateBean?.gameRecord?.gameIcon)
        binding.tvTotalCount.text = "${playmateBean?.gameRecord?.totalCount ?: 0L}"
        // `winRate` is treated as a fraction and shown as a whole percent with US digits
        // regardless of locale. For example, 0.625 becomes 62.5, `%.0f` rounds it to "63", and the
        // view shows "63%". A missing rate shows "0%".
        binding.tvWinRate.text =
            "${String.format(Locale.US, "%.0f", (playmateBean?.gameRecord?.winRate ?: 0.0f) * 100)}%"

        val coinCount = playmateBean?.playmateCoinCount ?: 0L
        // Zero, negative or missing coin counts hide both the icon and the number.
        if (coinCount > 0) {
            ViewUtils.show(binding.ivCoin)
            ViewUtils.show(binding.tvCoinCount)
            binding.tvCoinCount.text = coinCount.toString()
        } else {
            ViewUtils.hide(binding.ivCoin)
            ViewUtils.hide(binding.tvCoinCount)
        }
        binding.btnClose.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })

        binding.btnAddPlaymate.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                addPlaymate()
                // Logged right after the route is opened, not after binding completes, so it does
                // not reflect the result.
                sensorClickAddPlaymate(playmateBean?.member?.member_id)
            }
        })
    }

    /**
     * Dismissal is tied to the bound dialog's callback. If `build()` does not return a
     * `CallbackSlot`, no callback is set and this dialog stays open.
     */
    private fun addPlaymate() {
        (Router.route("/bind/playmate/dialog")
            .addParameter("target_member", playmateBean?.member)
            .addParameter("from", "gm_playmate_dialog")
            .build() as? CallbackSlot<Any?>)?.setCallback {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 绑定玩伴
     */
    private fun sensorClickAddPlaymate(memberId: String?, clickSuccess: Boolean = false) {
        val eventBuilder = BaseEvent("alrivio_popup_click").apply {
            put("title", "game_add_friend")
            put("button_content", "accept")
            // Always false here, because the only caller omits `clickSuccess`.
            put("mutual_click_is_success", clickSuccess)
            put("attachment_id", memberId)
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(eventBuilder)
    }

    /**
     * 绑定玩伴页曝光
     */
    private fun sensorShowAddPlaymate(memberId: String?) {
        val eventBuilder = BaseEvent("alrivio_popup_expose").apply {
            put("title", "game_add_friend")
            // A null id is sent as "", while the click event passes `memberId` through unchanged.
            put("attachment_id", memberId ?: "")
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(eventBuilder)
    }

    override fun dismissAllowingStateLoss() {
        // Turns a late dismiss, such as a callback arriving after the fragment left its manager,
        // into a no-op.
        if (!isAdded || fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

}
