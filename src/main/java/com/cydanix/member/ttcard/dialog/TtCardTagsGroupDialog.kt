/*
 * Shows a bottom sheet that lists first-level tags as groups of sub-tags, and returns the selected
 * sub-tags once every group has at least one. create packs the type id and tag list into
 * arguments, and onCreateView inflates once, then initData drops groups without sub-tags before
 * initView builds the list. The adapter reports changes through a listener that restyles the
 * confirm button, and confirm flattens the selected sub-tags into the callback. Selection lives in
 * each sub-tag's selected flag rather than in a list of its own.
 */
package com.cydanix.member.ttcard.dialog

import af.AppDrawables
import af.AppStrings
import app.common2.ToastUtils
import app.locale2.LocaleManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.ttcard.adapter.TtCardTagGroupAdapter
import com.cydanix.member.ttcard.databinding.TtcardLayoutDialogSubTagsBinding
import com.alrivio.core.common.data.member.TtFirstTag
import com.alrivio.core.common.data.member.TtSubTag
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import java.io.Serializable

class TtCardTagsGroupDialog : BaseBottomDialogFragment() {
    private var mBinding: TtcardLayoutDialogSubTagsBinding? = null

    private var mTypeId: Int = 0
    private var mMaxCount: Int = 4
    /**
     * Groups left after initData filters; toMutableList makes a new list, so removals don't touch
     * the argument list itself.
     */
    private var mTags: MutableList<TtFirstTag>? = null
    private var mSelectedCallback: ((List<TtSubTag>) -> Unit)? = null

    private fun initData() {
        mTypeId = arguments?.getInt(BUNDLE_KEY_TYPE_ID, 0) ?: 0
        mMaxCount = if (mTypeId == 69) 4 else 6
        mTags = (arguments?.getSerializable(BUNDLE_KEY_SELECTED_FIRST_LEVEL_TAGS) as? List<TtFirstTag>)?.toMutableList()
        // 去掉没有子标签的一级标签
        mTags?.iterator()?.run {
            while (hasNext()) {
                val subSetList = next().subsets
                if (subSetList.isNullOrEmpty()) {
                    remove()
                }
            }
        }
    }

    /**
     * Collects the selected sub-tags group by group, in list order.
     */
    private fun getSelectTags(): List<TtSubTag> {
        val list = mutableListOf<TtSubTag>()
        mTags?.forEach { bean->
            bean.subsets?.forEach { subBean->
                if(subBean.selected){
                    list.add(subBean)
                }
            }
        }
        return list
    }

    private fun initTags() {
        mBinding?.rvTags?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding?.rvTags?.adapter = TtCardTagGroupAdapter(requireContext(), mTags).apply {
            // Each change the adapter reports re-runs the all-groups check to restyle the button.
            setOnChangeListener { refreshButtonState() }
        }
    }

    private fun initView() {
        // Type 69 gets its own title; every other type shares one.
        mBinding?.tvTitle?.text = LocaleManager.getString(if (mTypeId == 69) AppStrings.ttcard_sub_tag_title_type_69 else AppStrings.ttcard_sub_tag_title).toString()
        initTags()
        mBinding?.tvConfirm?.setOnClickListener {
            // Confirm works only when every group has a selection; otherwise it just shows a
            // toast.
            if (isAllSubTagSelected()) {
                mSelectedCallback?.invoke(getSelectTags())
                dismissAllowingStateLoss()
            } else {
                ToastUtils.showTextToast(LocaleManager.getString(AppStrings.ttcard_sub_tag_incomplete).toString())
            }
        }
        refreshButtonState()
    }

    // 每个一级标签下都至少选中了一个子标签
    private fun isAllSubTagSelected(): Boolean {
        // Holds the tag_id of each group with at least one selected sub-tag; a set counts a group
        // once, however many of its sub-tags are picked.
        val firstTagSet = hashSetOf<Int?>()
        mTags?.forEach {
            it.subsets?.forEach { data ->
                if (data.selected) {
                    firstTagSet.add(it.tag_id)
                }
            }
        }
        // With three groups and picks in only two, the set has 2 entries against 3 and the check
        // fails; an empty or null tag list gives an empty set and false.
        return firstTagSet.isNotEmpty() && firstTagSet.size == mTags?.size
    }

    private fun refreshButtonState() {
        if (isAllSubTagSelected()) {
            mBinding?.tvConfirm?.setBackgroundResource(AppDrawables.ttcard_button_bg_enabled)
            mBinding?.tvConfirm?.setTextColor(Color.WHITE)
        } else {
            mBinding?.tvConfirm?.setBackgroundResource(AppDrawables.ttcard_button_bg_disabled)
            mBinding?.tvConfirm?.setTextColor(Color.parseColor("#80FFFFFF"))
        }
    }

    companion object {
        const val BUNDLE_KEY_TYPE_ID = "type_id"
        const val BUNDLE_KEY_SELECTED_FIRST_LEVEL_TAGS = "selected_first_level_tags"
        fun create(typeId: Int, selectedFirstLevelTags: List<TtFirstTag>?, callback: (List<TtSubTag>) -> Unit): TtCardTagsGroupDialog {
            val bundle = Bundle().apply {
                // A list that is not Serializable is stored as null, and initData then leaves
                // mTags null.
                putSerializable(BUNDLE_KEY_SELECTED_FIRST_LEVEL_TAGS, selectedFirstLevelTags as? Serializable)
                putInt(BUNDLE_KEY_TYPE_ID, typeId)
            }
            return TtCardTagsGroupDialog().apply {
                arguments = bundle
                setSelectCallback(callback)
            }
        }

    }

    fun setSelectCallback(callback: (List<TtSubTag>) -> Unit) {
        mSelectedCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates and initialises once per instance; later calls return the existing view.
        if (mBinding == null) {
            mBinding = TtcardLayoutDialogSubTagsBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        return mBinding?.root
    }

}
