/*
 * Shows one dialog in two modes, a reward result or an activity guide, chosen by which
 * serializable bean the factory stored under the shared argument key. onCreate reads that
 * argument. onCreateView inflates the binding once and wires the close control. initData then
 * fills the same views from whichever bean is present, and onStart sizes the window. The action
 * button opens a web dialog, selects a gift in the current live room through the event bus, or
 * routes to the live room with the gift preselected, and in each bound case it then dismisses the
 * dialog.
 */
package com.alrivio.business.gift.view.panel.dialog

import app.router2.Router
import app.ui.GradientTextHelper
import app.ui.IntSize
import app.ui.SpannableTextRenderer
import app.image2.ImageLoader
import app.gift.select.GiftSelectInfo
import resources.ColorRes
import resources.StringRes
import holder.PayloadHolder
import app.event.EventBusHelper

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.dp
import com.alrivio.business.gift.view.panel.bean.LuckyLottoRewardBean
import com.alrivio.business.gift.view.panel.databinding.DialogLuckyLottoRewardBinding
import com.alrivio.core.common.data.gift.LuckyLottoActivityGuideBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.live.WebRoomData
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

import resourcetext.formatRes
import resourcetext.getResString

class LuckyLottoRewardDialog : BaseDialogFragment() {
    private var mBinding: DialogLuckyLottoRewardBinding? = null
    private var luckyLottoRewardBean: LuckyLottoRewardBean? = null
    private var luckyLottoActivityGuideBean: LuckyLottoActivityGuideBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Both factories store under the same key, so only one of these two safe casts gives a
        // non-null bean and the other stays null.
        luckyLottoRewardBean =
            arguments?.getSerializable(KEY_LUCKY_LOTTO_INFO) as? LuckyLottoRewardBean
        luckyLottoActivityGuideBean =
            arguments?.getSerializable(KEY_LUCKY_LOTTO_INFO) as? LuckyLottoActivityGuideBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in mBinding and reused if the view is recreated, so initView runs
        // only on the first inflation while initData rebinds every time.
        val binding = mBinding ?: DialogLuckyLottoRewardBinding.inflate(inflater, container, false).also {
            mBinding = it
            initView(it)
        }
        initData(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Wrap-content lets the layout decide the dialog's size, and the decor view's 16dp side
        // padding sets the gap to the screen edges.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.decorView?.setPadding(
            16.dp,
            0,
            16.dp,
            0
        )
    }

    private fun initData(binding: DialogLuckyLottoRewardBinding) {
        val luckyLottoReward = luckyLottoRewardBean
        // A reward bean takes priority over a guide bean; with neither present nothing is bound
        // and the views keep their layout defaults.
        if (luckyLottoReward != null) {
            bindDataForReward(binding, luckyLottoReward)
        } else {
            luckyLottoActivityGuideBean?.let { bindDataForGuide(binding, it) }
        }
    }

    private fun bindDataForGuide(
        binding: DialogLuckyLottoRewardBinding,
        info: LuckyLottoActivityGuideBean
    ) {
        // The "[coin]" placeholder in the text is drawn as an icon of the given size
        val coinText = StringRes.guide_coin_format.formatRes("[coin]", info.coin_num)
        // The key is the same placeholder string passed to formatRes above, so the renderer can
        // find it inside coinText.
        val icons = mapOf("[coin]" to (ColorRes.coin to IntSize(12.dp, 12.dp)))
        SpannableTextRenderer.setImageSpans(requireContext(), binding.titleText, coinText, icons)
        binding.artisticText.text = StringRes.guide_title.getResString()
        binding.textFirst.text = StringRes.guide_period_format.formatRes(
            info.start_day,
            info.end_day,
        )
        binding.textSecond.text = info.lucky_name
        binding.gradientText.text = StringRes.guide_button.getResString()
        ImageLoader.loadUrlWithOptions(binding.imageThird, info.lucky_gift_icon)
        binding.gradientText.setOnClickListener {
            // Router.navigate returns an untyped result, so a missing or non-Boolean answer counts
            // as not being in a live room.
            val isInLive = Router.navigate("/in/live_room") as? Boolean ?: false
            val liveRoomData = Router.navigate("/get/room/info") as? WebRoomData
            // The guide's room_id is compared as a string with the current room's id. Only when
            // the user is already in that room is the gift selection posted in place, instead of
            // opening the room again.
            if (isInLive && liveRoomData?.room_id == info.room_id.toString()) {
                EventBusHelper.post(
                    PayloadHolder().let { event ->
                        event.payload =
                            GiftSelectInfo(
                                info.gift_id
                            ); event
                    })
            } else {
                // Otherwise the target room is opened with the fixed n_type value and the gift to
                // preselect.
                Router.route("/friend/live").addParameter(
                    "live_params", LiveParamsBean().let { data ->
                        data.room_id = info.room_id
                        data.n_type = 1
                        data.giftSelectInfo = GiftSelectInfo(info.gift_id)
                        data
                    }
                ).build()
            }
            // Dismissal runs after either branch.
            dismissAllowingStateLoss()
        }
    }

    private fun bindDataForReward(
        binding: DialogLuckyLottoRewardBinding,
        info: LuckyLottoRewardBean
    ) {
        binding.titleText.text = info.gift_num
        binding.artisticText.text = StringRes.reward_title_format.formatRes(info.lucky_num)
        binding.textFirst.text = StringRes.reward_desc_format.formatRes(info.lucky_num)
        binding.textSecond.text = info.lucky_name
        binding.gradientText.text = StringRes.reward_button.getResString()
        ImageLoader.loadUrlWithOptions(binding.imageThird, info.lucky_gift_icon)

        // Only reward mode applies this two-color gradient; bindDataForGuide leaves the button's
        // default text styling.
        GradientTextHelper.applyGradient(
            binding.gradientText,
            intArrayOf(Color.parseColor("#FF9A35EC"), Color.parseColor("#FF340B44"))
        )
        binding.gradientText.setOnClickListener {
            val hd = info.jump_url
            // Without a jump_url the button only closes the dialog.
            if (hd != null) {
                Router.route("/webview_dialog").addParameter("url", hd).build()
            }
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogLuckyLottoRewardBinding) {
        // imageSecond is the close control in both modes.
        binding.imageSecond.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        binding.gradientText.setOnNoDoubleClickListener {

        }
    }

    companion object {
        /**
         * Both factories use this key and onCreate reads it twice, so the bean's runtime type
         * alone decides the mode.
         */
        const val KEY_LUCKY_LOTTO_INFO = "lucky_lotto_info"
        const val TAG = "RoomBossOpenDialog"

        /**
         * Builds a dialog in reward mode; newGuideInstance below builds guide mode the same way.
         */
        fun newRewardInstance(
            info: LuckyLottoRewardBean
        ): LuckyLottoRewardDialog {
            return LuckyLottoRewardDialog().also {
                val b = Bundle()
                b.putSerializable(KEY_LUCKY_LOTTO_INFO, info)
                it.arguments = b
            }
        }

        fun newGuideInstance(
            info: LuckyLottoActivityGuideBean
        ): LuckyLottoRewardDialog {
            return LuckyLottoRewardDialog().also {
                val b = Bundle()
                b.putSerializable(KEY_LUCKY_LOTTO_INFO, info)
                it.arguments = b
            }
        }
    }

}
