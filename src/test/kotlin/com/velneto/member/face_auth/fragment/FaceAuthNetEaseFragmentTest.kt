package com.velneto.member.face_auth.fragment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.*
import app.dialog2.IdleTimer
import app.navigation2.*
import com.cydanix.R
import com.google.firebase.FirebaseApp
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import testing.NoOpNavigator

/** B6: the liveness page (/face/auth/check/netease) opens on step 1 and, when the detector cannot start, leaves to the root. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FaceAuthNetEaseFragmentTest {
    private val oldNavigator = NavigationManager.mDefaultNavigator
    private var popsToRoot = 0

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        app.router2.Router.initialize(RuntimeEnvironment.getApplication())
        NavigationManager.setNavigator(object : NoOpNavigator() {
            override fun popToRoot() { popsToRoot++ }
        })
    }

    @After
    fun tearDown() {
        oldNavigator?.let { NavigationManager.setNavigator(it) } ?: run { NavigationManager.mDefaultNavigator = null }
    }

    @Test
    fun opensOnStepOneAndLeavesWithoutDetector() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FaceAuthNetEaseFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        assertTrue(root.findViewById<TextView>(R.id.tip_text).isEnabled)
        assertFalse(root.findViewById<TextView>(R.id.step_text).isEnabled)
        assertFalse(root.findViewById<TextView>(R.id.status_text).isEnabled)
        assertEquals(0, popsToRoot)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, popsToRoot)
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
    }
}
