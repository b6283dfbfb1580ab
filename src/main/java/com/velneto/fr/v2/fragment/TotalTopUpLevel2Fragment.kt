/*
 * Shows one tier of a total top-up reward. The fragment takes a TotalRechargeGiftPack from its
 * arguments, resizes a fixed layout with five reward slots, and fills the slots, a
 * coins-still-needed line and one action button from that pack. Control runs onCreate (read the
 * pack), then onCreateView (inflate), then onViewCreated, which calls initView and then bindData.
 * The action button is either a plain text view or an SVGA animation. A click opens a coin
 * purchase route or sends a claim request, depending on the pack's status and the coins still
 * missing. The claim path changes the same pack object that the click listeners read.
 */
package com.velneto.fr.v2.fragment

import service.ServiceLocator

import app.router2.Router
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.com.wepartytt.fr.databinding.FragmentTotalTopUpLevel2Binding
import com.cydanix.disable
import com.cydanix.dp
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.sp
import com.cydanix.visible
import com.cydanix.feature.common.bean.bean.fr.TotalRechargeGiftPack
import com.alrivio.core.common.api.handleApiError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.core.uikit.view.rtl.RtlUiKitSVGAImageView
import com.velneto.fr.v2.dialog.TotalRechargeResultDialog
import app.image2.ImageLoader
import images.ImageResources
import api.TotalTopUpApi
import app.client.NetworkManager
import res.StringRes
import resource.ResourceHelper

class TotalTopUpLevel2Fragment : UpdateOverlayFragment() {

    companion object {

        private const val KEY_LEVEL_DATA = "key_level_data"

        /**
         * The pack is stored with putSerializable, so TotalRechargeGiftPack must be Serializable.
         * Fragments built without this factory have no pack, and bindData then does nothing.
         */
        fun newInstance(level: TotalRechargeGiftPack) =
            TotalTopUpLevel2Fragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_LEVEL_DATA, level)
                }
            }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Every helper returns early or skips
     * its work when this is null.
     */
    private var mBinding: FragmentTotalTopUpLevel2Binding? = null
    /**
     * Read once in onCreate. It stays null when the argument is missing or is not a
     * TotalRechargeGiftPack, because of the safe cast.
     */
    private var mLevelData: TotalRechargeGiftPack? = null

    /**
     * Ignores the alpha value, so overlay changes from the parent leave this page as it is.
     */
    override fun updateOverlay(alpha: Float) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLevelData = arguments?.getSerializable(KEY_LEVEL_DATA) as? TotalRechargeGiftPack
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding. Because onDestroyView clears it, each new view lifecycle
        // normally inflates a fresh one.
        if (mBinding == null) {
            mBinding = FragmentTotalTopUpLevel2Binding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizing runs before data binding. Both read mBinding, which onCreateView has just set.
        initView()
        bindData()
    }

    private fun initView() {
        mBinding?.apply {
            val IMG_TAG = "overlay"
            viewOverlay.tag = IMG_TAG
            adaptLayoutSizes()
            ivTitle.setImageResource(ImageResources.Default.titleImageRes())
        }
    }

    private fun adaptLayoutSizes() {
        mBinding?.apply {
        // 容器：378×502
        clContent.layoutParams = clContent.layoutParams.apply {
            // Mutating the returned params and assigning them back through the property makes the
            // view request a new layout.
            width = dp(378)
            height = dp(502)
        }
        // 奖励包：296×484，顶边距 18
        (clRewardPack.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // The safe cast skips any view whose params are not ConstraintLayout params, so such a
            // view keeps its XML size.
            width = dp(296)
            height = dp(484)
            topMargin = dp(18)
            clRewardPack.layoutParams = this
        }
        // 标题：高 60，顶边距 90
        (ivTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = dp(60)
            topMargin = dp(90)
            ivTitle.layoutParams = this
        }

        // 各奖励项背景：92×93
        (itemBg0.layoutParams as? ConstraintLayout.LayoutParams)?.apply { width = dp(92); height = dp(93); topMargin = dp(15); itemBg0.layoutParams = this }
        (itemBg1.layoutParams as? ConstraintLayout.LayoutParams)?.apply { width = dp(92); height = dp(93); marginStart = dp(5); itemBg1.layoutParams = this }
        (itemBg2.layoutParams as? ConstraintLayout.LayoutParams)?.apply { width = dp(92); height = dp(93); marginStart = dp(5); itemBg2.layoutParams = this }
        (itemBg3.layoutParams as? ConstraintLayout.LayoutParams)?.apply { width = dp(92); height = dp(93); topMargin = dp(20); itemBg3.layoutParams = this }
        (itemBg4.layoutParams as? ConstraintLayout.LayoutParams)?.apply { width = dp(92); height = dp(93); marginStart = dp(5); itemBg4.layoutParams = this }

            // 奖励图标统一 60，顶边距 12
            (ivIcon0.layoutParams as? ConstraintLayout.LayoutParams)?.apply { width = dp(60); height = dp(60); topMargin = dp(12); ivIcon0.layoutParams = this }
            (ivIcon1.layoutParams as? ConstraintLayout.LayoutParams)?.apply { width = dp(60); height = dp(60); topMargin = dp(12); ivIcon1.layoutParams = this }
            (ivIcon2.layoutParams as? ConstraintLayout.LayoutParams)?.apply { width = dp(60); height = dp(60); topMargin = dp(12); ivIcon2.layoutParams = this }
            (ivIcon3.layoutParams as? ConstraintLayout.LayoutParams)?.apply { width = dp(60); height = dp(60); topMargin = dp(12); ivIcon3.layoutParams = this }
            (ivIcon4.layoutParams as? ConstraintLayout.LayoutParams)?.apply { width = dp(60); height = dp(60); topMargin = dp(12); ivIcon4.layoutParams = this }

            // 奖励名称：负向顶边抬升
            (tvName0.layoutParams as? ConstraintLayout.LayoutParams)?.apply { topMargin = -dp(5); tvName0.layoutParams = this }
            (tvName1.layoutParams as? ConstraintLayout.LayoutParams)?.apply { topMargin = -dp(5); tvName1.layoutParams = this }
            (tvName2.layoutParams as? ConstraintLayout.LayoutParams)?.apply { topMargin = -dp(5); tvName2.layoutParams = this }
            (tvName3.layoutParams as? ConstraintLayout.LayoutParams)?.apply { topMargin = -dp(5); tvName3.layoutParams = this }
            (tvName4.layoutParams as? ConstraintLayout.LayoutParams)?.apply { topMargin = -dp(5); tvName4.layoutParams = this }

        // 奖励说明：高 23，起始边距 5，内边距 4/2
        val tipsHeight = dp(23)
        // One set of values is shared by all five tips labels, so a change here resizes every
        // slot's tips together.
        val tipsMarginStart = dp(5)
        val tipsPadH = dp(4)
        val tipsPadV = dp(2)
        (tvTips0.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = tipsHeight
            marginStart = tipsMarginStart
            tvTips0.layoutParams = this
        }
        // Padding order is left, top, right, bottom. That gives 4 on both sides, none on top and 2
        // on the bottom.
        tvTips0.setPadding(tipsPadH, 0, tipsPadH, tipsPadV)

        (tvTips1.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = tipsHeight
            marginStart = tipsMarginStart
            tvTips1.layoutParams = this
        }
        tvTips1.setPadding(tipsPadH, 0, tipsPadH, tipsPadV)

        (tvTips2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = tipsHeight
            marginStart = tipsMarginStart
            tvTips2.layoutParams = this
        }
        tvTips2.setPadding(tipsPadH, 0, tipsPadH, tipsPadV)

        (tvTips3.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = tipsHeight
            marginStart = tipsMarginStart
            tvTips3.layoutParams = this
        }
        tvTips3.setPadding(tipsPadH, 0, tipsPadH, tipsPadV)

        (tvTips4.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = tipsHeight
            marginStart = tipsMarginStart
            tvTips4.layoutParams = this
        }
        tvTips4.setPadding(tipsPadH, 0, tipsPadH, tipsPadV)

            // 底部提示：顶边距 20
            (tvDesc.layoutParams as? ConstraintLayout.LayoutParams)?.apply { topMargin = dp(20); tvDesc.layoutParams = this }
            // 主按钮：240×60
            svgaBtn.layoutParams = svgaBtn.layoutParams.apply { width = dp(240); height = dp(60) }
            // Both button views get the same 240×60 box, so switching between them does not shift
            // the layout.
            tvBtn.layoutParams = tvBtn.layoutParams.apply { width = dp(240); height = dp(60); }

            // 字体大小按比例缩放
            tvName0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            tvName1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            tvName2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            tvName3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            tvName4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            tvTips0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            tvTips1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            tvTips2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            tvTips3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            tvTips4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            // The description and button text get their own sizes. The ten name and tips labels
            // all share size 11.
            tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.sp)
            tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.sp)
        }
    }

    private fun bindData() {
        // Without a pack or a binding, the views keep their XML defaults and no click listeners
        // are set.
        val levelData = mLevelData ?: return
        val binding = mBinding ?: return
        val descFormats = levelData.itemList
        // getOrNull gives null for a missing index, so a list shorter than five leaves the later
        // slots with empty text. Items past index 4 are never shown.
        val desc0 = descFormats?.getOrNull(0)
        ImageLoader.loadUrlWithOptions(binding.ivIcon0, desc0?.icon)
        binding.tvName0.text = desc0?.name ?: ""
        binding.tvTips0.text = desc0?.tips ?: ""
        val desc1 = descFormats?.getOrNull(1)
        ImageLoader.loadUrlWithOptions(binding.ivIcon1, desc1?.icon)
        binding.tvName1.text = desc1?.name ?: ""
        binding.tvTips1.text = desc1?.tips ?: ""
        val desc2 = descFormats?.getOrNull(2)
        ImageLoader.loadUrlWithOptions(binding.ivIcon2, desc2?.icon)
        binding.tvName2.text = desc2?.name ?: ""
        binding.tvTips2.text = desc2?.tips ?: ""
        val desc3 = descFormats?.getOrNull(3)
        ImageLoader.loadUrlWithOptions(binding.ivIcon3, desc3?.icon)
        binding.tvName3.text = desc3?.name ?: ""
        binding.tvTips3.text = desc3?.tips ?: ""
        val desc4 = descFormats?.getOrNull(4)
        ImageLoader.loadUrlWithOptions(binding.ivIcon4, desc4?.icon)
        binding.tvName4.text = desc4?.name ?: ""
        binding.tvTips4.text = desc4?.tips ?: ""
        // Coins still missing for this tier. For example, needGoldCoin 1000 and progress 600 give
        // 400. The description then shows 400 and the button leads to top-up. Progress 1200 gives
        // -200, which hides the description and offers a claim.
        val buyCoinsNum = levelData.needGoldCoin - levelData.progress
        if (buyCoinsNum > 0) {
            binding.tvDesc.visible()
            binding.tvDesc.text = ResourceHelper.getFormattedString(StringRes.needMoreCoinsFormat, "", buyCoinsNum.toString())
        } else {
            binding.tvDesc.gone()
        }
        // Any running animation is stopped first, so only the top-up branch below starts one
        // again.
        binding.svgaBtn.stopEffect()
        when (levelData.status) {
            // Status 1 is handled as already claimed. The text button is shown but disabled, and
            // the animation is made invisible, which keeps its space.
            1 -> {
                binding.tvBtn.text = ResourceHelper.getString(StringRes.claimed)
                binding.tvBtn.disable()
                binding.tvBtn.visible()
                binding.svgaBtn.invisible()
            }

            else -> {
                // tvBtn text is set even though tvBtn is then hidden. It is the text shown if the
                // view is switched back later.
                if (buyCoinsNum > 0) {
                    binding.tvBtn.text = ResourceHelper.getString(StringRes.goTopUp)
                    showSvgaWithText(
                        binding.svgaBtn,
                        "fr_top_up_level2_btn.svga",
                        "top",
                        ResourceHelper.getString(StringRes.goTopUp),
                        textSize = 10f
                    )
                    binding.svgaBtn.visible()
                    binding.tvBtn.gone()
                } else {
                    binding.tvBtn.visible()
                    binding.svgaBtn.invisible()
                    binding.tvBtn.text = ResourceHelper.getString(StringRes.claimReward)
                }
            }
        }
        // The handler reads levelData.status when clicked. After toClaimRewards sets it to 1,
        // later clicks do nothing. buyCoinsNum, however, is fixed at bind time.
        binding.tvBtn.setOnNoDoubleClickListener { v ->
            when (levelData.status) {
                // 已领取
                1 -> {}

                // 未领取
                else -> {
                    if (buyCoinsNum > 0) {
                        toBuyCoins(levelData)
                    } else {
                        toClaimRewards(levelData)
                    }
                }
            }

        }
        // Same routing as the text button, because either view may be the one visible.
        binding.svgaBtn.setOnNoDoubleClickListener { v ->
            when (levelData.status) {
                1 -> {}

                else -> {
                    if (buyCoinsNum > 0) {
                        toBuyCoins(levelData)
                    } else {
                        toClaimRewards(levelData)
                    }
                }
            }
        }
    }

    internal fun toBuyCoins(bean: TotalRechargeGiftPack) {
        // Opens a fixed route through Router. The pack passed in is not included in the call.
        Router.navigate(
            "/pay/buy_rose_dialog"
        )
    }

    internal fun toClaimRewards(bean: TotalRechargeGiftPack) {
        // The binding is captured when the call starts, and the later UI updates write to those
        // same views.
        val binding = mBinding ?: return
        lifecycleScope.launchSafe {
            try {
                // Sends the pack's index. The status change and UI updates below run only if this
                // call returns without throwing.
                NetworkManager.createService(TotalTopUpApi::class.java)
                    .claimReward(bean.index)
                // Marks the shared pack as claimed, so both click handlers skip it from now on.
                bean.status = 1
                binding.tvBtn.text = ResourceHelper.getString(StringRes.claimed)
                binding.tvBtn.disable()
                binding.tvBtn.visible()
                binding.svgaBtn.stopEffect()
                binding.svgaBtn.invisible()
                // The result dialog receives the updated pack, whose status is already 1.
                TotalRechargeResultDialog.showIfAllowed(bean)
            }catch (e: Throwable){
                // Every throwable from the request or from the UI updates goes to handleApiError.
                e.handleApiError()
            }
        }
    }

    private fun showSvgaWithText(
        svgaView: RtlUiKitSVGAImageView?,
        svgaName: String, key: String, value: String, textSize: Float,
    ) {
        // Returns early when the view is gone, so no animation is loaded for a destroyed view.
        mBinding ?: return
        lifecycleScope.launchSafe {
            try {
                // Loop count, text size, white color and bold text are all set before showEffectTo
                // is called.
                svgaView?.setmLoops(-1)
                svgaView?.setTextSize(textSize)
                svgaView?.setTextColor(Color.WHITE)
                svgaView?.setIsTextBold(true)
                // The single key and value pair is passed as one-element arrays with a matching
                // one-element int array. The callback only logs load success or failure.
                svgaView?.showEffectTo(svgaName, arrayOf(key), arrayOf(value), intArrayOf(1), object : UiKitSVGAImageView.Callback2 {
                    override fun onLoaded(view: UiKitSVGAImageView) {
                        Log.i("FrSvgaDbg", "onSuccess")
                    }

                    override fun onError() {
                        Log.i("FrSvgaDbg", "onError")
                    }
                }, "fr")
            } catch (t: Throwable) {
                // Failures while setting up the animation are logged and then ignored, so the
                // button stays without an effect.
                Log.i("FrSvgaDbg", "onError:" + Log.getStackTraceString(t))
            }
        }
    }
}
