/*
 * Exercises GiftRuckAdapter directly, without attaching it to a view. setLimit overrides the item
 * count both above and below the data size. A selected gift keeps its id and position when setup
 * is called again with a longer list.
 */
package com.alrivio.business.gift.view.panel.subpanel.adapter

import android.app.Application
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.core.common.data.gift.Gift
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job C5: the gift grid of a sub panel (page filling and the selected gift). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftBaseAdapterTest {

    /**
     * Gift ids run from 1, so the gift at index 2 has id 3.
     */
    private fun gifts(n: Int) = (1..n).map { i -> Gift().apply { id = i; name = "g$i" } }

    @Test
    fun limitFillsOrCutsThePage() {
        val adapter = GiftRuckAdapter()
        adapter.setup(null, gifts(5), null, IGiftSubPanel.Orientation.HORIZONTAL)
        assertEquals(5, adapter.itemCount)
        adapter.setLimit(8)
        assertEquals(8, adapter.itemCount)
        adapter.setLimit(3)
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun selectionSurvivesNewData() {
        val adapter = GiftRuckAdapter()
        assertNull(adapter.getSelectItem2())
        val list = gifts(4)
        adapter.setup(null, list, null, IGiftSubPanel.Orientation.VERTICAL)
        adapter.setSelectItem2(list[2], 2)
        adapter.setup(null, gifts(6), null, IGiftSubPanel.Orientation.VERTICAL)
        // The new list also has id 3 at index 2, so the selection passes whether it is kept by
        // position or by id.
        assertEquals(3, adapter.getSelectItem2()?.id)
        assertEquals(2, adapter.getSelectPosition2())
    }
}
