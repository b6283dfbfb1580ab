/*
 * A bottom dialog that fetches the current room's members, keeps only room managers and shows them
 * in an adapter whose item callback sends a role change to remove that manager. onCreateView
 * inflates and wires the binding once, and onViewCreated then starts the load. Both network paths
 * share the adapter and binding: a result with no items hides e and shows f, and load errors put a
 * localized message into f.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dranolor.api.DranoLorApi
import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.DranoLorManagersAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogManagerBinding
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.dranolor.state.DranoLorState
import app.text.isNullish

/**
 * 管理员列表-弹窗式
 */
class PublicLiveManagerCrlDialog: BaseBottomDialogFragment() {

    companion object

    /**
     * view-binding
     */
    private var mBinding: PublicLiveDialogManagerBinding? = null


    /**
     * adapter:管理员列表
     */
    private var adapter: DranoLorManagersAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so inflating and registering listeners
        // happen only once per fragment instance.
        if (mBinding == null) {
            mBinding = PublicLiveDialogManagerBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
           // Both b and c dismiss with state loss allowed, so a click after the state is saved
           // does not throw.
           b.setOnClickListener {
                dismissAllowingStateLoss()
            }

            c.setOnClickListener {
                dismissAllowingStateLoss()
            }


            // The adapter is only built when a context exists; otherwise it stays null and every
            // later adapter?. call is a no-op.
            context?.let { mContext->
                adapter = DranoLorManagersAdapter().apply {
                    setListener { member, position ->
                        removeManager(member,position)
                    }
                }
                e.layoutManager = LinearLayoutManager(mContext)
                e.adapter = adapter
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only once the view exists, because the callbacks write to mBinding's
        // views.
        loadData()
    }

    /**
     * 加载管理员列表数据
     */
    private fun loadData() {
        val roomId = DranoLorState.liveManager?.currentRoom?.id
        // With no room id nothing loads and the views keep their inflated state.
        if (roomId.isNullish()) return
        NetworkManager.createService(DranoLorApi::class.java).getRoomMemberList(roomId)?.let {call->
            enqueueApi(call) {
                onSuccess { call, response ->
                    val data = response?.members?.filter {
                        it.isRoomManager()
                    }
                    data?.let {
                        adapter?.setItems(it)
                    }

                    // A null response counts as size 0 and shows f, while setItems is skipped, so
                    // any earlier items stay in the adapter.
                    if ((data?.size ?: 0) <= 0) {
                        mBinding?.e?.hide()
                        mBinding?.f?.show()
                    } else {
                        mBinding?.f?.hide()
                        mBinding?.e?.show()
                    }
                }
                onError { call, error ->
                    mBinding?.e?.hide()
                    mBinding?.f?.show()
                    // Error and failure differ only in which localized message f displays.
                    mBinding?.f?.text = LocaleManager.getString(StringRes2.loadManagersError)
                }
                onFailure { call, t ->
                    mBinding?.e?.hide()
                    mBinding?.f?.show()
                    mBinding?.f?.text = LocaleManager.getString(StringRes2.loadManagersFailure)
                }
            }

        }


    }

    /**
     * 移除管理员
     */
    private fun removeManager(member: DranoLorMember? = null, position: Int) {
        NetworkManager.createService(DranoLorApi::class.java).apply {
            // The room id string goes through toIntOrNull, so a non-numeric id is sent as null,
            // together with role value 2 and the member's id.
            setMemberRole(DranoLorState.currentRoom?.id?.toIntOrNull(), 2, member?.id).let { call ->
                enqueueApi(call) {
                    onSuccess { call, response ->
                        adapter?.removeItem(position)
                        // Removing the last manager switches to the same empty state as an empty
                        // load.
                        if ((adapter?.itemCount ?: 0) <= 0) {
                            mBinding?.e?.hide()
                            mBinding?.f?.show()
                        }
                    }
                    // On failure the item stays in the list and only a toast appears.
                    onFailure { call, t ->
                        ToastUtils.showTextToast(LocaleManager.getString(StringRes2.removeManagerFailure))
                    }
                    onError { call, error ->  }
                }
            }
        }
    }
}
