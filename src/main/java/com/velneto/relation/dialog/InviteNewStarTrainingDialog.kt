/*
 * Shows a centered dialog that loads a member list into a three-column grid and invites the
 * selected members to join a room. initView creates the adapter, keeps e enabled only while
 * something is selected, and then calls loadMembers. loadMembers fills the adapter, or shows f
 * with a toast when the list is empty or the request fails. inviteNewStar sends the ids of the
 * selected members with a room id read from the router, and it closes the dialog only on success.
 */
package com.velneto.relation.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.GridLayoutManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.image2.ImageLoader
import locale.getString2
import relation.GuideTask
import relation.RelationStrings
import app.router2.Router
import api.RelationApi
import com.cydanix.disable
import com.cydanix.enable
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.member.InviteJoinRoomBody
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.relation.adapter.NewStarMemberInviteAdapter
import com.velneto.relation.bean.NewStarInviteMemberListBean
import com.velneto.relation.databinding.DialogInviteNewStarTrainingBinding

class InviteNewStarTrainingDialog : BaseDialogFragment() {

    /**
     * The adapter stays null if initView returned early for lack of a context, and every later
     * call on it is then skipped.
     */
    private var mAdapter: NewStarMemberInviteAdapter? = null
    private var mBinding: DialogInviteNewStarTrainingBinding? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {

        // Without a context, the grid, click listeners and member load are all skipped, leaving
        // only the inflated layout.
        val ctx = context ?: return
        mAdapter = NewStarMemberInviteAdapter(ctx)
        mBinding?.apply {
            ImageLoader.loadResourceWithDefaults(b, GuideTask.backgroundRes)
            d.layoutManager = GridLayoutManager(ctx, 3)
            d.adapter = mAdapter
        }

        mBinding?.c?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.e?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                inviteNewStar()
            }
        })
        mBinding?.e?.disable()
        // The invite button is only enabled while at least one member is selected
        mAdapter?.setSelectionListener { isSelectedSome ->
            if (isSelectedSome) {
                mBinding?.e?.enable()
            } else {
                mBinding?.e?.disable()
            }
        }
        // Loading starts after the selection listener is registered, so selection changes made
        // after the list arrives already drive e.
        loadMembers()
    }

    private fun inviteNewStar() {
        // Members with a null id are dropped, so three selected members, one of them without an
        // id, send two uids.
        val members: List<Member>? = this.mAdapter?.getSelectedMembers()
        val uids: MutableList<String> = ArrayList()
        members?.forEach{
            if (it.id != null) {
                uids.add(it.id!!)
            }
        }

        // If the router result is not an Int, room_id stays null and the request is still sent.
        val roomId = Router.navigate2("/get/room_id") as? Int
        val service = NetworkManager.createService(RelationApi::class.java)
        val body = InviteJoinRoomBody().also {
            it.uids = uids
            // relation and type are the same fixed values for every invite from this dialog.
            it.relation = 101
            it.room_id = roomId
            it.type = 0
        }

        service.inviteJoinRoom(body)
            .enqueueApi {
                // Only success shows a toast and closes the dialog. Error and failure do nothing,
                // so the dialog stays open with its selection and gives no message.
                onSuccess = { _, _ ->
                    ToastUtils.showTextToast(getString2(RelationStrings.inviteSuccess))
                    dismissAllowingStateLoss()
                }
                onError = { _, _ -> }
                onFailure = { _, _ -> }
            }
    }

    private fun loadMembers() {
        NetworkManager.createService(RelationApi::class.java)
            .getNewStarInviteMemberList()
            .enqueueApi {
                onSuccess = { _, bean: NewStarInviteMemberListBean? ->
                    val list = bean?.memberList
                    mAdapter?.setMembers(list)
                    if ((list?.size ?: 0) <= 0) {
                        showEmpty(null)
                    } else {
                        mBinding?.f?.hide()
                    }
                }
                // The server's error text is passed on, and showEmpty replaces a null or empty one
                // with emptyMembers.
                onError = { _, result: ApiResult? ->
                    showEmpty(result?.error)
                }
                onFailure = { _, _ ->
                    showEmpty(getString2(RelationStrings.membersLoadFailed))
                }
            }
    }

    private fun showEmpty(errorMsg: String?) {
        mBinding?.f?.show()
        // An empty string counts like null here, so showEmpty("") toasts the emptyMembers text.
        ToastUtils.showTextToast(errorMsg?.takeUnless { it.isEmpty() } ?: getString2(RelationStrings.emptyMembers))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This call runs on every onCreateView, even when the existing binding is reused.
        Router.inject2(this)
        if (mBinding == null) {
            mBinding = DialogInviteNewStarTrainingBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        // The window is centered, loses its background and padding, and spans the full width, all
        // before super.onStart() runs.
        dialog?.window?.apply {
            attributes?.gravity = Gravity.CENTER
            setBackgroundDrawable(null)
            attributes?.width = MATCH_PARENT
            attributes?.height = WRAP_CONTENT
            decorView.setPadding(0, 0, 0, 0)
        }
        // Unlike the cancel-locked intimacy dialog, a touch outside closes this one.
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    companion object
}
