package com.cydanix.member.api.fragment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.auth5.AuthManager
import app.router2.Router
import com.alrivio.core.common.data.member.Member
import com.cydanix.R
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** G2: my page opens and shows the stored member's nickname and id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MemberMineFragmentV2Test {

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun showsStoredMember() {
        AuthManager.getMemberManager().saveMember(Member().apply {
            nickname = "Mia"
            member_id = "4321"
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MemberMineFragmentV2()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            // Held before onResume, whose reloads go to the server.
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val root = fragment.requireView()

        assertEquals("Mia", root.findViewById<TextView>(R.id.diamondTextView).text.toString())
        assertEquals("ID：4321", root.findViewById<TextView>(R.id.rewardTextView).text.toString())
    }
}
