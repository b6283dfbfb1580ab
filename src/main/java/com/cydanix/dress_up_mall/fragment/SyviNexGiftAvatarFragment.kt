/*
 * Shows a three-column grid of avatar gifts, with a header that previews the user's avatar wearing
 * the selected item. The page-type argument picks the list: the mall loads the avatar list and any
 * other value loads gift frames. A presenter loads lists and runs buy, wear and take-off, then
 * reports back through the GiftPanelView callbacks. Those callbacks update the header, the adapter
 * and the user's brand SVGA name, then post EventUpdateAvatar. Wear and take-off record a pending
 * selection before reloading, so buildHeaderData can apply it to the new list.
 */
package com.cydanix.dress_up_mall.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.cydanix.dress_up_mall.adapter.SyviNexGiftAvatarAdapter
import com.cydanix.dress_up_mall.databinding.SyviNexRecyclerFragmentBinding
import com.cydanix.dress_up_mall.databinding.LayoutSyviNexEmptyStateBinding
import com.cydanix.dress_up_mall.event.EventUpdateAvatar
import com.cydanix.hide
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.show
import com.cydanix.view.dialog.GiftHintDialog
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.uikit.containers.BaseFragment
import app.common2.ToastUtils
import contract.GiftPanelActions
import contract.GiftPanelView
import app.gift8.GiftResourceUtil
import syvinex.GiftPanelPresenter
import app.event.EventBusHelper
import giftres.GiftIds
import kotlin.math.min
import app.locale2.LocaleManager
import mallres.GiftDimenIds
import mallres.GiftMessageIds
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.util5.dpToPx
import app.util5.isActivityAlive
import resources.StringIds

class SyviNexGiftAvatarFragment : BaseFragment(), GiftPanelView {

    companion object {
        const val PAGE_TYPE = "page_type"
        const val PAGE_TYPE_MALL = 0
        const val PAGE_TYPE_MINE = 1

        /**
         * The page type goes into the arguments so that onCreate can read it back after the
         * fragment is recreated.
         */
        fun newInstance(pageType: Int): SyviNexGiftAvatarFragment {
            val fragment = SyviNexGiftAvatarFragment()
            val args = Bundle()
            args.putInt(PAGE_TYPE, pageType)
            fragment.arguments = args
            return fragment
        }
    }

    private var mBinding: SyviNexRecyclerFragmentBinding? = null
    private var mAdapter: SyviNexGiftAvatarAdapter? = null
    private var mPresenter: GiftPanelActions? = null
    private var mBuyTipDialog: GiftHintDialog? = null
    private var mEmptyStateBinding: LayoutSyviNexEmptyStateBinding? = null
    /**
     * Stays -1 only when there are no arguments, because Bundle.getInt returns 0 (the mall) when
     * the key is missing.
     */
    private var pageType = -1
    /**
     * Makes sure the list is loaded on the first onResume only; later reloads come from
     * pull-to-refresh or a wear or take-off result.
     */
    private var hasInitData = false
    /**
     * The gift shown in the header, which getSelectedGift returns. It is null until a list, a
     * failure or an item click binds one.
     */
    private var headData: Gift? = null
    /**
     * Set by syviNexSuccess and takeOffSuccess and used up by the next buildHeaderData. -1 means
     * nothing is pending, and a null pendingIsUsing leaves each gift's is_using as it is.
     */
    private var pendingSelectedGiftId = -1
    private var pendingIsUsing: Boolean? = null
    var onItemSelectedListener: ((Gift) -> Unit)? = null

    fun getSelectedGift(): Gift? = headData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageType = arguments?.getInt(PAGE_TYPE) ?: -1
        mPresenter = GiftPanelPresenter(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives the view, so a recreated view reuses it. The adapter is refreshed,
        // and the header is redrawn from headData, or from the user's current brand when nothing
        // is selected yet.
        if (mBinding == null) {
            mBinding = SyviNexRecyclerFragmentBinding.inflate(inflater, container, false)
            initView()
        } else {
            mAdapter?.notifyDataSetChanged()
            headData?.let { bindHeader(it) } ?: bindAvatar()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        if (!hasInitData) {
            loadData(true)
            hasInitData = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A purchase dialog that is still open is closed with the fragment.
        if (mBuyTipDialog?.isShowing() == true) mBuyTipDialog?.dismiss()
    }

    private fun initView() {
        val context = context ?: return
        setImmersive(true)

        mBinding?.let { binding ->
            // 初始化空页面中的"逛商城"按钮
            mEmptyStateBinding = LayoutSyviNexEmptyStateBinding.bind(binding.emptyStateLayout.root)
            mEmptyStateBinding?.mallEntry?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/public_live/family/mall").navigate()
                }
            })

            val columnCount = 3
            val spacing = dpToPx(8)
            val itemWidth = calculateItemWidth(columnCount, spacing)
            // The adapter is told whether this is the mall page, and every cell gets the same
            // computed width.
            mAdapter = SyviNexGiftAvatarAdapter(pageType == PAGE_TYPE_MALL, itemWidth)
            val layoutManager = GridLayoutManager(context, columnCount)
            binding.rcGiftList.layoutManager = layoutManager
            // Adds the spacing decoration only when the RecyclerView has none yet, so the gaps are
            // never doubled.
            if (binding.rcGiftList.itemDecorationCount <= 0) {
                binding.rcGiftList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val position = parent.getChildAdapterPosition(view)
                        // The spacing is split so every cell loses the same width. With spacing 24
                        // px and 3 columns: column 0 gets left 0 and right 16, column 1 gets 8 and
                        // 8, column 2 gets 16 and 0.
                        val column = position % columnCount
                        outRect.left = column * spacing / columnCount
                        outRect.right = spacing - (column + 1) * spacing / columnCount
                        // Only rows after the first get a top gap, so the first row sits flush
                        // with the top of the list.
                        if (position >= columnCount) {
                            outRect.top = dpToPx(8)
                        }
                    }
                })
            }
            binding.rcGiftList.adapter = mAdapter
            binding.refreshLayout.setListener(
                onRefresh = { loadData(true) },
                onLoadMore = { loadData(false) }
            )
            // Load more is off, so only pull-to-refresh triggers a reload, and it always starts
            // from the beginning.
            binding.refreshLayout.setLoadMoreEnable(false)
            // Only action type 3 with a non-null gift is handled. It previews that gift in the
            // header and tells onItemSelectedListener.
            mAdapter?.setOnActionListener { type, _, gift ->
                if (type == 3 && gift != null) {
                    bindHeader(gift)
                    onItemSelectedListener?.invoke(gift)
                }
            }
        }
    }

    /**
     * Example at density 3 with a 1080 px screen and a 48 px padding dimension: 1080 - 96 - 48 =
     * 936, divided by 3 gives 312. That is under the 360 px cap, so 312 is used. The padding is a
     * float, so the width is truncated by toInt.
     */
    private fun calculateItemWidth(spanCount: Int, spacing: Int): Int {
        val maxItemWidth = dpToPx(120)
        val screenWidth = resources.displayMetrics.widthPixels
        if (screenWidth <= 0) return maxItemWidth
        val horizontalPadding = resources.getDimension(GiftDimenIds.horizontalPadding) * 2
        val availableWidth = screenWidth - horizontalPadding - spacing * (spanCount - 1)
        val itemWidth = (availableWidth / spanCount).toInt()
        return min(itemWidth, maxItemWidth)
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(item: Gift) {
        // Stored first so the header and getSelectedGift stay in step even when the binding is
        // gone.
        headData = item
        mBinding?.headerBinding?.let { bind ->
            val context = bind.avatarView.context
            bind.avatarView.setPadding(dpToPx(0), dpToPx(0))
            val giftUniqueName = GiftResourceUtil.getAvatarSvgaName(context, item.id)
            var svgaName = giftUniqueName
            // A gift without a positive id has no SVGA of its own, so the header shows the user's
            // current brand SVGA instead.
            if (item.id <= 0) {
                svgaName = AuthManager.getMemberManager().getUserInfo().brand?.svga_name
            }
            val svgaPath = GiftResourceUtil.getSvgaPath(context, svgaName)
            bind.avatarView.showAvatarWithPath(
                AuthManager.getMemberManager().getUserInfo().avatar,
                svgaPath
            )
            // Any positive id shows the name container with the item's name, whether or not it is
            // in use. Otherwise the empty hint is shown.
            if (item.id > 0 && !item.is_using) {
                bind.tryingOnContainer.show()
                bind.tvEmptyHint.hide()
                bind.itemNameText.text = item.name
            } else if (item.id > 0 && item.is_using) {
                bind.tryingOnContainer.show()
                bind.tvEmptyHint.hide()
                bind.itemNameText.text = item.name
            } else {
                bind.tryingOnContainer.hide()
                bind.tvEmptyHint.show()
            }
        }
    }

    /**
     * Draws the avatar with the user's current brand SVGA and leaves the name and hint views as
     * they are.
     */
    private fun bindAvatar() {
        mBinding?.headerBinding?.let { bind ->
            val giftUniqueName = AuthManager.getMemberManager().getUserInfo().brand?.svga_name
            val svgaPath = GiftResourceUtil.getSvgaPath(context, giftUniqueName)
            bind.avatarView.showAvatarWithPath(
                AuthManager.getMemberManager().getUserInfo().avatar,
                svgaPath
            )
        }
    }

    /**
     * Sets the selected and is_using flags on the loaded gifts before the adapter gets them.
     * Example: after wearing gift 7 (pending 7, true), gift 7 is selected and in use and every
     * other gift is cleared. After taking it off (pending 7, false), gift 7 stays selected but not
     * in use, and the other gifts keep their is_using. With nothing pending, the gift in use is
     * selected.
     */
    private fun buildHeaderData(list: List<Gift>?) {
        // 优先选中上次穿戴/卸下操作指定的礼物，否则选中正在使用的礼物
        val selectedId = if (pendingSelectedGiftId > 0) pendingSelectedGiftId else -1
        val isUsing = pendingIsUsing
        // The pending values are cleared before the loop, so only one list consumes them. A failed
        // load clears them as well.
        pendingSelectedGiftId = -1
        pendingIsUsing = null
        var selectedGift: Gift? = null

        list?.forEach { gift ->
            if (selectedId > 0) {
                if (gift.id == selectedId) {
                    gift.selected = true
                    if (isUsing != null) {
                        gift.is_using = isUsing
                    }
                    selectedGift = gift
                } else {
                    gift.selected = false
                    if (isUsing == true) {
                        gift.is_using = false
                    }
                }
            } else {
                if (gift.is_using) {
                    gift.selected = true
                    selectedGift = gift
                } else {
                    gift.selected = false
                }
            }
        }
        // When nothing matches, an empty Gift() is bound so the header and the listener are still
        // reset.
        val gift = selectedGift ?: Gift()
        bindHeader(gift)
        onItemSelectedListener?.invoke(gift)
    }

    override fun showGiftAvatarList(list: List<Gift>?, isRefresh: Boolean) {
        // The header runs first so that the adapter receives gifts whose flags are already set.
        buildHeaderData(list)
        mAdapter?.updateGifts(list, isRefresh)
        stopRefreshOrLoadMore()
        checkEmpty(list)
    }

    override fun showLoadFailed(refresh: Boolean) {
        // On failure the header is reset, the list is emptied and the empty state is shown.
        buildHeaderData(null)
        mAdapter?.updateGifts(mutableListOf(), true)
        stopRefreshOrLoadMore()
        checkEmpty(null)
    }

    /**
     * When the list is null or empty, the owned page shows the layout with the mall-entry button.
     * Every other page type shows only the plain empty text.
     */
    private fun checkEmpty(list: List<Gift>?) {
        mBinding?.let { binding ->
            if (list.isNullOrEmpty()) {
                binding.rcGiftList.hide()
                if (pageType == PAGE_TYPE_MINE) {
                    binding.tvEmpty.hide()
                    binding.emptyStateLayout.root.show()
                } else {
                    binding.tvEmpty.show()
                    binding.emptyStateLayout.root.hide()
                }
            } else {
                binding.rcGiftList.show()
                binding.tvEmpty.hide()
                binding.emptyStateLayout.root.hide()
            }
        }
    }

    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    private fun loadData(isRefresh: Boolean) {
        if (pageType == PAGE_TYPE_MALL) {
            mPresenter?.loadAvatarList(isRefresh)
        } else {
            mPresenter?.loadGiftFrames(isRefresh)
        }
    }

    fun syviNexGift(gift: Gift) {
        // These entry points pass -1 as the position to the presenter, which hands it back to the
        // result callbacks.
        mPresenter?.syviNex(gift, -1)
    }

    fun takeOffGift(gift: Gift) {
        mPresenter?.takeOff(gift, -1)
    }

    fun buyGift(gift: Gift) {
        // The price is shown as the rose count. The purchase runs only after the dialog is
        // confirmed, or right away if the dialog is skipped.
        showGiftTipDialog(gift.price.toLong()) { mPresenter?.sendGift(gift, -1) }
    }

    override fun onBuySuccess(data: GiftSend?, gift: Gift, position: Int) {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_BUY_SUCCESS))
        AuthManager.getMemberManager().getUserInfo().brand?.apply {
            // When data is null, a null id is passed, so the new brand SVGA name comes from that
            // lookup.
            svga_name = GiftResourceUtil.getAvatarSvgaName(context, data?.gift?.id)
        }
        mAdapter?.selectGift(position)
        bindHeader(gift)
        EventBusHelper.post2(EventUpdateAvatar())
    }

    override fun onBuyFailed() {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_BUY_FAILED))
    }

    override fun onBuyException() {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_BUY_EXCEPTION))
    }

    override fun syviNexSuccess(gift: Gift, position: Int) {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_DRESS_UP))
        AuthManager.getMemberManager().getUserInfo().brand?.apply {
            svga_name = GiftResourceUtil.getAvatarSvgaName(context, gift.id)
        }
        // The gift is marked as worn in the adapter, the header and the listener straight away.
        // The refresh at the end then reselects it from the reloaded list through the pending
        // values.
        mAdapter?.useGift(position)
        gift.is_using = true
        gift.selected = true
        headData = gift
        bindHeader(gift)
        onItemSelectedListener?.invoke(gift)
        EventBusHelper.post2(EventUpdateAvatar())
        pendingSelectedGiftId = gift.id
        pendingIsUsing = true
        loadData(true)
    }

    override fun syviNexFail(position: Int) {
        ToastUtils.showTextToast(LocaleManager.getString2(StringIds.defaultError))
    }

    override fun takeOffSuccess(position: Int) {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_TAKE_OFF_SUCCESS))
        AuthManager.getMemberManager().getUserInfo().brand?.apply {
            // With no brand SVGA name, the header and bindAvatar show the avatar without the worn
            // item.
            svga_name = null
        }
        val gift = headData
        // The item stays selected but is no longer in use. When nothing was selected, the list is
        // only reloaded.
        if (gift != null) {
            gift.is_using = false
            gift.selected = true
            bindHeader(gift)
            onItemSelectedListener?.invoke(gift)
            pendingSelectedGiftId = gift.id
            pendingIsUsing = false
        }
        loadData(true)
        EventBusHelper.post2(EventUpdateAvatar())
    }

    override fun takeOffFail(position: Int) {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_TAKE_OFF_FAIL))
    }

    private fun showGiftTipDialog(roseCount: Long, cb: (() -> Unit)?) {
        // If the activity is gone, nothing happens and the purchase callback never runs.
        if (isActivityAlive(activity)) {
            mBuyTipDialog =
                GiftHintDialog(requireActivity(), BuyTipListener(cb))
            var giftHintText =
                LocaleManager.getFormattedString(GiftIds.GIFT_SPEND_ROSES_TIP, roseCount)
            // Users who pass the role check get the alternative spend-roses message.
            if (AuthManager.checkRole()) {
                giftHintText = LocaleManager.getFormattedString(
                    GiftIds.GIFT_SPEND_ROSES_TIP_WITH_COUNT,
                    roseCount
                )
            }
            // When showSpendRosesDialog does not return true, the purchase runs at once without
            // waiting for a click.
            if (mBuyTipDialog?.showSpendRosesDialog(
                    giftHintText,
                    true, GiftHintDialog.NO_HINT_KEY
                ) != true
            ) {
                cb?.invoke()
            }
        }
    }

    /**
     * Saves the checkbox state under NO_HINT_KEY, which is the same key passed to
     * showSpendRosesDialog, and then runs the purchase callback.
     */
    class BuyTipListener(val callback: (() -> Unit)?) : GiftHintDialog.ConfirmCallback {
        override fun onPositiveClick(isChecked: Boolean) {
            StorageManager.getDefaultStorage().put(GiftHintDialog.NO_HINT_KEY, isChecked)
            callback?.invoke()
        }
    }
}
