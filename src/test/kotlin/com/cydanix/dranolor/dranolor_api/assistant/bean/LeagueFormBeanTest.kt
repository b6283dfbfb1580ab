package com.cydanix.dranolor.dranolor_api.assistant.bean

import android.app.Application
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * C7 league assistant: a league form's "sent to" line names the family roles the leader picked,
 * in the form's order, joined with "、"; a form with no roles has an empty line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueFormBeanTest {

    @Test
    fun notifyUsersLineNamesTargetRoles() {
        val form = LeagueFormBean().apply { target_role = intArrayOf(5, 3, 7) }
        val expected = listOf(StringIds.family_role_5, StringIds.family_role_3, StringIds.family_role_7)
            .joinToString("、") { LocaleManager.getString(it) }

        assertEquals(expected, form.getNotifyUsersStr())
        assertEquals("", LeagueFormBean().getNotifyUsersStr())
    }
}
