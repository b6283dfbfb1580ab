/*
 * Shows a tappable invite entrance with a reward label and with visibility driven by a config
 * flow. Outside edit mode, construction fills the label from a router config lookup, makes a tap
 * open the invite route, and fills the label again three seconds later. While the view is
 * attached, a main-scope coroutine collects the config flow and shows the view only when forceGone
 * is false and isNotReviewing() reports false. Detaching cancels that collection.
 */
package com.cydanix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.cydanix.widget.databinding.ViewInviteOffSiteFriendEntranceV2Binding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.DangerousFuncResponse
import config.isNotReviewing
import app.config2.DangerousFuncHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import app.router2.Router

class InviteOffSiteFriendEntranceViewV2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Setting true hides the view at once. Setting false shows nothing by itself, but each later
     * flow emission reads this flag again before picking visibility.
     */
    var forceGone: Boolean = false
        set(value) {
            field = value
            if (field) {
                ViewUtils.gone(this)
            }
        }

    private val binding = ViewInviteOffSiteFriendEntranceV2Binding.inflate(LayoutInflater.from(context), this, true)

    private val coroutineScope = MainScope()
    private var job: Job? = null

    private fun initView() {
        updateView()
        binding.apply {
            root.setOnNoDoubleClickListener {
                Router.route("/goto/invite/friend").navigation()
            }
        }
        // A second lookup three seconds later, so a reward value that becomes available after
        // construction still reaches the label. runCatching drops any exception it throws.
        this.postDelayed({
            runCatching {
                updateView()
            }
        }, 3000)
    }

    private fun updateView() {
        // Any non-Int result, including null, falls back to 5, so the label shows 5 in the app
        // currency format.
        val coins = Router.route("/get/config/invite/reward").navigation() as? Int
        binding.tvReward.text = MoneyUtil.formatWithCurrency(coins?.toLong() ?: 5L)
    }

    init {
        orientation = HORIZONTAL
        if (!isInEditMode) {
            initView()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling the earlier job first keeps only one collector running, even when attach
        // happens again without a detach in between.
        job?.cancel()
        job = coroutineScope.launchSafe {
            DangerousFuncHolder.getDangerousFuncFlow().collect(ConfigResponseCollector(this@InviteOffSiteFriendEntranceViewV2))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    private class ConfigResponseCollector(private val view: InviteOffSiteFriendEntranceViewV2) : FlowCollector<DangerousFuncResponse?> {
        override suspend fun emit(value: DangerousFuncResponse?) {
            val show = !value.isNotReviewing()
            ViewUtils.setVisible(view, !view.forceGone && show)
        }
    }
}
