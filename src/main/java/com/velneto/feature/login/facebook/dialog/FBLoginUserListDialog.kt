/*
 * Bottom-sheet dialog that lists login history entries and reports the one the user picks.
 * newInstance puts the list into the fragment arguments, and onCreate reads it back. The first
 * onCreateView inflates the layout, builds the adapter and loads the list. Taps are sent to the
 * listener from setOnGoLoginListener, which is held only in a field. It therefore has to be set on
 * the instance that is actually shown.
 */
package com.velneto.feature.login.facebook.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.alrivio.login.common.bean.LoginHistoryBean
import com.velneto.feature.login.facebook.adapter.FBUserListAdapter
import com.velneto.login.facebook.databinding.FbLoginUserListDialogBinding

class FBLoginUserListDialog : BaseBottomDialogFragment() {
    companion object {
        const val TAG = "FBLoginUserListDialog"
        /**
         * Shared by newInstance and onCreate to store and read the list.
         */
        const val KEY_LIST_DATA = "key_list_data"
        fun newInstance(list: ArrayList<LoginHistoryBean>): FBLoginUserListDialog {
            return FBLoginUserListDialog().apply {
                arguments = Bundle().apply {
                    // Stored as Serializable in arguments, so the list is still there after the
                    // fragment is recreated.
                    putSerializable(KEY_LIST_DATA, list)
                }
            }
        }
    }

    private var mBinding: FbLoginUserListDialogBinding? = null
    private var historyListener: ((LoginHistoryBean) -> Unit)? = null
    private var dataList: ArrayList<LoginHistoryBean>? = null
    private var mAdapter: FBUserListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-list argument gives null, and the dialog then shows an empty list; the
        // element type is not checked at runtime.
        dataList = arguments?.getSerializable(KEY_LIST_DATA) as? ArrayList<LoginHistoryBean>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept, so a later onCreateView returns the same root without setting up
        // the view or loading data again.
        if (mBinding == null) {
            mBinding = FbLoginUserListDialogBinding.inflate(inflater, container, false)
            // Must run before loadData, because loadData goes through the adapter created in
            // initView.
            initView()
            loadData()
        }
        return mBinding?.root
    }

    private fun initView() {
        // Without a context the adapter is never created, so loadData does nothing.
        val context = context ?: return
        val binding = mBinding ?: return
        mAdapter = FBUserListAdapter()
        binding.tvCancel.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        binding.userList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.userList.adapter = mAdapter
        // historyListener is read at tap time, so the listener may be set after the view exists.
        mAdapter?.setItemClickListener { info ->
            historyListener?.invoke(info)
        }
    }

    private fun loadData() {
        dataList?.let { dataList ->
            mAdapter?.updateItems(dataList, true)
        }
    }

    fun setOnGoLoginListener(listener: (LoginHistoryBean) -> Unit) {
        historyListener = listener
    }

    override fun dismissAllowingStateLoss() {
        // Skips the dismiss when the fragment is not attached, for example when cancel fires after
        // it was removed.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }
}
