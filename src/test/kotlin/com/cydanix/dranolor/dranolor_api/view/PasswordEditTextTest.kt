/*
 * Builds a PasswordEditText with the soft keyboard off and records every complete and incomplete
 * code its listener reports. Input arrives three ways: single-character setText calls, a delete
 * key event, and a clipboard change.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The room-password field: each typed digit fills the next of four slots, delete takes the last
 * one back, and four digits (typed or pasted) complete the code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordEditTextTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Codes reported as complete (done) and as incomplete (partial), in order.
     */
    private val done = mutableListOf<String>()
    private val partial = mutableListOf<String>()

    private fun field() = PasswordEditText(context).apply {
        setShowSoftInput(false)
        setOnInputListener(object : PasswordEditText.OnInputListener {
            override fun onSuccess(code: String) { done.add(code) }
            override fun onIncomplete(code: String) { partial.add(code) }
        })
    }

    @Test
    fun typedDigitsFillTheSlotsAndDeleteTakesOneBack() {
        val view = field()
        val edit = view.getEditText()!!
        "1234".forEach { edit.setText(it.toString()) }
        assertEquals(listOf("1234"), done)
        assertEquals("", edit.text.toString())

        // A delete after a full code is expected to report "123", so the first three slots are
        // kept.
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals("123", partial.last())
        edit.setText("9")
        assertEquals(listOf("1234", "1239"), done)
    }

    @Test
    fun pastedCodeFillsAllFourSlots() {
        // The field only needs to exist. Setting the clip is expected to fill all four slots,
        // taking "5678" out of the surrounding words.
        field()
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("sms", "5678 is your code"))
        assertEquals(listOf("5678"), done)
    }
}
