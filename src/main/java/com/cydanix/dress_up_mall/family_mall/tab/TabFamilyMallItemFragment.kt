/*
 * Shows one tab of the family mall as a three-column grid of FamilyMallListItem entries, with an
 * avatar header above it. The items and a category type arrive as newInstance arguments and are
 * read in onCreate. The binding built in onCreateView is kept, so later view creations reuse it
 * instead of inflating and setting up again. A grid click updates the header and then reports the
 * item to a FamilyMallViewModel owned by the parent fragment.
 */
package com.cydanix.dress_up_mall.family_mall.tab

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import com.cydanix.ViewUtils
import com.cydanix.dress_up_mall.databinding.FragmentTabFamilyMallItemBinding
import com.cydanix.dress_up_mall.family_mall.adapter.FamilyMallGiftItemAdapter
import com.cydanix.dress_up_mall.family_mall.viewmodel.FamilyMallViewModel
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListItem
import com.alrivio.core.uikit.containers.BaseFragment

class TabFamilyMallItemFragment : BaseFragment() {

    /**
     * Kept for the fragment's lifetime; once non-null, onCreateView skips inflation, initView and
     * loadData.
     */
    private var mBinding: FragmentTabFamilyMallItemBinding? = null
    private var mList: List<FamilyMallListItem>? = null
    private var mAdapter: FamilyMallGiftItemAdapter? = null
    /**
     * Last item drawn in the header, so a reused view can restore it; null means the member's own
     * avatar is shown.
     */
    private var headData: FamilyMallListItem? = null
    
    private var mCategoryType: Int = 2

    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this tab is not hosted
     * inside another fragment, and selections reach the parent's instance.
     */
    private val viewModel by viewModels<FamilyMallViewModel>(ownerProducer = { requireParentFragment() })

    companion object {
        private const val KEY_ITEMS = "key_items"
        private const val KEY_CATEGORY_TYPE = "key_category_type"
        fun newInstance(items: ArrayList<FamilyMallListItem>, categoryType: Int): TabFamilyMallItemFragment {
            val fragment = TabFamilyMallItemFragment()
            val args = Bundle()
            args.putSerializable(KEY_ITEMS, items)
            args.putInt(KEY_CATEGORY_TYPE, categoryType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast yields null when the key is missing or holds another type, which
            // checkEmpty then treats as an empty tab; the category falls back to 2 when absent.
            mList = it.getSerializable(KEY_ITEMS) as? ArrayList<FamilyMallListItem>
            mCategoryType = it.getInt(KEY_CATEGORY_TYPE, 2)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentTabFamilyMallItemBinding.inflate(inflater, container, false)
            initView()
            loadData()
        } else {
            // Reused binding: redraw the rows and restore the header from headData, or from the
            // member avatar when nothing was selected.
            mAdapter?.notifyDataSetChanged()
            headData?.let { bindHeader(it) } ?: bindAvatar()
        }
        return mBinding?.root
    }

    fun getCategoryType(): Int = mCategoryType

    /**
     * Shows the member avatar with the svga for the member's brand, ignoring any selected item;
     * does nothing while the binding is null.
     */
    private fun bindAvatar() {
        mBinding?.avatarHeader?.let {
            val watchSvgaName =
                AuthManager.getMember().brand?.svga_name
            val svgaPath = GiftResourceUtil.getSvgaPath(context, watchSvgaName)
            it.avatarView.showAvatarWithPath(
                AuthManager.getMember().avatar, svgaPath
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(item: FamilyMallListItem) {
        headData = item
        val headerBinding = mBinding?.avatarHeader ?: return
        val context = headerBinding.avatarView.context

        val svgaName = GiftResourceUtil.getAvatarSvgaName(
            context,
            item.gift_id
        )
        
        // A null or non-positive gift_id falls back to the member's brand svga_name, so the header
        // still shows the member's own frame.
        val finalSvgaName = if ((item.gift_id ?: 0) > 0) {
            svgaName
        } else {
            AuthManager.getMember().brand?.svga_name
        }
        val svgaPath = GiftResourceUtil.getSvgaPath(context, finalSvgaName)
        headerBinding.avatarView.showAvatarWithPath(
            AuthManager.getMember().avatar, svgaPath
        )
    }

    private fun calculateItemWidth(spanCount: Int, spacing: Int): Int {
        val defaultItemWidth = dpToPx(120)
        val screenWidth = resources.displayMetrics.widthPixels
        if (screenWidth <= 0) {
            return defaultItemWidth
        }
        // 屏幕宽度减去左右边距和列间距后按列数平均分配，且不超过默认宽度
        val horizontalMargin = resources.getDimension(res.R.dimen.gift_box_height_centre_y_adjust)
        // horizontalMargin is a Float, so the width is computed in floats and truncated. For
        // example, a 1080 px screen with a 30 px margin, 24 px spacing and 3 columns gives (1080 -
        // 60 - 48) / 3 = 324, which is then capped by the 120 dp default.
        val calculatedWidth =
            ((screenWidth - horizontalMargin * 2 - spacing * (spanCount - 1)) / spanCount).toInt()
        return minOf(calculatedWidth, defaultItemWidth)
    }

    private fun initView() {
        setImmersive(true)
        mBinding?.let { binding ->
            val spanCount = 3
            val horizontalSpacing = dpToPx(8)
            val itemWidth = calculateItemWidth(spanCount, horizontalSpacing)
            
            mAdapter = FamilyMallGiftItemAdapter(mCategoryType, itemWidth)
            binding.rcGiftList.layoutManager = GridLayoutManager(context, spanCount)

            // The guard keeps a second decoration from stacking on a list that already has one.
            if (binding.rcGiftList.itemDecorationCount <= 0) {
                binding.rcGiftList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val position = parent.getChildAdapterPosition(view)
                        val column = position % spanCount

                        // Splits the spacing so that every column gets the same total inset. With
                        // 24 px spacing and 3 columns, column 0 gets 0 left and 16 right, column 1
                        // gets 8 and 8, and column 2 gets 16 and 0. That leaves 24 px between
                        // neighbours and none at the outer edges.
                        outRect.left = horizontalSpacing * column / spanCount
                        outRect.right =
                            horizontalSpacing - horizontalSpacing * (column + 1) / spanCount

                        // Only rows after the first get a top gap.
                        if (position >= spanCount) {
                            outRect.top = dpToPx(8)
                        }
                    }
                })
            }
            binding.rcGiftList.adapter = mAdapter
            
            // The header is updated locally before the view model is told of the selection.
            mAdapter?.setItemClickListener { _, _, item ->
                updateSelectedItemUI(item)
                viewModel.onItemSelected(item)
            }
            
            // 显示头像区域
            ViewUtils.MicContainerViewUtils(binding.avatarHeader.root)
        }
    }

    private fun loadData() {
        // Uses whatever mList holds now, which may come from an updateData call made before the
        // view existed.
        mAdapter?.updateItems(mList)
        checkEmpty(mList)
        bindAvatar()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newItems: List<FamilyMallListItem>?) {
        mList = newItems
        mAdapter?.updateItems(newItems)
        checkEmpty(mList)
    }

    private fun checkEmpty(list: List<FamilyMallListItem>?) {
        mBinding?.let { binding ->
            if (list.isNullOrEmpty()) {
                ViewUtils.MicContainerViewUtils(binding.tvEmpty)
                ViewUtils.MicContainerViewHider(binding.rcGiftList)
            } else {
                ViewUtils.MicContainerViewHider(binding.tvEmpty)
                ViewUtils.MicContainerViewUtils(binding.rcGiftList)
            }
        }
    }

    private fun updateSelectedItemUI(item: FamilyMallListItem?) {
        val binding = mBinding ?: return

        // The try-on header is used only for category 2; any other category, or a null item, shows
        // the empty hint and the member's own avatar.
        if (item != null && mCategoryType == 2) {
            //显示坐骑信息
            ViewUtils.MicContainerViewUtils(binding.avatarHeader.tryingOnContainer)
            ViewUtils.MicContainerViewHider(binding.avatarHeader.tvEmptyHint)
            
            binding.avatarHeader.tvGiftName.text = item.name
            bindHeader(item)
        } else {
            //显示空文案
            ViewUtils.MicContainerViewHider(binding.avatarHeader.tryingOnContainer)
            ViewUtils.MicContainerViewUtils(binding.avatarHeader.tvEmptyHint)
            bindAvatar()
        }

    }
}
