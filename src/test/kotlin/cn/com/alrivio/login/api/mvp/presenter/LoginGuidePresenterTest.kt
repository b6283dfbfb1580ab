/*
 * Starts the app without a session and posts a successful email sign-in result as the provider
 * would. It then waits for a dialog anywhere in the fragment tree that shows the restore text, and
 * taps that text. Finally it checks that the revoke request carries the bean's member id and
 * token, and that the home screen follows. The two helpers search the fragment tree and a view
 * tree for that text, so the test does not depend on where the dialog is attached.
 */
package cn.com.alrivio.login.api.mvp.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.login.auth.AuthScene
import app.login.auth.LoginType
import cn.com.alrivio.login.api.LoginResources
import com.alrivio.login.common.bean.LoginBean
import com.cydanix.home.MainFragment
import loginresult.LoginResult2
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.net.URLDecoder

/** B4: signing in to an account in deletion offers its restore, which revokes the deletion and logs in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LoginGuidePresenterTest {
    @get:Rule val run = AppRun()

    /**
     * Recurses into each fragment's child manager, so dialogs shown by nested fragments are found
     * too; parents come before their children in the list.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        // Depth-first in child order: returns the first TextView whose text equals the string
        // exactly, or null when no descendant matches.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun anAccountInDeletionIsRestoredAndLoggedIn() {
        run.start(loggedIn = false)
        // The member_id and token set here are what the revoke request is later checked to carry.
        val bean = LoginBean().apply { id = "9"; member_id = "9"; token = "token-9"; action = "logout" }
        // What a provider's sign-in hands the login guide.
        EventBusHelper.post(LoginResult2(true, bean, LoginType.Email, AuthScene.LOGIN))
        val restore = LocaleManager.getString(LoginResources.string.member_avatar_jump_over).toString()
        run.waitFor("the restore offer") {
            run.activity.supportFragmentManager.all().filterIsInstance<DialogFragment>().any { it.view?.withText(restore) != null }
        }
        val offer = run.activity.supportFragmentManager.all().filterIsInstance<DialogFragment>().first { it.view?.withText(restore) != null }
        run.screenshot("restore_offer", offer.requireDialog().window!!.decorView)
        run.tap(offer.requireView().withText(restore)!!)
        // The body is URL-decoded before the substring checks, so encoded form fields still match.
        val revoke = URLDecoder.decode(run.awaitRequest("logouts/update_logouts_status").body, "UTF-8")
        assertTrue(revoke, revoke.contains("member_id=9") && revoke.contains("token=token-9"))
        run.waitFor("/home") { run.current() is MainFragment }
    }
}
