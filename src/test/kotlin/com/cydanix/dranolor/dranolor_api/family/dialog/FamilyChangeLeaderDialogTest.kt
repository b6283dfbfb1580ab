package com.cydanix.dranolor.dranolor_api.family.dialog

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogChangeLeaderBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import app.router2.Router
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J3 change family leader: only members holding role 8, 6 or 5 are offered; the change button
 * stays disabled until one is picked; a search by member id finds any member and clears the pick.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyChangeLeaderDialogTest {

    private fun member(id: String, role: Int, name: String) =
        Member().apply { this.id = id; member_id = id; family_role = role; nickname = name }

    /** A row of the dialog's list, created and bound by its adapter. */
    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, position) }
    }

    @Test
    fun onlyEligibleMembersAndPickEnablesChange() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FirebaseApp.initializeApp(activity)
        Router.initialize(activity.application)
        val bean = FamilyInfoBean().apply {
            member_list = listOf(member("1", 8, "a"), member("2", 3, "b"), member("3", 5, "c"), member("4", 6, "d"))
        }
        val dialog = FamilyChangeLeaderDialog().apply { bindData(bean) {} }
        dialog.show(activity.supportFragmentManager, "leader")
        shadowOf(Looper.getMainLooper()).idle()
        val b = FamilyDialogChangeLeaderBinding.bind(dialog.requireView())
        val list = b.rvMemberList

        assertEquals(3, list.adapter!!.itemCount)
        assertFalse(b.btnChange.isEnabled)
        assertEquals(0.5f, b.btnChange.alpha)

        row(list, 1).itemView.performClick() // the row is the member layout
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(b.btnChange.isEnabled)
        assertEquals(1f, b.btnChange.alpha)

        b.etSearch.setText("2")
        b.btnSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("b", (row(list, 0).itemView
            .findViewById<TextView>(com.cydanix.dranolor.dranolor_api.ViewIds2.memberNameText)).text.toString())
        assertFalse(b.btnChange.isEnabled)
    }
}
