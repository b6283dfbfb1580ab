package com.alrivio.business.moment.ui.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.storage.mmkv.StorageManager
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentMember
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** F1 (a user's moments): the member page lists the moments as cards; only one's own carry the owner mark. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoClickMemberDetailFragmentTest {

    @Before
    fun signIn() {
        StorageManager.initialize3(RuntimeEnvironment.getApplication())
        AuthManager.saveUserId("me")
    }

    private fun moment(id: String, author: String, text: String) = Moment().apply {
        moment_id = id
        content = text
        like_count = 3
        member = MomentMember().apply {
            this.id = author
            nickname = "nick-$author"
        }
    }

    @Test
    fun memberPageShowsCardsAndMarksOwnMoments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        val page = NoClickMemberDetailFragment().apply {
            videoManagerKey = "NoClickMemberDetailFragment"
            model = MomentCardView.PageModel.MEMBER_MOMENT
        }
        val ui = UiKitRecyclerViewPage(list, LinearLayoutManager(activity), page)
        ui.addData(moment("m1", "me", "mine"))
        ui.addData(moment("m2", "u2", "theirs"), true)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val own = (list.findViewHolderForAdapterPosition(0)!!.itemView as MomentCardView).binding!!
        assertEquals("nick-me", own.headerView.binding!!.tvNickname.text.toString())
        assertEquals("3", own.footerView.binding!!.praiseCount.text.toString())
        assertEquals(View.VISIBLE, own.headerView.binding!!.ownerMark.visibility)
        assertEquals(View.GONE, own.headerView.binding!!.chatButton.visibility)

        val other = (list.findViewHolderForAdapterPosition(1)!!.itemView as MomentCardView).binding!!
        assertEquals("nick-u2", other.headerView.binding!!.tvNickname.text.toString())
        assertEquals(View.GONE, other.headerView.binding!!.ownerMark.visibility)
    }
}
