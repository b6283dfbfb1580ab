/*
 * Fills the zalvonor banner for one member. bindData checks a module config flag and sets the
 * title and description at once, but sets the content line only after the avatar image loads. The
 * load callback builds that line from a prefix, the avatar drawn as an inline image by drawAvatar,
 * a nickname cut to five characters, and either a no-relation text or a formatted relation text.
 * The member field records the current binding, so an image that arrives for an earlier call is
 * dropped.
 */
package com.alrivio.business.gift.view.panel.memberpanel

import res.DrawableRes2
import res.GiftStringIds
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.common2.AppState
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.util5.dpToPx
import com.cydanix.ViewUtils
import com.alrivio.business.gift.view.panel.databinding.GiftZalvoNorBannerViewBinding
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration

/**
 * Zalvonor banner with the intimacy score, a line holding the avatar and nickname, a description
 * and a help link. It is hidden entirely unless the config flag is on.
 */
class GiftZalvoNorBannerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private var binding: GiftZalvoNorBannerViewBinding? = null
    private var member: Member? = null

    init {
        binding = GiftZalvoNorBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 生成头像字符
     * **/
    private fun drawAvatar(avatarBitmap: Bitmap?): SpannableStringBuilder {
        // Returns an empty builder if 18dp converts to zero pixels. Otherwise it returns five
        // placeholder characters and a space, with the image covering the placeholder.
        val builder = SpannableStringBuilder()
        val spanWidth = 18.dpToPx()
        val spanHeight = 18.dpToPx()
        if (spanWidth > 0) {
            val bmp = Bitmap.createBitmap(spanWidth, spanHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            val bgDraw = ResourcesCompat.getDrawable(
                context.resources,
                DrawableRes2.zalvonor_avatar_bg,
                null
            )
            bgDraw?.bounds = Rect(0, 0, spanWidth, spanHeight)
            bgDraw?.draw(canvas)
            if (avatarBitmap != null) {
                val avatarDraw = BitmapDrawable(context.resources, avatarBitmap)
                // The background fills the full 18dp square, while the avatar is inset 1dp on each
                // side (16dp), leaving a 1dp margin of background around it.
                avatarDraw?.bounds = Rect(1.dpToPx(), 1.dpToPx(), 17.dpToPx(), 17.dpToPx())
                avatarDraw?.draw(canvas)
            }
            val span = ImageSpan(context, bmp)
            builder.append("<img>")
            builder.append(" ")
            // Indices 0 to 5 cover exactly the five characters of "<img>", so they display as the
            // bitmap and the trailing space stays as text.
            builder.setSpan(span, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    @SuppressLint("SetTextI18n")
    fun bindData(member: Member?) {
        //信物系统生效配置
        val isValid =
            (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.tt_gift_config
                ?.is_show_zalvonor_bind_rule ?: false
        // A missing config or a flag that is off hides the view and returns before anything is
        // bound, so earlier content stays in the hidden children.
        if (!isValid) {
            ViewUtils.hide(this)
            return
        } else {
            ViewUtils.show(this)
        }
        // Stored before the image request so the callback can compare by identity and skip a
        // result meant for a member bound earlier.
        this.member = member
        val hasRelation = !member?.intimacy_shown_text.isNullOrEmpty()
        //绑定
        ImageLoader.loadUrlWithCallback(
            context,
            member?.avatar_url ?: member?.avatar,
            19.dpToPx(),
            19.dpToPx(),
            true
        ) { bmp ->
            if (this@GiftZalvoNorBannerView.member !== member) return@loadUrlWithCallback
            val builder = SpannableStringBuilder()
            builder.append(LocaleManager.getString2(GiftStringIds.zalvonor_banner_prefix) + " ")
            // A null bitmap leaves out the avatar image, but the rest of the line is still built.
            if (bmp != null) {
                builder.append(drawAvatar(bmp))
            }
            // Nicknames longer than five characters are cut, e.g. Alexandra becomes Alexa. A null
            // nickname leaves just two spaces.
            builder.append(" " + (if ((member?.nickname?.length ?: 0) > 5) member?.nickname?.substring(0, 5) else member?.nickname ?: "") + " ")
            if (!hasRelation) {
                builder.append(LocaleManager.getString2(GiftStringIds.zalvonor_no_relation))
            } else {
                builder.append(
                    LocaleManager.getFormattedString(
                        GiftStringIds.zalvonor_relation_format,
                        member?.intimacy_shown_text
                    )
                )
            }
            binding?.tvContent?.setText(builder, TextView.BufferType.SPANNABLE)
        }
        //标题
        binding?.tvTitle?.text =
            "${LocaleManager.getString2(GiftStringIds.zalvonor_intimacy_score)}${member?.intimacy_score ?: 0}"
        //描述
        binding?.tvDesc?.text =
            if (!hasRelation) LocaleManager.getString2(GiftStringIds.zalvonor_desc_no_relation) else LocaleManager.getString2(
                GiftStringIds.zalvonor_desc_has_relation
            ).toString()
        //问号
        binding?.ivHelp?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Uses the test-environment page when AppState reports a test environment, then
                // opens the page in a webview dialog through the router. NoDoubleClickListener
                // screens out repeated taps.
                var url = "https://h5.app.example/webview/page/social/view/QA/index.html"
                if (AppState.isTestEnv()) {
                    url = "https://h5-test.app.example/webview/page/social/view/QA/index.html"
                }
                Router.route("/webview_dialog").addParameter("url", url).build()
            }
        })
    }
}
