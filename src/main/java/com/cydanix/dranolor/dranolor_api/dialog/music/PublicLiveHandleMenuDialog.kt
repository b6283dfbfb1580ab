/*
 * Shows a bottom-sheet menu of actions for one song in the current room. onCreate reads the song
 * and a delete flag from the arguments, then onCreateView inflates the binding once and lets
 * initView wire every row. With the flag off, the action row adds the song to the room through
 * roomSongOperation. With it on, the action row opens the play-menu picker, and the room owner
 * also gets a delete row. A successful request posts events, shows a toast and dismisses the
 * sheet.
 */
package com.cydanix.dranolor.dranolor_api.dialog.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHandleSongMenuBinding
import com.cydanix.dranolor.dranolor_api.music.MyMusicPlayMenuBottomFragment
import com.alrivio.core.common.api.request
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import app.common2.ToastUtils
import app.common2.SafeParseUtils.parseIntOrZero
import chat.event.AutoPlayEvent
import chat.event.TypeEvent
import app.event.EventBusHelper
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.dranolor.mic.MicPermission
import app.dranolor.api.MusicApi
import app.client.NetworkManager
import app.router2.Router

/**
 * 音乐作品列表操作菜单弹窗
 */
class PublicLiveHandleMenuDialog : BaseBottomDialogFragment() {
    /**
     * Restored from arguments in onCreate. When it is null, the add and delete rows send no
     * request.
     */
    private var mSongInfo: SongInfo? = null
    /**
     * Chooses both the meaning of the action row and whether the owner-only delete row may appear.
     */
    private var mIsShowDel: Boolean = false

    /**
     * Kept for the fragment's lifetime, so initView wires the listeners only the first time a view
     * is created.
     */
    private var binding: PublicLiveDialogHandleSongMenuBinding? = null

    private fun initView() {
        val currentRoom = DranoLorState.currentRoom
        // This is null when there is no current room, and only an explicit true counts as owner
        // below.
        val isAdmin = currentRoom?.checkIsOwner(AuthManager.getUserId())
        if(!mIsShowDel){
            binding?.tvAction?.text = LocaleManager.getString(R.string.public_live_song_menu_add_to_room)
            binding?.tvAction?.setOnClickListener {
                // When ensureNotOnMic returns true, the click stops here without a request or
                // dismissal.
                if(MicPermission.ensureNotOnMic()) return@setOnClickListener
                mSongInfo?.let {
                    it.song_id?.let { songId ->
                        val ids: ArrayList<Int> = arrayListOf(songId.toInt())
                        NetworkManager.createService(MusicApi::class.java).roomSongOperation(SongOperationBody().apply {
                            this.song_id = ids
                            this.category_id = mSongInfo!!.category_id
                            // The add path sends ope 1, and the delete path below sends 2 with the
                            // same body shape.
                            this.ope = 1
                            this.room_id = DranoLorState.currentRoom?.id.parseIntOrZero()
                        }).request {
                            onSuccess { _, _ ->
                                EventBusHelper.post(AutoPlayEvent())
                                EventBusHelper.post(TypeEvent(2))
                                ToastUtils.showTextToast(LocaleManager.getString(R.string.public_live_song_add_success))
                                // Dismissal happens only inside onSuccess, so after a failed
                                // request the sheet stays open for another try.
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        }else{
            binding?.tvAction?.text = LocaleManager.getString(R.string.public_live_song_menu_add_to_play_menu)
            binding?.tvAction?.setOnClickListener {
                mSongInfo?.let {
                    it.song_id?.let { songId ->
                        val songIdValue = songId.toInt()
                        // If no fragment manager is attached, the picker is skipped but the sheet
                        // is still dismissed below.
                        fragmentManager?.let { manager ->
                            MyMusicPlayMenuBottomFragment.newInstance(songIdValue, 1)
                                .show(manager, "MyMusicPlayMenuBottomFragment")
                        }
                    }
                }
                // This runs even when the song or its id is missing, so the click always closes
                // the sheet.
                dismissAllowingStateLoss()
            }
        }
        // The delete row and its divider appear only when the user owns the room and the flag is
        // set, and otherwise both are hidden.
        if(isAdmin == true && mIsShowDel){
            binding?.viewDeleteLine?.visibility = View.VISIBLE
            binding?.tvDelete?.visibility = View.VISIBLE
            binding?.tvDelete?.setOnClickListener {
                mSongInfo?.let {
                    it.song_id?.let { songId ->
                        val ids: ArrayList<Int> = arrayListOf(songId.toInt())
                        NetworkManager.createService(MusicApi::class.java).roomSongOperation(SongOperationBody().apply {
                            this.song_id = ids
                            this.category_id = mSongInfo?.category_id
                            this.ope = 2
                            this.room_id = DranoLorState.currentRoom?.id.parseIntOrZero()
                        }).request {
                            onSuccess { _, _ ->
                                dismissAllowingStateLoss()
                                EventBusHelper.post(AutoPlayEvent())
                                ToastUtils.showTextToast(LocaleManager.getString(R.string.public_live_song_delete_success))
                            }
                        }
                    }
                }
            }
        }else {
            binding?.tvDelete?.visibility = View.GONE
            binding?.viewDeleteLine?.visibility = View.GONE
        }
        // Closes the sheet before routing. The member and song ids may be passed as null when the
        // song info or its fields are absent.
        binding?.tvReport?.setOnClickListener {
            dismissAllowingStateLoss()
            Router.route("/feedback/report_center")
                .addParameter(
                    "member_id",
                    mSongInfo?.uploader?.id
                )
                .addParameter("report_source", "5")
                .addParameter("report_source_id",mSongInfo?.song_id)
                .addParameter("report_content_category", "song")
                .addParameter("report_meta_id",mSongInfo?.song_id)
                .build()
        }
        binding?.tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null when the key is missing or holds another type.
        mSongInfo = arguments?.get(BUNDLE_KEY_SONG_INFO) as? SongInfo
        // Comparing with true yields false both when arguments are null and when the key was never
        // stored.
        mIsShowDel = arguments?.getBoolean(BUNDLE_KEY_SONG_IS_SHOW_DEL) == true
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            binding = PublicLiveDialogHandleSongMenuBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    companion object {
        const val BUNDLE_KEY_SONG_INFO = "bundle_key_song_info"
        const val BUNDLE_KEY_SONG_IS_SHOW_DEL = "bundle_key_song_is_show_del"

        /**
         * When isShowDel is null, no boolean is stored, so onCreate reads the flag back as false.
         */
        fun create(songInfo: SongInfo?, isShowDel: Boolean?): PublicLiveHandleMenuDialog {
            return PublicLiveHandleMenuDialog().also { dialog ->
                dialog.arguments = Bundle().apply {
                    this.putSerializable(BUNDLE_KEY_SONG_INFO, songInfo)
                    isShowDel?.let { this.putBoolean(BUNDLE_KEY_SONG_IS_SHOW_DEL, it) }
                }
            }
        }
    }
}
