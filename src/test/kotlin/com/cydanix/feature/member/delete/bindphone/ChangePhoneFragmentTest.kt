package com.cydanix.feature.member.delete.bindphone

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydanix.feature.member.delete.databinding.ActivityAccountPhoneChangeBinding
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job B5: the new phone number is typed in 3-4-4 groups; only a whole valid number may ask for a code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePhoneFragmentTest {

    @Test
    fun typedNumberIsGroupedAndOnlyAValidOneEnablesTheCodeButton() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        app.router2.Router.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ChangePhoneFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = ChangePhoneFragment::class.java.getDeclaredField("mBinding")
            .apply { isAccessible = true }.get(fragment) as ActivityAccountPhoneChangeBinding
        val input: EditText = binding.c
        val codeButton: TextView = binding.m
        val clear: View = binding.f

        input.setText("")
        for (ch in "13812345678") input.text.append(ch)
        assertEquals("138 1234 5678", input.text.toString())
        assertTrue(codeButton.isEnabled)
        assertEquals(View.VISIBLE, clear.visibility)

        input.setText("")
        for (ch in "23812345678") input.text.append(ch)
        assertEquals("238 1234 5678", input.text.toString())
        assertFalse(codeButton.isEnabled)

        clear.performClick()
        assertEquals("", input.text.toString())
        assertEquals(View.GONE, clear.visibility)
    }
}
