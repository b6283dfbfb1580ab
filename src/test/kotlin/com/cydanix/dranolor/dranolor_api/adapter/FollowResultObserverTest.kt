/*
 * Feeds FollowResultObserver.onNext a server answer built by answer() and a chat row whose sender
 * is a blank member. The test then checks the follow button's visibility and the sender's
 * follow_type. Code 0 is treated as success; any other code, here 10001, is refused even when data
 * carries a follow type.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The answer to "follow" tapped on a chat row: only a successful answer hides the button and
 * stores the follow type the server sent on the sender.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FollowResultObserverTest {

    private fun answer(code: Int, data: Int?) = ResponseBaseBean<Int>().apply {
        this.code = code
        this.data = data
        // A failed answer carries a message and a successful one carries none.
        error = if (code == 0) null else "failed"
    }

    /**
     * The sender must exist, or member?.follow_type would be null anyway and the refused case's
     * assertNull would prove nothing.
     */
    private fun row() = PublicLiveChatMsgBean().apply { member = DranoLorMember() }

    @Test
    fun successHidesTheButtonAndStoresTheFollowType() {
        val button = View(ApplicationProvider.getApplicationContext())
        val msg = row()
        FollowResultObserver(button, msg).onNext(answer(0, 2))
        assertEquals(View.GONE, button.visibility)
        assertEquals(2, msg.member?.follow_type)
    }

    @Test
    fun refusedAnswerKeepsTheButton() {
        val button = View(ApplicationProvider.getApplicationContext())
        val msg = row()
        // Data 2 is present but the code is nonzero, so the code alone decides that nothing is
        // stored.
        FollowResultObserver(button, msg).onNext(answer(10001, 2))
        assertEquals(View.VISIBLE, button.visibility)
        assertNull(msg.member?.follow_type)
    }
}
