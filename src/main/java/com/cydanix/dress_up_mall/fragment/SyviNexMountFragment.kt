package com.cydanix.dress_up_mall.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.router2.Router
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.uikit.containers.BaseFragment
import com.cydanix.dress_up_mall.adapter.SyviNexMountAdapter
import com.cydanix.dress_up_mall.databinding.LayoutSyviNexEmptyStateBinding
import com.cydanix.dress_up_mall.databinding.SyviNexRecyclerFragmentBinding
import com.cydanix.dress_up_mall.event.EventUpdateMount
import com.cydanix.hide
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.show
import contract.MountPresenter
import contract.MountView
import mallres.GiftMessageIds
import syvinex.MountPresenterImpl

/**
 * The mounts tab of the dress-up pages: in the mall (page type 0) every mount with its buy action, in
 * "mine" (page type 1) the member's own mounts, to wear or take off. The same layout as the avatar tab.
 */
class SyviNexMountFragment : BaseFragment(), MountView {

    companion object {
        const val PAGE_TYPE = "page_type"
        const val PAGE_TYPE_MALL = 0
        const val PAGE_TYPE_MINE = 1

        fun newInstance(pageType: Int): SyviNexMountFragment {
            val fragment = SyviNexMountFragment()
            val args = Bundle()
            args.putInt(PAGE_TYPE, pageType)
            fragment.arguments = args
            return fragment
        }
    }

    private var mBinding: SyviNexRecyclerFragmentBinding? = null
    private var mAdapter: SyviNexMountAdapter? = null
    private var mPresenter: MountPresenter? = null
    private var pageType = PAGE_TYPE_MALL
    private var hasInitData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageType = arguments?.getInt(PAGE_TYPE) ?: PAGE_TYPE_MALL
        mPresenter = MountPresenterImpl(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the view, as on the avatar tab: a recreated view reuses it.
        if (mBinding == null) {
            mBinding = SyviNexRecyclerFragmentBinding.inflate(inflater, container, false)
            initView()
        } else {
            mAdapter?.notifyDataSetChanged()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // The first load waits until the tab is shown; later loads come from refresh or an action's result.
        if (!hasInitData) {
            loadData(false)
            hasInitData = true
        }
    }

    private fun initView() {
        val context = context ?: return
        setImmersive(true)
        mBinding?.let { binding ->
            // The mounts have no header: the avatar preview belongs to the avatar tab.
            binding.headerBinding.root.hide()
            LayoutSyviNexEmptyStateBinding.bind(binding.emptyStateLayout.root).mallEntry.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/member/dress_up/mall").navigate()
                }
            })
            mAdapter = SyviNexMountAdapter(pageType == PAGE_TYPE_MALL)
            binding.rcGiftList.layoutManager = GridLayoutManager(context, 2)
            binding.rcGiftList.adapter = mAdapter
            binding.refreshLayout.setListener(onRefresh = { loadData(false) }, onLoadMore = null)
            binding.refreshLayout.setLoadMoreEnable(false)
            // Codes of SyviNexMountAdapter: 1 use, 2 already in use (take off), 3 item tapped, 4 buy.
            mAdapter?.setOnActionListener { type, position, gift ->
                if (gift == null) return@setOnActionListener
                when (type) {
                    1 -> mPresenter?.syviNex(gift, position)
                    2 -> mPresenter?.takeOff(gift, position)
                    4 -> mPresenter?.buyMount(gift)
                }
            }
        }
    }

    private fun loadData(fromBuy: Boolean) {
        if (pageType == PAGE_TYPE_MALL) {
            mPresenter?.loadMounts(fromBuy)
        } else {
            mPresenter?.loadOwnedMounts(fromBuy)
        }
    }

    override fun showMountList(list: List<Gift>?, fromBuy: Boolean) {
        mAdapter?.updateGifts(list, true)
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        checkEmpty(list)
    }

    override fun showLoadFailed(fromBuy: Boolean) {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        mAdapter?.updateGifts(mutableListOf(), true)
        checkEmpty(null)
    }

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

    override fun syviNexSuccess(gift: Gift, position: Int) {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_DRESS_UP))
        // Only one mount is worn at a time: the row becomes the selected, worn one.
        mAdapter?.selectItem(position)
        EventBusHelper.post2(EventUpdateMount())
    }

    override fun syviNexFail(position: Int) {
        // The same message as the avatar tab's.
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_DRESS_UP))
    }

    override fun buyMountSuccess(message: String) {
        ToastUtils.showTextToast(message)
        // The bought mount now belongs to the member: reload so the row shows it.
        loadData(true)
        EventBusHelper.post2(EventUpdateMount())
    }

    override fun buyMountFailed(message: String) {
        ToastUtils.showTextToast(message)
    }

    override fun takeOffSuccess(position: Int) {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_TAKE_OFF_SUCCESS))
        loadData(false)
        EventBusHelper.post2(EventUpdateMount())
    }

    override fun takeOffFail(position: Int) {
        ToastUtils.showTextToast(LocaleManager.getString2(GiftMessageIds.GIFT_MESSAGE_TAKE_OFF_FAIL))
    }
}
