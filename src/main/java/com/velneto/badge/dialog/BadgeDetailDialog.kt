package com.velneto.badge.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.locale2.LocaleManager
import app.util5.DateTimeUtils
import com.alrivio.core.common.data.badge.BadgeBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.cydanix.R
import com.velneto.badge.adapter.BadgeDetailAdapter
import com.velneto.badge.bean.BadgeDetailsBean
import com.velneto.badge.databinding.DialogBadgeDetailBinding
import app.router2.Router
import java.util.Date

/**
 * The badge detail dialog (/badge/detail, "data" = the badge's tiers as JSON, from the badge list):
 * one page per tier icon; the arrows and swipes move between tiers, and the texts show the tier
 * shown: the badge's name, when it was reached (or that it isn't yet), the tier's text and its
 * description. It opens on the highest tier reached.
 */
class BadgeDetailDialog : BaseDialogFragment() {

    /** Filled from the route by BadgeDetailDialogInjection. */
    var data: BadgeDetailsBean? = null

    private var mBinding: DialogBadgeDetailBinding? = null
    private val mAdapter = BadgeDetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogBadgeDetailBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        val tiers = data?.badgeTiers.orEmpty()
        mAdapter.setBadges(tiers)
        mBinding?.pager?.adapter = mAdapter
        mBinding?.pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showTier(position)
            }
        })
        mBinding?.iconLeft?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                moveBy(-1)
            }
        })
        mBinding?.iconRight?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                moveBy(1)
            }
        })
        mBinding?.root?.setOnClickListener { dismissAllowingStateLoss() }
        val start = tiers.indexOfLast { it.achievedAt > 0 }.coerceAtLeast(0)
        mBinding?.pager?.setCurrentItem(start, false)
        showTier(start)
    }

    private fun moveBy(step: Int) {
        val pager = mBinding?.pager ?: return
        val target = pager.currentItem + step
        if (target in 0 until mAdapter.itemCount) {
            pager.currentItem = target
        }
    }

    /** The texts and arrows for the tier at [position]; nothing to show when there are no tiers. */
    private fun showTier(position: Int) {
        val binding = mBinding ?: return
        if (position !in 0 until mAdapter.itemCount) {
            binding.iconLeft.visibility = View.INVISIBLE
            binding.iconRight.visibility = View.INVISIBLE
            return
        }
        val tier: BadgeBean = mAdapter.getBadge(position)
        binding.textTitle.text = tier.badgeName ?: ""
        binding.textSubtitle.text = if (tier.achievedAt > 0) {
            LocaleManager.getFormattedString(
                R.string.badge_detail_achieved_at,
                DateTimeUtils.formatDate(Date(tier.achievedAt * 1000), "yyyy-MM-dd")
            )
        } else {
            LocaleManager.getString(R.string.badge_detail_not_achieved)
        }
        binding.textName.text = tier.text ?: ""
        binding.textDesc.text = tier.tierDescription ?: ""
        binding.iconLeft.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        binding.iconRight.visibility = if (position < mAdapter.itemCount - 1) View.VISIBLE else View.INVISIBLE
    }
}
