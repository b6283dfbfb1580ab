package com.alrivio.business.moment.ui.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.group2.StringRes2
import com.alrivio.business.moment.databinding.MomentTopicsPageItemViewBinding
import com.alrivio.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.alrivio.feature.moment.common.bean.RecommendEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** F1 (topics): the topics page lists each topic with its name, label and join count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MomentTopicsFragmentTest {

    private fun topic(name: String, label: String?, joinCount: String?) = RecommendEntity().apply {
        this.name = name
        this.label = label
        this.join_count = joinCount
    }

    @Test
    fun listsTopicsWithLabelAndJoinCount() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        val page = UiKitRecyclerViewPage(list, LinearLayoutManager(activity), MomentTopicsFragment())
        page.addData(topic("Travel", "Hot", "12"))
        page.addData(topic("Music", null, null), true)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val first = MomentTopicsPageItemViewBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Travel", first.topicName.text.toString())
        assertEquals(View.VISIBLE, first.topicLabel.visibility)
        assertEquals("Hot", first.topicLabel.text.toString())
        assertEquals(activity.getString(StringRes2.topic_join_count, "12"), first.joinCount.text.toString())

        // No label hides the label; no join count shows 0.
        val second = MomentTopicsPageItemViewBinding.bind(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("Music", second.topicName.text.toString())
        assertEquals(View.GONE, second.topicLabel.visibility)
        assertEquals(activity.getString(StringRes2.topic_join_count, "0"), second.joinCount.text.toString())
    }
}
