/*
 * Robolectric tests that build a moment card for the feed off-screen, then check what it shows and
 * how it reports a picture tap. The first two tests put a Moment into a UiKitRecyclerViewPage
 * built on a RecommendMomentFragment. They then measure and lay out the RecyclerView by hand so
 * the first row is bound, and read the card's header and footer bindings. The third test uses no
 * list: it creates a MomentType with its own listener, binds it to a bare ViewHolder, lays the
 * card out, and sends touch events to one picture. It idles the main looper between steps so that
 * posted work and any delayed tap decision run before the checks.
 */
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
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.alrivio.business.moment.view.MomentItemImageView
import com.alrivio.feature.moment.common.bean.MomentImage
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration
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
        // setup() takes the activity through create, start and resume, so views set as its content
        // can be measured and laid out.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        // The fragment is never attached to the activity; it is only handed to the page, with its
        // videoManagerKey set first.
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
        // Only one moment is added, so the card checked below is at adapter position 0.
        page.addData(moment, true)
        // Measuring and laying out at exactly 1080x1920 makes the RecyclerView create and bind its
        // visible rows now; without this, findViewHolderForAdapterPosition(0) would return null
        // and the !! would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // The cast throws if the row is not a MomentCardView, so it also checks which view a
        // moment is given.
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView as MomentCardView
        val header = card.binding!!.headerView.binding!!
        val footer = card.binding!!.footerView.binding!!
        assertEquals("Lena", header.tvNickname.text.toString())
        // like_count 5 is shown as the plain number "5".
        assertEquals("5", footer.praiseCount.text.toString())
        // No comments: the count stays empty rather than "0".
        assertEquals("", footer.commentCount.text.toString())
    }

    /** A moment whose words hold two links reads its words once, each link by its own words. */
    @Test
    fun momentWithTwoLinksReadsItsWordsOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        val page = UiKitRecyclerViewPage(list, LinearLayoutManager(activity), RecommendMomentFragment().apply { videoManagerKey = "RecommendMomentFragment" })
        page.addData(Moment().apply {
            moment_id = "m1"
            content = "See <a href=\"https://a.example/1\">one</a> and <a href=\"https://a.example/2\">two</a> here"
            member = MomentMember().apply { id = "u2"; nickname = "Lena" }
        }, true)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val header = (list.findViewHolderForAdapterPosition(0)!!.itemView as MomentCardView).binding!!.headerView.binding!!
        // The expected text is the content with both anchor tags removed and their inner words
        // kept: "See " + "one" + " and " + "two" + " here". Words repeated once for each link
        // would fail this equality.
        assertEquals("See one and two here", header.tvContent.text.toString())
    }

    /** Tapping the second picture of a feed card asks the page to open that picture (index 1). */
    @Test
    fun tappingAPictureOpensItsDetail() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        // Collects the imgPosition of each onImageDetail call, so one tap on the second picture
        // must leave exactly [1].
        val opened = mutableListOf<Int>()
        val listener = object : MomentType.OnMomentActionListener {
            override fun onCommentMoment(moment: Moment, position: Int, itemView: View?) {}
            override fun onDeleteMoment(moment: Moment, position: Int) {}
            override fun onImageDetail(moment: Moment, position: Int, imgPosition: Int, width: Int, height: Int) {
                opened += imgPosition
            }
            override fun onMomentDetail(moment: Moment, position: Int) {}
            override fun onSelectMoment(moment: Moment, position: Int) {}
            override fun onVideoDetail(moment: Moment, position: Int, videoProcess: Int, isInPlayingState: Boolean) {}
        }
        val moment = Moment().apply {
            moment_id = "m1"
            member = MomentMember().apply { id = "u2" }
            moment_images = arrayListOf(MomentImage("a.png"), MomentImage("b.png"))
        }
        // The item is driven by hand in adapter order: onCreateView makes the card, and
        // onBindViewHolder fills it at position 0.
        val item = MomentType(activity, moment, videoManagerKey = "feed", listener = listener)
        val card = item.onCreateView(parent) as MomentCardView
        // Adding the card to the activity's parent attaches it to a window, so it can take touch
        // events and run posted work.
        parent.addView(card)
        item.onBindViewHolder(object : RecyclerView.ViewHolder(card) {}, 0)
        // The width is fixed at 1080 and the height is UNSPECIFIED, so the card takes whatever
        // height its two pictures need.
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        card.layout(0, 0, 1080, card.measuredHeight)
        // Runs the tasks posted while binding, so the picture views exist before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()

        val pictures = mutableListOf<MomentItemImageView>()
        // A depth-first walk that gathers every MomentItemImageView under the given view, in child
        // order.
        fun collect(v: View) {
            if (v is MomentItemImageView) pictures += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(card.binding!!.multiImageLayout)
        // Two MomentImage entries must give two picture views; pictures[1] is then the second one.
        assertEquals(2, pictures.size)
        val t = SystemClock.uptimeMillis()
        // DOWN and UP at the same point (5,5), 20 ms apart and inside the view, form one tap.
        pictures[1].dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        pictures[1].dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // Idling past the double-tap timeout plus 50 ms lets a tap that waits for a possible
        // second tap be confirmed; without it, opened could still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50L))
        assertEquals(listOf(1), opened)
    }
}
