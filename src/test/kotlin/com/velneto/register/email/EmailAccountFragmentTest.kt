/*
 * Checks the e-mail page's confirm button in a bare FragmentActivity: the page is added directly,
 * and the button is enabled only once the typed address contains "@". The shared CoreCommon
 * context is swapped for the test's application and put back in finally.
 */
package com.velneto.register.email

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.cydanix.R
import com.google.firebase.FirebaseApp
import app.router2.Router
import core.common.CoreCommon
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job B2: the e-mail page opens with its shared content views, and confirm opens only for an address with "@". */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailAccountFragmentTest {

    @Test
    fun confirmOpensOnceTheAddressHasAnAt() {
        val ctx = RuntimeEnvironment.getApplication()
        // The current context is saved so it can be restored after the test.
        val appContext = CoreCommon.contextRef
        // CoreCommon, Firebase and the Router are set up with the test's application before the
        // page is built.
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        Router.initialize(ctx)
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = EmailAccountFragment()
            // commitNow attaches the fragment at once; idling the main looper then runs work the
            // page posted while starting.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            val root = fragment.requireView()
            val confirm = root.findViewById<Button>(R.id.confirmButton)
            // With an empty address the button starts disabled.
            assertFalse(confirm.isEnabled)

            // An address with no "@" keeps confirm disabled; the check runs on each text change,
            // so the next setText is enough to enable it.
            root.findViewById<EditText>(R.id.emailInput).setText("ann.example.com")
            assertFalse(confirm.isEnabled)
            root.findViewById<EditText>(R.id.emailInput).setText("ann@example.com")
            assertTrue(confirm.isEnabled)
        } finally {
            // Puts the saved context back; if no reference was saved, null is passed.
            CoreCommon.init(appContext?.get())
        }
    }
}
