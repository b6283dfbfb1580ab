/*
 * Shows a three-column grid of family mall items and lets the user buy one. The list is handed in
 * through bindData, and the first onCreateView inflates the binding, builds the grid and fills it.
 * It also shows the current member's avatar in the header and switches between the grid and an
 * empty text. Tapping buy on an item opens a spend-roses confirmation dialog. Confirming it, or
 * the dialog not being shown, calls FamilyApi.buyMallItem, and a successful buy shows a toast and
 * posts a FamilyMallBuyEvent.
 */
package com.cydanix.dranolor.dranolor_api.family.ui.tabs

import app.util5.AppUtils
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils as ViewVisibility
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabFamilyMallItemBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyMallGiftItemAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListItem
import com.cydanix.view.dialog.GiftHintDialog
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.uikit.containers.BaseFragment
import app.gift3.DensityUtil as DimenUtils
import event.FamilyMallBuyEvent
import app.event.EventBusHelper
import family.FamilyApi
import giftres.RoseStringRes
import app.gift8.GiftResourceUtil
import resource.ResourceHelper
import app.storage.mmkv.StorageManager
import app.common2.ToastUtils
import app.auth5.AuthManager

class TabFamilyMallItemFragment : BaseFragment() {
    private var mBinding: FragmentTabFamilyMallItemBinding? = null
    /**
     * Read only by loadData during the first onCreateView, so bindData must run before the view is
     * first created; later calls do not refresh the grid.
     */
    private var mList: List<FamilyMallListItem>? = null
    private var mAdapter: FamilyMallGiftItemAdapter? = null
    /**
     * Kept so onDestroy can dismiss the dialog; each confirmation replaces it with a new instance.
     */
    private var mBuyTipDialog: GiftHintDialog? = null

    fun bindData(list: List<FamilyMallListItem>?) {
        mList = list
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is reused across view recreations, so initView and loadData run once per
        // fragment instance and later calls return the same root view.
        if (mBinding == null) {
            mBinding = FragmentTabFamilyMallItemBinding.inflate(
                inflater,
                container,
                false
            )
            initView()
            loadData()
        }
        return mBinding?.root
    }

    private fun loadData() {
        // mAdapter is created in initView, so this must run after it; otherwise the safe call
        // silently skips filling the list.
        mAdapter?.setItems(mList)
        bindHeader()
        checkEmpty(mList)
    }

    private fun bindHeader() {
        val gift_hint_avater = mBinding?.layoutHeader?.ivAvatar
        gift_hint_avater?.showAvatarWithPath(AuthManager.getMember().avatar, null)
    }

    private fun initView() {
        setImmersive(true)
        mBinding?.run {
            mAdapter = FamilyMallGiftItemAdapter()
            rcGiftList.layoutManager = GridLayoutManager(context, 3)
            // Adds the spacing only once. With the offsets below, every cell gets 12 dp converted
            // to pixels above it and no gap on its sides or bottom.
            if (rcGiftList.itemDecorationCount <= 0) {
                rcGiftList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.left = 0
                        outRect.right = 0
                        outRect.bottom = 0
                        outRect.top = DimenUtils.dp2px(12)
                    }
                })
            }
            rcGiftList.adapter = mAdapter
            // Only action 0 (buy) is handled; other actions fall through. A null gift or cost
            // gives a cost of 0 in the dialog text.
            mAdapter?.setOnItemClickListener { action: Int, position: Int, gift: FamilyMallListItem? ->
                if (action == 0) {
                    // 购买
                    showGiftTipDialog(
                        (gift?.cost ?: 0).toLong()
                    ) {
                        val gift_id = gift?.id.toString()
                        FamilyApi.instance
                            .buyMallItem(
                                gift_id
                            ) { isOk: Boolean, _: Any? ->
                                if (isOk) {
                                    ToastUtils.showTextToast(ResourceHelper.getString(StringRes.mall_buy_success))
                                    EventBusHelper.post(FamilyMallBuyEvent(gift))
                                }
                            }
                    }
                }
            }
        }
    }

    private fun onBuyFailed() {
        ToastUtils.showTextToast(ResourceHelper.getString(StringRes.mall_buy_failed))
    }

    /**
     * Sets the member brand's svga_name from the id of the gift carried in the GiftSend result,
     * looked up through GiftResourceUtil.
     */
    private fun onBuySuccess(data: GiftSend?, gift: Gift?, position: Int) {
        ToastUtils.showTextToast(ResourceHelper.getString(StringRes.mall_buy_success))
        val gift_svga = AuthManager.getMember().brand
        gift_svga?.svga_name = GiftResourceUtil.getAvatarSvgaName(context, data?.gift?.id)
    }

    private fun onBuyException() {
        ToastUtils.showTextToast(ResourceHelper.getString(StringRes.mall_buy_error))
    }

    private fun checkEmpty(list: List<FamilyMallListItem>?) {
        mBinding?.run {
            // A null list counts as empty, so tvEmpty is shown and the grid hidden.
            var empty = list.isNullOrEmpty()
            if (!empty) {
                ViewVisibility.gone(tvEmpty)
                ViewVisibility.visible(rcGiftList)
            } else {
                ViewVisibility.visible(tvEmpty)
                ViewVisibility.gone(rcGiftList)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes a still-open confirmation dialog so it does not outlive the fragment.
        mBuyTipDialog?.let {
            if (it.isShowing()) it.dismiss()
        }
    }

    private fun showGiftTipDialog(cost: Long, cb: (() -> Unit)?) {
        // When the activity is not alive, nothing is shown and the purchase callback never runs.
        if (AppUtils.isActivityAlive(activity)) {
            mBuyTipDialog =
                GiftHintDialog(requireActivity(), object : GiftHintDialog.OnHintListener {
                    override fun onConfirm(state: Boolean) {
                        // Saves the state the dialog reports under the spend-roses key before
                        // continuing with the purchase.
                        StorageManager.getDefaultStorage().putBoolean(GiftHintDialog.Companion.getSpendRosesKey(), state)
                        cb?.invoke()
                    }
                })
            // The cost is formatted into the spend-roses tip text, so a cost of 20 appears in the
            // message as 20.
            var tips = ResourceHelper.getFormatString(RoseStringRes.spend_roses_tip, cost)
            var need_tips = mBuyTipDialog?.showSpendRosesDialog(
                tips,
                true,
                GiftHintDialog.Companion.getSpendRosesKey()
            )
            // Dialog not shown (or not created): go straight on with the purchase
            if (need_tips != true) {
                cb?.invoke()
            }
        }
    }
}
