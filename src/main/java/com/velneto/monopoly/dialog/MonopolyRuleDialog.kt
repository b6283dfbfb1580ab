/*
 * Shows a dialog listing rule entries taken from a serializable match bean passed in the fragment
 * arguments. newInstance stores the bean in a Bundle, onCreate reads it back, and onCreateView
 * inflates the binding once and caches it. initData then fills a vertical RecyclerView from the
 * bean's rule list. onStart stretches the window to full width with a 16dp inset on each side.
 */
package com.velneto.monopoly.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.router2.Router
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.photo.album.decoration.SpaceItemDecoration
import com.velneto.monopoly.adapter.MonopolyRuleAdapter
import com.velneto.monopoly.bean.MonopolyMatchBean
import com.velneto.monopoly.databinding.DialogMonopolyRuleBinding

class MonopolyRuleDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "MonopolyRuleDialog"

        private const val KEY_MONOPOLY_INFO_BEAN = "key_monopoly_info_bean"

        /**
         * A null info is allowed; initData then returns early and the list stays empty.
         */
        fun newInstance(info: MonopolyMatchBean?): MonopolyRuleDialog {
            val args = Bundle()
            args.putSerializable(KEY_MONOPOLY_INFO_BEAN, info)
            val fragment = MonopolyRuleDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Cached across view recreation so the layout is inflated, and the close listener attached,
     * only once per binding.
     */
    private var mBinding: DialogMonopolyRuleBinding? = null

    private var mMonopolyBean: MonopolyMatchBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
        // The safe cast yields null when the argument is missing or of another type.
        mMonopolyBean = arguments?.getSerializable(KEY_MONOPOLY_INFO_BEAN) as? MonopolyMatchBean
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initView runs only when a new binding is inflated, while initData below runs on every
        // onCreateView call.
        val mBinding = this.mBinding ?: DialogMonopolyRuleBinding.inflate(inflater, container, false).also {
            this.mBinding = it
            this.initView(it)
        }
        this.initData(mBinding)
        return mBinding.getRoot()
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogMonopolyRuleBinding) {
        binding.close.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initData(binding: DialogMonopolyRuleBinding) {
        val monopolyInfo = mMonopolyBean
        if (monopolyInfo == null) {
            return
        }
        // A null rule list leaves the RecyclerView with no adapter.
        val contentList = monopolyInfo.ruleContentList ?: return
        try {
            binding.recyclerView.adapter = MonopolyRuleAdapter(contentList)
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.addItemDecoration(SpaceItemDecoration(ViewUtils.dp2px(6), ViewUtils.dp2px(0)))
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height sized to the content.
        this.dialog?.window?.setLayout(-1, -2)
        this.dialog?.window?.decorView?.setPadding(ViewUtils.dp2px(16), 0, ViewUtils.dp2px(16), 0)
    }
}
