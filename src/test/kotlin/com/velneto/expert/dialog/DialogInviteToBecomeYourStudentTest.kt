package com.velneto.expert.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.locale2.LocaleManager
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import app.router2.Router
import com.cydanix.R
import com.google.firebase.FirebaseApp
import com.velneto.expert.bean.MentorFinishTaskBean
import com.velneto.expert.bean.MentorInviterData
import com.velneto.expert.bean.MentorMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** M4: an apprenticeship invite names who asks, shows the mentor's diamond reward and must be answered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogInviteToBecomeYourStudentTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        Router.initialize(app)
        MemoryOptimizer.init(app, app, MemoryOptimizerConfig())
        LocaleManager.init(app, false)
    }

    private fun show(data: MentorInviterData): DialogInviteToBecomeYourStudent {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = DialogInviteToBecomeYourStudent.newInstance(data)
        dialog.show(activity.supportFragmentManager, "invite")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun inviteShowsApplicantAndReward() {
        val dialog = show(MentorInviterData(applicantId = 9, apprentice = MentorMember(
            nickname = "Kim", mentorFinishApprenticeTask = MentorFinishTaskBean(150))))
        val root = dialog.requireView()
        assertTrue(root.findViewById<TextView>(R.id.tvDesc).text.toString().contains("Kim"))
        assertEquals("150", root.findViewById<TextView>(R.id.tvAward).text.toString())
        // Neither back nor an outside tap may drop the invite unanswered.
        assertFalse(dialog.isCancelable)
    }

    @Test
    fun inviteWithoutTaskShowsNoReward() {
        val dialog = show(MentorInviterData(apprentice = MentorMember(nickname = "Lee")))
        assertEquals("0", dialog.requireView().findViewById<TextView>(R.id.tvAward).text.toString())
    }
}
