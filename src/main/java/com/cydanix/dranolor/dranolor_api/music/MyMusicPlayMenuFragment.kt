/*
 * Lists the user's music categories, lets the user create, rename or run an operation on them, and
 * uploads a picked MP3 into a chosen category. onCreateView builds the binding once, then runs
 * initView, requestData and initListeners. requestData rebuilds the list adapter from the server's
 * category list, and creation, renaming, the code-3 operation, a successful upload and a type-1
 * TypeEvent all call it again to refresh. An upload goes from the upload button to the bottom
 * sheet, which stores categoryId, then through requestSdCardPermission to the document picker
 * (request code 2001), and ends in onActivityResult, which checks the file's metadata and posts it
 * as multipart.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.dranolor.api.MusicApi
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.permission3.PermissionManager
import app.router2.Router
import chat.event.TypeEvent
import com.luck.picture.lib.permissions.READ_STORAGE_PERMISSIONS
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMyMusicPlayBinding
import com.cydanix.dranolor.dranolor_api.dialog.music.MusicCreateDialog
import com.cydanix.dranolor.dranolor_api.dialog.music.MusicLiveSingleMenuDialog
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMyMusicAdapter
import com.cydanix.dranolor.dranolor_api.utils.FilePathUtils
import com.alrivio.core.common.api.request
import com.alrivio.core.uikit.component.UiKitTextHintDialog
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 音乐库
 *
 */
class MyMusicPlayMenuFragment : BaseImmersiveFragment() {
    /**
     * Kept across view recreation: onCreateView only inflates, loads and wires listeners while
     * this is null, so that setup runs once per fragment instance.
     */
    private var mBinding: FragmentMyMusicPlayBinding? = null
    /**
     * Written by the bottom-sheet callback before the picker opens and read in onActivityResult as
     * the upload's category field, so it must be set before the picker result arrives.
     */
    private var categoryId: String? = null
    /**
     * Opens the system settings screen for this app so the user can grant storage access by hand;
     * any exception is swallowed, so a failed launch just leaves the user where they are.
     */
    private fun gotoOpenPermission(context: Context) {
        try {
            // The check is strictly greater than 33, so only API 34 and above use
            // PermissionManager's settings helper; API 33 and below take the explicit intent path.
            if (Build.VERSION.SDK_INT > 33) { //这个说明系统版本在13以上
                PermissionManager.getDefaultPermissionStore().openAppSettings(context)
                return
            }
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Builds a "package:<name>" URI, which the application-details settings screen uses to
            // pick the app to show.
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            context.startActivity(intent)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Wires the back, upload, create and pull-to-refresh controls; it reads mBinding, so it must
     * run after the binding is inflated.
     */
    private fun initListeners() {
        mBinding?.let {
            it.back.setOnClickListener {
                // Pops the whole navigation stack to its root, not just this fragment.
                NavigationManager.popToRoot()
            }
        }
        mBinding?.let {
            it.uploadButton.setOnClickListener {
                // The bottom sheet is opened with songId -1 and type 2, and its callback returns
                // the chosen category id, which is stored before the permission check so the later
                // upload goes into that category.
                MyMusicPlayMenuBottomFragment.newInstance(songId = -1, type = 2, callback = { id ->
                    this.categoryId = id
                    requestSdCardPermission(callback = { hasPermission ->
                        if (hasPermission) {
                            // Picker is limited to openable audio/mpeg documents, and its result
                            // comes back to onActivityResult under request code 2001.
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                            intent.type = "audio/mpeg"
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            startActivityForResult(intent, 2001)
                        }
                    })
                }).show(childFragmentManager, MyMusicPlayMenuBottomFragment::class.java.simpleName)

            }
        }
        mBinding?.let { it ->
            it.createButton.setOnClickListener {
                // Type 1 with empty name and category id opens the dialog for a new category; the
                // callback ignores the returned name and just reloads the list.
                val musicMenuDialog =
                    MusicCreateDialog.create(type = 1, name = "", categoryId = "") { name ->
                        requestData()
                    }
                musicMenuDialog.show(
                    childFragmentManager,
                    MusicCreateDialog::class.java.simpleName
                )
            }
        }
        // Load-more is off because the list comes in one call; only pull-to-refresh is active, and
        // it reloads everything, while the second lambda (load more) does nothing.
        mBinding?.refreshLayout?.setLoadMoreEnable(false)
        mBinding?.refreshLayout?.setListener({
            requestData()
        }) {
        }
    }

    /**
     * The loading view stays up until requestData gets a response; every branch of that response
     * hides it.
     */
    private fun initView() {
        mBinding?.loadingView?.show()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    }


    /**
     * 加载音乐列表数据
     */
    private fun requestData() {

        // 加载数据
        request(
            NetworkManager.createService(MusicApi::class.java).getCategoryMenu()
        ) {
            // Every outcome stops the refresh spinner and hides the loading view first. A
            // non-empty list builds a fresh adapter that replaces the old one; if the fragment has
            // no context, the adapter is null and the list is cleared.
            onSuccess = { _, data ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                mBinding?.loadingView?.hide()
                // 请求数据成功
                if (data != null && !data.list.isNullOrEmpty()) {
                    mBinding?.emptyView?.visibility = View.GONE
                    mBinding?.recyclerView?.visibility = View.VISIBLE
                    val adapter = context?.let { PublicLiveMyMusicAdapter(it, data.list?.toMutableList(), true) }
                    mBinding?.recyclerView?.adapter = adapter
                    // Action 1 opens the per-item menu, action 2 opens the detail route, and any
                    // other action value is ignored.
                    adapter?.setListener { _, songInfo, position, action ->
                        when (action) {
                            1 -> {
                                val musicListMenuDialog =
                                    MusicLiveSingleMenuDialog.create(position, listener = object : MusicLiveSingleMenuDialog.MenuListener {
                                        // Only acts when the item has both a name and a category
                                        // id. After confirmation it calls songMenuOperation with
                                        // code 3 and reloads on success, or shows a failure toast
                                        // on failure or error.
                                        override fun onOptionA(position: Int) {
                                            if (songInfo?.name != null && songInfo.category_id != null) {
                                                val confirmDialog = hintDialog {
                                                    setTitle(LocaleManager.getString2(StringRes2.songMenuDialogTitle))
                                                    // The null check on songInfo.name just above means
                                                    // the non-null assertion cannot fail here.
                                                    setHint(songInfo.name!!)
                                                    setPositiveButton(LocaleManager.getString2(StringRes2.cancel))
                                                    // The positive button is labelled cancel and only
                                                    // closes the dialog; the negative button, labelled
                                                    // as the confirm text, sends the request.
                                                    setNegativeButton(LocaleManager.getString2(StringRes2.songMenuConfirm)) {
                                                        request(
                                                            NetworkManager.createService(MusicApi::class.java).songMenuOperation(songInfo.name, 3, songInfo.category_id)
                                                        ) {
                                                            onSuccess = { _, _ -> requestData() }
                                                            onFailure = { _, _ -> ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.songMenuOperationFailed)) }
                                                            onError = { _, _ -> ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.songMenuOperationFailed)) }
                                                        }
                                                    }
                                                    // Back only closes the dialog and sends no request.
                                                    setOnBackListener {
                                                    }
                                                }
                                                NavigationManager.showDialog(confirmDialog)
                                            }
                                        }

                                        // Reuses the create dialog with type 2, filled in with the
                                        // item's name and category id; like creation, it reloads
                                        // the list when the callback fires.
                                        override fun onOptionB(position: Int) {
                                            if (songInfo?.name != null && songInfo.category_id != null) {
                                                val musicMenuDialog =
                                                    MusicCreateDialog.create(type = 2, name = songInfo.name, categoryId = songInfo.category_id) { name ->
                                                        requestData()
                                                    }
                                                musicMenuDialog.show(
                                                    childFragmentManager,
                                                    MusicCreateDialog::class.java.simpleName
                                                )
                                            }
                                        }

                                        override fun cancel() {}
                                    })
                                musicListMenuDialog.show(
                                    childFragmentManager,
                                    "PublicLiveOwnerMenuDialog"
                                )
                            }
                            2 -> {
                                // Opens the detail page for this category, passing category_id and
                                // m_name; if songInfo is null, both parameters are null.
                                Router.route("/public/my/musicInfo")
                                    .addParameter("category_id", songInfo?.category_id)
                                    .addParameter("m_name", songInfo?.name)
                                    .build()
                            }
                        }
                    }
                } else {
                    // Null data or an empty list shows the empty view in place of the list.
                    mBinding?.emptyView?.visibility = View.VISIBLE
                    mBinding?.recyclerView?.visibility = View.GONE
                }
            }
            // Error and failure are handled the same way: the empty view is shown, so any list
            // shown before is hidden.
            onError = { _, _ ->
                mBinding?.emptyView?.visibility = View.VISIBLE
                mBinding?.recyclerView?.visibility = View.GONE
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                mBinding?.loadingView?.hide()
            }
            onFailure = { _, _ ->
                mBinding?.emptyView?.visibility = View.VISIBLE
                mBinding?.recyclerView?.visibility = View.GONE
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                mBinding?.loadingView?.hide()
            }
        }

    }

    /**
     * Handles only a successful pick with code 2001. It turns the URI into a file path, reads
     * metadata, rejects bad files with a toast, and uploads valid ones.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            // If the URI cannot be turned into a path, nothing happens and no message is shown.
            val path = FilePathUtils.getInstance(context).getPathFromUri(uri)
            if (path != null) {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    mediaMetadataRetriever.setDataSource(path)
                    val songName = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                    val albumName = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
                    val artist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
                    val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    val bitrate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                    val mimeType = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)

                    // AAC audio is rejected
                    if (mimeType != null && mimeType.contains("aac")) {
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.audioFileInvalid))
                        return
                    }

                    // Duration must be between 30 seconds and 1 hour
                    if (duration!!.toLong() < 30 * 1000 || duration.toLong() > 60 * 60 * 1000) {
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.audioFileInvalid))
                        return
                    }

                    // Bitrate must be between 100 * 1024 and 100 * 1024 * 1024
                    if (bitrate!!.toLong() < 100 * 1024 || bitrate.toLong() > 100 * 1024 * 1024) {
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.audioFileInvalid))
                        return
                    }

                    // 上传到服务器
                    val file = File(path)
                    // If the resolved path no longer points to a file, the user gets the
                    // invalid-file toast and nothing is uploaded.
                    if (file.exists()) {
                        mBinding?.loadingView?.show()
                        // The file is sent as the "audio" form part under its own file name.
                        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                            "audio",
                            file.name,
                            requestBody
                        )
                        // For the name, a non-null title wins even if it is empty. Example: title
                        // null, album "Live" sends "Live"; title and album both null for
                        // "track01.mp3" sends "track01".
                        val cId: RequestBody = RequestBody.create(MediaType.parse("text/plain"), categoryId)
                        // Falls back to the file name without extension when title and album are empty
                        val mName: RequestBody = RequestBody.create(
                            MediaType.parse("text/plain"),
                            (songName ?: albumName ?: "").ifEmpty { file.name.substringBeforeLast('.') }
                        )
                        // A missing artist is sent as an empty string, not left out.
                        val mArtist: RequestBody = RequestBody.create(MediaType.parse("text/plain"), artist ?: "")

                        val musicApi =
                            NetworkManager.createService(MusicApi::class.java)
                        request(
                            musicApi.uploadSingleSong(
                                filePart,
                                cId,
                                mName,
                                mArtist
                            )
                        ) {
                            // The toast and list reload come before the loading view is hidden;
                            // the reload then hides it again when it returns.
                            onSuccess = { _, data ->
                                // 上传成功
                                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.uploadSuccess))
                                requestData()
                                mBinding?.loadingView?.hide()
                            }
                            // Unlike failure, error only hides the loading view and shows no
                            // message.
                            onError = { _, _ ->
                                mBinding?.loadingView?.hide()
                            }
                            onFailure = { _, _ ->
                                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.uploadFailed))
                                mBinding?.loadingView?.hide()
                            }
                        }

                    } else {
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.audioFileInvalid))
                    }
                } catch (e: Exception) {
                    // 上传失败
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.uploadFailed))
                    // This also hides the loading view in case the exception came after it was
                    // shown for the upload.
                    mBinding?.loadingView?.hide()
                    e.printStackTrace()
                } finally {
                    // Runs on every exit, including the early returns after the validation toasts,
                    // so the retriever is always released.
                    mediaMetadataRetriever.release()
                }
            }
        }
    }


    /**
     * Router.inject and EventBus registration run on every view creation, but the binding, first
     * load and listeners are set up only the first time.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        EventBusHelper.register2(this)
        if (mBinding == null) {
            mBinding = FragmentMyMusicPlayBinding.inflate(inflater, container, false)
            initView()
            requestData()
            initListeners()
        }
        return mBinding?.root
    }

    /**
     * Pairs with the registration in onCreateView, so events stop reaching this fragment once it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    /**
     * Delivered on the main thread. Type 1 reloads the list; type 2 pops to the navigation root
     * only while the app is in the background; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSongList(event: TypeEvent) {
        if (event.type == 1) {
            requestData()
        } else if (event.type == 2 && AppState.isInBackground) {
            NavigationManager.popToRoot()
        }
    }

    /**
     * Without a context, it returns without calling the callback, so the picker never opens. On
     * API 28 and below it asks for storage read access, reports denial with false, and then offers
     * to open settings; above API 28 it reports true at once without asking.
     */
    fun requestSdCardPermission(needShowDialog: Boolean = true, callback: (Boolean) -> Unit) {
        val safeContext = context ?: return
        if (Build.VERSION.SDK_INT <= 28) { // 这个说明系统版本在9以下
            PermissionManager.getDefaultPermissionStore()
                .requestPermission(safeContext, READ_STORAGE_PERMISSIONS) {
                    onGranted { callback(true) }
                    onDenied { deniedPermissions ->
                        callback(false)
                        val customTextHintDialog =
                            UiKitTextHintDialog(safeContext).setTitleText(LocaleManager.getString2(StringRes2.storagePermissionTitle)).setContentText(LocaleManager.getString2(StringRes2.storagePermissionContent)).setNegativeText(LocaleManager.getString2(StringRes2.cancel)).setPositiveText(LocaleManager.getString2(StringRes2.goToSettings))
                        customTextHintDialog.setOnClickListener(object : UiKitTextHintDialog.TextHintClickListener {
                            override fun onConfirm(customTextHintDialog: UiKitTextHintDialog) {
                                gotoOpenPermission(safeContext)
                            }

                            override fun onCancel(customTextHintDialog: UiKitTextHintDialog) {}
                        }).show()
                    }
                }
        } else {
            callback(true)
        }
    }
}
