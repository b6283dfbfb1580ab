package com.alrivio.business.moment.ui.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.moment.ui.fragment.RecommendMomentFragment
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentMember
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** F1: the recommended feed shows each moment as a card with its author and like count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MomentTypeTest {

    @Test
    fun feedShowsMomentCardWithAuthorAndLikes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        val feed = RecommendMomentFragment().apply { videoManagerKey = "RecommendMomentFragment" }
        val page = UiKitRecyclerViewPage(list, LinearLayoutManager(activity), feed)
        val moment = Moment().apply {
            moment_id = "m1"
            content = "Sunny day"
            like_count = 5
            member = MomentMember().apply {
                id = "u2"
                nickname = "Lena"
            }
        }
        page.addData(moment, true)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val card = list.findViewHolderForAdapterPosition(0)!!.itemView as MomentCardView
        val header = card.binding!!.headerView.binding!!
        val footer = card.binding!!.footerView.binding!!
        assertEquals("Lena", header.tvNickname.text.toString())
        assertEquals("5", footer.praiseCount.text.toString())
        // No comments: the count stays empty rather than "0".
        assertEquals("", footer.commentCount.text.toString())
    }
}
