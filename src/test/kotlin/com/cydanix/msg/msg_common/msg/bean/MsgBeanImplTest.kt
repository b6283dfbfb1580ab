/*
 * Checks how MsgBeanImpl reads a stored MsgBean. Content is parsed only as the type named by
 * meta_type, so the other typed accessors return null. Image URLs use risk_content when it is
 * non-empty. created_at becomes a Date, and that Date sorts messages newest first.
 */
package com.cydanix.msg.msg_common.msg.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** Job E4: a received chat message is read by its meta_type into the typed content the list shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MsgBeanImplTest {

    /**
     * created_at defaults to "1000", so only the tests about time need to set it.
     */
    private fun msg(type: String?, content: String?, at: String? = "1000") = MsgBeanImpl(MsgBean().apply {
        id = "m"; meta_type = type; this.content = content; created_at = at
    })

    @Test
    fun contentIsReadOnlyAsItsOwnType() {
        val image = msg("ImageDef", "{\"id\":\"9\",\"content\":\"a.jpg\",\"risk_content\":\"blur.jpg\"}")
        // With a non-empty risk_content the URL is "blur.jpg", not the content value "a.jpg".
        assertEquals("blur.jpg", image.image?.getUrl())
        assertEquals("9", image.image?.image_id)
        assertNull(image.text)
        assertNull(image.getGiftSend())

        assertEquals("hi", msg("TextDef", "{\"content\":\"hi\"}").text?.content)
        // With no meta_type, text is null even though the JSON would parse as text.
        assertNull(msg(null, "{\"content\":\"hi\"}").text)
        // An empty risk_content falls back to content, so the URL is "a.jpg".
        assertEquals("a.jpg", msg("ImageDef", "{\"content\":\"a.jpg\",\"risk_content\":\"\"}").image?.getUrl())
    }

    @Test
    fun riskHintDismissIsWrittenBackAndNewestSortsFirst() {
        val hint = msg("PreventHarassment", "{\"enable\":true}")
        // The hint is changed and written back as JSON through setRiskHint. Reading riskHint again
        // must then show enable as false.
        hint.riskHint?.let { it.enable = false; hint.setRiskHint(it.toJson()) }
        assertFalse(hint.riskHint!!.enable!!)

        // A created_at that is not a number gives the epoch, Date(0).
        assertEquals(Date(0), msg("TextDef", "{}", at = "abc").createdAt)
        // Created times 1, 3 and 2 sort to 3, 2 and 1, because the natural order puts the newest
        // first.
        val sorted = listOf(msg("TextDef", "{}", "1"), msg("TextDef", "{}", "3"), msg("TextDef", "{}", "2")).sorted()
        assertEquals(listOf(3L, 2L, 1L), sorted.map { it.createdAt.time })
    }
}
