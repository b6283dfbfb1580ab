/*
 * Shows a bottom sheet of first-level tags in wrapping rows, lets the user toggle them up to a
 * per-type limit, and hands the chosen list to a callback on confirm. create packs the type id and
 * tag list into arguments, and onCreateView inflates once and runs initData before initView, so
 * the arguments are read before the adapter and title use them. Each click changes a tag's
 * selected flag and mSelectedTags together, then refreshes the title count and the button look. If
 * the sheet is dismissed without confirming, onDismiss restores every tag's flag to its value on
 * open.
 */
package com.cydanix.member.ttcard.dialog

import af.AppDrawables
import af.AppStrings
import app.common2.ToastUtils
import app.locale2.LocaleManager
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.member.ttcard.adapter.TtCardTagListAdapter
import com.cydanix.member.ttcard.databinding.TtcardLayoutDialogFirstLevelBinding
import com.alrivio.core.common.data.member.TtFirstTag
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import java.io.Serializable

class TtCardTagsDialog : BaseBottomDialogFragment() {
    private var mBinding: TtcardLayoutDialogFirstLevelBinding? = null

    private var mTypeId: Int = 0
    private var mMaxCount: Int = 4
    private var mTags: List<TtFirstTag>? = null
    /**
     * Tags in the order the user selected them; kept in step with each tag's selected flag and
     * passed as-is to the callback.
     */
    private val mSelectedTags = mutableListOf<TtFirstTag>()
    private var mSelectedCallback: ((List<TtFirstTag>) -> Unit)? = null
    /**
     * Snapshot of each tag's selected flag at open, index-aligned with mTags, used to undo
     * unconfirmed toggles.
     */
    private var mOriginalFlags: List<Boolean>? = null
    /**
     * Set only by a successful confirm, so onDismiss knows whether to keep the new flags.
     */
    private var mConfirmed = false
    /**
     * Titles keyed by type id; setCount looks up mTypeId here.
     */
    private val mTitleMap = hashMapOf(68 to LocaleManager.getString(AppStrings.ttcard_title_type_68).toString(), 69 to LocaleManager.getString(AppStrings.ttcard_title_type_69).toString(), 71 to LocaleManager.getString(AppStrings.ttcard_title_type_71).toString())

    private fun initData() {
        mTypeId = arguments?.getInt(BUNDLE_KEY_TYPE_ID, 0) ?: 0
        // Type 69 allows 4 selections, every other type allows 6.
        mMaxCount = if (mTypeId == 69) 4 else 6
        // A missing or non-list argument leaves mTags null, and the sheet then shows no tags.
        mTags = arguments?.getSerializable(BUNDLE_KEY_SELECTED_FIRST_LEVEL_TAGS) as? MutableList<TtFirstTag>
        mOriginalFlags = mTags?.map { it.selected }
        // Pre-selected tags seed mSelectedTags so the count and the limit include them.
        mTags?.forEach {
            if (it.selected) {
                mSelectedTags.add(it)
            }
        }
    }

    private fun initTags() {
        mBinding?.rvTags?.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        mBinding?.rvTags?.adapter = TtCardTagListAdapter(requireContext(), mTags).apply {
            // A click on an unselected tag adds it unless the limit is reached; any other click,
            // including one with a null tag, removes it.
            setOnTagClickListener { adapter, data, position ->
                if (data != null && !data.selected) {
                    // With a limit of 4 and 4 already chosen, a fifth click only shows a toast and
                    // changes nothing.
                    if (mSelectedTags.size >= mMaxCount) {
                        ToastUtils.showTextToast(LocaleManager.getString(AppStrings.ttcard_tag_max_count_reached).toString())
                    } else {
                        mSelectedTags.add(data)
                        data.selected = true
                        adapter.notifyItemChanged(position)
                    }
                } else {
                    mSelectedTags.remove(data)
                    data?.selected = false
                    adapter.notifyItemChanged(position)
                }
                // Title and button are refreshed after every click, even a rejected one.
                setCount()
                refreshButtonState()
            }
        }
    }

    private fun initView() {
        setCount()
        initTags()
        // Confirm with nothing chosen only shows a toast; the button is restyled but never
        // disabled.
        mBinding?.tvConfirm?.setOnClickListener {
            if (mSelectedTags.isNotEmpty()) {
                // Set before dismissing, because dismissal leads to onDismiss, which would
                // otherwise roll the flags back.
                mConfirmed = true
                mSelectedCallback?.invoke(mSelectedTags)
                dismissAllowingStateLoss()
            } else {
                ToastUtils.showTextToast(LocaleManager.getString(AppStrings.ttcard_tag_none_selected).toString())
            }
        }
        refreshButtonState()
    }

    private fun refreshButtonState() {
        if (mSelectedTags.size > 0) {
            mBinding?.tvConfirm?.setBackgroundResource(AppDrawables.ttcard_button_bg_enabled)
            mBinding?.tvConfirm?.setTextColor(Color.WHITE)
        } else {
            mBinding?.tvConfirm?.setBackgroundResource(AppDrawables.ttcard_button_bg_disabled)
            // Semi-transparent white marks the empty state.
            mBinding?.tvConfirm?.setTextColor(Color.parseColor("#80FFFFFF"))
        }
    }

    private fun setCount() {
        mBinding?.tvTitle?.let {
            val title = mTitleMap[mTypeId]
            // For type 69 with two tags chosen, the title reads title(2/4).
            it.text = "$title(${mSelectedTags.size}/$mMaxCount)"
        }
    }

    companion object {
        const val BUNDLE_KEY_TYPE_ID = "type_id"
        const val BUNDLE_KEY_SELECTED_FIRST_LEVEL_TAGS = "selected_first_level_tags"
        fun create(typeId: Int, selectedFirstLevelTags: List<TtFirstTag>?, callback: (List<TtFirstTag>) -> Unit): TtCardTagsDialog {
            val bundle = Bundle().apply {
                // A list that is not Serializable is stored as null.
                putSerializable(BUNDLE_KEY_SELECTED_FIRST_LEVEL_TAGS, selectedFirstLevelTags as? Serializable)
                putInt(BUNDLE_KEY_TYPE_ID, typeId)
            }
            return TtCardTagsDialog().apply {
                arguments = bundle
                // The callback lives in a field, not in the arguments bundle.
                setSelectCallback(callback)
            }
        }

    }

    fun setSelectCallback(callback: (List<TtFirstTag>) -> Unit) {
        mSelectedCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Built once per instance; later calls reuse the binding, so initData never adds the
        // pre-selected tags to mSelectedTags a second time.
        if (mBinding == null) {
            mBinding = TtcardLayoutDialogFirstLevelBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!mConfirmed) {
            // Restores flags by index; tags beyond the snapshot keep their current value.
            mTags?.forEachIndexed { i, tag -> mOriginalFlags?.getOrNull(i)?.let { tag.selected = it } }
        }
    }

}
