package com.cydanix.home

import android.content.Context
import app.locale2.LocaleManager
import com.alrivio.feature.config.bean.LanteTecConfig
import com.cydanix.msg.msg_api.conversation.ConversationTabFragment
import com.velneto.discover.home.TabDiscoverFragment
import core.common.CoreCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tab.TabConfig

/** A2 (home tabs): five tabs in id order with their pages, the country skin's icons, and the badges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomePresenterTest {

    private class View : HomeTabView {
        var tabs: List<TabConfig> = emptyList()
        val updated = mutableMapOf<Int, TabConfig>()
        override fun showRecommendChatUnReadTooMoreDialog() {}
        override fun showWeakGuideStealPlaymateTip(unreadCount: Int) {}
        override fun getViewContext(): Context = RuntimeEnvironment.getApplication()
        override fun updateTabs(list: MutableList<TabConfig>) { tabs = list.toList() }
        override fun updateTab(id: Int, config: TabConfig) { updated[id] = config }
    }

    @Before
    fun setUp() {
        CoreCommon.init(RuntimeEnvironment.getApplication())
        LocaleManager.init(RuntimeEnvironment.getApplication(), false)
    }

    @Test
    fun tabsFollowIdsSkinAndBadges() {
        val view = View()
        val presenter = HomePresenter(view)
        val skin = LanteTecConfig.CountrySkinItem(skin = LanteTecConfig.Skin(tabs = mapOf(
            "tab_message" to LanteTecConfig.Tab(selectIcon = "https://skin.invalid/msg_on.png"))))
        presenter.setup(RuntimeEnvironment.getApplication(), skin)

        assertEquals(listOf(0, 1, 2, 3, 4), view.tabs.map { it.id })
        assertEquals(ConversationTabFragment::class.java, view.tabs[0].fragmentClass)
        assertEquals(TabDiscoverFragment::class.java, view.tabs[1].fragmentClass)
        // The skin's icon wins for the selected message tab; without one the bundled drawable is used.
        assertEquals("https://skin.invalid/msg_on.png", view.tabs[0].iconSelected)
        assertTrue(view.tabs[0].icon.startsWith("android.resource://"))

        presenter.updateBadgeTab(120)
        assertEquals("\u22ef", view.updated[HomeTabFactory.messageTabKey]!!.badge)
        presenter.updateBadgeTab(0)
        assertFalse(view.updated[HomeTabFactory.messageTabKey]!!.showBadge)
        presenter.updateChatTab(true)
        assertTrue(view.updated[HomeTabFactory.homeTabKey]!!.showBadge)
    }
}
