package com.velneto.relation.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.storage.mmkv.StorageManager
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.data.relation.PlaymateListBean
import com.velneto.relation.adapter.PlaymateMainPageAdapter
import com.velneto.relation.viewmodel.PlaymateViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import app.router2.Router
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import com.google.firebase.FirebaseApp

/** M1 (playmates): the Playmates page lists received requests, then playmates; empty view only without any. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaymateFragmentTest {

    @Before
    fun setUp() {
        StorageManager.initialize3(RuntimeEnvironment.getApplication())
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
        MemoryOptimizer.init(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication(), MemoryOptimizerConfig())
    }

    private fun member(id: String, type: Int) = PlaymateItemBean().apply { this.id = id; itemViewType = type }

    @Test
    fun pageListsRequestsThenPlaymates() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PlaymateFragment()
        // Started, not resumed: the page's own requests (sent on resume) stay out of the test.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page)
            .setMaxLifecycle(page, Lifecycle.State.STARTED)
            .commitNow()
        val binding = page.mBinding!!
        val viewModel = ViewModelProvider(page).get(PlaymateViewModel::class.java)

        viewModel.recommendList.postValue(PlaymateListBean(list = emptyList()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.d.visibility)

        viewModel.recommendList.postValue(PlaymateListBean(list = listOf(member("r1", PlaymateItemBean.ITEM_VIEW_TYPE_APPLY))))
        viewModel.playmateList.postValue(PlaymateListBean(
            list = listOf(member("p1", 2), member("p2", 2), member("p1", 2)),
            selfStealRemainCount = 3, selfStealMaxCount = 5, isRefresh = true))
        shadowOf(Looper.getMainLooper()).idle()

        val adapter = binding.l.adapter as PlaymateMainPageAdapter
        // Title (with the steal counts), the request, each playmate once, then the footer.
        assertEquals(listOf(null, "r1", "p1", "p2", null), adapter.items.map { it.id })
        assertEquals("3/5", adapter.items.first().rightTitle)
        assertEquals(View.GONE, binding.d.visibility)
    }
}
