/*
 * Shows a bottom sheet that lists red packet items fetched from FrpApi and sends the one the user
 * picks. onCreateView inflates the binding once, then initView builds the adapter and its send
 * callback, and loadData fills the list. A send with a positive balance calls sendFrp with the
 * current room's family id; otherwise the buy dialog opens and this sheet closes. Both network
 * calls run through launchSafe on the fragment's lifecycle scope, and any throw goes to
 * handleError(true).
 */
package com.velneto.playways.send.rp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.frp.api.FrpApi
import app.locale2.LocaleManager
import app.client.NetworkManager
import res.FrpStrings
import app.router2.Router
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.velneto.playways.send.rp.adapter.FRPSendListAdapter
import com.velneto.playways.send.rp.bean.FRPItemBean
import com.velneto.playways.send.rp.bean.FRPParamSend
import com.velneto.playways.send.rp.databinding.FrpDialogSendListBinding
import event.RedPacketUpdateEvent

class FRPSendRedPacketListDialog : BaseBottomDialogFragment() {
    companion object {
        const val TAG = "SRPGrabRedPacketDialog"
        fun newInstance(): FRPSendRedPacketListDialog {
            return FRPSendRedPacketListDialog().apply {
            }
        }
    }

    private var mBinding: FrpDialogSendListBinding? = null

    private var mAdapter: FRPSendListAdapter? = null

    // 通过路由获取当前房间的家族 id，取不到时为 0
    private fun getCurrentRoomFamilyId(): Int {
        return (Router.navigate("/get/room/family_id") as? Int) ?: 0
    }

    private fun initView() {
        val context = context ?: return
        mBinding?.apply {
            mAdapter = FRPSendListAdapter()
            rvList.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            rvList.adapter = mAdapter
            // The adapter passes the clicked item and a balance, and only a value above zero
            // counts as enough to send.
            mAdapter?.setOnSendListener { item, balance ->
                if (balance>0) {
                    sendRedPacket(item)
                } else {
                    // 余额不足时打开购买弹窗
                    Router.navigate("/pay/buy_rose_dialog")
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun loadData() {
        // The coroutine is tied to the fragment lifecycle, not the view lifecycle, so it can
        // finish while the view is gone.
        launchSafe(lifecycle.coroutineScope) {
            try {
                val bean = NetworkManager.createService(FrpApi::class.java).getFrpList()
                // A null response passes a null list to the adapter instead of throwing.
                mAdapter?.updateItems(bean?.list,true)
            } catch (e: Throwable) {
                e.handleError(true)
            }
        }
    }

    private fun sendRedPacket(item:FRPItemBean) {
        launchSafe(lifecycle.coroutineScope) {
            try {
                // family_id is 0 when the room's family id cannot be resolved.
                NetworkManager.createService(FrpApi::class.java).sendFrp(FRPParamSend(id = item.id, familyId = getCurrentRoomFamilyId()))
                // The toast, dismiss and update event run only if sendFrp returned without
                // throwing; a failure skips all three and leaves the sheet open.
                ToastUtils.showTextToast(LocaleManager.getString2(FrpStrings.frpSendSuccess))
                dismissAllowingStateLoss()
                // The event is posted after dismissing, so subscribers can refresh their red
                // packet state once this sheet is gone.
                EventBusHelper.post(RedPacketUpdateEvent())
            } catch (e: Throwable) {
                e.handleError(true)
            }
        }
    }


    override fun dismissAllowingStateLoss() {
        // This makes dismissing after the fragment is detached a no-op, for example when a send
        // finishes late.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reusing the binding means the list is fetched only on the first view creation, not each
        // time the view is rebuilt.
        if (mBinding==null) {
            mBinding = FrpDialogSendListBinding.inflate(inflater, container, false)
            initView()
            loadData()
        }
        return mBinding?.root
    }
}
