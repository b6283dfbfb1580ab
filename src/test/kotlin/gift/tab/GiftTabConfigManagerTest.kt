package gift.tab

import android.app.Application
import app.room.panel.GiftMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job C5: the tabs the room gift panel (V2) opens with before any server config has arrived. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftTabConfigManagerTest {

    @Test
    fun localTabsWithoutConfig() {
        val modes = GiftTabConfigManager().getVisibleLocalTabs().map { it.subPMode }

        // The classic blind box always leads and the backpack always closes the row.
        assertEquals(GiftMode.CLASSIC_BLIND_BOX, modes.first())
        assertEquals(GiftMode.PIECE_PACKET, modes.last())
        // Country, avatar and announcement tabs need their config flags.
        assertFalse(GiftMode.COUNTY in modes)
        assertFalse(GiftMode.AVATAR in modes)
        assertFalse(GiftMode.OFFICIAL_ANNOUNCEMENT in modes)
        // The CP blind-box switch counts as on without config, so it follows the review gate
        // exactly as the relation (zalvonor) tab does.
        assertEquals(GiftMode.ZALVONOR in modes, GiftMode.CP_BLIND_BOX in modes)
        assertTrue(modes.size in 2..4)
    }
}
