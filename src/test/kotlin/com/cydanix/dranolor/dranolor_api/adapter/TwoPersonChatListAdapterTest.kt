/*
 * Builds the adapter from two lines and appends three with addMessage. It then checks each
 * position's view type, and that a freshly created and bound holder of that type shows the line's
 * text. A row's side follows from comparing the sender id with the logged-in id "7" stored under
 * pre_local_user_id. Lines with no sender, and lines with showType 1, get view types of their own.
 * The logged-in id has to be written before the adapter is used.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import app.storage.mmkv.StorageManager
import app.storage2.AppContext
import app.storage3.PreferenceMode
import app.storage3.StorageConfig
import com.alrivio.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** C4, a two-person room's chat: mine right, theirs left, no sender centre; rows show the text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoPersonChatListAdapterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun logIn() {
        // As App.attachBaseContext does: the avatar of each row asks it about the device.
        MemoryOptimizer.init(context as Application, context, MemoryOptimizerConfig())
        // Must run before the putString below, which writes the logged-in id through this storage.
        AppContext.setup(context, StorageConfig(preferenceMode = PreferenceMode.NATIVE))
        StorageManager.defaultStorage.putString("pre_local_user_id", "7")
    }

    @After
    fun logOut() {
        // Removes the id so later tests do not start as user 7.
        StorageManager.defaultStorage.remove("pre_local_user_id")
    }

    /**
     * A null sender gives a line with no member at all, and light sets showType 1.
     */
    private fun line(from: String?, text: String, light: Boolean = false) = PublicLiveChatMsgBean().apply {
        meta_type = "text"
        meta = Meta().apply { content = text }
        member = from?.let { DranoLorMember().apply { id = it } }
        showType = if (light) 1 else 0
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachLineGoesToItsSideAndShowsItsText() {
        val adapter = TwoPersonChatListAdapter(context, mutableListOf(line("7", "hi"), line("8", "yo")))
        adapter.addMessage(line(null, "welcome"))
        adapter.addMessage(line("8", "psst", light = true))
        adapter.addMessage(line("7", "ok", light = true))

        // Traced by position: "hi" from 7 (me) gets 2 and "yo" from 8 gets 0. "welcome", with no
        // sender, gets 1. The light "psst" from 8 gets 3, and the light "ok" from 7 gets 4. So
        // mine and theirs differ in both the plain and the light forms.
        assertEquals(listOf(2, 0, 1, 3, 4), (0 until adapter.itemCount).map(adapter::getItemViewType))
        // createViewHolder needs a parent ViewGroup to inflate into; the holders are never
        // attached to it.
        val parent = FrameLayout(context)
        listOf("hi", "yo", "welcome", "psst", "ok").forEachIndexed { pos, text ->
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(pos))
            adapter.bindViewHolder(holder, pos)
            // texts() walks the whole row, so the text may sit in any nested TextView.
            assertTrue("row $pos shows $text", text in texts(holder.itemView))
        }
    }
}
