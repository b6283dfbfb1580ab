package com.cydanix.dranolor.dranolor_api.pk.view

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.LiveViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * C10 family PK: the room's PK countdown shows the round's text and mm:ss left, ticks once a
 * second on the main looper, and hides itself once 00:00 has been shown; no time left hides it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PKFamilyCountDownViewTest {

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun countsDownAndHidesAtTheEnd() {
        val view = PKFamilyCountDownView(RuntimeEnvironment.getApplication())
        view.visibility = View.GONE
        view.bindData("Family PK", 2)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Family PK", text(view, LiveViewIds.pk_family_count_down_label))
        assertEquals("00:02", text(view, LiveViewIds.pk_family_count_down_text))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("00:01", text(view, LiveViewIds.pk_family_count_down_text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("00:00", text(view, LiveViewIds.pk_family_count_down_text))
        assertEquals(View.GONE, view.visibility)

        view.visibility = View.VISIBLE
        view.bindData("Family PK", 0)
        assertEquals(View.GONE, view.visibility)
    }
}
