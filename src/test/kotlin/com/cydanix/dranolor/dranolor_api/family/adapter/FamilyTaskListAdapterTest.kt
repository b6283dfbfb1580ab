package com.cydanix.dranolor.dranolor_api.family.adapter

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J4 family tasks: a finished task offers its reward, a tap hands the task to the listener, and
 * once the reward is marked received (status 2) the button is dimmed; award rows show " +N" and
 * hide when the award is 0.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyTaskListAdapterTest {

    @Test
    fun finishedTaskOffersRewardThenShowsReceived() {
        val task = FamilyTask().apply {
            task_id = 7; task_name = "Chat"; cur_progress = 5; total_progress = 5
            award_activeness = 30; award_family_coin = 0; status = 1
        }
        val adapter = FamilyTaskListAdapter()
        val received = mutableListOf<FamilyTask?>()
        adapter.setItemClickListener(object : FamilyTaskListAdapter.OnTaskActionListener {
            override fun onReceiveClick(task: FamilyTask?) { received += task }
            override fun onGotoCompleteClick(task: FamilyTask?) {}
        })
        adapter.setTasks(listOf(task))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
            as FamilyTaskListAdapter.FamilyTaskListHolder
        adapter.onBindViewHolder(holder, 0)
        val b = holder.binding
        assertEquals("Chat(5/5)", b.text8.text.toString())
        assertEquals(" +30", b.text6.text.toString())
        assertEquals(View.VISIBLE, b.liner1.visibility)
        assertEquals(View.INVISIBLE, b.liner2.visibility)
        assertEquals(View.VISIBLE, b.button2.visibility)
        assertEquals(1f, b.button2.alpha)
        b.button2.performClick()
        assertEquals(1, received.size)
        assertSame(task, received[0])

        adapter.updateTaskStatus(2, 7)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(0.5f, b.button2.alpha)
        b.button2.performClick()
        assertEquals(1, received.size)
    }
}
