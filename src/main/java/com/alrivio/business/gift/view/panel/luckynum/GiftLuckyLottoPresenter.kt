/*
 * Shows a lotto banner in the gift panel when the selected gift's extend JSON holds a "lotto_gift"
 * object. init keeps the ViewStub and registers for lifecycle events. Each updateGift call parses
 * the config into a shared field, then either inflates the stub once, re-shows the banner, or
 * hides it. The click listener and bindText both read that field, so they follow the latest gift,
 * and onDestroy drops the binding.
 */
package com.alrivio.business.gift.view.panel.luckynum

import android.util.Log
import android.view.ViewStub
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.alrivio.business.gift.view.panel.databinding.GiftLuckyLottoBannerViewBinding
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.feature.config.bean.GiftLuckyLottoConfig
import config.isValid
import app.gift.panel.GiftPanelHost
import app.gift.panel.GiftPanel
import giftres.GiftStringIds
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import org.json.JSONObject
import app.router2.Router
import app.ui.GradientTextHelper

class GiftLuckyLottoPresenter : DefaultLifecycleObserver, GiftPanel {

    var viewStub: ViewStub? = null
    var binding: GiftLuckyLottoBannerViewBinding? = null
    var config: GiftLuckyLottoConfig? = null

    override fun init(
        lifecycle: Lifecycle,
        IView: GiftPanelHost,
        view: ViewStub
    ) {
        this.viewStub = view
        // Registering here is what lets onDestroy clear the binding when the host lifecycle ends.
        lifecycle.addObserver(this)
    }

    override fun updateGift(isShowTab: Boolean, gift: Gift?) {
        // Parsed before the check so bindText and the click listener use this gift's config; a
        // null gift or extend leaves config null, which fails isValidConfig and hides the banner.
        this.config = gift?.extend?.parseConfig()
        
        // Filter based on visibility scene (isShowTab) and type
        if (isShowTab && (gift == null || gift.category != Gift.luckyGiftType) && isValidConfig(
                gift,
                config
            )
        ) {
            if (binding == null) {
                viewStub?.let {
                    try {
                        // A ViewStub can be inflated only once, so a non-null binding afterwards
                        // sends later calls to the re-show branch instead.
                        binding = GiftLuckyLottoBannerViewBinding.bind(it.inflate())
                        // Listeners are wired only at inflation; they read the config field at tap
                        // time rather than capturing it.
                        setupViews()
                        bindText(gift?.name)
                    } catch (e: Exception) {
                        Log.e("GiftLuckyLottoPresenter", "Error inflating view", e)
                    }
                }
            } else {
                binding?.root?.isVisible = true
                bindText(gift?.name)
            }
        } else {
            // Hide the banner if it has been inflated
            binding?.root?.isGone = true
        }
    }

    fun setupViews() {
        binding?.ivGo?.setOnClickListener {
            // With no config or no bannerJumpUrl, a tap does nothing.
            if (config != null) {
                config!!.bannerJumpUrl?.let { url ->
                    Router.route("/webview_dialog").addParameter("url", url).build()
                }
            }
        }
        binding?.ivGo?.let {
            // Colors the ivGo content with a two-stop gradient between the two ARGB colors.
            GradientTextHelper.applyGradient(
                it, intArrayOf(
                    "#FF9A35EC".toColorInt(),
                    "#FF340B44".toColorInt()
                )
            )
        }
    }

    fun isValidConfig(gift: Gift?, roomGarviRia: GiftLuckyLottoConfig?): Boolean {
        val bool = roomGarviRia != null && roomGarviRia.isValid()
        return bool
    }

    fun bindText(name: String?) {
        // On a missing or invalid config it returns early, so the views keep whatever they showed
        // before.
        val config = this.config ?: return
        if (!config.isValid()) return

        loadUrlWithDefaults(binding?.ivIcon, config.iconUrl)
        // An empty background URL leaves the current background image in place.
        if (!config.activityBackground.isNullOrEmpty()) {
            loadUrlWithDefaults(binding?.ivBackground, config.activityBackground)
        }
        binding?.tvActivityData?.text = config.activityData
        binding?.tvGiftName?.text =
            LocaleManager.getFormattedString(GiftStringIds.luckyLottoGiftNameFormat, name ?: "")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases the view references so the presenter does not hold the layout past destroy.
        binding = null
    }

    companion object {
        /**
         * Runs the same parse and validity check as updateGift, so callers can test a gift without
         * a presenter instance.
         */
        fun isLuckyLotto(gift: Gift): Boolean {
            val config = gift.extend?.parseConfig()
            return config != null && config.isValid()
        }

        /**
         * For {"lotto_gift":{...}}, the nested object is re-serialized and mapped by Gson; without
         * that key, or on malformed JSON (caught here), the result is null.
         */
        fun String.parseConfig(): GiftLuckyLottoConfig? {
            return try {
                val jsonObject = JSONObject(this)
                if (jsonObject.has("lotto_gift")) {
                    val nestedObj = jsonObject.getJSONObject("lotto_gift")
                    Gson().fromJson(nestedObj.toString(), GiftLuckyLottoConfig::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
