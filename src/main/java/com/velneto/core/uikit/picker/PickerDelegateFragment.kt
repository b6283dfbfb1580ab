/*
 * Hosts a child fragment that opens the system photo picker, or an older picker for device models
 * named in the config. It copies each picked uri into the app cache and hands the copies back to
 * the parent fragment as a FileItem list. The Builder sets options on a new instance, and attachTo
 * adds it to the parent's child fragment manager along with a result listener under
 * KEY_PICKER_RESULT. onCreate registers and launches the picker, and its callback feeds
 * onUriSelected. That method runs a per-mode handler on the IO dispatcher, then sets the fragment
 * result and pops the back stack entry.
 */
package com.velneto.core.uikit.picker

import media.FileItem
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.common2.AppState
import app.config2.ConfigManager
import app.text.isNullish
import app.util5.AppUtils
import app.util5.IoUtils
import app.util5.Md5Utils
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.UIAdapterCfgBean
import compress.Compressor
import compress.CompressHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.xlog.Logger
import service.ServiceLocator
import analytics.Analytics
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Options are written by the Builder before the fragment is created, read in onCreate, and carried
 * across recreation through the saved state bundle.
 */
class PickerDelegateFragment : Fragment() {
    private var autoCompress = false
    private var autoConvert = false
    /**
     * Holds one of the SELECT_MODE constants. Any other value falls back to the ImageOnly picker
     * type and to handlerOther.
     */
    var selectMode = 0
    /**
     * Values above 1 pick the multi-select contract, which is created with this limit. A value of
     * 1 or less uses the single-item contract.
     */
    private var maxSelectCount: Int = 1
    private var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var pickMediaLauncher2: ActivityResultLauncher<Int>? = null
    private var pickMediaLauncher3: ActivityResultLauncher<Void?>? = null
    /**
     * Registration runs on every creation, including after restore, so a result pending from
     * before recreation still reaches onUriSelected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored values override the Builder values, because a recreated instance is built
        // without the Builder.
        if (savedInstanceState != null) {
            autoCompress = savedInstanceState.getBoolean("autoCompress", autoCompress)
            autoConvert = savedInstanceState.getBoolean("autoConvert", autoConvert)
            selectMode = savedInstanceState.getInt("selectMode", selectMode)
            maxSelectCount = savedInstanceState.getInt("maxSelectCount", maxSelectCount)
        }
        val context: Context? = getContext()
        if (context == null) return
        try {
            val isPhotoPickerAvailable: Boolean =
                ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)
            val appConfiguration: AppConfiguration? =
                ConfigManager.getActiveConfigPref().get() as AppConfiguration?
            //需要使用老相册的机型
            var uiAdapterCfg: UIAdapterCfgBean? = if (appConfiguration != null) {
                appConfiguration.ui_adapter_cfg
            } else {
                null
            }
            // Falls back to a default config bean, so the !! below cannot fail.
            if (uiAdapterCfg == null) {
                uiAdapterCfg = UIAdapterCfgBean()
            }

            val useOldPickerList: List<String>? = uiAdapterCfg!!.useOldPickerDevices
            // Matches the exact Build.MODEL string against the configured list. An empty or absent
            // list keeps the new picker.
            val needUseOldPicker: Boolean =
                useOldPickerList != null && useOldPickerList.contains(Build.MODEL)

            ttLog("fragment onCreate ${Build.MODEL} isPhotoPickerAvailable $isPhotoPickerAvailable, needUseOldPicker:$needUseOldPicker")
            apmLog(isPhotoPickerAvailable, needUseOldPicker)

            if (isPhotoPickerAvailable && !needUseOldPicker) {
                //注册选择图片后的回调
                pickMediaLauncher = if (maxSelectCount > 1) {
                    registerForActivityResult(
                        ActivityResultContracts.PickMultipleVisualMedia(
                            maxSelectCount
                        )
                    ) { uris: List<Uri> ->
                        onUriSelected(uris)
                    }
                } else {
                    registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
                        onUriSelected(if (uri == null) emptyList() else listOf(uri))
                    }
                }

                // An unknown selectMode keeps this ImageOnly default.
                var type: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                if (selectMode == SELECT_MODE_IMAGE) {
                    type = ActivityResultContracts.PickVisualMedia.ImageOnly
                } else if (selectMode == SELECT_MODE_VIDEO) {
                    type = ActivityResultContracts.PickVisualMedia.VideoOnly
                } else if (selectMode == SELECT_MODE_IMAGE_AND_VIDEO) {
                    type = ActivityResultContracts.PickVisualMedia.ImageAndVideo
                }

                // Launches only on first creation. After recreation the picker is already showing
                // or has already returned its result.
                if (savedInstanceState == null) {
                    pickMediaLauncher?.launch(
                        PickVisualMediaRequest(type)
                    )
                }
            } else {
                // This path ignores selectMode and maxSelectCount at this point and wraps at most
                // one uri. A null uri skips onUriSelected entirely, unlike the new-picker single
                // branch.
                pickMediaLauncher3 = registerForActivityResult(
                    PicResultContract.PickImageOld(),
                    ActivityResultCallback { uri: Uri? ->
                        if (uri != null) {
                            onUriSelected(listOf(uri))
                        }
                    })
                if (savedInstanceState == null) {
                    pickMediaLauncher3?.launch(null)
                }
            }
        } catch (e: Throwable) {
            // Any failure in reading config, registering or launching is recorded and swallowed.
            // In that case no launcher is started and the fragment stays attached.
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Keys here must match the ones read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("autoCompress", autoCompress)
        outState.putBoolean("autoConvert", autoConvert)
        outState.putInt("selectMode", selectMode)
        outState.putInt("maxSelectCount", maxSelectCount)
    }

    /**
     * Logging is best effort: when no Logger service is registered, or the call throws, the
     * message is dropped.
     */
    private fun ttLog(msg: String) {
        try {
            val logger: Logger? = ServiceLocator.getService(Logger::class.java)
            if (logger != null) {
                logger.i("PickerDelegateFragment", msg)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * 监控新相册是否可用
     * can_use_photo_picker:是否可用
     * need_use_old_picker:使用旧相册
     * memberId：用于辅助定位
     */
    private fun apmLog(isPhotoPickerAvailable: Boolean, needUseOldPicker: Boolean) {
        // Values are sent as strings. An unset memberId is reported as "null", because toString on
        // a null reference yields that text.
        try {
            val properties: MutableMap<String, String> = HashMap()
            properties["can_use_photo_picker"] = isPhotoPickerAvailable.toString()
            properties["need_use_old_picker"] = needUseOldPicker.toString()
            properties["memberId"] = memberId.toString()
            properties["android_device_model"] = Build.MODEL

            Analytics.getInstance().report("/picker/use/log/", properties)
        } catch (_: Throwable) {
        }
    }


    /**
     * Unregisters whichever launchers were registered. pickMediaLauncher2 is never assigned in
     * this class, so its call is a no-op here.
     */
    override fun onDestroy() {
        super.onDestroy()
        pickMediaLauncher?.unregister()
        pickMediaLauncher2?.unregister()
        pickMediaLauncher3?.unregister()
    }

    /**
     * 保存Uri 到临时目录，返回真实路径，并且回调给接受脚布
     */
    private fun onUriSelected(uris: List<Uri>) {
        // Runs on the fragment's lifecycle scope, so the work is cancelled if the fragment is
        // destroyed before the copy finishes.
        lifecycleScope.launch {
            val files: ArrayList<FileItem>
            // Copying, compression and decoding run off the main thread. saveUriToTempFile is
            // marked as worker-thread only.
            files = withContext(Dispatchers.IO + SupervisorJob()) {
                if (selectMode == SELECT_MODE_VIDEO) {
                    handlerVideo(uris)
                } else if (selectMode == SELECT_MODE_IMAGE_AND_VIDEO) {
                    handlerImageAndVideo(uris)
                } else if (selectMode == SELECT_MODE_IMAGE) {
                    handlerImage(uris)
                } else {
                    handlerOther(uris)
                }
            }
            // A cancelled pick gives an empty list, so no result is sent. The same happens when
            // every copy fails or the parent is gone, and the fragment then stays on the back
            // stack.
            if (AppUtils.isFragmentAlive(getParentFragment()) && files.isNotEmpty()) {
                // The result goes to the parent's child fragment manager, where attachTo
                // registered the listener under the same key.
                setFragmentResult(
                    KEY_PICKER_RESULT,
                    Bundle().apply { putParcelableArrayList(KEY_PICKER_RESULT, files) })
                // Pops the entry that attachTo added with addToBackStack. Popping while not
                // resumed is skipped, which leaves the fragment in place.
                if (isResumed()) {
                    getParentFragmentManager().popBackStack()
                }
            }
        }
    }

    /**
     * Any exception from the copy, even for one uri, discards the whole batch and returns an empty
     * list.
     */
    private fun handlerOther(uris: List<Uri>): ArrayList<FileItem> {
        return try {
            saveUriToTempFile(requireContext(), uris)
        } catch (e: Exception) {
            ArrayList()
        }
    }


    private fun handlerImageAndVideo(uris: List<Uri>): ArrayList<FileItem> {
        return try {
            saveUriToTempFile(requireContext(), uris)
        } catch (e: Exception) {
            ArrayList()
        }
    }


    private fun handlerVideo(uris: List<Uri>): ArrayList<FileItem> {
        return try {
            saveUriToTempFile(requireContext(), uris)
        } catch (e: Exception) {
            ArrayList()
        }
    }


    /**
     * Copy step, then optional compression, then optional HEIC-to-PNG conversion, in that order.
     * Conversion therefore sees compressed paths when both options are on.
     */
    private fun handlerImage(uris: List<Uri>): ArrayList<FileItem> {
        var files: MutableList<FileItem>
        try {
            files = saveUriToTempFile(requireContext(), uris)
        } catch (ex: Exception) {
            files = ArrayList<FileItem>()
        }
        if (autoCompress) {
            val compressFiles: MutableList<FileItem> = ArrayList<FileItem>()
            val context: Context = AppState.context
            // Compressed output goes to cacheDir/compress, separate from the picker temp
            // directory.
            val cacheTempFile: File = File(context.getCacheDir(), "compress")
            if (!cacheTempFile.exists()) {
                cacheTempFile.mkdirs()
            }
            for (i in files) {
                val item: FileItem = i
                // Items with a null or empty path are dropped from the result.
                val previous: String = item.path ?: continue
                if (TextUtils.isEmpty(previous)) continue
                var next: String? = previous
                try {
                    // If compression throws, the original path is kept. If compressSync returns
                    // null or empty, the item is dropped by the finally block below.
                    val config = Compressor.createPictureCompressor(context, previous)
                    config.outputDir = cacheTempFile.absolutePath
                    next = CompressHelper.compressSync(config)
                } catch (ex: Exception) {
                    next = previous
                } finally {
                    if (!next.isNullOrEmpty()) {
                        // The new item copies only path and type, so duration is not carried over.
                        val item1: FileItem = FileItem()
                        item1.path = next
                        item1.type = item.type
                        compressFiles.add(item1)
                    }
                }
            }
            files = compressFiles
        }
        if (autoConvert) {
            val convertedFiles: MutableList<FileItem> = ArrayList<FileItem>()
            for (i in files) {
                val item: FileItem = i
                val path: String = item.path ?: continue
                if (TextUtils.isEmpty(path)) continue
                // The suffix check ignores case, so a.HEIC is converted too. Other files pass
                // through as they are.
                if (!path.endsWith(".heic", true)) {
                    convertedFiles.add(item)
                    continue
                }
                var out: BufferedOutputStream? = null
                var next: String = path
                try {
                    // A null decode is raised as IOException, so it follows the same keep-original
                    // path as a write failure.
                    val bitmap = BitmapFactory.decodeFile(path) ?: throw IOException("decode failed")
                    // The PNG sits beside the source with the suffix appended. For example,
                    // cache/picker/temp/a.heic becomes cache/picker/temp/a.heic.png.
                    val file: File = File("$path.png")
                    out = BufferedOutputStream(FileOutputStream(file))
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                    next = file.absolutePath
                } catch (_: IOException) {
                    next = path
                } finally {
                    // Runs on success and on IOException alike, so each HEIC input yields exactly
                    // one item: either the PNG path or the original path.
                    IoUtils.closeQuietly(out, "PickerDelegateFragment")
                    val item1: FileItem = FileItem()
                    item1.path = next
                    item1.type = item.type
                    convertedFiles.add(item1)
                }
            }
            return ArrayList(convertedFiles)
        }
        return ArrayList(files)
    }


    @WorkerThread
    @Throws(IOException::class)
    private fun saveUriToTempFile(context: Context, uris: List<Uri?>?): ArrayList<FileItem> {
        // Returns an empty list for null or empty input, which onUriSelected treats as a cancelled
        // pick.
        if (uris.isNullOrEmpty()) return ArrayList<FileItem>()
        val pairs = ArrayList<FileItem>()
        for (uri in uris) {
            // Null uris and uris without a path are skipped without error.
            if (uri == null || uri.getPath().isNullOrEmpty()) continue
            val type = context.getContentResolver().getType(uri)
            var duration = 0L
            // Duration is read only for video/ MIME types. Images keep 0.
            if (isVideoFile(context, uri)) {
                duration = getVideoDuration(context, uri)
            }
            var fileName = getFileNameFromUri(context, uri)
            // The fallback name is the MD5 of the uri path plus an extension from the MIME type.
            // For example, image/jpeg gives a name ending in .jpg, and an unknown type gives no
            // extension.
            if (fileName == null || isNullish(fileName)) {
                val extension =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                fileName = Md5Utils.stringMd5(uri.getPath()) + if (extension.isNullOrEmpty()) "" else ".$extension"
            }
            // Only the last path segment is used so the name cannot leave the temp directory
            val tempFile = File(getTempCacheDir(context), File(fileName).name)
            // Directory creation comes before the copy, because FileOutputStream fails when the
            // parent directory is missing.
            if (!File(getTempCacheDir(context)).exists()) {
                File(getTempCacheDir(context)).mkdirs()
            }
            // Names are not made unique. Two uris with the same display name write to the same
            // file, and the later copy replaces the earlier one.
            context.getContentResolver().openInputStream(uri)?.use { inputStream ->
                    FileOutputStream(tempFile)
                        .use { outputStream -> inputStream.copyTo(outputStream) }
            }
            // Only non-empty copies are returned. A null input stream or a zero-byte source leaves
            // the item out.
            if (tempFile.length() > 0) {
                val item = FileItem()
                item.path = tempFile.absolutePath
                item.type = type
                item.duration = duration
                pairs.add(item)
            }
        }
        return pairs
    }

    private fun getTempCacheDir(context: Context): String {
        // Resolves to cacheDir/picker/temp/ with a trailing slash, and is shared by all picks.
        return context.getCacheDir().toString() + "/picker/temp/"
    }

    private fun getFileNameFromUri(context: Context, uri: Uri): String? {
        val contentResolver = context.contentResolver
        // Queries all columns and reads DISPLAY_NAME from the first row. An empty cursor or a
        // missing column gives -1, and therefore null.
        contentResolver.query(uri, null, null, null, null, null)?.use { cursor ->
                val nameIndex = if (cursor.moveToFirst()) {
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                } else {
                    -1
                }
                return if (nameIndex >= 0) cursor.getString(nameIndex) else null
            }

        // Reached when the resolver returns no cursor at all.
        return null
    }

    private fun isVideoFile(context: Context, uri: Uri): Boolean {
        val mimeType = context.contentResolver.getType(uri)
        return mimeType != null && mimeType.startsWith("video/")
    }

    /**
     * Returns the duration in milliseconds from the metadata key. Returns 0 when the key is
     * absent, the value is not numeric, or reading fails.
     */
    private fun getVideoDuration(context: Context, uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            // Releases the retriever on every path, including the early return with the parsed
            // value.
            retriever.release()
        }
    }

    /**
     * Each lifecycle override calls super first, then forwards the event to the tracking helper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        /**
         * Values 0, 1 and 2 are compared in onCreate and onUriSelected. The default selectMode of
         * 0 means images only.
         */
        const val SELECT_MODE_IMAGE: Int = 0
        const val SELECT_MODE_VIDEO: Int = 1
        const val SELECT_MODE_IMAGE_AND_VIDEO: Int = 2


        /**
         * 回调给用户的key
         */
        const val KEY_PICKER_RESULT: String = "key_pick_photo"

        /**
         * 上报埋点用到的字段，辅助定位问题
         */
        private var memberId: String? = null

        fun setMemberId(memberId: String?) {
            Companion.memberId = memberId
        }

        const val TAG = "PickerDelegateFragment"
    }

    /**
     * Setters write straight into the new fragment's fields, so they must be called before the
     * fragment is created. The listener is lateinit, so setListener must be called before a result
     * is dispatched.
     */
    class Builder {
        val fragment: PickerDelegateFragment = PickerDelegateFragment()

        private lateinit var listener: ((requestKey: String, result: Bundle) -> Unit)

        /**
         * 回调给用户
         */
        private fun dispatchResult(requestKey: String, result: Bundle) {
            listener.invoke(requestKey, result)
        }

        fun setAutoCompress(
            autoCompress: Boolean
        ): Builder {
            fragment.autoCompress = autoCompress
            return this
        }


        fun setAutoConvert(
            autoConvert: Boolean
        ): Builder {
            this.fragment.autoConvert = autoConvert
            return this
        }

        fun setMaxSelectCount(
            maxSelectCount: Int
        ): Builder {
            fragment.maxSelectCount = maxSelectCount
            return this
        }

        fun setListener(listener: ((requestKey: String, result: Bundle) -> Unit)): Builder {
            this.listener = listener
            return this
        }

        /**
         * 仅选择图片
         */
        fun setImageOnly(): Builder {
            fragment.selectMode = SELECT_MODE_IMAGE
            return this
        }

        /**
         * 仅选择视频
         */
        fun setVideoOnly(): Builder {
            fragment.selectMode = SELECT_MODE_VIDEO
            return this
        }

        /**
         * 依附在一个容器
         */
        fun attachTo(parentFragment: Fragment, @IdRes containerId: Int): Builder {
            // Does nothing when the parent is not added.
            if (parentFragment.isAdded) {
                try {
                    // The listener is bound to the parent's view lifecycle, so it is removed when
                    // the parent's view is destroyed.
                    parentFragment.childFragmentManager.setFragmentResultListener(
                        KEY_PICKER_RESULT, parentFragment.viewLifecycleOwner
                    ) { requestKey, result -> dispatchResult(requestKey, result) }

                    // Any earlier picker under the same tag is removed in the same transaction, so
                    // at most one is attached by this method.
                    val delegate = parentFragment.childFragmentManager.findFragmentByTag(
                        KEY_PICKER_RESULT
                    )
                    parentFragment.childFragmentManager
                        .beginTransaction()
                        .apply {
                            if (delegate != null) {
                                remove(delegate)
                            }
                            add(containerId, fragment, KEY_PICKER_RESULT)
                            // Putting the fragment on the back stack lets onUriSelected, or the
                            // back button, remove it.
                            addToBackStack(KEY_PICKER_RESULT)
                            commit()
                        }
                } catch (_: Throwable) {
                }
            }
            return this
        }
    }
}
