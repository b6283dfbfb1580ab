package app.core

import android.app.Application
import com.alrivio.business.gift.view.panel.panel.GiftChatPanel
import com.alrivio.business.gift.view.panel.panel.GiftGuardPanel
import com.alrivio.business.gift.view.panel.panel.v2.GiftRoomPanelV2
import gift.panel.BlindBoxZalvonorPanel
import gift.panel.GiftPanelWrapper
import gift.panel.GuardGiftPanel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job C5 (and E5): the gift panel each caller gets for the kind of panel it asks for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftPanelFactoryTest {

    @Test
    fun panelForEachKind() {
        // Without stored config the room panel is the V2 one.
        assertTrue(GiftPanelFactory.createGiftPanel(BlindBoxZalvonorPanel::class.java) is GiftRoomPanelV2)
        assertTrue(GiftPanelFactory.createGiftPanel(GiftPanelWrapper::class.java) is GiftChatPanel)
        assertTrue(GiftPanelFactory.createGiftPanel(GuardGiftPanel::class.java) is GiftGuardPanel)
        // The panel is a fragment that the caller adds itself.
        val chat = GiftPanelFactory.createGiftPanel(GiftPanelWrapper::class.java)
        assertTrue(chat?.getFragment(null, "1", null, null) === chat)
    }
}
