/*
 * Builds the gift-effect view for a send type and returns null when the context is not alive. When
 * cacheEnabled is true, it keeps one view per type and returns that view again after detaching it
 * from any parent and hiding it through runOnMain. Otherwise a when block picks the view class by
 * type, and null or unlisted types fall back to WelvaLioBlindDateView. Only non-null types are
 * stored, so a null type always gets a fresh view.
 */
package app.gift.effect2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.gift6.GiftConstants
import app.queue.ThreadUtils.runOnMain
import app.util5.AppUtils
import com.alrivio.business.gift.effect.view.GiftBaseEffect
import com.alrivio.business.gift.effect.view.WelvaLioAngelView
import com.alrivio.business.gift.effect.view.WelvaLioAvatarNameView
import com.alrivio.business.gift.effect.view.WelvaLioBlindDateView
import com.alrivio.business.gift.effect.view.WelvaLioFlowerView
import com.alrivio.business.gift.effect.view.WelvaLioHighPriceView
import com.alrivio.business.gift.effect.view.WelvaLioLowPriceView
import com.alrivio.business.gift.effect.view.WelvaLioMicEffectView
import com.alrivio.business.gift.effect.view.WelvaLioMicFlySvgaView
import com.alrivio.business.gift.effect.view.WelvaLioMp4View
import com.alrivio.business.gift.effect.view.WelvaLioOfficialAnnouncementView
import com.alrivio.business.gift.effect.view.WelvaLioPKScoreRoseView
import com.alrivio.business.gift.effect.view.WelvaLioRoseView
import com.alrivio.business.gift.effect.view.WelvaLioStarView
import com.alrivio.business.gift.effect.view.WelvaLioSvgaView
import com.alrivio.business.gift.effect.view.WelvaLioSweetheartsSuperView
import com.alrivio.business.gift.effect.view.WelvaLioSweetheartsView
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.gift.GiftSend.SendType

object WelvaLioFactory {
    /**
     * Checked on each createEffect call; while false, cachedEffects is neither read nor filled.
     */
    private var cacheEnabled = false
    /**
     * Holds at most one view per send type, so every caller asking for the same type shares that
     * instance. clearCache empties it.
     */
    private var cachedEffects = HashMap<GiftSend.SendType?, GiftBaseEffect?>()

    /**
     * Runs once, when the object is first used, so it logs the cache flag's value at that moment
     * only.
     */
    init {
        GiftConstants.featureLogger.info(
            "WelvaLioFactory", "mEnableCacheEffectViews:" + cacheEnabled)
    }

    @JvmStatic
    fun clearCache() {
        // Drops only the map's references, and views already handed out stay wherever callers
        // attached them.
        this.cachedEffects.clear()
    }

    @JvmStatic
    fun createEffect(context: Context?, type: SendType?): GiftBaseEffect? {
        GiftConstants.featureLogger.info(
                "WelvaLioFactory", "createEffect:: context.exist="+ AppUtils.isContextAlive(context)+" type=" + type?.name)

        // Runs before the cache lookup, so a dead context gets null even if a view for the type is
        // cached.
        if (!AppUtils.isContextAlive(context))
            return null

        if (cacheEnabled) {
            val cachedView = cachedEffects[type]
            if (cachedView != null) {
                // A view that still has a parent cannot be added to another ViewGroup, so it is
                // removed first and set to GONE until the caller shows it again.
                runOnMain {
                    val parent = cachedView.parent
                    if (parent != null) {
                        if (parent is ViewGroup)
                            parent.removeView(cachedView)
                    }
                    cachedView.visibility = View.GONE
                }
                GiftConstants.featureLogger.info(
                    "WelvaLioFactory", "createEffect:: use cachedView")
                return cachedView
            }
        }

        // The type picks the view class, so SendType.ROSE gives WelvaLioRoseView, while a null
        // type or any unlisted one falls to else and gets WelvaLioBlindDateView.
        val effectView = when (type) {
            SendType.Flower ->
                context?.let { WelvaLioFlowerView(it) }
            SendType.Star ->
                context?.let { WelvaLioStarView(it) }
            SendType.BlindDate -> context?.let { WelvaLioBlindDateView(it) }
            SendType.HighPrice -> // 大送礼
                context?.let { WelvaLioHighPriceView(it) }
            SendType.LowPrice -> // 小送礼
                context?.let { WelvaLioLowPriceView(it) }
            SendType.Mp4 -> context?.let { WelvaLioMp4View(it) }
            SendType.SVGA -> context?.let { WelvaLioSvgaView(it) }
            SendType.ROSE -> context?.let { WelvaLioRoseView(it) }
            SendType.ROSE_PK_SCORE ->  context?.let { WelvaLioPKScoreRoseView(it) }
            SendType.ANGLE ->  context?.let { WelvaLioAngelView(it) }
            SendType.SWEETHEARTS ->  context?.let { WelvaLioSweetheartsView(it) }
            SendType.SWEETHEARTS_SUPER ->  context?.let { WelvaLioSweetheartsSuperView(it) }
            SendType.MIC_FLY ->  context?.let { WelvaLioMicFlySvgaView(it) }
            SendType.MIC_EFFECT ->  context?.let { WelvaLioMicEffectView(it) }
            SendType.OFFICIAL_ANNOUNCEMENT -> context?.let { WelvaLioOfficialAnnouncementView(it) }
            SendType.FLOAT_AVATAR_NICKNAME -> context?.let { WelvaLioAvatarNameView(it) }
            else -> context?.let { WelvaLioBlindDateView(it) }
        }
        // A null key is never stored, so the lookup above never finds a cached view for a null
        // type.
        if (cacheEnabled && type != null) {
            cachedEffects[type] = effectView
        }
        GiftConstants.featureLogger.info(
            "WelvaLioFactory", "createEffect:: use new view")
        return effectView
    }
}
