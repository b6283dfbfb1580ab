/*
 * Builds the bottom-navigation tab descriptions for the home screen. Each create method packs an
 * integer tab id, a localized label and two icon strings into a TabConfig bound to a fragment
 * class. Icons come first from an optional country skin, looked up through findTab, and fall back
 * to bundled drawable resource URIs when the skin supplies nothing. The integer constants are the
 * shared keys that link labels, icons, skin lookups and TabConfig ids. TAB_MINE and TAB_FAMILY
 * share the value 4, so they resolve identically everywhere.
 */
package com.cydanix.home

import android.content.Context
import com.cydanix.ResourceUriBuilder
import com.cydanix.member.api.fragment.TabMemberMineFamily
import com.cydanix.msg.msg_api.conversation.ConversationTabFragment
import com.alrivio.feature.config.bean.LanteTecConfig
import com.velneto.discover.home.TabDiscoverFragment
import com.velneto.relation.fragment.TabPlaymateMiniGameFragment
import app.locale2.LocaleManager
import com.cydanix.R
import tab.TabConfig

object HomeTabFactory {
    const val TAB_MESSAGE = 0
    const val TAB_MOMENT = 1
    const val TAB_HOME = 2
    const val TAB_ROOM = 3
    const val TAB_MINE = 4
    /**
     * Same value as TAB_MINE, so any id of 4 is treated as both the mine and the family tab in
     * every lookup below.
     */
    const val TAB_FAMILY = 4

    /**
     * Resolves a tab id to its localized label through LocaleManager; any id outside 0..4 yields
     * an empty string rather than failing.
     */
    fun getTabLabel(id: Int): String {
        val tabLabel: String = when (id) {
            TAB_MOMENT -> {
                LocaleManager.getString2(R.string.msg_moment)
            }
            TAB_ROOM -> {
                LocaleManager.getString2(R.string.tab_room)
            }
            TAB_HOME -> {
                LocaleManager.getString2(R.string.text_main_tab_home_playm)
            }
            TAB_MESSAGE -> {
                LocaleManager.getString2(R.string.tab_msg)
            }
            TAB_MINE -> {
                LocaleManager.getString2(R.string.tab_profile)
            }
            else -> {
                ""
            }
        }
        return tabLabel
    }

    /**
     * Returns the highlighted-state icon as a string: the skin's selectIcon when it is non-null
     * and not blank, otherwise a resource URI for that tab's white drawable. For example, with a
     * null skin and TAB_ROOM, findTab returns null, the check sees a null icon, and the result is
     * the URI of ic_tab_rooms_white. An unknown key with no skin icon yields an empty string.
     */
    fun getSelectedIcon(context: Context, skin: LanteTecConfig.CountrySkinItem?, key: Int): String {
        val tabConfig = findTab(skin, key)
        return if (!tabConfig?.selectIcon.isNullOrBlank()) {
            // These non-null assertions hold because the negated isNullOrBlank check just proved
            // that tabConfig and selectIcon are both present.
            tabConfig!!.selectIcon!!
        } else when (key) {
            TAB_MOMENT -> {
                ResourceUriBuilder.buildResourceUri(context, R.drawable.ic_tab_moment_white)
            }
            TAB_ROOM -> {
                ResourceUriBuilder.buildResourceUri(context, R.drawable.ic_tab_rooms_white)
            }
            TAB_HOME -> {
                ResourceUriBuilder.buildResourceUri(context, R.drawable.ic_tab_home_white)
            }
            TAB_MESSAGE -> {
                ResourceUriBuilder.buildResourceUri(context, R.drawable.ic_tab_msgs_white)
            }
            TAB_MINE, TAB_FAMILY -> {
                ResourceUriBuilder.buildResourceUri(context, R.drawable.ic_tab_profile_white)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Mirrors getSelectedIcon for the idle state, reading unselectIcon from the skin and falling
     * back to the gray drawables.
     */
    fun getUnselectedIcon(context: Context, skin: LanteTecConfig.CountrySkinItem?, key: Int): String {
        val tabConfig = findTab(skin, key)
        return if (!tabConfig?.unselectIcon.isNullOrBlank()) {
            tabConfig!!.unselectIcon!!
        } else when (key) {
            TAB_MOMENT -> {
                ResourceUriBuilder.buildResourceUri(context, R.drawable.ic_tab_moment_gray)
            }
            TAB_ROOM -> {
                ResourceUriBuilder.buildResourceUri(context, R.drawable.ic_tab_rooms_gray)
            }
            TAB_HOME -> {
                ResourceUriBuilder.buildResourceUri(context, R.drawable.ic_tab_home_gray)
            }
            TAB_MESSAGE -> {
                ResourceUriBuilder.buildResourceUri(context, R.drawable.ic_tab_msgs_gray)
            }
            TAB_MINE, TAB_FAMILY -> {
                ResourceUriBuilder.buildResourceUri(context, R.drawable.ic_tab_profile_gray)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Each create method uses one key for the label, both icons and the TabConfig id, so a skin
     * entry for that key styles exactly that tab.
     */
    fun createPlaymateMiniGameTab(context: Context, lanteTecConfig: LanteTecConfig.CountrySkinItem?): TabConfig {
        return TabConfig(
                id = TAB_HOME,
                alsId = "als_home_playmates",
                tag = "Playmates",
                name = getTabLabel(TAB_HOME),
                icon = getUnselectedIcon(context, lanteTecConfig, TAB_HOME),
                iconSelected = getSelectedIcon(context, lanteTecConfig, TAB_HOME),
                fragmentClass = TabPlaymateMiniGameFragment::class.java
        )
    }

    fun createRoomTab(context: Context, lanteTecConfig: LanteTecConfig.CountrySkinItem?): TabConfig {
        return TabConfig(
                id = TAB_ROOM,
                alsId = "als_home_room",
                tag = "Playmates",
                name = getTabLabel(TAB_ROOM),
                icon = getUnselectedIcon(context, lanteTecConfig, TAB_ROOM),
                iconSelected = getSelectedIcon(context, lanteTecConfig, TAB_ROOM),
                fragmentClass = TabRoomListFragment::class.java
        )
    }

    fun createMessageTab(context: Context, lanteTecConfig: LanteTecConfig.CountrySkinItem?): TabConfig {
        return TabConfig(
                id = TAB_MESSAGE,
                alsId = "als_home_msg",
                tag = "Messages",
                name = getTabLabel(TAB_MESSAGE),
                icon = getUnselectedIcon(context, lanteTecConfig, TAB_MESSAGE),
                iconSelected = getSelectedIcon(context, lanteTecConfig, TAB_MESSAGE),
                fragmentClass = ConversationTabFragment::class.java
        )
    }

    fun createMineTab(context: Context, lanteTecConfig: LanteTecConfig.CountrySkinItem?): TabConfig {
        return TabConfig(
                id = TAB_MINE,
                alsId = "als_home_mine",
                tag = "Mine",
                name = getTabLabel(TAB_MINE),
                icon = getUnselectedIcon(context, lanteTecConfig, TAB_MINE),
                iconSelected = getSelectedIcon(context, lanteTecConfig, TAB_MINE),
                fragmentClass = TabMemberMineFamily::class.java
        )
    }

    /**
     * Uses the moment key for id, label and icons while hosting TabDiscoverFragment, so skin
     * entries and labels for the moment tab apply to this tab.
     */
    fun createHiFamiTab(context: Context, lanteTecConfig: LanteTecConfig.CountrySkinItem?): TabConfig {
        return TabConfig(
                id = TAB_MOMENT,
                alsId = "als_home_hifami",
                tag = "HiFami",
                name = getTabLabel(TAB_MOMENT),
                icon = getUnselectedIcon(context, lanteTecConfig, TAB_MOMENT),
                iconSelected = getSelectedIcon(context, lanteTecConfig, TAB_MOMENT),
                fragmentClass = TabDiscoverFragment::class.java
        )
    }

    /**
     * Maps a local tab key to the skin's tab type value and reads that entry from the skin's tabs.
     * A null skin, null inner skin, null tabs or unknown key all give null, which callers treat as
     * no override.
     */
    fun findTab(skin: LanteTecConfig.CountrySkinItem?, key: Int): LanteTecConfig.Tab? {
        val tab: LanteTecConfig.Tab? = when (key) {
            TAB_MESSAGE -> {
                skin?.skin?.tabs?.get(LanteTecConfig.Skin.SkinTabType.TAB_MESSAGE.value)
            }
            TAB_MOMENT -> {
                skin?.skin?.tabs?.get(LanteTecConfig.Skin.SkinTabType.TAB_MOMENT.value)
            }
            TAB_HOME -> {
                skin?.skin?.tabs?.get(LanteTecConfig.Skin.SkinTabType.TAB_HOME.value)
            }
            TAB_ROOM -> {
                skin?.skin?.tabs?.get(LanteTecConfig.Skin.SkinTabType.TAB_ROOM.value)
            }
            TAB_MINE, TAB_FAMILY -> {
                // The mine and family keys both read the TAB_FAMILY skin entry.
                skin?.skin?.tabs?.get(LanteTecConfig.Skin.SkinTabType.TAB_FAMILY.value)
            }
            else -> {
                null
            }
        }
        return tab
    }

    /**
     * Read-only aliases equal in value to the constants; familyTabKey and mineTabKey are both 4.
     */
    val messageTabKey: Int = TAB_MESSAGE

    val momentTabKey: Int = TAB_MOMENT

    val homeTabKey: Int = TAB_HOME

    val roomTabKey: Int = TAB_ROOM

    val mineTabKey: Int = TAB_MINE

    val familyTabKey: Int = TAB_FAMILY
}
