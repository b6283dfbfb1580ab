package com.velneto.ca.adapter

import android.widget.CheckBox
import android.widget.FrameLayout
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** I6: order exception feedback - submit is allowed only while a reason is ticked; reasons go in ticking order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CAFeedbackReasonTxtAdapterTest {

    @Test
    fun tickedReasonsDriveSubmit() {
        val adapter = CAFeedbackReasonTxtAdapter()
        val states = ArrayList<Boolean>()
        adapter.setChangeListener { states.add(it) }
        adapter.setReasons(listOf("Not received", "Wrong amount", "Other"))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val boxes = (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            holder.itemView.findViewById<CheckBox>(R.id.b)
        }

        boxes[2].performClick()
        boxes[0].performClick()
        assertEquals("Other|Not received", adapter.selectedText)

        boxes[2].performClick()
        boxes[0].performClick()
        assertEquals("", adapter.selectedText)
        assertEquals(listOf(true, true, true, false), states)
    }
}
