/*
 * Runs the whole app through AppRun with a stubbed server that gives fixed answers for check_auth
 * and update_setting. After the start, it replaces the Play update manager inside home's update
 * service with FakeAppUpdateManager through reflection, so the settings page's check reaches the
 * fake. The test then advances the main looper through the delayed launch check until the server's
 * forced setting opens UpdateImmediateDialog. Finally it checks the dialog's texts and saves a
 * screenshot of it centred on a grey backdrop.
 */
package app.update

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.common2.AppState
import app.router2.Router
import com.core.update.ui.UpdateImmediateDialog
import com.cydanix.DangerousFuncChecker
import com.cydanix.R
import com.cydanix.home.MainFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.time.Duration

/**
 * A5: the settings page's "check update" (its /app/update/check route, as an early-access build
 * takes it) asks Play, which offers the update; at the start the server's setting forces the update, and the
 * forced dialog shows the server's message. Play's update service is its own testing fake.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class UpdateCheckTest {
    @get:Rule val run = AppRun()

    @Test
    fun theCheckAnswersAndTheForcedDialogShowsTheServersMessage() {
        run.answer = { call ->
            when {
                call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
                // force true together with needCheck true asks for the forced dialog, and
                // updateMessage is the text it must show.
                call.path.endsWith("device/update_setting") ->
                    """{"code":0,"data":{"force":true,"needCheck":true,"updateMessage":"Version 9 fixes voice rooms"}}"""
                else -> null
            }
        }
        run.start()
        val home = run.current() as MainFragment
        val play = FakeAppUpdateManager(run.application)
        // mUpdateManager is home's UpdateSDKServiceNew. Its appUpdateManager field is replaced
        // before the settings check runs, so the offer comes from the fake.
        val service = MainFragment::class.java.getDeclaredField("mUpdateManager").apply { isAccessible = true }.get(home)!!
        UpdateSDKServiceNew::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(service, play)

        // The fake offers version code 900 as a flexible update. isConfirmationDialogVisible turns
        // true once the app starts the update flow on it.
        play.setUpdateAvailable(900, AppUpdateType.FLEXIBLE)
        // The flavor is set before opening settings, so the check item takes its early-access
        // path.
        AppState.flavor = "EarlyAccess"
        Router.route("/member/setting").build()
        run.waitFor("the settings page") { run.current() is MemberSettingFragment }
        // setting_item_13 is the settings row whose tap starts the update check.
        run.tap(run.current()!!.requireView().findViewById(R.id.setting_item_13))
        run.waitFor("Play's update offer") { play.isConfirmationDialogVisible }

        // Home's launch check runs 5 s after it opened, once the review state (fetched 2 s after login) allows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        // The review config must be present before the launch check fires. The 2.5 s already run
        // plus the next 3 s carry the clock past home's 5 s mark.
        run.waitFor("the review state") { DangerousFuncChecker.getCurrentConfig() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        run.awaitRequest("device/update_setting")
        run.waitFor("the forced dialog") { run.activity.supportFragmentManager.fragments.any { it is UpdateImmediateDialog && it.isResumed } }
        // first picks the dialog even when other fragments are attached, and the cast holds
        // because the predicate has already matched the type.
        val dialog = run.activity.supportFragmentManager.fragments.first { it is UpdateImmediateDialog } as UpdateImmediateDialog
        val card = dialog.requireView()
        assertEquals("Version 9 fixes voice rooms", card.findViewById<TextView>(R.id.messageText).text.toString())
        assertEquals(run.application.getString(R.string.updateRequired), card.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals(run.application.getString(R.string.install), card.findViewById<TextView>(R.id.immediateButton).text.toString())
        // The dialog's window, drawn on a grey screen.
        val screen = dialog.requireDialog().window!!.decorView
        // The frame is never attached, so it is laid out by hand to the activity window's size and
        // filled grey.
        run.screenshot("update_forced_dialog", FrameLayout(run.activity).apply {
            val under = run.activity.window.decorView
            layout(0, 0, under.width, under.height)
            setBackgroundColor(0xFF808080.toInt())
            overlay.add(BitmapDrawable(resources, drawn(screen)).apply {
                // The dialog is centred. For example, a 720 by 1560 window with a 640 by 400
                // dialog gives bounds 40, 580, 680, 980.
                setBounds((under.width - screen.width) / 2, (under.height - screen.height) / 2,
                    (under.width + screen.width) / 2, (under.height + screen.height) / 2)
            })
        })
    }

    /**
     * Draws the view into a new ARGB bitmap of its current size. The view must already be laid
     * out, since a width or height of zero makes createBitmap throw.
     */
    private fun drawn(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
