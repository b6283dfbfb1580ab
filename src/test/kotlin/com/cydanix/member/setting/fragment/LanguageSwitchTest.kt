/*
 * Runs the whole app through AppRun with a scripted server: getcfg supplies three languages and
 * translate_pack supplies one translated string. The test goes from my page to the language page,
 * picks Español, and confirms in the dialog. It then checks in order: the pack request asks for
 * es, I18NDynamicUpdater returns the server's text, MainActivity is restarted with a cleared task,
 * and the choice is stored. The two helpers find a shown TextView by its exact text anywhere under
 * a root view.
 */
package com.cydanix.member.setting.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.config2.RouteConfigProvider
import app.ids.group1.StringResIds
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.alrivio.language.I18NDynamicUpdater
import com.cydanix.MainActivity
import com.cydanix.R
import com.cydanix.member.api.databinding.FragmentMemberMineV2Binding
import com.cydanix.member.api.fragment.MemberMineFragmentV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * H2: my page's language row opens the language page, which lists the configuration's languages
 * one below the other; a language tapped there and confirmed is stored and applied, its strings
 * are downloaded from the server and used, and MainActivity starts again in a new task to show it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LanguageSwitchTest {
    @get:Rule val run = AppRun()

    /**
     * Lists v and then, depth first, every view under it, recursing only into ViewGroups.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The view showing [text] under [root]. */
    private fun shown(root: View, text: String): View =
        views(root).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
            ?: throw AssertionError("no \"$text\" among ${views(root).filterIsInstance<TextView>().map { it.text }}")

    @Test
    fun aConfirmedLanguageDownloadsItsStringsAndTheAppRestarts() {
        // getcfg lists three enabled languages. translate_pack returns one entry for the key
        // "done" with has_more false, so a single page is enough.
        run.answer = { call ->
            when {
                call.path.endsWith("members/v6/getcfg") ->
                    """{"code":0,"data":{"language_cfg":{"support_lan":[{"code":"en","text":"English","enable":true},{"code":"es","text":"Español","enable":true},{"code":"ar","text":"العربية","enable":true}]}}}"""
                call.path.endsWith("v6/translate_pack") ->
                    """{"code":0,"data":{"last_id":1700000000,"has_more":false,"list":[{"Lang":{"origin_key":"done","en":"Done","es":"Hecho"}}]}}"""
                else -> null
            }
        }
        run.start()
        // Opens my page only after RouteConfigProvider reports exactly 4 languages.
        run.waitFor("the configured languages") { RouteConfigProvider.getSupportedLanguages().size == 4 }
        Router.route("/member/mine_v2").build()
        run.waitFor("my page") { run.current() is MemberMineFragmentV2 }
        // taskLayout is the row on my page that is tapped to open the language page.
        run.tap(FragmentMemberMineV2Binding.bind(run.current()!!.requireView()).taskLayout)
        run.waitFor("the language page") { run.current() is MemberSettingLanguageFragment }
        run.screenshot("language")

        run.tap(shown(run.current()!!.requireView(), "Español"))
        // Set inside waitFor's lambda: it is the last DialogFragment with a view in the
        // navigator's fragment manager.
        var confirm: DialogFragment? = null
        run.waitFor("the confirm dialog") {
            confirm = NavigationManager.getFragmentManager()?.fragments?.filterIsInstance<DialogFragment>()?.lastOrNull { it.view != null }
            confirm != null
        }
        run.screenshot("language_confirm", confirm!!.requireDialog().window!!.decorView)
        // The confirm button is found by the localized confirm text, not by id.
        run.tap(shown(confirm!!.requireView(), LocaleManager.getString2(StringResIds.confirmButtonText).toString()))
        val pack = run.awaitRequest("v6/translate_pack")
        // The body is the assertion message, so a failure shows what was sent.
        assertTrue(pack.body, "request_language=es" in pack.body)
        // R.string.done reads "Hecho" only once the downloaded pack is in use.
        run.waitFor("the server's strings") { I18NDynamicUpdater.getI18NText(run.application, R.string.done).toString() == "Hecho" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the restart waits 100 ms
        run.waitFor("the restart") {
            // nextStartedActivity removes each intent it returns, and the sequence ends at the
            // first null; any() stops at the first MainActivity intent that carries
            // FLAG_ACTIVITY_CLEAR_TASK.
            generateSequence { shadowOf(run.application).nextStartedActivity }.any {
                it.component?.className == MainActivity::class.java.name && it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
            }
        }
        // The chosen code is stored under pre_language in the fallback storage.
        assertEquals("es", StorageManager.getFallbackStorage().getString("pre_language"))
    }
}
