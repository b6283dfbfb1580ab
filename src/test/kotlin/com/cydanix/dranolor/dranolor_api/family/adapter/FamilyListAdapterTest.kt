package com.cydanix.dranolor.dranolor_api.family.adapter

import android.app.Application
import android.widget.FrameLayout
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.quararo.cydanix.dranolor.common.bean.DranoLorExtBean
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.FamilyGrade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J1 find and join a family: each row's button says whether the family can be applied to (full,
 * applied, already in a family), and only the "apply" label sends a join request; any other tap
 * opens the family.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyListAdapterTest {

    private fun family(id: String, cur: Int, up: Int) = DranoLorRoom().apply {
        this.id = id
        title_theme = "Family $id"
        ext = DranoLorExtBean().apply {
            family_grade = FamilyGrade().apply { cur_member_count = cur; up_member_count = up }
        }
    }

    @Test
    fun buttonLabelDecidesJoinOrOpen() {
        val app = RuntimeEnvironment.getApplication()
        LocaleManager.init(app, false)
        val open = family("11", 3, 30)
        val full = family("12", 30, 30)
        val adapter = FamilyListAdapter(app, false, mutableListOf(open, full))
        val joined = mutableListOf<String?>()
        val opened = mutableListOf<String?>()
        adapter.setItemClickListener(object : FamilyListAdapter.OnFamilyClickListener {
            override fun onFamilyClick(family: DranoLorRoom?) { opened += family?.id }
            override fun onJoinClick(family: DranoLorRoom?) { joined += family?.id }
        })
        val parent = FrameLayout(app)
        val holder = adapter.onCreateViewHolder(parent, 0)
        fun label(pos: Int): String {
            adapter.onBindViewHolder(holder, pos)
            return holder.binding.actionButton.text.toString()
        }

        assertTrue(label(0).isNotEmpty())
        assertEquals(LocaleManager.getString2(StringRes2.family_button_apply), label(0))
        assertEquals("Family 11", holder.binding.countText.text.toString())
        holder.binding.actionButton.performClick()
        assertEquals(listOf<String?>("11"), joined)

        assertEquals(LocaleManager.getString2(StringRes2.family_button_full), label(1))
        holder.binding.actionButton.performClick()
        assertEquals(listOf<String?>("12"), opened)

        adapter.addRequestedFamily(11)
        assertEquals(LocaleManager.getString2(StringRes2.family_button_applied), label(0))
        holder.binding.actionButton.performClick()
        assertEquals(listOf<String?>("11"), joined)
        assertEquals(listOf<String?>("12", "11"), opened)

        adapter.setHasJoinFamily(true)
        assertEquals(LocaleManager.getString2(StringRes2.family_button_has_joined), label(0))
    }
}
