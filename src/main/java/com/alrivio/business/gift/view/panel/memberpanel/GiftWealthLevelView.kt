/*
 * Shows the sender's wealth level in the gift panel: either the level badge with progress text and
 * bar, or a locked style for level 0 and below. The layout is sized once at construction; bindData
 * picks the style from wealth_lv, makes the view visible and opens the level dialog on tap.
 */
package com.alrivio.business.gift.view.panel.memberpanel

import giftres.GiftStringIds
import app.util5.ScreenUtils2
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.wealth.WealthBadgeMapper
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.business.gift.view.panel.databinding.GiftWealthLevelViewBinding
import com.alrivio.business.gift.view.panel.dialog.GiftLevelTabDialog
import com.alrivio.core.common.listeners.NoDoubleClickListener

class GiftWealthLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var binding: GiftWealthLevelViewBinding? = null

    init {
        binding = GiftWealthLevelViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        binding?.apply {
            //按照图片宽高比例进行展示
            val layoutParams = wealthLevelContainer.layoutParams
            if (layoutParams != null) {
                layoutParams.width = ScreenUtils2.screenWidth
                // Full screen width at a 7.5:1 ratio, e.g. 1080 px wide gives 144 px high; skipped
                // when the container has no layout params yet.
                layoutParams.height = (layoutParams.width / 7.5f).toInt()
                wealthLevelContainer.layoutParams = layoutParams
            }
        }
    }

    /**
     * 展示财富等级
     */
    private fun showWealthLevelView(bean: GiftRoseResponse) {
        binding?.apply {
            // The level-0 pieces are hidden first since an earlier bindData may have shown them.
            ivWealth0Left.hide()
            ivWealth0Right.hide()
            tvWealth0Desc.hide()


            if (bean.wealth_lv > 0L) {//财富值达到1级才有等级标识
                ivLevel.setImageResource(WealthBadgeMapper.mapToBadge(bean.wealth_class))
            }else{
                tvWealthLv.setTextSize(COMPLEX_UNIT_SP,14f)
            }
            tvWealthLv.text = "Lv.${bean.wealth_lv}"
            // Both numbers count from the current level's floor: last 1000, value 1300 and next
            // 2000 give 300 and 1000.
            tvDesc.text = LocaleManager.getFormattedString(GiftStringIds.wealthProgressFormat,bean.wealth_value - bean.last_wealth_value,bean.next_wealth_value - bean.last_wealth_value)

            val progressValue = bean.current_wealth_progress  //当前升级进度
            progressbar.max = 100
            // The progress is treated as a 0 to 1 fraction and truncated to whole percent, e.g.
            // 0.456 gives 45.
            progressbar.progress = (progressValue * 100).toInt()

            flAssetsLevel.show()
            progressbar.show()
            tvDesc.show()
        }
    }

    /**
     * 未达到LV1时的样式
     */
    private fun showUnlockView() {
        binding?.apply {
            // The reverse of showWealthLevelView: level pieces go, level-0 pieces come back.
            flAssetsLevel.hide()
            progressbar.hide()
            tvDesc.hide()

            ivWealth0Left.show()
            ivWealth0Right.show()
            tvWealth0Desc.show()
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(bean: GiftRoseResponse) {
        // Zero and negative levels both use the locked style.
        if (bean.wealth_lv <= 0L) {
            showUnlockView()
        } else {
            showWealthLevelView(bean)
        }

        this.show()

        // Each call replaces the listener, so repeated binds leave a single handler.
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigationManager.showDialog(GiftLevelTabDialog.create())
            }
        })
    }
}
