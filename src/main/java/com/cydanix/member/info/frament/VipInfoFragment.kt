/*
 * Shows a paged carousel of VIP level cards, with the benefits grid and upgrade texts for
 * whichever card is selected. onCreateView inflates the binding once and wires the views, and each
 * resume asks the view model to reload. Each emitted VipInfoBean reaches showVipInfo after a 100
 * ms post. That method fills the card adapter and scrolls to the user's level. Selecting a page
 * then drives updateRewardInfo. While a vip0 expiry time is set, a coroutine ticks once a second
 * and refreshes the countdown on the visible card.
 */
package com.cydanix.member.info.frament

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.gift3.DensityUtil
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import screen.ScreenUtils
import app.util5.dpToPx
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.cydanix.MicContainerViewUtils
import com.cydanix.member.info.adapter.VipLevelCardAdapter
import com.cydanix.member.info.adapter.VipRewardAdapter
import com.cydanix.member.info.databinding.FragmentVipInfoBinding
import com.cydanix.member.info.viewmodel.VipInfoViewModel
import member.route.DrawableIds
import member.route.StringIds
import logging.LogTags
import com.alrivio.core.common.data.vip.VipInfoBean
import com.alrivio.core.common.data.vip.VipLevel
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class VipInfoFragment : BaseFragment() {

    /**
     * Kept across view recreation, because onCreateView only inflates when this is still null.
     */
    private var binding: FragmentVipInfoBinding? = null
    private var vipLevelAdapter: VipLevelCardAdapter? = null

    private var currentVipInfo: VipInfoBean? = null                 // 当前vip信息
    private var vipRewardAdapter: VipRewardAdapter? = null      // vip 特权适配器

    /**
     * The -1 start values make the first emitted bean count as a change, unless its power value is
     * itself -1.
     */
    private var currentVipLevel: Int = -1                       //当前等级
    private var currentVipPower: Int = -1                       //当前权力值

    private val vipInfoViewModel: VipInfoViewModel by viewModels()

    private fun addDataObserver() {
        // The observer is tied to viewLifecycleOwner, so each call from onCreateView registers
        // against the current view's lifecycle.
        vipInfoViewModel.vipInfo.observeSticky(false, viewLifecycleOwner, { vipInfoBean ->

            val contentLayout = binding?.contentLayout

            // Rendering waits 100 ms after the content layout is posted to. If that layout is
            // null, nothing is shown, and isAdded stops work after the fragment is detached.
            contentLayout?.postDelayed({
                if (isAdded) {
                    //show
                    showVipInfo(vipInfoBean)
                }
            }, 100)
        })
    }

    private fun showVipInfo(vipInfoBean: VipInfoBean?) {
        // Stored before any early return, so updateRewardInfo's has_vip0 check sees the latest
        // bean even when the cards are not rebuilt.
        this.currentVipInfo = vipInfoBean

        //显示内容
        if (vipInfoBean != null) {
            binding?.contentLayout?.let { MicContainerViewUtils.show(it) }

            val currentVipLevel = vipInfoBean.current_vip?.level ?: 0

            // 若无变化直接跳过
            if (vipInfoBean.current_vip != null) {
                val power = vipInfoBean.current_vip?.power_value
                // An unchanged power value counts as "nothing changed", so this return also skips
                // the adapter update, the page jump and the timer start.
                if (power != null && this.currentVipPower == power) {
                    return
                }
            }
            this.currentVipPower = vipInfoBean.current_vip?.power_value ?: 0

            // Once the user has a level above 0, level 0 entries are dropped from the cards. A
            // level 0 or missing current_vip keeps the full list.
            val vipLevelConfigDataList = if (currentVipLevel > 0) {
                vipInfoBean.vip_config?.filter { it.classlevel != 0 }
            } else {
                vipInfoBean.vip_config
            }

            if (vipLevelConfigDataList.isNullOrEmpty()) {
                return
            }

            vipLevelAdapter?.updateData(vipLevelConfigDataList, vipInfoBean.current_vip)

            // 保存并跳转
            if (this.currentVipLevel != currentVipLevel) {
                this.currentVipLevel = currentVipLevel
                // Example: level 3 with 5 cards posts a jump to page 2. Level 0 is clamped to page
                // 0. A level above the list size records the level but leaves the pager where it
                // is.
                if (currentVipLevel <= vipLevelConfigDataList.size) {
                    // 延迟跳转
                    binding?.infoPager?.postDelayed({
                        binding?.infoPager?.setCurrentItem((this.currentVipLevel - 1).coerceAtLeast(0), true)
                    }, 100)
                }
            }
            // Reads the field set at the top of this method, so the timer starts only for a bean
            // with a positive vip0 expiry.
            if ((currentVipInfo?.current_vip?.vip0_expire_time ?: 0L) > 0L) {
                startVip0ExpireTimer()
            }
        }
    }

    private fun initView() {
        // Shadows the nullable field, so the page callback below captures this binding instance.
        val binding = binding ?: return

        binding.badgeIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigationManager.popToRoot()
            }
        })

        // 设置充值按钮
        binding.priceText.setTextColor(Color.WHITE)
        binding.priceText.setBackgroundResource(DrawableIds.vipPriceBackground)
        binding.priceText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/pay/buy_rose").build()
            }
        })

        // 设置 ViewPager2 宽高
        val pagerLayoutParams = binding.infoPager.layoutParams
        val screenWidth = ScreenUtils.screenWidth
        val cardHeight = ((screenWidth - 34.dpToPx()) / 32600.0f).toInt()

        // Pager spans the full screen width. The height comes from cardHeight above.
        if (pagerLayoutParams != null) {
            pagerLayoutParams.width = screenWidth
            pagerLayoutParams.height = cardHeight
            binding.infoPager.layoutParams = pagerLayoutParams
        }

        // 获取内部的 RecyclerView
        val recyclerView = binding.infoPager.getChildAt(0) as? RecyclerView
        val recyclerViewPadding = 16.dpToPx()
        recyclerView?.setPadding(recyclerViewPadding, 0, recyclerViewPadding, 0)
        recyclerView?.clipToPadding = false
        recyclerView?.clipChildren = false

        // 设置页面间距
        val compositePageTransformer = CompositePageTransformer()
        // 设置页面间距
        compositePageTransformer.addTransformer(
            MarginPageTransformer(8.dpToPx())
        )
        binding.infoPager.setPageTransformer(compositePageTransformer)

        // 设置适配器
        vipLevelAdapter = VipLevelCardAdapter()
        binding.infoPager.adapter = vipLevelAdapter

        // 设置页面切换监听
        binding.infoPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Posting defers the reward update until the current layout pass finishes. The
                // isAdded and context checks drop it if the fragment has left in the meantime.
                binding.infoPager.post {
                    if (isAdded && context != null) {
                        updateRewardInfo(vipLevelAdapter?.getVipLevel(position))
                    }
                }
            }
        })
    }

    private fun startVip0ExpireTimer() {
        // 每秒在主线程刷新一次 vip0 过期倒计时
        launchSafe(lifecycleScope, Dispatchers.Default) {
            if (!isActive) return@launchSafe
            delay(1000)
            // The loop has no other exit than coroutine cancellation, either from the isActive
            // check or from delay throwing when the scope is cancelled.
            while (true) {
                withContext(Dispatchers.Main) {
                    // A failing tick is only recorded, so one bad refresh does not stop later
                    // ticks.
                    kotlin.runCatching {
                        updateVipExpireCountDown()
                    }.onFailure {
                        handlerException(it)
                    }
                }
                if (!isActive) break
                delay(1000)
            }
        }
    }

    /**
     * Refreshes the countdown on the visible card only. If that holder is not attached, the tick does
     * nothing.
     */
    private fun updateVipExpireCountDown() {
        val binding = binding ?: return

        // The visible page index doubles as the adapter position for looking up its holder.
        val positionPager = binding.infoPager.currentItem
        val recyclerView = binding.infoPager.getChildAt(0) as? RecyclerView
        val holder =
            recyclerView?.findViewHolderForAdapterPosition(positionPager) as? VipLevelCardAdapter.ItemViewHolder
        if (holder != null) {
            vipLevelAdapter?.refreshExpireCountdown(holder, positionPager)
        }
    }


    private fun updateRewardInfo(vipLevel: VipLevel?) {
        // Adapter, spacing decoration and grid manager are created together on the first call
        // only, so the decoration is never added twice.
        if (vipRewardAdapter == null) {
            vipRewardAdapter = VipRewardAdapter()
            binding?.benefitList?.adapter = vipRewardAdapter
            //设置间距
            binding?.benefitList?.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    4.dpToPx(), false
                )
            )

            binding?.benefitList?.layoutManager = GridLayoutManager(context, 3)
            // Tapping a reward opens the reward dialog route with that reward's icon URL and
            // description.
            vipRewardAdapter?.setOnRewardClickListener { reward ->
                Router.route("/member/vip/reward_dialog")
                    .addParameter("reward_icon_url", reward.Icon)
                    .addParameter("reward_desc", reward.desc)
                    .build()
            }
        }
        // 动态设置benefitList高度
        val rewardCount = vipLevel?.rewards?.size ?: 0
        // Ceiling of rewardCount / 3. For example, 7 rewards give (7+2)/3 = 3 rows and 0 rewards
        // give 0 rows.
        val rewardRows =
            (rewardCount + 2) / 3
        // Each row is one third of the screen width minus 62 dp, plus a 4 dp gap per row and one
        // extra. With 0 rows, the height is just 4 dp.
        val benefitListHeight =
            (DensityUtil.getScreenWidth(context) - 62.dpToPx()) / 3 * rewardRows +
                    (rewardRows + 1) * 4.dpToPx()
        binding?.benefitList?.layoutParams?.height = benefitListHeight
        vipRewardAdapter?.setRewards(vipLevel?.rewards)

        val currentLevel = vipLevel?.classlevel
        // Only an explicit level 0 hides the info panel. A null vipLevel takes the show branch.
        if (currentLevel == 0) {
            binding?.infoPanel?.let { MicContainerViewUtils.hide(it) }
        } else {
            binding?.infoPanel?.let { MicContainerViewUtils.show(it) }
            val power_up_ratio = "${vipLevel?.power_up_ratio}%"
            // Covers failures from formatting, colour parsing and span placement. The title is
            // left unchanged when any of them throws.
            kotlin.runCatching {
                val text =
                    LocaleManager.getFormattedString(StringIds.vipPowerUp, power_up_ratio)
                val richText = SpannableString(text)
                val spanColor = ForegroundColorSpan(Color.parseColor("#FFF580"))
                // Colours only the first occurrence of the ratio text. If the localized string
                // does not contain it, the text is shown without a span.
                val startIndex = richText.indexOf(power_up_ratio)
                if (startIndex >= 0) {
                    richText.setSpan(
                        spanColor,
                        startIndex,
                        startIndex + power_up_ratio.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding?.titleText?.text = richText
            }.onFailure {
                handlerException(it)
            }
            binding?.expiryText?.text =
                LocaleManager.getString(StringIds.vipLevelLabel) + (vipLevel?.classlevel)
        }

        // Level 3 gives 3. A null or 0 level gives 1.
        val nextLevel = (vipLevel?.classlevel ?: 0).coerceAtLeast(1)
        // A null level uses the upgrade texts, and only a real level 0 uses the branch below.
        if (vipLevel == null || vipLevel.classlevel != 0) {

            binding?.levelText?.text = LocaleManager.getFormattedString(
                StringIds.vipUpgradeFormat,
                vipLevel?.once_consume_value,
                nextLevel
            )
            binding?.rightsText?.text =
                LocaleManager.getFormattedString(
                    StringIds.vipRightsFormat,
                    "${vipLevel?.power_up_ratio}%",
                    vipLevel?.power_low_value,
                    nextLevel
                )
            binding?.noteText?.text =
                LocaleManager.getFormattedString(
                    StringIds.vipDownFormat,
                    vipLevel?.power_down_ratio
                )
            binding?.actionText?.let { MicContainerViewUtils.show(it) }
        } else {
            //level 0 兼容
            binding?.levelText?.text = LocaleManager.getFormattedString(
                StringIds.vipOnceConsumeCn,
                "${vipLevel?.power_up_ratio}%"
            )


            // For level 0, the rights line depends on whether the stored bean reports has_vip0,
            // not on the selected card.
            if (currentVipInfo?.current_vip?.has_vip0 == true) {
                binding?.rightsText?.text = LocaleManager.getFormattedString(
                    StringIds.vipOnceConsumeVip0,
                    vipLevel?.once_consume_value
                )
            } else {
                binding?.rightsText?.text = LocaleManager.getFormattedString(
                    StringIds.vipOnceConsumeNormal,
                    vipLevel?.once_consume_value
                )
            }
            binding?.noteText?.text = LocaleManager.getString(StringIds.vipNoteText)
            binding?.actionText?.let { MicContainerViewUtils.hide(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On a recreated view, the retained binding and its root are returned again without
        // running initView a second time.
        if (this.binding == null) {
            binding = FragmentVipInfoBinding.inflate(inflater, container, false)
            initView()
        }
        addDataObserver()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume. Results arrive through the observer registered in onCreateView.
        vipInfoViewModel.loadVipInfo()
    }

    private fun handlerException(throwable: Throwable) {
        // Records the throwable with the crash reporter obtained under LogTags.TAG, instead of
        // rethrowing it.
        crashlytics.getCrashlytics(LogTags.TAG).recordException(throwable)
    }
}
