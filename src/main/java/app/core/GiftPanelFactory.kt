/*
 * Creates gift panels and the effect host fragment. A requested panel type is matched against a
 * fixed list of concrete panels, and the first match is built by reflection. When the V2 setting
 * is on, a blind-box request gets the V2 room panel instead. The setting comes from the active
 * config.
 */
package app.core

import app.config2.ConfigManager
import app.gift6.GiftConstants
import app.welvalio.WelvaLioHost
import com.alrivio.business.gift.api.ui.WelvaLioFragment
import com.alrivio.business.gift.common.panel.GiftPanel
import com.alrivio.business.gift.view.panel.panel.GiftBasePanel
import com.alrivio.business.gift.view.panel.panel.GiftChatPanel
import com.alrivio.business.gift.view.panel.panel.GiftGuardPanel
import com.alrivio.business.gift.view.panel.panel.GiftMemberEditPanel
import com.alrivio.business.gift.view.panel.panel.GiftRoomPanel
import com.alrivio.business.gift.view.panel.panel.v2.GiftRoomPanelV2
import gift.panel.BlindBoxZalvonorPanel

object GiftPanelFactory {

    private val tag = GiftPanelFactory::class.java.simpleName

    /**
     * Order decides the match: if several entries extend the requested type, the earliest one is
     * created.
     */
    private val panelClasses = arrayOf(
        GiftRoomPanel::class.java,
        GiftChatPanel::class.java,
        GiftMemberEditPanel::class.java,
        GiftGuardPanel::class.java
    )

    @JvmStatic
    fun createEffectFragment(): WelvaLioHost {
        return WelvaLioFragment()
    }

    @JvmStatic
    fun <T : GiftPanel> createGiftPanel(clazz: Class<T>): T? {
        GiftConstants.featureLogger.info(tag, "createGiftPanel:: clazz=${clazz.simpleName}, useV2=${isGiftPanelV2Enabled()}")
        // With V2 on, a BlindBoxZalvonorPanel request returns GiftRoomPanelV2, bypassing the class
        // lookup below.
        if (clazz == BlindBoxZalvonorPanel::class.java && isGiftPanelV2Enabled()) {
            @Suppress("UNCHECKED_CAST")
            return GiftRoomPanelV2() as T
        }
        var targetClass: Class<*>? = null
        for (panelClass in panelClasses) {
            // Accepts an entry that is the requested class or a subtype of it; a type that no
            // entry extends leaves targetClass null and the method returns null.
            if (clazz.isAssignableFrom(panelClass)) {
                targetClass = panelClass
                break
            }
        }

        // Instantiate targetClass.
        val panel = if (targetClass != null) targetClass!!.newInstance() as GiftBasePanel else null
        @Suppress("UNCHECKED_CAST")
        return if (panel != null && panel is GiftPanel) panel as T else null
    }

    var lastShowTime: Long = 0
    var displayDuration: Long = 420

    fun isGiftPanelV2Enabled(): Boolean {
        // A missing config, gift config or setting counts as enabled.
        return ConfigManager.activeConfigPref.get()?.tt_gift_config?.useGiftPanelV2 ?: true
    }
}
