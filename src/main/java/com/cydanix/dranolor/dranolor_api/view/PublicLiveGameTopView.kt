/*
 * Fills the top bar of a live game room from a DranoLorRoom: title, lock icon, room ID, up to
 * three audience avatars with a count, and buttons that post DialogEvent strings on the event bus
 * for other code to act on. The signed-in member is captured once at construction and looked up in
 * the room's member list to decide whether the close-game button shows. Closing goes through a
 * confirm dialog that posts "request_close_game". initViewByData can run repeatedly, since it
 * resets avatars and replaces listeners each time.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event5.DialogEvent
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveGameTopViewBinding
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.velneto.game.mesh.MeshGame
import game.GameEntryManager

class PublicLiveGameTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context,attrs) {


    private var mBinding: PublicLiveGameTopViewBinding? = null
    /**
     * Read once in init, so a later change of signed-in user is not seen until the view is
     * recreated.
     */
    private var mCurrentMember: Member? = null


    init {
        // attachToParent true makes the inflated layout children of this ConstraintLayout itself.
        mBinding = PublicLiveGameTopViewBinding.inflate(LayoutInflater.from(context),this,true)
        mCurrentMember = AuthManager.getMemberManager().getCurrentMember()
    }


    fun initViewByData(roomInfo: DranoLorRoom?){

        mBinding?.tvTitle?.text = roomInfo?.title_theme

            
        // A null room or null lock_state is treated as unlocked.
        if (roomInfo?.lock_state == true){
            mBinding?.ivLock?.apply {
                ViewUtils.showMicContainer(this)
            }
        }else{
            mBinding?.ivLock?.apply {
                ViewUtils.hideMicContainer(this)
            }
        }

        // With a null room the text becomes "ID:null", because appending a null writes "null".
        mBinding?.tvRoomId?.text = StringBuilder().apply {
            append("ID:")
            append(roomInfo?.id)
        }.toString()


        AuthManager.getUserId()

        // Audience means members neither on mic nor hidden; a null member_list leaves memberList
        // null, which is handled as empty below.
        val memberList: List<DranoLorMember>? = roomInfo?.member_list?.run {
            filter {
                !it.isInMic() && !it.is_hidden
            }
        }


        // Hiding all three first stops a shorter list on a later call from leaving stale avatars
        // visible.
        mBinding?.ivAvatar1?.visibility = GONE
        mBinding?.ivAvatar2?.visibility = GONE
        mBinding?.ivAvatar3?.visibility = GONE

        // Only positions 0 to 2 get an avatar; with five audience members, three avatars show
        // while the count below reads 5.
        memberList?.forEachIndexed { position, dranoLorMember ->
            if (position == 0){
                mBinding?.ivAvatar1?.visibility = VISIBLE
                ImageLoader.loadUrlWithDefaults(
                    mBinding?.ivAvatar1,
                    dranoLorMember.avatar_url
                )
            }
            if (position == 1){
                mBinding?.ivAvatar2?.visibility = VISIBLE
                ImageLoader.loadUrlWithDefaults(
                    mBinding?.ivAvatar2,
                    dranoLorMember.avatar_url
                )
            }
            if (position == 2){
                mBinding?.ivAvatar3?.visibility = VISIBLE
                ImageLoader.loadUrlWithDefaults(
                    mBinding?.ivAvatar3,
                    dranoLorMember.avatar_url
                )
            }
        }
        if ((memberList?.size?:0) > 0){
            mBinding?.tvMemberCount?.text = LocaleManager.getFormattedString(
                StringRes2.audience_count_format,memberList?.size
            )
            mBinding?.tvMemberCount?.visibility = VISIBLE
        }else{
            mBinding?.tvMemberCount?.visibility = GONE
        }



        

        //玩家列表点击事件
        mBinding?.btnMemberList?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventBusHelper.post(DialogEvent("member_list"))
            }
        })

        //顶部菜单点击事件
        mBinding?.btnTopMenu?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventBusHelper.post(DialogEvent("top_menu"))
            }
        })

        //好友弹窗点击事件
        mBinding?.btnFriend?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventBusHelper.post(DialogEvent("friend_dialog"))
            }
        })


        val currentMember: DranoLorMember? = roomInfo?.getMemberById(mCurrentMember?.id)

        // downJoin is true when a special game is active or MeshGame holds a current game.
        val downJoin: Boolean = GameEntryManager.isSpecialGame()||MeshGame.current?.get() != null


        val room = DranoLorState.currentRoom
        val typePrivateGame = (DranoLorState.currentRoom?.room_type == 50001)


        // When downJoin is true the user counts as authorized regardless of role; otherwise every
        // room kind requires the current member to be owner or manager, and a member missing from
        // the room is unauthorized.
        var authorizedState = downJoin
        if (!authorizedState) {
            authorizedState = if (room?.isFamilyRoom() == true) {
                currentMember?.isRoomOwnerOrManager() == true
            } else if (room?.isPartyRoom() == true) {
                currentMember?.isRoomOwnerOrManager() == true
            } else {
                currentMember?.isRoomOwnerOrManager() == true
            }
        }

        // Traces: downJoin false with a manager gives VISIBLE; downJoin true in a room whose
        // room_type is not 50001 gives VISIBLE; downJoin true in a 50001 room gives GONE.
        mBinding?.ivCloseGame?.visibility =
            if (authorizedState && (!typePrivateGame || !downJoin)) VISIBLE else GONE

        mBinding?.ivCloseGame?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                //展示类型为14的房间不能关闭游戏
                DranoLorState.currentRoom?.show_type?.apply {
                    if (this==14){
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.close_game_not_allowed))
                        // This return leaves only onNoDoubleClick, so no dialog opens.
                        return
                    }
                }
                NavigationManager.showDialog(hintDialog {

                    setTitle(LocaleManager.getString2(StringRes2.close_game_hint))
                    // The positive button carries the cancel label and does nothing, while the
                    // negative button carries confirm and posts the close request.
                    setPositiveButton(LocaleManager.getString2(StringRes2.cancel)){}
                    setNegativeButton(LocaleManager.getString2(StringRes2.confirm)){
                        EventBusHelper.post(DialogEvent("request_close_game"))
                    }

                })

            }
        })

    }

}
