/*
 * Drives the real settings screens through AppRun: it routes to /member/setting, waits until the
 * current fragment is the expected page, taps views by id, and checks both the strings shown and
 * the requests sent to AppRun's server. The first test walks settings, greeting settings, back,
 * then notification settings in one run, so each step relies on the page the previous one left.
 * The second sets run.answer before run.start, so the configuration request gets its operations
 * list, and refreshes the configuration before opening the page.
 */
package com.cydanix.member.setting

import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.alrivio.core.uikit.component.UiKitCommonDialogFragment
import app.router2.Router
import com.alrivio.core.uikit.view.UiKitSwitchButton
import com.cydanix.R
import com.cydanix.member.common.view.MemberTitleBar
import com.cydanix.member.common.view.MoreCommonItem
import com.cydanix.member.setting.fragment.MemberMsgSettingFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.cydanix.member.setting.fragment.greet.GreetSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * H1: the settings page shows its title, its rows with their labels and the version, the greeting row among them; that
 * row opens the greeting settings, whose switch turns the greeting on at the server and then shows it on; its back arrow
 * goes back. The notifications row opens the notification settings, which show whether notifications are on and open
 * the system's settings for the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MemberSettingTest {
    /**
     * Each test calls run.start itself, after setting any answers it needs.
     */
    @get:Rule val run = AppRun()

    @Test
    fun theRowsShowTheirLabelsAndTheGreetingRowOpensItsPage() {
        run.start()
        Router.route("/member/setting").build()
        run.waitFor("the settings page") { run.current() is MemberSettingFragment }
        val page = run.current()!!.requireView()
        // Returns a row's description text, or null when the row is not VISIBLE, so a hidden row
        // appears as null in labels and fails the comparison.
        fun label(row: Int) = page.findViewById<MoreCommonItem>(row).takeIf { it.visibility == View.VISIBLE }?.mBinding?.descriptionText?.text?.toString()
        // Rows are compared element by element with strings, so both lists must stay aligned:
        // setting_item_8 pairs with edit_profile, switch_item with greetTitle, setting_item_13
        // with setting_check_update.
        val labels = listOf(R.id.setting_item_8, R.id.switch_item, R.id.setting_item_6, R.id.setting_item_1, R.id.setting_item_2,
            R.id.setting_item_10, R.id.setting_item_7, R.id.setting_item_3, R.id.setting_item_4, R.id.setting_item_13).map(::label)
        val strings = listOf(R.string.edit_profile, R.string.greetTitle, R.string.notificationSettingTitle, R.string.label_number_security,
            R.string.block_list, R.string.login_privacy_agreement_name, R.string.login_user_agreement_name, R.string.setting_about_us,
            R.string.msg_conversation_feedback, R.string.setting_check_update).map { run.application.getString(it) }
        assertEquals(strings, labels)
        assertEquals(run.application.getString(R.string.setting_log_out), page.findViewById<TextView>(R.id.setting_title_text).text.toString())
        // These two checks use literal English text rather than resource lookups.
        assertEquals("Settings", page.findViewById<MemberTitleBar>(R.id.title_bar).getMiddleTitle()!!.text.toString())
        assertEquals("Notifications", label(R.id.setting_item_6))
        // The version row is checked only by its prefix, so any version number passes.
        assertTrue(page.findViewById<MoreCommonItem>(R.id.setting_item_13).mBinding!!.titleText.text.startsWith("Version: "))
        run.screenshot("member_setting")

        run.tap(page.findViewById<View>(R.id.switch_item))
        run.waitFor("the greeting settings") { run.current() is GreetSettingFragment }
        // The switch is tapped only after the greeting page's user_define request has been seen.
        run.awaitRequest("members/v6/cfg/user_define")
        val greeting = run.current()!!.requireView()
        val switch = greeting.findViewById<UiKitSwitchButton>(R.id.switchButton)
        run.tap(switch)
        // A tap counts only when one request body holds all three of act=1, scene_value=1 and
        // switch_prologue_male.
        run.waitFor("the greeting turned on") { run.requests.any { "act=1" in it.body && "scene_value=1" in it.body && "switch_prologue_male" in it.body } }
        // The switch must show on once that request has been sent.
        run.waitFor("the switch on") { switch.isOpened }
        // The back arrow is the title bar's left image; the !! and the drawable check both fail if
        // it is missing.
        val back = greeting.findViewById<MemberTitleBar>(R.id.title_bar).getLeftImage()!!
        assertNotNull(back.drawable)
        run.screenshot("greeting_settings")
        run.tap(back)
        run.waitFor("the settings page again") { run.current() is MemberSettingFragment }

        // page is the settings view captured before the greeting page opened.
        run.tap(page.findViewById<View>(R.id.setting_item_6))
        run.waitFor("the notification settings") { run.current() is MemberMsgSettingFragment }
        val notifications = run.current()!!.requireView()
        assertEquals("Notifications", notifications.findViewById<MemberTitleBar>(R.id.title_bar).getMiddleTitle()!!.text.toString())
        assertEquals("Off", notifications.findViewById<TextView>(R.id.secondary_text).text.toString())
        run.screenshot("notification_settings")
        // Tapping the content row should start an activity; the check below reads the intents
        // started on the activity's shadow.
        run.tap(notifications.findViewById<View>(R.id.notification_content))
        // Home's own permission ask (once per install) may have been started before the settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, generateSequence { shadowOf(run.activity).nextStartedActivity }
            .first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }.action)
    }

    /** An operations member's Operations data row opens its dialog, which shows no checkbox (it has no checkbox words). */
    @Test
    fun operationsDataShowsNoStrayCheckbox() {
        // Only members/v6/getcfg is answered, with one id "7" in yunying_list_config.show_list;
        // the lambda gives null for every other path.
        run.answer = { if (it.path.endsWith("members/v6/getcfg")) """{"code":0,"data":{"yunying_list_config":{"show_list":["7"]}}}""" else null }
        run.start()
        // The start fetched the member's configuration before the test's server was set.
        app.config2.ConfigManager.refreshPrefs()
        // The settings page is opened only once the refreshed configuration holds
        // yunying_list_config.
        run.waitFor("the member's configuration") { app.config2.ConfigManager.getAppConfig().get()?.yunying_list_config != null }
        Router.route("/member/setting").build()
        run.waitFor("the settings page") { run.current() is MemberSettingFragment }
        run.tap(run.current()!!.requireView().findViewById<View>(R.id.setting_item_14))
        // The one UiKitCommonDialogFragment whose dialog is showing; singleOrNull gives null when
        // none or more than one is showing.
        fun dialog() = run.activity.supportFragmentManager.fragments.filterIsInstance<UiKitCommonDialogFragment>().singleOrNull { it.dialog?.isShowing == true }
        run.waitFor("the Operations data dialog") { dialog()?.view?.findViewById<TextView>(R.id.title)?.text?.toString() == "Operations data" }
        val view = dialog()!!.requireView()
        // The dialog draws in its own window, so its decor view is captured instead of the
        // activity's.
        run.screenshot("operations_data", dialog()!!.requireDialog().window!!.decorView)
        val boxes = listOf(R.id.checkBoxGroup, R.id.checkBox).map { view.findViewById<CheckBox>(it) }
        // A box counts only if it is shown and laid out with a non-zero width and height. The
        // message lists each box's size and shown state, so a failure tells which one appeared.
        assertTrue(boxes.joinToString { "${it.width}x${it.height} ${it.isShown}" }, boxes.none { it.isShown && it.width > 0 && it.height > 0 })
    }
}
