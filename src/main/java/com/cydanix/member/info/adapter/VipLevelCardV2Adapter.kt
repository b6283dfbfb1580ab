/*
 * Fills a RecyclerView with VIP level cards, one per VipLevelDetailBean, and styles each card as
 * locked or unlocked by comparing its level with the viewer's own level. setData swaps the card
 * list and the shared selfLevelInfo together and then redraws every row, and bindItem reads both
 * on each bind. For a level the viewer has not reached, the card shows a recharge button and a
 * description built as spans: a highlighted amount, plus a help icon that opens the rules page. It
 * shows a progress bar only for the next reachable level.
 */
package com.cydanix.member.info.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.MoneyUtil
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.member.common.databinding.ItemVipV2LayoutBinding
import com.cydanix.visible
import com.alrivio.core.common.data.vip.VipLevelDetailBean
import com.alrivio.core.common.data.vip.VipLevelInfoBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import app.image2.ImageLoader
import app.textspan.AutoHeightImageSpan
import app.locale2.LocaleManager
import member.route.DrawableIds
import member.route.StringIds
import app.router2.Router
import app.text.span.TextStyleSpan
import app.date.TimeUtils
import app.util5.dpToPx
import app.ui.SocialUrls

class VipLevelCardV2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The viewer's own level data, read by every bind. Assigning it directly does not refresh rows
     * the way setData does.
     */
    var selfLevelInfo: VipLevelInfoBean? = null
    private var vipLevelDetails = ArrayList<VipLevelDetailBean>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<VipLevelDetailBean>?, selfLevelInfo: VipLevelInfoBean?) {
        this.selfLevelInfo = selfLevelInfo
        // The cards are copied into the adapter's own list, so later edits to the caller's list do
        // not reach it. A null list leaves the adapter empty.
        vipLevelDetails.clear()
        list?.let { this.vipLevelDetails.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * There is no bounds check, so an index outside vipLevelDetails throws.
     */
    fun getItem(position: Int): VipLevelDetailBean {
        return vipLevelDetails[position]
    }

    override fun getItemCount(): Int {
        return vipLevelDetails.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder only returns ItemViewHolder, so this check passes for every row it
        // creates.
        if (holder is ItemViewHolder) {
            bindItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVipV2LayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(var binding: ItemVipV2LayoutBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    private fun bindItem(holder: ItemViewHolder, item: VipLevelDetailBean, position: Int) {
        /**
         * Any exception while binding is caught and dropped. The row then keeps whatever earlier
         * steps, or a recycled holder, left on it.
         */
        runCatching {
            val binding = holder.binding
            // The viewer's level counts only when unlocked is true and is 0 otherwise. For
            // example, unlocked=false with vip_level 3 gives self=0.
            val self = if (selfLevelInfo?.unlocked == true) selfLevelInfo?.vip_level ?: 0 else 0
            val vipLevelInfoBean = item.vipLevelInfo ?: VipLevelInfoBean()
            // With self=2, cards for levels 0 to 2 are unlocked and level 3 and above are dimmed
            // to alpha 0.5.
            val isUnlock = self >= vipLevelInfoBean.vip_level
            if (isUnlock) {
                binding.arrowIcon.alpha = 1.0f
            } else {
                binding.arrowIcon.alpha = 0.5f
            }
            ImageLoader.loadUrlWithDefaults(binding.arrowIcon, vipLevelInfoBean.cardUrl)
            if (isUnlock) {
                binding.closeIcon.alpha = 1.0f
            } else {
                binding.closeIcon.alpha = 0.5f
            }
            ImageLoader.loadUrlWithDefaults(binding.closeIcon, vipLevelInfoBean.vipLevelUrl)
            if (isUnlock) {
                ImageLoader.loadUrlWithDefaults(binding.crownIcon, vipLevelInfoBean.cardIconUrl)
            } else {
                ImageLoader.loadUrlWithDefaults(binding.crownIcon, vipLevelInfoBean.lockCardIconUrl)
            }
            if (isUnlock) {
                binding.clNotUnlocked.invisible()
            } else {
                binding.clNotUnlocked.visible()
            }
            // The height is changed only in RTL. Other layouts keep the height from the inflated
            // layout.
            if (LocaleManager.isRtlLayout) {
                binding.backIcon.layoutParams?.let {
                    it.height = 18.dpToPx()
                }
            }
            ImageLoader.loadUrlWithDefaults(binding.backIcon, vipLevelInfoBean.lockUrl)
            binding.tipText.setText(LocaleManager.getString(StringIds.core_common_str_vip_unlocked_tips))
            val vipLevel = vipLevelInfoBean.vip_level
            // This is in seconds since the epoch, so vip1ExpireTime is compared as seconds too.
            val localTime = TimeUtils.currentTimeMillis() / 1000
            val currentVipLevel = self
            // 开通的是vip1，且vip1尚未过期
            /* 是vip1， 是已经开通vip1的用户，且未过期*/
            val isVip1 = (currentVipLevel == 1 && (selfLevelInfo?.vip1ExpireTime ?: 0L) > localTime)
            // The trial row appears only on the level-1 card while isVip1 holds. Every other card
            // hides it.
            if (vipLevel == 1 && isVip1) {
                // 已经开通vip1，且未过期
                if (isVip1) {
                    binding.ll7dayTrial.visible()
                } else {
                    binding.ll7dayTrial.gone()
                }
            } else {
                binding.ll7dayTrial.gone()
            }
            binding.tvDesc.visible()
            // While isVip1 holds, every card takes the recharge branch, even levels already
            // reached. Otherwise self=2 marks levels 0 to 2 as opened and hides their progress.
            if (!isVip1 && currentVipLevel >= vipLevel) {
                // 已达到该等级
                binding.tvDesc.setText(LocaleManager.getString(StringIds.core_common_str_vip_opened))
                binding.tvBtnRecharge.invisible()
                binding.progressbar.gone()
                binding.progressText.gone()
            } else {
                binding.tvBtnRecharge.visible()
                binding.tvBtnRecharge.setOnNoDoubleClickListener {
                    Router.navigate("/pay/buy_rose_dialog")
                }
                binding.progressbar.visible()
                binding.progressText.visible()

                //还差 n 开通xxx
                val needRechargeAmount = vipLevelInfoBean.rechargeAmount - (selfLevelInfo?.currentRechargeAmount
                    ?: 0L)
                // The amount still needed is the card's rechargeAmount minus the viewer's
                // currentRechargeAmount, with null taken as 0. For example, 500 − 120 = 380. A
                // viewer who has paid more gets a negative value, and it is formatted as it
                // stands.
                val fiat = MoneyUtil.formatWithCurrency(needRechargeAmount)
                // "<help>" is a marker inside the formatted text. Later spans draw an icon and
                // attach a click over exactly those characters.
                val originText = LocaleManager.getFormattedString(StringIds.core_common_str_vip_opened_tips_c12, fiat, "VIP" + vipLevelInfoBean.vip_level + " <help>")
                // If the amount or "<help>" is missing from the formatted text, indexOf returns -1
                // and setSpan throws. The catch then shows plain text with the marker removed.
                try {
                    val spannable = SpannableString(originText)
                    val color = Color.parseColor("#FFD480")
                    // Only the first place the formatted amount appears is highlighted.
                    spannable.setSpan(
                        HighlightClickSpan(color),
                        originText.indexOf(fiat),
                        originText.indexOf(fiat) + fiat.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The icon span and WebViewClickSpan cover the same range, so tapping the icon
                    // opens the rules page.
                    addIconSpan(
                        binding.tvDesc.context,
                        spannable,
                        originText.indexOf("<help>"),
                        originText.indexOf("<help>") + "<help>".length
                    )
                    spannable.setSpan(
                        WebViewClickSpan(),
                        originText.indexOf("<help>"),
                        originText.indexOf("<help>") + "<help>".length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Without LinkMovementMethod, the ClickableSpan taps would not be delivered.
                    binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvDesc.setText(spannable, TextView.BufferType.SPANNABLE)
                } catch (e: Throwable) {
                    binding.tvDesc.setText(originText.replace("<help>", ""))
                }
                // This is the same card as item. Its need_vip_point is the denominator shown in
                // progressText.
                val item1 = getItem(position)
                val currentVipPonit = selfLevelInfo?.current_vip_point ?: 0L
                val needVipPoint = item1.vipLevelInfo?.need_vip_point ?: 0L

                //每次获取当前等级vip积分的百分比
                val currentProgress = ((selfLevelInfo?.currentProgress ?: 0f) * 100f)
                binding.progressbar.max = 100
                // currentProgress is the viewer's fraction scaled to 0–100 and is the same on
                // every card. For example, 0.374 becomes 37.4, which truncates to 37.
                binding.progressbar.progress = currentProgress.toInt()

                val lastItem = if (position - 1 >= 0) getItem(position - 1) else null
                val lastNeedVipPoint = lastItem?.vipLevelInfo?.need_vip_point

                // This shows the viewer's points over this level's requirement, for example
                // "120/500".
                binding.progressText.text = "$currentVipPonit/$needVipPoint"
                // Progress hides on cards more than one level above self; with self=2, level 3
                // shows it and level 4 hides it. An active vip1 viewer also has progress hidden on
                // every level above 1.
                if (vipLevelInfoBean.vip_level - currentVipLevel > 1 || (currentVipLevel == 1 && vipLevelInfoBean.vip_level > 1 && isVip1)) {
                    // 超过最近一个可解锁等级，不显示进度条
                    binding.progressbar.gone()
                    binding.progressText.gone()
                } else {
                    binding.progressbar.visible()
                    binding.progressText.visible()
                }
            }
        }
    }


    /**
     * Draws arrow_icon_money into an 11dp square bitmap and sets it as an image span over [start,
     * end), so the icon is shown in place of the marker text. The width > 0 check skips the span
     * when the dp size converts to 0.
     */
    private fun addIconSpan(
        context: Context, spannableString: SpannableString, start: Int, end: Int
    ) {
        val size = 11.dpToPx()
        val width = 11.dpToPx()
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val dr =
                ResourcesCompat.getDrawable(context.resources, DrawableIds.arrow_icon_money, null)
            val rect = Rect(0, 0, width, size)
            dr?.bounds = rect
            dr?.draw(canvas)
            val imgAutoHSpan = AutoHeightImageSpan(context, bitmap)
            spannableString.setSpan(
                imgAutoHSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    class HighlightClickSpan(color: Int) : TextStyleSpan(color) {
        override fun onClick(widget: View) {
            // 金额仅做高亮，点击不处理
        }
    }

    class WebViewClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // The rules URL is read when the span is clicked and passed as the "url" parameter of
            // the /webview_dialog route.
            val roleUrl = SocialUrls.getVipRulesUrl()
            Router
                .route("/webview_dialog")
                .addParameter("url", roleUrl)
                .build()
        }
    }

}
