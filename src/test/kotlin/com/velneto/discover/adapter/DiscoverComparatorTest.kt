/*
 * Sorts a shuffled list of typed rows and two localized titles with DiscoverComparator, then
 * compares the result with one expected order.
 */
package com.velneto.discover.adapter

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.locale2.LocaleManager
import com.com.velneto.game_entry.bean.DiscoverTitleBean
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import res.StringIds

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverComparatorTest {

    /**
     * Each row reports a chosen itemViewType; toString names it, so a failed assertEquals prints
     * readable lists.
     */
    private class Item(val type: Int) : DiscoverBean() {
        override fun itemViewType() = type
        override fun toString() = "type$type"
    }

    /**
     * Title text comes from LocaleManager, which must be initialized before use, as the test does
     * first.
     */
    private fun title(res: Int) = DiscoverTitleBean().apply { title = LocaleManager.getString(res) }

    @Test
    fun discoverSectionsFollowTheirFixedOrderAndUnknownRowsGoLast() {
        LocaleManager.init(ApplicationProvider.getApplicationContext(), false)
        val first = title(StringIds.titleFirst)
        val second = title(StringIds.titleSecond)
        val game = Item(2); val banner = Item(0); val unknown = Item(42); val recent = Item(9)
        val cpRoom = Item(3); val top = Item(11); val anchor = Item(6)
        // The rows are inserted out of order, so only the sort can produce the expected list.
        val items = mutableListOf<Any>(game, second, unknown, anchor, banner, recent, cpRoom, first, top)
        items.sortWith(DiscoverComparator<Any>())
        // Expected order: types 11 and 0, first title, 9, 2, second title, 3, 6; unknown type 42
        // comes last.
        assertEquals(listOf<Any>(top, banner, first, recent, game, second, cpRoom, anchor, unknown), items)
    }
}
