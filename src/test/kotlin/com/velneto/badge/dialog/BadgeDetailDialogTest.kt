package com.velneto.badge.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.locale2.LocaleManager
import app.router2.Router
import com.alrivio.core.common.data.badge.BadgeBean
import com.cydanix.R
import com.google.firebase.FirebaseApp
import com.velneto.badge.bean.BadgeDetailsBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** G2: the badge detail dialog (/badge/detail) opens on the highest tier reached and steps between tiers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BadgeDetailDialogTest {

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
        LocaleManager.init(RuntimeEnvironment.getApplication(), false)
    }

    private fun tier(n: Int, reachedAt: Long) = BadgeBean().apply {
        badgeName = "Star"; text = "Tier $n"; tierDescription = "desc $n"; tier = n; achievedAt = reachedAt
    }

    @Test
    fun opensOnTheHighestReachedTierAndSteps() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // What BadgeDetailDialogInjection hands on from the route's "data".
        val dialog = BadgeDetailDialog().apply {
            data = BadgeDetailsBean().apply { badgeTiers = listOf(tier(1, 1_700_000_000L), tier(2, 1_700_100_000L), tier(3, 0)) }
        }
        dialog.show(activity.supportFragmentManager, "badge")
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        assertEquals(1, root.findViewById<ViewPager2>(R.id.pager).currentItem)
        assertEquals("Tier 2", root.findViewById<TextView>(R.id.nameText).text.toString())
        root.findViewById<View>(R.id.iconRight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tier 3", root.findViewById<TextView>(R.id.nameText).text.toString())
        assertEquals("Not reached yet", root.findViewById<TextView>(R.id.textSubtitle).text.toString())
        // The last tier has no next one.
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.iconRight).visibility)
    }
}
