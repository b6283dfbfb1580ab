/*
 * Shows a bottom sheet with a ViewPager of two tabs for one moment: tab 0 holds the comment list
 * and tab 1 holds the reactions list. Callers pass data through setData, setListener and
 * setDialogDismissListener before the sheet is set up, because setupDialog reads those fields.
 * setupDialog inflates the layout and finds the tab layout and the pager, then builds both
 * fragments from the stored fields, attaches the adapter and selects the starting tab. Events
 * observed in onCreate can dismiss the sheet or retitle tab 1. notifyCommentChanged retitles tab
 * 0, and destroying the view notifies the dismiss listener.
 */
package com.alrivio.business.moment.view

import analytics.AnalyticsApi
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import bus.DismissEvent
import app.moment.callback.MomentActionListener
import com.cydanix.view.bottomSheet.LogManager2
import com.cydanix.view.bottomSheet.ViewPagerBottomSheetDialogFragment
import com.alrivio.business.moment.ui.fragment.DynamicCommentEmoJinFragment
import com.alrivio.business.moment.ui.fragment.MomentCommentFragment
import com.alrivio.business.moment.utils.MomentUtils
import com.alrivio.core.uikit.view.UiKitTabLayout
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.mvvm.CrashReporter
import events.ReactionType
import events.MomentTypeCountEvent
import app.locale2.LocaleManager
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.ids.group2.StringRes2
import statistics.BaseEvent
import app.analytics3.AnalyticsSdk
import app.util5.dpToPx

class MomentCommentSheetDialog : ViewPagerBottomSheetDialogFragment() {


    private var mView: View? = null
    private var mTabLayout: UiKitTabLayout? = null
    private var mViewPager: ViewPager? = null
    private var moment: Moment? = null
    private var listener: MomentActionListener? = null
    /**
     * Used as the page model when setData is never called.
     */
    private var model: MomentCardView.PageModel? = MomentCardView.PageModel.RECOMMEND_MOMENT
    private var commentId: String? = null
    /**
     * These nullable flags count only when explicitly true; null acts as false. The autoFocus
     * field defaults to false, but setData's default for it is true.
     */
    private var showMomentCard:Boolean? = false
    private var showCommentTotal:Boolean?= true
    private var comment_total_scroll:Boolean?= true
    private var autoFocus:Boolean?= false
    private var isRouteEmoJin:Boolean?= false
    /**
     * Both lists are index-aligned with the pages: index 0 is the comment tab and index 1 is the
     * reactions tab. The adapter reads both by position.
     */
    private val mFragments by lazy { arrayListOf<Fragment>() }//Fragment容器
    private var mNameFragments= arrayListOf<String>()//Fragment标题容器
    private var mDialogDismissListener: OnDialogDestroyListener? = null

    /**
     * The listener stored here is invoked from onDestroyView.
     */
    fun setDialogDismissListener(listener: OnDialogDestroyListener){
        this.mDialogDismissListener = listener
    }

    /**
     * 监听关闭弹窗和数量变化事件
     */
    private fun handleLiveData(){
        // Observing with this fragment as lifecycle owner ties both subscriptions to the dialog's
        // lifecycle; any DismissEvent closes the sheet.
        CrashReporter.getInstance().getLiveData<DismissEvent?>(DismissEvent::class.java).observe(this, Observer {
            dismiss()
        })
        CrashReporter.getInstance().getLiveData<MomentTypeCountEvent>(MomentTypeCountEvent::class.java).observe(this, Observer {
            val mCount = it.count
            val mMomentRefFilterType: ReactionType? = it.type
            val countStr = StringBuilder()
            countStr.append("handleLiveData .. mCount = ").append(mCount)
                .append(",event.type = ").append(mMomentRefFilterType)
            // A count of zero or less gives the plain title; a count of 7 gives the formatted
            // title with 7. Either way it goes to tab index 1.
            val commentTitle: String = if (it.count <= 0) {
                LocaleManager.getString2(StringRes2.likeTabTitle)
            } else {
                LocaleManager.getFormattedString(StringRes2.likeTabTitleWithCount, it.count)
            }
            mTabLayout?.setTabText(1,commentTitle)

        })
    }
    /**
     * 评论tab
     */
    private fun initCommentTabLayout(){
        val result = isRouteEmoJin
        val tabLayout = mTabLayout

        val mess=StringBuilder()
        mess.append("initCommentTabLayout ...isRouteEmoJin = ").append(result).append(", mTabLayout = ").append(tabLayout)
        // Clearing first keeps the lists at exactly two entries if this runs again.
        mFragments.clear()
        mNameFragments.clear()
        mFragments.addAll(arrayListOf(
            MomentCommentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("moment", moment)
                    putSerializable("model", model)
                    // The comment id reaches only one fragment: the reactions tab when
                    // isRouteEmoJin is true, otherwise the comment tab. The other fragment gets an
                    // empty string.
                    putString("comment_id", if (isRouteEmoJin == true) "" else commentId)
                    // Boolean flags travel as the strings "true" and "false", and null becomes
                    // "false".
                    putString("show_moment_card", if (showMomentCard == true) "true" else "false")
                    putString("show_comment_total", if (showCommentTotal == true) "true" else "false")
                    putString("comment_total_scroll", if (comment_total_scroll == true) "true" else "false")
                    putString("auto_focus", if (autoFocus == true) "true" else "false")
                    putString("dot_page","dt_blog")
                    putString("recom_id",moment?.recomId)
                    putString("is_from","MomentCommentSheetDialog")
                }
                // The listener is read at this point, so a later setListener call does not reach
                // this fragment instance.
                setMomentCommentFragmentCallback(listener)
            },
            DynamicCommentEmoJinFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("moment", moment)
                    putString("comment_id", if (isRouteEmoJin == true) commentId else "")
                }
            })
        )

        // Titles follow the same order as mFragments.
        mNameFragments.addAll(
            arrayListOf(
                LocaleManager.getFormattedString(
                    StringRes2.commentTabTitleWithCount,
                    moment?.comment_count),
                LocaleManager.getString2(StringRes2.likeTabTitle)
            )
        )
        notifyTabLayout()
        LogManager2.setupViewPager(mViewPager)

        // setupDialog assigns mView before calling initView, so the forced non-null is satisfied
        // on that path.
        dialog?.setContentView(mView!!)
    }
    private fun initView(){
        // Any touch on the window hides the keyboard; returning false lets the touch continue to
        // normal handling.
        dialog?.window?.decorView?.setOnTouchListener { _, _ ->
            MomentUtils.hideKeyboardFromView(view, null)
            false
        }
        initCommentTabLayout()
    }

    /**
     * 刷新tab
     */
    private fun notifyTabLayout() {
        // Without a tab layout there is no adapter, no page listener and no start-tab selection.
        if (mTabLayout == null) return
        val mCount = moment?.comment_count
        val mTotalCount = StringBuilder()
        mTotalCount.append("testMoment ..notifyTabLayout mCount = ").
        append(mCount).append(",mFragments size ="). append(mFragments.size).
        append(", nameList ="). append(mNameFragments.size)

        mViewPager?.adapter = SimplePagerAdapter(childFragmentManager)
        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each page selection reports half_page_expose, with comment_halfpage for page 0 and
            // like_halfpage for any other page.
            override fun onPageSelected(position: Int) {
                AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
                    BaseEvent("half_page_expose")
                    .put("\$title", "full_moment_detail")
                    .put("half_page_title", if (position == 0) "comment_halfpage" else "like_halfpage"))
            }

        })
        mTabLayout?.setTabSize(16.0f, 16.0f)
        mTabLayout?.setTabLayoutMode("scale")
        mTabLayout?.setViewPager(requireContext(), mViewPager, mNameFragments, dpToPx(8))
        routeChildFragment()
    }

    private fun routeChildFragment() {
        // The sheet starts on tab 1 when isRouteEmoJin is true and on tab 0 otherwise. Passing
        // false jumps without animation, and the exposure event for the starting page is sent here
        // directly.
        val position = if (isRouteEmoJin == true) 1 else 0
        mViewPager?.setCurrentItem(position,false)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(BaseEvent("half_page_expose")
            .put("\$title", "full_moment_detail")
            .put("half_page_title", if (position == 0) "comment_halfpage" else "like_halfpage"))
    }
    /**
     * 评论改变
     */
    fun notifyCommentChanged(moment: Moment?) {
        // Only tab 0's title changes; the fragments already built are not recreated with the new
        // moment.
        this.moment = moment
        mTabLayout?.setTabText(0,LocaleManager.getFormattedString(StringRes2.commentTabTitleWithCount,moment?.comment_count))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleLiveData()
        // ADJUST_PAN is applied to the host activity's window, so the keyboard pans that content
        // instead of resizing it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDialogDismissListener?.onDialogDestroy()
    }
    /**
     * Only stores the values; they take effect when setupDialog builds the fragments.
     */
    fun setData(
        moment: Moment?, model: MomentCardView.PageModel?,
        commentId: String?,showMomentCard:Boolean? = false,showCommentTotal:Boolean?= true,
                comment_total_scroll:Boolean?= true,autoFocus:Boolean?= true,isRouteEmoJin:Boolean?= false
    ) {
        this.moment = moment
        this.model = model
        this.commentId = commentId
        this.showMomentCard = showMomentCard
        this.showCommentTotal = showCommentTotal
        this.comment_total_scroll = comment_total_scroll
        this.autoFocus = autoFocus
        this.isRouteEmoJin = isRouteEmoJin
    }

    fun setListener(listener: MomentActionListener?){
        this.listener = listener
    }

    /**
     * fragment List
     */
    inner class SimplePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        /**
         * Returns the index of the fragment whose root view equals the given object. Otherwise it
         * returns -1, the value of PagerAdapter.POSITION_UNCHANGED.
         */
        override fun getItemPosition(`object`: Any): Int {
            var fragment: Fragment? = null
            for (f in mFragments) {

                if (f.view == `object`) {
                    fragment = f
                    break
                }
            }

            return if (fragment != null) {
                mFragments.indexOf(fragment)
            } else -1
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mNameFragments[position]
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.setGravity(Gravity.BOTTOM)
        // The view is inflated once and reused on later setup calls.
        if(mView == null){
            mView = View.inflate(context, LayoutRes2.momentCommentSheetDialog,null)
        }
        mTabLayout = mView?.findViewById(ResourceIdsGroup2.tabLayout)?:null
        mViewPager = mView?.findViewById(ResourceIdsGroup2.viewPager)?:null
        // Runs after the tab layout and the pager are found, because initView and the tab setup
        // dereference them.
        initView();
    }
}
