/*
 * Lists living rooms passed in as a serialized ArrayList, or shows an empty view when there are
 * none. newInstance packs the list, a page type string and a sub page type into the arguments, and
 * onCreate unpacks them. onCreateView inflates once and calls initView, which hands all three
 * values to FriendLivingAdapter on a vertical LinearLayoutManager.
 */
package com.alrivio.business.moment.footmark.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrivio.business.moment.databinding.FootmarkFriendFragmentBinding
import com.alrivio.business.moment.footmark.adapter.FriendLivingAdapter
import com.alrivio.core.common.data.live.MomentLivingRoomBean
import com.alrivio.core.uikit.containers.BaseFragment

class FootMarkFriendFragment : BaseFragment() {
    private var mBinding: FootmarkFriendFragmentBinding? = null
    private var pageType = ""
    private var subPageType = -1
    /**
     * Null when the argument was null or is not an ArrayList.
     */
    private var list: ArrayList<MomentLivingRoomBean>? = null

    companion object {
        const val BUNDLE_KEY_DATA = "bundle_key_data"
        const val BUNDLE_PAGE_TYPE = "BUNDLE_PAGE_TYPE"
        /**
         * The values 0 to 2 match the three league tabs in order; the friend tab passes -1
         * instead.
         */
        const val SUB_TYPE_FAMILY = 0 //联盟-家族
        const val SUB_TYPE_ROOM3 = 1 // 房间3
        const val SUB_TYPE_ROOM6 = 2 // 房间6
        const val BUNDLE_SUB_PAGE_TYPE = "BUNDLE_SUB_PAGE_TYPE"

        fun newInstance(
            pageType: String,
            subPageType: Int,
            list: ArrayList<MomentLivingRoomBean>?
        ): FootMarkFriendFragment {
            val fragment = FootMarkFriendFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_DATA, list)
                putSerializable(BUNDLE_PAGE_TYPE, pageType)
                putSerializable(BUNDLE_SUB_PAGE_TYPE, subPageType)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list =
            arguments?.getSerializable(BUNDLE_KEY_DATA) as? ArrayList<MomentLivingRoomBean>
        pageType = arguments?.getString(BUNDLE_PAGE_TYPE) ?: ""
        // getInt returns 0 for a missing key, so -1 is used only when arguments itself is null;
        // newInstance stored the value as a serializable Int, which getInt reads back.
        subPageType = arguments?.getInt(BUNDLE_SUB_PAGE_TYPE) ?: -1
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FootmarkFriendFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // Null and empty lists take the same path: the empty view is shown and the recycler view
        // gets no adapter.
        if (list == null || list!!.isEmpty()) {
            mBinding?.emptyView?.visibility = View.VISIBLE
            return
        }
        // Without an attached context no adapter is built, and the recycler view is left without
        // one.
        val context = context ?: return
        val layoutManager = LinearLayoutManager(context)
        val adapter = FriendLivingAdapter(context, pageType, subPageType, list!!)
        mBinding?.recyclerView?.layoutManager = layoutManager
        mBinding?.recyclerView?.adapter = adapter
    }
}
