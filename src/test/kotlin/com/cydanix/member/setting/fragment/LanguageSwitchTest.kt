package com.cydanix.member.setting.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ids.group1.StringResIds
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.cydanix.MainActivity
import com.cydanix.member.api.databinding.FragmentMemberMineV2Binding
import com.cydanix.member.api.fragment.MemberMineFragmentV2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import java.time.Duration

/**
 * H2: my page's language row opens the language page; a language tapped there and confirmed is
 * stored, applied, and MainActivity starts again in a new task to show it.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageSwitchTest {
    @get:Rule val run = AppRun()

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The view showing [text] under [root], clicked through its nearest clickable parent. */
    private fun tap(root: View, text: String) {
        var v: View? = views(root).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
            ?: throw AssertionError("no \"$text\" among ${views(root).filterIsInstance<TextView>().map { it.text }}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun aConfirmedLanguageIsAppliedAndTheAppRestarts() {
        run.start()
        Router.route("/member/mine_v2").build()
        run.waitFor("my page") { run.current() is MemberMineFragmentV2 }
        FragmentMemberMineV2Binding.bind(run.current()!!.requireView()).taskLayout.performClick()
        run.waitFor("the language page") { run.current() is MemberSettingLanguageFragment }

        tap(run.current()!!.requireView(), "English")
        var confirm: DialogFragment? = null
        run.waitFor("the confirm dialog") {
            confirm = NavigationManager.getFragmentManager()?.fragments?.filterIsInstance<DialogFragment>()?.lastOrNull { it.view != null }
            confirm != null
        }
        tap(confirm!!.requireView(), LocaleManager.getString2(StringResIds.confirmButtonText).toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the restart waits 100 ms
        run.waitFor("the restart") {
            generateSequence { shadowOf(run.application).nextStartedActivity }.any {
                it.component?.className == MainActivity::class.java.name && it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
            }
        }
        assertEquals("en", StorageManager.getFallbackStorage().getString("pre_language"))
    }
}
