/*
 * Tests that MessageInputView forwards the photo, request and mic-connect buttons and a picked GIF
 * to the InputActionListener given through setOnClickViewListener, in the order they happen. It
 * also checks that the audio button makes layoutExtend visible with the record button shown.
 * CoreCommon is pointed at the test activity's application for the run. tearDown restores the
 * earlier context, so the shared value does not carry into other tests.
 */
package com.cydanix.msg.msg_api.view

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs E3/E6, the chat's input bar: the photo, double-mic and mic-connect buttons and a picked GIF
 * reach the chat's handlers, and "Voice" opens the panel that holds the voice recorder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageInputViewTest {
    /**
     * Holds the context CoreCommon had before the test so tearDown can put it back.
     */
    private val appContext = CoreCommon.contextRef

    @After
    fun tearDown() { CoreCommon.init(appContext?.get()) }

    @Test
    fun barButtonsReachTheChat() {
        // setup() takes the activity through create, start and resume, so the bar sits in a live
        // window and isShown can become true.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CoreCommon.init(activity.application)
        val calls = mutableListOf<String>()
        val bar = MessageInputView(activity).also { activity.setContentView(it) }
        bar.setOnClickViewListener(activity, object : MessageInputView.InputActionListener {
            override fun onExtendLayoutChanged(show: Boolean) {}
            override fun sendText(content: String?) {}
            override fun sendEmojiGif(url: String) { calls += "gif $url" }
            override fun onInputHidden() {}
            override fun onTextChanged2(text: String) {}
            // Callbacks outside the test do nothing, so the list records only the four expected
            // calls, in the order they arrive.
            override fun onLayoutRefresh() {}
            override fun onTakePhoto() { calls += "photo" }
            override fun onGiftClick() {}
            override fun onRequestClick() { calls += "double mic" }
            override fun onAddClick() { calls += "mic connect" }
            override fun onAudioBanClick() {}
            override fun onCoinAskClick() {}
        })
        val v = bar.mView!!
        v.ivPhoto.performClick()
        v.ivRequest.performClick()
        v.ivMicConnect.performClick()
        // A GIF picked with a null second argument must still reach sendEmojiGif with its URL
        // unchanged.
        bar.clickEmojiGif("http://gif/1.gif", null)
        assertEquals(listOf("photo", "double mic", "mic connect", "gif http://gif/1.gif"), calls)
        v.ivAudio.performClick()
        // Runs the pending main-looper work so the panel's visibility change lands before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, v.layoutExtend.visibility)
        assertTrue(bar.getAudioRecordButton()!!.isShown)
    }
}
