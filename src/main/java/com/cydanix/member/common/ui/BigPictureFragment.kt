/*
 * Full-screen photo viewer: a ViewPager pages through picture URLs from the arguments bundle, with
 * a "current/total" indicator and a back button. newInstance packs the URL list and the starting
 * index. onCreateView inflates the binding, wires the back button, then reads both arguments to
 * fill the pager.
 */
package com.cydanix.member.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.navigation2.NavigationManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.member.common.adapter.PhotoPagerAdapter
import com.cydanix.member.common.databinding.FragmentBigPictureCommonBinding
import com.alrivio.core.uikit.containers.BaseFragment

class BigPictureFragment : BaseFragment() {
    private var mBinding: FragmentBigPictureCommonBinding? = null
    private fun initTitleBar() {
        // Back pops the navigation stack to its root and also reports the click to Sensors
        // analytics.
        mBinding?.backButton?.setOnClickListener {
            NavigationManager.popToRoot()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun initViewPager(picUrls: ArrayList<String>?) {
        val list = picUrls
        // A null or empty list returns early, leaving the pager without an adapter and the
        // indicator text unchanged.
        if (list == null || list.isEmpty()) {
            return
        }
        val photoPagerAdapter = PhotoPagerAdapter(context, list)
        mBinding?.viewPager?.adapter = photoPagerAdapter
        mBinding?.viewPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mBinding?.let {
                    // The indicator is 1-based: selecting position 2 of five pictures shows 3/5.
                    it.pageIndicator.text = "${position + 1}/${list.size}"
                }
            }
        })

        val currentPosition = (arguments?.getInt("currentPosition", 0)) ?: 0
        mBinding?.viewPager?.currentItem = currentPosition
        // The text is set here directly because ViewPager reports no selection for a starting item
        // it is already on, such as position 0.
        mBinding?.pageIndicator?.text = "${currentPosition + 1}/${list.size}"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentBigPictureCommonBinding.inflate(inflater, container, false)
        }
        initTitleBar()
        val serializable = arguments?.getSerializable(INTENT_KEY_PICTURE_URLS)

        // With the safe cast, a missing or non-ArrayList value becomes null and the pager stays
        // empty.
        initViewPager(serializable as? ArrayList<String>)
        return mBinding?.root
    }

    companion object {
        const val INTENT_KEY_PICTURE_URLS = "picture_urls"

        fun newInstance(picUrls: ArrayList<String>?, currentPosition: Int = 0): BigPictureFragment {
            val args = Bundle()
            val fragment = BigPictureFragment()
            args.putSerializable(INTENT_KEY_PICTURE_URLS, picUrls)
            args.putInt("currentPosition", currentPosition)
            fragment.arguments = args
            return fragment
        }
    }
}
