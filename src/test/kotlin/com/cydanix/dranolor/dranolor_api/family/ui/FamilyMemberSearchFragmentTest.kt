package com.cydanix.dranolor.dranolor_api.family.ui

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.memory.MemoryOptimizer
import app.router2.Router
import com.google.firebase.FirebaseApp
import app.memory.MemoryOptimizerConfig
import com.alrivio.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.FamilyFragmentMemberSearchBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J3 family member search: the typed text is looked up in the family's members by member id
 * (any part of it), and the hits replace the list with the empty view hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyMemberSearchFragmentTest {

    private fun member(id: String, memberId: String) = Member().apply { this.id = id; member_id = memberId }

    @Test
    fun searchFindsMembersById() {
        val app = RuntimeEnvironment.getApplication()
        MemoryOptimizer.init(app, app, MemoryOptimizerConfig())
        FirebaseApp.initializeApp(app)
        Router.initialize(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FamilyMemberSearchFragment().apply {
            memberList = listOf(member("a", "3120"), member("b", "77"), member("c", "12"))
            familyRoomId = "9"
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = FamilyFragmentMemberSearchBinding.bind(fragment.requireView())

        b.searchInput.setText("12")
        b.emptyText.performClick()

        assertEquals(2, b.memberList.adapter?.itemCount)
        assertEquals(View.VISIBLE, b.memberList.visibility)
        assertEquals(View.GONE, b.filterIcon.visibility)
    }
}
