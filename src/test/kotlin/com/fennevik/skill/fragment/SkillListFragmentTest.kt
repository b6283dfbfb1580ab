package com.fennevik.skill.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.cydanix.R
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.bean.SkillWrapperBean
import com.fennevik.skill.viewmodel.SkillViewModel
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** P1: the skill list shows what the view model loaded, or its empty state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SkillListFragmentTest {

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun loadedSkillsReplaceTheEmptyState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // No routed target_id: nothing is requested from the server.
        val fragment = SkillListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        val viewModel = ViewModelProvider(fragment).get(SkillViewModel::class.java)
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)

        viewModel.skillWrapperLiveData.postValue(SkillWrapperBean())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(View.GONE, list.visibility)

        viewModel.skillWrapperLiveData.postValue(SkillWrapperBean().apply {
            skillList = arrayListOf(SkillBean(viewType = 0), SkillBean(name = "Fire"))
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, root.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(2, list.adapter!!.itemCount)
    }
}
