/*
 * Lists the managers of the current room in a dialog and lets the user remove a manager or open a
 * member search to add one. The binding is inflated once. At that point the list is wired to an
 * adapter and first filled from getRoomMembers for DranoLorState.currentRoom. Tapping a member
 * opens a confirm dialog, and its positive button calls cancelManager. That call sends
 * operateMember with code 2 and reloads the list on success.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveLeagueManagerListBinding
import com.cydanix.dranolor.dranolor_api.dialog.league.LeagueManageSearchMemberDialog
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueManagerListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseDialogFragment
import family.FamilyApi
import locale.getResString
import app.navigation2.NavigationManager
import app.dranolor.state.DranoLorState
import app.text.isNullish
import app.common2.ToastUtils

class LeagueManagerListDialog : BaseDialogFragment() {

  private var mBinding: DialogPublicLiveLeagueManagerListBinding? = null
  private var mManagerListAdapter: LeagueManagerListAdapter? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Setup and loading happen only while no binding exists, so a recreated view reuses the loaded
    // list without a new request.
    if (mBinding == null) {
      mBinding = DialogPublicLiveLeagueManagerListBinding.inflate(inflater, container, false)
      initView()
      loadManagerList()
    }
    return mBinding?.root
  }

  override fun onStart() {
    super.onStart()
    // The screen's width, as the room's other dialogs take.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  private fun initView() {
    val binding = mBinding ?: return

    binding.btnClose.setOnClickListener {
      dismissAllowingStateLoss()
    }
    binding.rvManagerList.layoutManager = LinearLayoutManager(context)
    mManagerListAdapter = LeagueManagerListAdapter()
    // Each member tap goes through a confirmation first, never straight to removal.
    mManagerListAdapter?.setOnMemberClick {
      removeConfirm(it)
    }
    binding.rvManagerList.adapter = mManagerListAdapter
    binding.btnAddManager.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        // This dialog closes before the search dialog opens, so the two are never shown together.
        dismissAllowingStateLoss()
        NavigationManager.showDialog(LeagueManageSearchMemberDialog())
      }
    })
  }

  private fun loadManagerList() {
    // The room id is passed even when it is null. On failure, the list and the empty view keep
    // their current state.
    FamilyApi.instance.api().getRoomMembers(DranoLorState.currentRoom?.id) { success, result ->
      if (success) {
        // A result of any other type passes null to setMembers and shows the empty view.
        mManagerListAdapter?.setMembers((result as? MemberListWrapper)?.list)

        if ((result as? MemberListWrapper)?.list?.isNotEmpty() == true) {
          mBinding?.emptyView?.visibility = View.GONE
        } else {
          mBinding?.emptyView?.visibility = View.VISIBLE
        }
      }
    }
  }

  private fun removeConfirm(member: DranoLorMember?) {
    NavigationManager.showDialog(hintDialog {
      setTitle(getResString(R.string.remove_manager_confirm))

      setPositiveButton(getResString(R.string.confirm)) {
        cancelManager(member?.id)
      }

      // Cancel only closes the hint dialog.
      setNegativeButton(getResString(R.string.cancel)) {
      }
    })
  }

  fun cancelManager(targetId: String?) {
    // A member without an id is ignored without any message.
    if (targetId == null) {
      return
    }
    val roomId = DranoLorState.currentRoom?.id
    // A nullish room id shows a toast instead of sending the request.
    if (isNullish(roomId)) {
      ToastUtils.showTextToast(getResString(R.string.room_id_empty))
      return
    }
    // On success the whole list is fetched again rather than the one row removed; on failure
    // nothing changes and no message is shown.
    FamilyApi.instance.api().operateMember(roomId, targetId, 2) { success, result ->
      if (success) {
        loadManagerList()
      }
    }
  }
}
