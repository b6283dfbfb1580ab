/*
 * Opens the dress-up mall, taps the title bar's right text to reach my dress-ups, and checks the
 * pager's five fragment classes in order along with the tab count. It then waits for the avatar
 * tab's frame list, filled from the stubbed frame_list answer, and taps the first frame. The bar
 * must appear with the put-on label. Tapping its button must send a wear request whose body
 * carries the ids of the tapped item.
 */
package com.cydanix.dress_up_mall.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.router2.Router
import com.alrivio.core.uikit.view.UiKitTitleBar
import com.cydanix.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * O1: the mall's Mine opens "my dress-up" (/member/dress_up/mine), with avatar, mount, title, chat bubble and name
 * card tabs, in that order; a tap on one of my frames shows its bar, whose Put on wears it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SyviNexMineFragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun myFrameIsPutOn() {
        // Each item carries both an id and a package gift id, so the wear request can be matched
        // to the first item: gift 301, package gift 11.
        run.answer = { call ->
            when {
                call.path.endsWith("member-asset/v6/frame_list") -> """{"code":0,"data":{"item_list":[
                    {"id":301,"name":"Star frame","package_gift_id":11,"package_gift_expire":86400},
                    {"id":302,"name":"Moon frame","package_gift_id":12,"package_gift_expire":86400}]}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/member/dress_up/mall").navigate()
        run.waitFor("the mall") { run.current() is SyviNexMallFragment }
        run.tap(run.current()!!.requireView().findViewById<UiKitTitleBar>(R.id.titleBar).rightTxt)
        run.waitFor("my dress-ups") { run.current() is SyviNexMineFragment }
        val page = run.current()!!.requireView()
        val pager = page.findViewById<ViewPager>(R.id.i)
        // getItem is called on the adapter for each position, so this compares the classes the
        // adapter builds, not the fragments on screen.
        assertEquals(
            listOf(SyviNexGiftAvatarFragment::class.java, SyviNexMountFragment::class.java, SyviNexTitleFragment::class.java,
                SyviNexChatBubbleFragment::class.java, SyviNexNameCardFragment::class.java),
            (0 until pager.adapter!!.count).map { (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(it).javaClass }
        )
        assertEquals(5, page.findViewById<TabLayout>(R.id.e).tabCount)

        lateinit var list: RecyclerView
        run.waitFor("my frames") {
            // single() throws while zero or several avatar fragments are attached; inside waitFor
            // the lookup is repeated until the list's first holder exists.
            list = run.current()!!.childFragmentManager.fragments.filterIsInstance<SyviNexGiftAvatarFragment>().single()
                .requireView().findViewById(R.id.rcGiftList)
            list.findViewHolderForAdapterPosition(0) != null
        }
        // Looked up on the page, not on the avatar fragment, and hidden until a frame is tapped.
        val bar = page.findViewById<View>(R.id.b)
        assertEquals(View.GONE, bar.visibility)
        run.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.itemCard))
        assertEquals(View.VISIBLE, bar.visibility)
        run.screenshot("dress_up_mine")
        assertEquals(run.activity.getString(R.string.TAB_PUT_ON), page.findViewById<TextView>(R.id.g).text.toString())
        run.tap(page.findViewById(R.id.c))
        val wear = run.awaitRequest("member-asset/v6/wear_avatar").body
        // The body is the assertion message, so a failure shows what was sent; package_gift_id 11
        // and gift_id 301 are those of the first stubbed frame.
        assertTrue(wear, "type=0" in wear && "package_gift_id=11" in wear && "gift_id=301" in wear)
    }
}
