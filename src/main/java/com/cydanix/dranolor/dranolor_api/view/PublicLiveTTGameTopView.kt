/*
 * A ConstraintLayout header for a game room that inflates its binding once and is then refreshed
 * by callers through initViewByData with room data and through notifyNetHeartBeats with heartbeat
 * results. initViewByData filters the room's members, fills up to three avatar slots and a count,
 * and rewires click handlers. Most handlers post DialogEvent keys over EventBusHelper, while f
 * opens a confirmation dialog that calls GameEntryManager.closeGame. Permission checks mix the
 * passed roomInfo with the global DranoLorState.currentRoom, so both should describe the same
 * room.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.auth5.AuthManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.MicContainerViewUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTtGameTopViewBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.component.hintDialog
import app.event.EventBusHelper
import app.event5.DialogEvent
import game.GameEntryManager
import app.image2.ImageLoader
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.common2.ToastUtils

class PublicLiveTTGameTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    //绑定xml的所有控件
    private var mBinding: PublicLiveTtGameTopViewBinding? = null
    //当前人员的信息
    private var mCurrentMember: Member? = null

    init {
        mBinding = PublicLiveTtGameTopViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The member is read once at construction, so later permission lookups keep using this id
        // even if the signed-in member changes.
        mCurrentMember = AuthManager.getMemberManager().getCurrentMember()
    }

    /**
     * 点击事件的动画（用来反馈点击setOnClick的方法）
     */
    private fun clickAnimate(clickView: View?) {
        // Shrinks to 80% over 80 ms, then the end action restores full size over another 80 ms,
        // about 160 ms in all; a null view does nothing.
        clickView?.animate()?.scaleX(0.8f)?.scaleY(0.8f)?.setDuration(80)
            ?.withEndAction {
                clickView?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(80)?.start()
            }?.start()
    }

    /**
     * 根据房间信息，更新头部的各个元素显示（房间在线人数 上下麦弹窗的点击 右侧菜单的点击 当前好友弹窗的点击等）
     */
    fun initViewByData(roomInfo: DranoLorRoom?) {
        val currentUserId = AuthManager.getUserId()
        // The result is null when roomInfo or member_list is null, and comparing with false means
        // a member whose flag is null is also left out.
        val memberList = roomInfo?.member_list?.filterTo(ArrayList()) {
            it.isInMic() == false && it.is_hidden == false
        }
        //如果有在线列表无麦上人员显示的控件
        mBinding?.j?.isVisible = !(memberList.isNullOrEmpty())
        //非麦上成员的头像控件 默认不显示
        mBinding?.c?.isVisible = false
        // All three slots are reset before the loop, so a list that shrinks from 3 to 1 member
        // does not leave stale avatars in d and e.
        mBinding?.d?.isVisible = false
        mBinding?.e?.isVisible = false
        //根据非麦上人员列表，将头像赋值到控件中去
        memberList?.forEachIndexed { index, certItem ->
            if (index == 0) {
                mBinding?.c?.isVisible = true
                ImageLoader.load(mBinding?.c, certItem.avatar_url)
            }
            if (index == 1) {
                mBinding?.d?.isVisible = true
                ImageLoader.load(mBinding?.d, certItem.avatar_url)
            }
            if (index == 2) {
                mBinding?.e?.isVisible = true
                ImageLoader.load(mBinding?.e, certItem.avatar_url)
            }
        }
        //如果有非麦上人员且大于0 显示总的人数出来
        if ((memberList?.size ?: 0) > 0) {
            // The count is the filtered size, so members on mic or hidden are not counted.
            mBinding?.k?.text =
                LocaleManager.getFormattedString(R.string.wedding_voice_member_online, memberList?.size ?: 0)
                    .toString()
            mBinding?.k?.isVisible = true
        } else mBinding?.k?.isVisible = false
        //查看成员列表
        mBinding?.j?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventBusHelper.post(DialogEvent("member_list"))
            }
        })
        //打开右侧功能菜单
        mBinding?.g?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.g)
                EventBusHelper.post(DialogEvent("top_menu"))
            }
        })
        mBinding?.i?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.i)
                EventBusHelper.post(DialogEvent("friend_dialog"))
            }
        })
        //仅对有相应权限的成员显示关闭游戏的入口
        val findMember = roomInfo?.getMemberById(mCurrentMember?.id)
        mBinding?.f?.let {
            // Four alternatives can make f visible: mode 20 or a league room with an owner or
            // manager; a family room with family_role 1, 4, 5 or 6; a party room whose roomInfo
            // owner check passes for the current user; or mode 50 with an owner or manager. For
            // example, family role 5 is enough without any owner check.
            it.isVisible = (((DranoLorState.currentRoom?.mode == 20
                    || DranoLorState.currentRoom?.isLeagueRoom() == true)
                    && findMember?.isRoomOwnerOrManager() == true)
                    || (DranoLorState.currentRoom?.isFamilyRoom() == true && (
                    findMember?.family_role == 4 || findMember?.family_role == 6
                            || findMember?.family_role == 1 || findMember?.family_role == 5))
                    || (DranoLorState.currentRoom?.isPartyRoom() == true && roomInfo?.checkIsOwner(currentUserId) == true)
                    || (DranoLorState.currentRoom?.mode == 50
                    && findMember?.isRoomOwnerOrManager() == true))
        }
        // The listener is attached even when f is hidden.
        mBinding?.f?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.f)
                // When show_type is 14, only a toast is shown and no dialog opens.
                if (DranoLorState.currentRoom?.show_type == 14) {
                    ToastUtils.show(LocaleManager.getString(R.string.toast_yet_opened))
                    return
                }
                NavigationManager.showDialog(hintDialog {
                    setTitle(LocaleManager.getString(R.string.tv_close_game))
                    // The positive button carries the cancel label and does nothing; closing
                    // happens only from the negative button.
                    setPositiveButton(LocaleManager.getString(R.string.btn_cancel)) {

                    }
                    setNegativeButton(LocaleManager.getString(R.string.btn_sure)) {
                        // A missing or non-numeric room id becomes 0, and a missing sud_game_id
                        // falls back to the manager's current game id.
                        GameEntryManager.closeGame(
                            DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                            DranoLorState.currentRoom?.ext?.sud_info?.sud_game_id ?: GameEntryManager.getCurrentGameId()
                        )
                    }

                })
            }
        })
    }

    /**
     * 根据心跳结果更新网络状态的提示
     */
    fun notifyNetHeartBeats(success: Boolean, cost: Long) {
        // h is hidden only for a success under 50 ms; a success costing exactly 50 ms, or any
        // failure, shows it.
        if (success && cost < 50) {
            mBinding?.h?.let { view -> MicContainerViewUtils.hide(view) }
        } else mBinding?.h?.let { view -> MicContainerViewUtils.show(view) }
    }
}
