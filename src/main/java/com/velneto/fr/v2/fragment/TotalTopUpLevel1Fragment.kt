/*
 * Shows one level of a cumulative top-up reward as a fragment: up to four reward items, a line
 * saying how many coins are still needed, and a single action button. The level bean comes in
 * through newInstance's arguments and is read in onCreate. Each time a view is created, initView
 * sizes the layout and bindData fills it. bindData picks one of three button states from the
 * bean's status and its coin shortfall. Clicks either open the coin purchase route or call the
 * claim API, and a successful claim marks the shared bean as claimed and switches the button in
 * place.
 */
package com.velneto.fr.v2.fragment

import app.client.NetworkManager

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
import api.TotalTopUpApi
import com.com.wepartytt.fr.databinding.FragmentTotalTopUpLevel1Binding
import com.cydanix.disable
import com.cydanix.dp
import com.cydanix.feature.common.bean.bean.fr.TotalRechargeGiftPack
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.sp
import com.cydanix.visible
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.core.uikit.view.rtl.RtlUiKitSVGAImageView
import com.velneto.fr.v2.dialog.TotalRechargeResultDialog
import app.image2.ImageLoader
import images.ImageRes
import res.R
import resource.ResourceHelper

class TotalTopUpLevel1Fragment : UpdateOverlayFragment() {
    /**
     * Set on each onCreateView and cleared in onDestroyView, so every method that touches views
     * checks it first and does nothing while no view exists.
     */
    private var mBinding: FragmentTotalTopUpLevel1Binding? = null
    /**
     * The same object is passed to the click handlers and to toClaimRewards, so setting its status
     * there is still seen if the view is rebuilt later.
     */
    private var mLevelData: TotalRechargeGiftPack? = null

    /**
     * 按设计图适配布局尺寸
     */
    private fun adaptLayoutSizes() {
        // Every size below is set in code on top of the inflated layout, and nothing happens if
        // the binding is null.
        mBinding?.let {
            it.ivBg.apply {
                // Assigning the changed params back to layoutParams makes the view lay itself out
                // again; changing them in place alone would not.
                layoutParams = layoutParams.apply {
                    width = 378.dp
                    height = 502.dp
                }
            }
            (it.clContent.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                width = 296.dp
                height = 484.dp
                topMargin = 18.dp
            }?.also { lp -> it.clContent.layoutParams = lp }
            (it.ivTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                height = 60.dp
                topMargin = 90.dp
            }?.also { lp -> it.ivTitle.layoutParams = lp }
            it.ivItemBg1.apply {
                layoutParams = layoutParams.apply {
                    width = 136.dp
                    height = 106.dp
                }
            }
            (it.ivItemBg2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                width = 136.dp
                height = 106.dp
                marginStart = 5.dp
            }?.also { lp -> it.ivItemBg2.layoutParams = lp }
            it.ivItemBg3.apply {
                layoutParams = layoutParams.apply {
                    width = 136.dp
                    height = 106.dp
                }
            }
            it.ivItemBg4.apply {
                layoutParams = layoutParams.apply {
                    width = 136.dp
                    height = 106.dp
                }
            }
            it.ivItemIcon1.apply {
                layoutParams = layoutParams.apply {
                    width = 69.dp
                    height = 69.dp
                }
            }
            it.ivItemIcon2.apply {
                layoutParams = layoutParams.apply {
                    width = 69.dp
                    height = 69.dp
                }
            }
            it.ivItemIcon3.apply {
                layoutParams = layoutParams.apply {
                    width = 69.dp
                    height = 69.dp
                }
            }
            it.ivItemIcon4.apply {
                layoutParams = layoutParams.apply {
                    width = 69.dp
                    height = 69.dp
                }
            }
            /** 奖励名称 */
            (it.tvItemName1.layoutParams as? ConstraintLayout.LayoutParams)
                ?.apply { topMargin = 5.dp }
                ?.also { lp -> it.tvItemName1.layoutParams = lp }
            (it.tvItemName2.layoutParams as? ConstraintLayout.LayoutParams)
                ?.apply { topMargin = 5.dp }
                ?.also { lp -> it.tvItemName2.layoutParams = lp }
            (it.tvItemName3.layoutParams as? ConstraintLayout.LayoutParams)
                ?.apply { topMargin = 5.dp }
                ?.also { lp -> it.tvItemName3.layoutParams = lp }
            (it.tvItemName4.layoutParams as? ConstraintLayout.LayoutParams)
                ?.apply { topMargin = 5.dp }
                ?.also { lp -> it.tvItemName4.layoutParams = lp }
            /** 奖励提示 */
            val h = 23.dp
            // The four tip labels share these values: h is their height, w their start and end
            // padding, and p their bottom padding.
            val w = 6.dp
            val p = 3.dp
            it.tvItemTips1.apply {
                layoutParams = layoutParams.apply { height = h }
                setPadding(w, 0, w, p)
            }
            it.tvItemTips2.apply {
                layoutParams = layoutParams.apply { height = h }
                setPadding(w, 0, w, p)
            }
            it.tvItemTips3.apply {
                layoutParams = layoutParams.apply { height = h }
                setPadding(w, 0, w, p)
            }
            it.tvItemTips4.apply {
                layoutParams = layoutParams.apply { height = h }
                setPadding(w, 0, w, p)
            }
            (it.tvDesc.layoutParams as? ConstraintLayout.LayoutParams)
                ?.apply { topMargin = 10.dp }
                ?.also { lp -> it.tvDesc.layoutParams = lp }

            it.svgaBtn.apply {
                layoutParams = layoutParams.apply {
                    width = 240.dp
                    height = 60.dp
                }
            }
            it.tvBtn.apply {
                layoutParams = layoutParams.apply {
                    width = 240.dp
                    height = 60.dp
                }
            }
            it.tvItemName1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            it.tvItemName2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            it.tvItemName3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            it.tvItemName4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            it.tvItemTips1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            it.tvItemTips2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            it.tvItemTips3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            it.tvItemTips4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.sp)
            it.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.sp)
            it.tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.sp)
        }
    }

    private fun bindData() {
        // If onCreate found no valid bean, the layout keeps whatever the XML inflated.
        val data = mLevelData ?: return
        mBinding?.let {
            // getOrNull keeps short or null lists safe: with two items, slots 3 and 4 get a null
            // icon URL and empty name and tips.
            val items = data.itemList
            /** 构建四个item */
            val item0 = items?.getOrNull(0)
            ImageLoader.loadUrlWithOptions(it.ivItemIcon1, item0?.icon)
            it.tvItemName1.text = item0?.name.orEmpty()
            it.tvItemTips1.text = item0?.tips.orEmpty()
            val item1 = items?.getOrNull(1)
            ImageLoader.loadUrlWithOptions(it.ivItemIcon2, item1?.icon)
            it.tvItemName2.text = item1?.name.orEmpty()
            it.tvItemTips2.text = item1?.tips.orEmpty()
            val item2 = items?.getOrNull(2)
            ImageLoader.loadUrlWithOptions(it.ivItemIcon3, item2?.icon)
            it.tvItemName3.text = item2?.name.orEmpty()
            it.tvItemTips3.text = item2?.tips.orEmpty()
            val item3 = items?.getOrNull(3)
            ImageLoader.loadUrlWithOptions(it.ivItemIcon4, item3?.icon)
            it.tvItemName4.text = item3?.name.orEmpty()
            it.tvItemTips4.text = item3?.tips.orEmpty()
            // For example, needGoldCoin 1000 and progress 600 give 400, so the shortfall text
            // shows 400; progress 1200 gives -200, which hides the text and counts as reachable.
            val needGoldCoinDiff = data.needGoldCoin - data.progress
            if (needGoldCoinDiff > 0) {
                it.tvDesc.visible()
                it.tvDesc.text = ResourceHelper.getStringFormat(R.string.needMoreCoinsFormat, "", needGoldCoinDiff.toString())
            } else {
                it.tvDesc.gone()
            }
            /** 如果状态是已领取 */
            if (data.status == 1) {
                it.tvBtn.text = ResourceHelper.getString(R.string.claimed)
                it.tvBtn.disable()
                it.tvBtn.visible()
                it.svgaBtn.invisible()
            } else {
                // Only the "go top up" state uses the looping SVGA button, with its label drawn
                // into the animation. The plain text view is hidden, even though its text is still
                // set.
                if (needGoldCoinDiff > 0) {
                    it.tvBtn.text = ResourceHelper.getString(R.string.goTopUp)
                    val svgaText = ResourceHelper.getString(R.string.goTopUp)
                    showSvgaWithText(it.svgaBtn, "fr_top_up_level1_btn.svga", "top", svgaText, 10F)
                    it.tvBtn.gone()
                    it.svgaBtn.visible()
                } else {
                    // Target reached but not yet claimed: show the plain claim button and hide the
                    // animation view while keeping its space.
                    it.tvBtn.visible()
                    it.svgaBtn.invisible()
                    it.tvBtn.text = ResourceHelper.getString(R.string.claimReward)
                }
            }
            // Both buttons run the same logic, and only one is visible at a time. needGoldCoinDiff
            // is fixed when the data is bound, while status is read from the bean at click time,
            // so a claim finished in between blocks any further clicks.
            it.tvBtn.setOnNoDoubleClickListener { if (data.status == 1) return@setOnNoDoubleClickListener; if (needGoldCoinDiff > 0) toBuyCoins(data) else toClaimRewards(data) }
            it.svgaBtn.setOnNoDoubleClickListener { if (data.status == 1) return@setOnNoDoubleClickListener; if (needGoldCoinDiff > 0) toBuyCoins(data) else toClaimRewards(data) }
        }
    }

    private fun initView() {
        mBinding?.let {
            it.layoutOverlay.setTag("overlay")
            adaptLayoutSizes()
            it.ivTitle.setImageResource(ImageRes.getTitleImage())
        }
    }

    private fun showSvgaWithText(svgaView: RtlUiKitSVGAImageView?, svgaName: String, key: String, value: String, textSize: Float) {
        // Returns early when there is no view, so no coroutine starts after onDestroyView.
        if (mBinding == null) return
        lifecycleScope.launchSafe {
            try {
                svgaView?.apply {
                    setmLoops(-1) // 无限循环
                    setTextSize(textSize)
                    setTextColor(Color.WHITE)
                    setIsTextBold(true)
                    // The label is placed under the single key given, and both callbacks only log
                    // the result, so a load failure leaves the view without an animation.
                    showEffectTo(svgaName, arrayOf(key), arrayOf(value), intArrayOf(1), object : UiKitSVGAImageView.Callback2 {
                        override fun onLoaded(view: UiKitSVGAImageView) {
                            Log.i("FrSvgaDbg", "onSuccess")
                        }

                        override fun onError() {
                            Log.i("FrSvgaDbg", "onError")
                        }
                    }, "fr")
                }
            } catch (t: Throwable) {
                Log.i("FrSvgaDbg", "onError:${Log.getStackTraceString(t)}")
            }
        }
    }

    /**
     * 前往购买金币
     */
    private fun toBuyCoins(bean: TotalRechargeGiftPack) {
        // Only opens the purchase route. This fragment does not rebind afterwards, so the
        // shortfall it shows stays as last bound.
        Router.navigate("/pay/buy_rose_dialog")
    }

    /**
     * 领取奖励
     */
    private fun toClaimRewards(bean: TotalRechargeGiftPack) {
        // The binding captured here is the one the success branch updates after the network call
        // returns.
        mBinding?.let {
            lifecycleScope.launchSafe {
                kotlin.runCatching {
                    // If claimReward throws, the lines below are skipped, so the status stays
                    // unchanged and the button stays usable for another try.
                    NetworkManager.createService(TotalTopUpApi::class.java).claimReward(bean.index)
                    // Changing the bean itself lets the click guards and any later bindData treat
                    // this level as claimed without reloading.
                    bean.status = 1
                    it.tvBtn.text = ResourceHelper.getString(R.string.claimed)
                    it.tvBtn.disable()
                    it.tvBtn.visible()
                    // Stops the looping animation before hiding it, so it does not keep running
                    // while invisible.
                    it.svgaBtn.stopEffect()
                    it.svgaBtn.invisible()
                    // Whether a result dialog actually appears is decided by showIfAllowed, which
                    // gets the bean already marked claimed.
                    TotalRechargeResultDialog.showIfAllowed(bean)
                }.onFailure { error ->
                    error.handleError()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves mLevelData null when the key is missing or holds another type, and
        // bindData then returns at once.
        mLevelData = arguments?.getSerializable(KEY_LEVEL_DATA) as? TotalRechargeGiftPack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Since onDestroyView nulls the binding, a view that comes back from the back stack
        // inflates a new binding here.
        if (mBinding == null) {
            mBinding = FragmentTotalTopUpLevel1Binding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the old view hierarchy once it
        // is destroyed.
        mBinding = null
    }

    companion object {
        private const val KEY_LEVEL_DATA = "key_level_data"

        /**
         * The only shown way to supply the level: it stores the bean under KEY_LEVEL_DATA, which
         * onCreate reads back.
         */
        fun newInstance(
            level: TotalRechargeGiftPack
        ): TotalTopUpLevel1Fragment = TotalTopUpLevel1Fragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_LEVEL_DATA, level)
            }
        }
    }

    override fun updateOverlay(alpha: Float) {

    }
}
