package com.alrivio.business.moment.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.moment.view.comment.MomentCommentView
import com.alrivio.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.alrivio.feature.moment.common.bean.MomentComment
import com.alrivio.feature.moment.common.bean.MomentMember
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** F3: a moment's comment list (MomentCommentFragment's item types) shows who commented and what. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MomentCommentFragmentTest {

    @Test
    fun commentListShowsAuthorAndText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        val page = UiKitRecyclerViewPage(list, LinearLayoutManager(activity), MomentCommentFragment())
        page.addData(MomentComment().apply {
            id = "c1"
            isOneLevel = true
            content = "Nice view!"
            member = MomentMember().apply { id = "u3"; nickname = "Mia" }
        }, true)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as MomentCommentView
        assertEquals("Mia", row.findViewById<TextView>(R.id.tv_subject).text.toString())
        assertEquals("Nice view!", row.findViewById<TextView>(R.id.tvContent).text.toString())
    }
}
