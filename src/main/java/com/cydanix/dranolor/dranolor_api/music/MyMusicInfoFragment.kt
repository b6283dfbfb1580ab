/*
 * Shows the songs of one music category and lets the user select them, delete them, add them to
 * the current room, or upload a local audio file into the category. On its first onCreateView the
 * fragment inflates its binding once and runs initView, requestData and initListeners in that
 * order. Selection state lives in two places: the isCheck flag on each SongInfo in musicList and
 * the fragment's select-all isCheck, and both must be kept in step with the delete and add-to-room
 * buttons. Every reload goes through requestData, which clears all selection before fetching, so
 * it also runs after each upload and delete.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.luck.picture.lib.permissions.READ_STORAGE_PERMISSIONS
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.music.CategorySongList
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMyMusicInfoBinding
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMyMusicInfoAdapter
import com.cydanix.dranolor.dranolor_api.utils.FilePathUtils
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.component.UiKitTextHintDialog
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import app.client.NetworkManager
import app.common2.ToastUtils
import app.common2.parseIntOrZero
import app.event.EventBusHelper
import app.dranolor.api.MusicApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.permission3.PermissionManager
import event.RoomMusicRefreshEvent
import chat.event.TypeEvent
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MyMusicInfoFragment : BaseImmersiveFragment() {//我的音乐信息
    var mName: String? = null
    /**
     * Required for loading: requestData returns without doing anything while this is null, and the
     * upload and song operations send it as the category.
     */
    var categoryId: String? = null
    /**
     * Replaced with the server list on each non-empty load; the select-all, delete and add-to-room
     * handlers all read the per-item isCheck flags from this list.
     */
    private var musicList: ArrayList<SongInfo>? = null

    /**
     * 全选状态
     */
    private var isCheck: Boolean = false
    /**
     * Rebuilt on every successful load; it stays null if the fragment has no context at that
     * moment, and then the notify calls do nothing.
     */
    private var musicAdapter: PublicLiveMyMusicInfoAdapter? = null
    /**
     * Inflated only once, so a later onCreateView returns the same root without running the setup
     * again.
     */
    private var mBinding: FragmentMyMusicInfoBinding? = null

    /**
     * Shows the loading view before the first request and uses mName as the title only when one is
     * set.
     */
    private fun initView() {
        mBinding?.loadingView?.show()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mName?.let { mBinding?.titleText?.text = it }
    }

    /**
     * Returns the screen to a state with nothing selected: pull-to-refresh on, select-all off,
     * both action buttons disabled and greyed, and every song's flag cleared.
     */
    private fun loadViewAndData() {
        mBinding?.refreshLayout?.setRefreshEnable(true)
        isCheck = false
        mBinding?.deleteButton?.let {
            it.isEnabled = false
            it.setTextColor(Color.parseColor("#99000000"))
        }
        mBinding?.addToRoomButton?.let {
            it.isEnabled = false
            it.setTextColor(Color.parseColor("#99000000"))
        }
        mBinding?.selectAllIcon?.setImageResource(R.drawable.icon_unchecked)
        // The adapter is notified once for each item, so an empty or null list triggers no redraw.
        musicList?.forEach {
            it.isCheck = false
            musicAdapter?.notifyDataSetChanged()
        }
    }
    /**
     * 请求我的歌单信息数据
     */
    private fun requestData() {
        // Nothing is loaded and the selection is not reset when there is no category id.
        val ca_id = categoryId ?: return
        // Selection is cleared before the request is sent, so stale checks never survive a reload,
        // even if the request fails.
        loadViewAndData()
        mBinding?.loadingView?.show()
        val service = NetworkManager.createService(MusicApi::class.java)
        service.getCategorySongs(
            roomId = ca_id
        ).enqueueApi<CategorySongList> {
            onSuccess { call, info ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                mBinding?.loadingView?.hide()
                // A null body and an empty list are both treated as "no songs", which hides the
                // list and the bottom action bar.
                if (info != null && info.list?.isNotEmpty() == true) {
                    musicList = info.list
                    mBinding?.emptyView?.visibility = View.GONE
                    mBinding?.recyclerView?.visibility = View.VISIBLE
                    mBinding?.bottomBar?.visibility = View.VISIBLE
                    // A new adapter and a new click listener are attached on each successful load,
                    // replacing the previous ones.
                    musicAdapter =
                        context?.let { PublicLiveMyMusicInfoAdapter(it, musicList) }
                    mBinding?.recyclerView?.adapter = musicAdapter

                    // Each tap flips one song's flag and then rebuilds the select-all icon and the
                    // button states from the whole list.
                    musicAdapter?.setListener { adapter, data, position ->
                        musicList?.let {
                            if (it.size > position) {  // 安全校验
                                val songInfo = it[position]
                                // The !! throws if an item's isCheck is null, so items are
                                // expected to arrive with a non-null flag.
                                songInfo.isCheck = !it[position].isCheck!!
                                musicAdapter?.notifyDataSetChanged()

                            }
                        }
                        // Example with three songs and none checked: tapping the second checks it,
                        // the first and third keep isAllChecked false, the second enables both
                        // buttons, and the select-all icon stays unchecked.
                        var isAllChecked = true
                        musicList?.forEach {
                            if (it.isCheck == false) {
                                isCheck = false
                                isAllChecked = false
                                mBinding?.selectAllIcon?.setImageResource(R.drawable.icon_unchecked)
                            } else {
                                mBinding?.deleteButton?.let {
                                    it.isEnabled = true
                                    it.setTextColor(Color.parseColor("#FF0000"))
                                }
                                mBinding?.addToRoomButton?.let {
                                    it.isEnabled = true
                                    it.setTextColor(Color.parseColor("#B241FF"))
                                }
                            }
                        }
                        if (isAllChecked) {
                            isCheck = true
                            mBinding?.selectAllIcon?.setImageResource(R.drawable.icon_checked)
                        }

                        // Runs after the loop because the loop only ever enables the buttons;
                        // disabling them when the last checked song is unchecked happens only
                        // here.
                        val isSelect = musicList?.any { it.isCheck == true } ?: false
                        if (!isSelect) {
                            mBinding?.deleteButton?.let {
                                it.isEnabled = false
                                it.setTextColor(Color.parseColor("#99000000"))
                            }
                            mBinding?.addToRoomButton?.let {
                                it.isEnabled = false
                                it.setTextColor(Color.parseColor("#99000000"))
                            }
                        }
                    }
                } else {
                    // A successful response with no songs produces the same screen as onError and
                    // onFailure below.
                    mBinding?.emptyView?.visibility = View.VISIBLE
                    mBinding?.recyclerView?.visibility = View.GONE
                    mBinding?.bottomBar?.visibility = View.GONE
                }
            }
            // On a server error or a transport failure the list is hidden and the refresh and
            // loading indicators are stopped, so the user can pull to retry.
            onError { call, info ->
                mBinding?.emptyView?.visibility = View.VISIBLE
                mBinding?.recyclerView?.visibility = View.GONE
                mBinding?.bottomBar?.visibility = View.GONE
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                mBinding?.loadingView?.hide()
            }
            onFailure { call, msg ->
                mBinding?.emptyView?.visibility = View.VISIBLE
                mBinding?.recyclerView?.visibility = View.GONE
                mBinding?.bottomBar?.visibility = View.GONE
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                mBinding?.loadingView?.hide()
            }
        }
    }

    /**
     * -1 is Activity.RESULT_OK, so a cancelled picker does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2001: 从文档中选择音乐文件
        if (requestCode == 2001 && resultCode ==  -1) {
            val uri = data?.data
            // If the picked Uri cannot be turned into a file path, nothing is shown and nothing is
            // uploaded.
            var path = FilePathUtils.getInstance(context).getPathFromUri(uri)
            if (path != null) {
                val mmr   = MediaMetadataRetriever()
                try{
                    mmr.setDataSource(path)
                    // The title falls back from the title tag to the album tag and then to an
                    // empty string; an empty title is replaced further down from the file name.
                    var title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)?:mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)?:""
                    val artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)

                    val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    val fileStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                    val mineStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                    // A MIME type containing "aac" is rejected before any other check, and no
                    // loading view is shown.
                    if(mineStr != null && mineStr.contains("aac")){
                        ToastUtils.showTextToast(LocaleManager.getString(R.string.c_cant_upload_song))
                        return
                    }
                    // 上传前校验时长与码率
                    val duration = durationStr!!.toLong()
                    if(duration < 1000*30 || duration > 1000 * 60 * 60 || fileStr!!.toLong() < 1024*100||duration>1024*1024*100){
                        ToastUtils.showTextToast(LocaleManager.getString(R.string.c_cant_upload_song))
                        return
                    }

                    // Checked after the metadata read, so a path that the retriever could open but
                    // that is not present as a File is still refused.
                    val file=File(path)
                    if (!file.exists()) {
                        ToastUtils.showTextToast(LocaleManager.getString(R.string.c_cant_upload_song))
                        return
                    }
                    mBinding?.loadingView?.show()
                    // The request has four multipart parts: the audio file under "audio", then the
                    // category id, the title and the singer as plain text.
                    val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                    val body: MultipartBody.Part = MultipartBody.Part.createFormData("audio", file.name, requestFile)
                    val categoryFile = RequestBody.create(MediaType.parse("text/plain"),categoryId)
                    // Example: a file named "my.song.mp3" with no title or album tags is uploaded
                    // with the title "my".
                    if(title.isEmpty()){
                        title = File(path).name.substringBefore('.')
                    }
                    val titleFile = RequestBody.create(MediaType.parse("text/plain"), title )
                    val singerFile = RequestBody.create(MediaType.parse("text/plain"), artist?:"" )
                    val service = NetworkManager.createService(MusicApi::class.java)
                    // Upload success triggers a full reload through requestData, which also clears
                    // any selection the user had made.
                    service.uploadSingleSong(body, categoryFile, titleFile, singerFile).enqueueApi<Any> {
                        onSuccess { _, info ->
                                ToastUtils.showTextToast(LocaleManager.getString(R.string.c_music_upload_success_song))
                                requestData()
                                mBinding?.loadingView?.hide()
                        }
                        onError { _, info ->
                            ToastUtils.showTextToast(LocaleManager.getString(R.string.c_music_upload_error_song))
                            mBinding?.loadingView?.hide()

                        }
                        onFailure { _, msg ->
                            ToastUtils.showTextToast(LocaleManager.getString(R.string.c_music_upload_error_song))
                            mBinding?.loadingView?.hide()
                        }
                    }
                }catch (e:Exception){
                    // Catches metadata, parsing and request-building errors alike, and shows the
                    // same toast as a failed upload.
                    ToastUtils.showTextToast(LocaleManager.getString(R.string.c_music_upload_error_song))
                    mBinding?.loadingView?.hide()
                    e.printStackTrace()
                }finally {
                    // Runs on every path, including the early returns above, so the retriever is
                    // always released; errors from release are ignored.
                    try { mmr.release() } catch (e: Exception) { }
                }

            }
        }
    }
    /**
     * Sets up the close, select-all, add-songs, refresh, delete and add-to-room handlers; it is
     * meant to run once, after the binding exists.
     */
    private fun initListeners() {
        mBinding?.closeButton?.setOnClickListener {
            NavigationManager.popToRoot()
        }

        //全选
        mBinding?.selectAllIcon?.setOnClickListener {
            // Pull-to-refresh stays off after the first select-all tap until loadViewAndData turns
            // it back on during the next requestData.
            mBinding?.refreshLayout?.setRefreshEnable(false)
            mBinding?.selectAllIcon?.visibility = View.VISIBLE
            isCheck = !isCheck

            if (isCheck) {
                mBinding?.deleteButton?.let {
                    it.isEnabled = true
                    it.setTextColor(Color.parseColor("#FF0000"))
                }
                mBinding?.addToRoomButton?.let {
                    it.isEnabled = true
                    it.setTextColor(Color.parseColor("#B241FF"))
                }
                mBinding?.selectAllIcon?.setImageResource(R.drawable.icon_checked)
            } else {
                mBinding?.deleteButton?.let {
                    it.isEnabled = false
                    it.setTextColor(Color.parseColor("#99000000"))
                }
                mBinding?.addToRoomButton?.let {
                    it.isEnabled = false
                    it.setTextColor(Color.parseColor("#99000000"))
                }
                mBinding?.selectAllIcon?.setImageResource(R.drawable.icon_unchecked)
            }
            // Select-all overwrites every song's flag with the new state, so toggling it off also
            // clears songs that were checked one at a time.
            musicList?.forEach {
                it.isCheck = isCheck
                musicAdapter?.notifyDataSetChanged()
            }
        }

        //添加歌曲
        mBinding?.addSongsButton?.setOnClickListener {
            // The picker opens only if the callback reports true; on a denial the permission
            // helper shows its own dialog.
            requestSdCardPermission {
                if(it){
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    // Only audio/mpeg documents can be picked, and the request code 2001 is the
                    // one onActivityResult looks for.
                    intent.type = "audio/mpeg"
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    startActivityForResult(intent, 2001)
                }
            }

        }
        mBinding?.let {
            it.refreshLayout?.apply {
                setLoadMoreEnable(false)
                setRefreshEnable(true)
                // Only the refresh callback reloads; the load-more callback is empty and load-more
                // is disabled.
                setListener({
                    requestData()
                }, { })
            }

            //删除歌曲
            it.deleteButton?.setOnClickListener {
                // Collects the ids of checked songs that have a song_id; songs without one are
                // skipped.
                val songIds = ArrayList<Int>()
                musicList?.forEach {
                    if (it.isCheck == true) {
                        it.song_id?.let {
                            songIds.add(it.toInt())
                        }
                    }
                }
                // With nothing checked the button does nothing and no request is sent.
                if (songIds.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                val service = NetworkManager.createService(MusicApi::class.java)
                val songOperationBody = SongOperationBody()
                songOperationBody.song_id = songIds
                songOperationBody.category_id = categoryId?.toInt()
                songOperationBody.ope = 2 //删除
                service.songOperation(
                    songOperationBody
                ).enqueueApi<Any> {
                    // Only success is handled: it posts TypeEvent(1) and reloads, and an error or
                    // failure leaves the screen unchanged.
                    onSuccess { call, info ->
                        EventBusHelper.post2(TypeEvent(1))
                        ToastUtils.showTextToast(LocaleManager.getString(R.string.c_music_delete_success_song))
                        requestData()
                    }
                }
            }

            //添加到房间
            it.addToRoomButton?.setOnClickListener {
                // Builds the same checked-id list as the delete handler, but sends it to the room
                // endpoint instead.
                val songIds = ArrayList<Int>()
                musicList?.forEach { it->
                    if (it.isCheck == true) {
                        it.song_id?.let {
                            songIds.add(it.toInt())
                        }
                    }
                }
                if (songIds.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                val service = NetworkManager.createService(MusicApi::class.java)
                val songOperationBody = SongOperationBody()
                songOperationBody.song_id = songIds
                songOperationBody.category_id = categoryId?.toInt()
                songOperationBody.ope = 1 //添加
                // The room id comes from the shared current-room state; if it is missing or not
                // numeric, parseIntOrZero sends 0.
                songOperationBody.room_id =
                    parseIntOrZero(DranoLorState.currentRoom?.id)
                service.roomSongOperation(
                    songOperationBody
                ).enqueueApi<Any> {
                    // On success it posts a room music refresh and TypeEvent(2), then leaves the
                    // screen; failures are ignored.
                    onSuccess { call, info ->
                        EventBusHelper.post2(RoomMusicRefreshEvent())
                        EventBusHelper.post2(TypeEvent(2))
                        ToastUtils.showTextToast(LocaleManager.getString(R.string.c_music_add_room_success_song))
                        NavigationManager.popToRoot()
                    }
                }
            }
        }
    }

    /**
     * The injection runs on every call, but the binding, the first load and the listeners are set
     * up only the first time.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.injectFragment(this)
        if (mBinding == null) {
            mBinding = FragmentMyMusicInfoBinding.inflate(inflater, container, false)
            initView()
            requestData()
            initListeners()
        }
        return mBinding?.root
    }
    /**
     * Opens the app's settings page so the user can grant the permission by hand; any exception is
     * swallowed.
     */
    private fun gotoOpenPermission(context: Context) {
        try {
            // From Tiramisu on, the permission store's own settings opener is used; older versions
            // build the application-details intent for this package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionManager.getDefaultPermissionStore().openAppSettings(
                    requireActivity()
                )
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * needShowDialog is accepted but not read; if the fragment has no context, the callback is
     * never invoked.
     */
    fun requestSdCardPermission(
        needShowDialog: Boolean = true,
        callback: (Boolean) -> Unit
    ) {
        // A runtime READ_STORAGE request is made only up to Android P; newer versions skip
        // straight to callback(true).
        context?.let { safeContext->
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                PermissionManager.getDefaultPermissionStore().requestPermissionsWithConfig(
                    safeContext, READ_STORAGE_PERMISSIONS,
                ) {
                    onGranted {
                        callback(true)
                    }
                    // The caller is told false before the dialog opens, so the dialog's settings
                    // button cannot resume the pick that was blocked.
                    onDenied {
                        callback(false)
                        UiKitTextHintDialog(safeContext)
                            .setTitleText(LocaleManager.getString(R.string.pm_storage_permission))
                            .setContentText(LocaleManager.getString(R.string.storage_permission_content))
                            .setNegativeText(LocaleManager.getString(R.string.cancel))
                            .setPositiveText(LocaleManager.getString(R.string.settings))
                            .setOnClickListener(object :
                                UiKitTextHintDialog.TextHintClickListener {
                                override fun onConfirm(customTextHintDialog: UiKitTextHintDialog) {
                                    gotoOpenPermission(safeContext)
                                }

                                override fun onCancel(customTextHintDialog: UiKitTextHintDialog) {
                                }
                            }).show()
                    }
                }
            } else {
                // No permission is requested here, because the document picker grants access to
                // the file it returns.
                callback(true)
            }
        }
    }
}
