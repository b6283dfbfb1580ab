/*
 * Shows a gift-panel banner for blind-box gifts, driven entirely by the app configuration read
 * again on every bind. bindData first hides the whole view when the rule flag is off. Otherwise it
 * picks one of three blind-box configs by comparing the selected gift's id with the coin-reward
 * and lucky configs, falling back to the base config. The coin-reward case shows only a text
 * banner whose background opens a deep link. The other cases show a name, up to three reward
 * images and a jump view that opens a webview dialog, and they send analytics exposure and click
 * events.
 */
package com.alrivio.business.gift.view.panel.memberpanel

import analytics.AnalyticsApi
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.analytics3.AnalyticsSdk
import app.config2.ConfigManager
import image.loadUrlWithDefaults
import app.room.panel.RoomScene
import app.router2.Router
import app.util5.dpToPx
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.business.gift.view.panel.databinding.GiftBlindBoxBannerViewBinding
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import res.DrawableRes2
import router2.DeepLinkRouter
import statistics.BaseEvent

class GiftBlindBoxBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout at construction, so every bind only updates existing
     * child views.
     */
    private var binding: GiftBlindBoxBannerViewBinding? = GiftBlindBoxBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var member: Member? = null

    @SuppressLint("SetTextI18n")
    fun bindData(selectGift: Gift?, scene: RoomScene?) {

        val configuration = ConfigManager.appConfig().get() as AppConfiguration?
        val isShowRule = configuration?.tt_gift_config?.is_show_rule ?: false
        // A missing config or flag counts as false. Returning here leaves the children as the
        // previous bind set them; they are hidden only because the whole view is gone.
        if (!isShowRule) {
            this.visibility = View.GONE
            return
        }
        //<editor-fold desc="判断参数">

        val configuration1 = ConfigManager.appConfig().get() as AppConfiguration?
        val coinRewardBlindBoxConfig = configuration1?.coin_reward_blind_box_config
        // Only a selected gift with an id can match the coin reward config.
        val isCoinRewardBlindBox = selectGift?.id != null && selectGift?.id == coinRewardBlindBoxConfig?.gift_id

        // Coin reward is checked first in the when below, so a gift id that matches both configs
        // is treated as coin reward.
        val isBoxBlindBox = selectGift?.id != null && selectGift?.id == (ConfigManager.appConfig().get() as AppConfiguration?)?.lucky_blind_box_base_config?.gift_id

        // For example, a gift whose id matches only the lucky config gets
        // lucky_blind_box_base_config. An unmatched or null gift gets blind_box_base_config.
        val blindBoxConfig = when {
            isCoinRewardBlindBox -> {
                (ConfigManager.appConfig().get() as AppConfiguration?)?.coin_reward_blind_box_config
            }
            isBoxBlindBox -> (ConfigManager.appConfig().get() as AppConfiguration?)?.lucky_blind_box_base_config
            else -> (ConfigManager.appConfig().get() as AppConfiguration?)?.blind_box_base_config
        }
        //</editor-fold>

        val name = blindBoxConfig?.name.orEmpty()
        // A missing jump url becomes an empty string, which is still passed to the webview dialog
        // on click.
        val bannerJumpUrl = blindBoxConfig?.banner_jump_url.orEmpty()
        val urls = blindBoxConfig?.rewards

        val background = when {
            isCoinRewardBlindBox -> {
                DrawableRes2.bg_gift_blind_box_coin_banner
            }
            isBoxBlindBox -> {
                DrawableRes2.bg_gift_blind_box_banner
            }
            else -> {
                DrawableRes2.bg_gift_blind_box_full_banner
            }
        }

        // Set in every branch so the background always matches the chosen config.
        binding?.viewBannerBg?.setBackgroundResource(background)

        if (isCoinRewardBlindBox) {
            binding?.clContent?.hide()
            binding?.tvBannerText?.text = coinRewardBlindBoxConfig?.banner_text ?: ""
            binding?.tvBannerText?.show()
            // This listener stays on the background until the else branch clears it, so switching
            // to another gift removes the deep-link click.
            binding?.viewBannerBg?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    DeepLinkRouter.open(coinRewardBlindBoxConfig?.banner_jump_url)
                }
            })
        } else {
            binding?.tvBannerText?.hide()
            binding?.viewBannerBg?.setOnClickListener(null)
            binding?.clContent?.show()

            binding?.tvName?.setTextColor(Color.parseColor(if (isBoxBlindBox) "#FEE743" else "#ff7cdaff"))
            binding?.tvName?.text = "【$name】"
            // The content block sits 28dp from the top for the lucky box and 37dp otherwise.
            binding?.clContent?.let { content ->
                val params = content.layoutParams as? ViewGroup.MarginLayoutParams
                if (isBoxBlindBox) {
                    params?.topMargin = 28.dpToPx()
                } else {
                    params?.topMargin = 37.dpToPx()
                }
                content.layoutParams = params
            }
            // All three images are hidden first so a shorter list does not leave old images
            // showing. With two urls, images 1 and 2 are shown and image 3 stays hidden. Entries
            // from index 3 onward are ignored.
            binding?.ivReward1?.hide()
            binding?.ivReward2?.hide()
            binding?.ivReward3?.hide()

            urls?.forEachIndexed { index, url ->
                when (index) {
                    0 -> {
                        binding?.ivReward1.loadUrlWithDefaults(url)
                        binding?.ivReward1?.show()
                    }

                    1 -> {
                        binding?.ivReward2.loadUrlWithDefaults(url)
                        binding?.ivReward2?.show()
                    }

                    2 -> {
                        binding?.ivReward3.loadUrlWithDefaults(url)
                        binding?.ivReward3?.show()
                    }
                }
            }

            // The scene becomes the analytics title. Any other scene, or null, gives a null title.
            val text = when (scene) {
                RoomScene.MemberEdit -> "my_page"
                RoomScene.AudioRoom -> "public_audio"
                RoomScene.AudioTrystDouble -> "TrystDouble"
                RoomScene.AudioTrystTriadic -> "AudioTrystTriadic"
                RoomScene.ActivityTryst2CP -> "ActivityTryst2CP"
                RoomScene.AudioMakeFriends9 -> "MakeFriends9"
                RoomScene.AudioGrabSong -> "GrabSong"
                RoomScene.Chat -> "msg_detail_page"
                else -> null
            }
            // The listener captures this bind's url and title, and each later bind replaces it.
            binding?.viewJump?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/webview_dialog")
                        .addParameter("url", bannerJumpUrl)
                        .build()

                    //点击事件上报
                    val event = BaseEvent("common_popup_click")
                        .put("\$title", text)
                        .put("popup_type", "wish_angel_guide")
                        .put("popup_button_content", "guide")
                    AnalyticsSdk.findPlugin<AnalyticsApi>(AnalyticsApi::class.java)?.handleEvent(event)
                }
            })
            // The exposure event is sent on every bind that reaches this branch, not once per
            // view.
            val event = BaseEvent("common_popup_expose")
            event.put("\$title", text)
            event.put("popup_type", "wish_angel_guide")
            AnalyticsSdk.findPlugin<AnalyticsApi>(AnalyticsApi::class.java)?.handleEvent(event)
        }
        // Both branches end here, so the view becomes visible only after its content is set.
        this.visibility = View.VISIBLE
    }

}
