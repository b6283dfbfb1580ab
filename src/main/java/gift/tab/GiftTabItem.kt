/*
 * Holds one tab's settings as a Serializable data class, built by three factories: two wrap a
 * local GiftMode as a LOCAL_GIFT_LIST tab, and one maps a remote config record. Only the red-dot
 * fields and visible are var, so they can change after creation, and equals still compares them.
 */
package gift.tab

import app.room.panel.GiftMode
import com.alrivio.feature.config.bean.GiftPanelCustomTab
import java.io.Serializable

data class GiftTabItem(
    val id: Int,
    val name: String,
    val tabType: GiftTabType,
    val subPMode: GiftMode? = null,
    val isLocal: Boolean = true,
    val sortIndex: Int = 0,
    var showRedDot: Boolean = false,
    var redDotText: String? = null,
    val giftCategory: String? = null,
    val h5Url: String? = null,
    val iconUrl: String? = null,
    var visible: Boolean = true,
    val extra: Map<String, String>? = null,
) : Serializable {

    companion object {
        /**
         * Takes id from mode.id and name from mode.title, with a null title becoming an empty
         * string; no remote fields are set.
         */
        fun createLocal(mode: GiftMode, sortIndex: Int, visible: Boolean = true): GiftTabItem {
            return GiftTabItem(
                id = mode.id,
                name = mode.title.orEmpty(),
                tabType = GiftTabType.LOCAL_GIFT_LIST,
                subPMode = mode,
                isLocal = true,
                sortIndex = sortIndex,
                visible = visible
            )
        }

        /**
         * Same as createLocal, except that the caller's name replaces the mode title.
         */
        fun createNamed(mode: GiftMode, sortIndex: Int, name: String, visible: Boolean = true): GiftTabItem {
            return GiftTabItem(
                id = mode.id,
                name = name,
                tabType = GiftTabType.LOCAL_GIFT_LIST,
                subPMode = mode,
                isLocal = true,
                sortIndex = sortIndex,
                visible = visible
            )
        }

        fun fromConfig(config: GiftPanelCustomTab, sortIndex: Int): GiftTabItem {
            // Maps "gift_list" to REMOTE_GIFT_LIST and "h5" to H5; any other type string falls
            // through to CUSTOM.
            val type = when (config.type) {
                "gift_list" -> GiftTabType.REMOTE_GIFT_LIST
                "h5" -> GiftTabType.H5
                else -> GiftTabType.CUSTOM
            }
            // Remote tabs always start visible with no subPMode; each extra value is turned into a
            // string with toString, and a null extra stays null.
            return GiftTabItem(
                id = config.id,
                name = config.name,
                tabType = type,
                isLocal = false,
                sortIndex = sortIndex,
                showRedDot = config.showRedDot,
                redDotText = config.redDotText,
                giftCategory = config.giftCategory,
                h5Url = config.h5Url,
                iconUrl = config.iconUrl,
                visible = true,
                extra = config.extra?.mapValues { it.value.toString() }
            )
        }
    }
}
