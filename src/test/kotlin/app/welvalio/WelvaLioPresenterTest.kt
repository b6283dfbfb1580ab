package app.welvalio

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.gift.effect2.WelvaLioFactory
import app.mic.MicSeatLayout
import com.alrivio.business.gift.effect.view.GiftBaseEffect
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job N1: full-screen gift effects play one at a time; the next waits in the queue until the current one ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelvaLioPresenterTest {
    private val container = FrameLayout(ApplicationProvider.getApplicationContext())
    private val host = object : WelvaLioHost {
        override val effectContainer = container
        override val roseEffectContainer = FrameLayout(container.context)
        override val fragment: Fragment? = null
        override fun setListener(listener: MicSeatLayout) {}
        override fun <T : GiftSend?> show(data: T?) {}
    }

    private fun send(giftId: Int) = GiftSend().apply { type = GiftSend.SendType.LowPrice; gift = Gift().apply { id = giftId; price = 10 } }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theSecondEffectWaitsUntilTheFirstEnds() {
        val presenter = WelvaLioPresenter(host, WelvaLioFactory)
        try {
            presenter.showGift(send(1))
            presenter.showGift(send(2))
            waitFor { container.childCount == 1 && presenter.getCount() == 1 }
            val first = container.getChildAt(0) as GiftBaseEffect
            assertEquals(1, first.mData?.gift?.id)
            assertEquals(1, presenter.getCount())

            // The effect thread must be waiting on the first effect before it is stopped, or the stop
            // comes before the wait and the effect runs its whole time.
            waitFor { first.isShow() && Thread.getAllStackTraces().keys.any { it.name == "gift_effect_thread" && it.state == Thread.State.TIMED_WAITING } }
            first.stopEffect()
            waitFor { presenter.getCount() == 0 && container.getChildAt(0) !== first }
            val second = container.getChildAt(0) as GiftBaseEffect
            assertNotSame(first, second)
            assertEquals(2, second.mData?.gift?.id)
        } finally {
            presenter.clear()
        }
    }
}
