/*
 * Shows a bottom menu of camera, album and file sources for a web page's file chooser. It then
 * requests the runtime permissions each source needs, starts the matching system activity, and
 * returns the chosen Uri through stored WebView ValueCallbacks. selectImageWithCallback stores the
 * callback before the menu opens, and the hosting fragment must forward its activity results to
 * onActivityResult, which routes them by request code. Camera and album results are copied or
 * compressed and delivered as file Uris, while file-chooser results are passed through unchanged.
 * Failure paths mostly end in cancelCallback, which answers with an empty result and clears both
 * callbacks.
 */
package app.imagepicker

import analytics.Analytics
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.ValueCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.common2.AppState
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.navigation2.showDialog
import app.permission3.PermissionManager
import app.webview.WebViewLogHolder
import app.webview.WebViewStrings
import com.luck.picture.lib.permissions.READ_STORAGE_PERMISSIONS
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.dialog.UikitBottomMenuDialog
import compress.CompressHelper
import compress.Compressor
import media.gallery.StorageUtil
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImagePicker(private val context: Context, private val fragment: Fragment) {

    private val TAG = ImagePicker::class.java.simpleName
    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult; the
     * three must stay distinct so each result reaches its own handler.
     */
    private val cameraRequestCode = 0x01
    private val pickRequestCode = 0x02
    private val contentRequestCode = 0x03
    /**
     * Absolute path of the temp JPEG the camera writes into; startCamera sets it and
     * onActivityResult reads it, so it must hold its value until the camera activity returns.
     */
    private var cameraImagePath: String = ""
    /**
     * Pending answers to the web page; cleared after delivery so a later result finds nothing left
     * to answer.
     */
    private var fileCallback: ValueCallback<Uri>? = null
    private var filesCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Keeps at most one settings hint on screen; reset when its button is pressed or the dialog is
     * backed out of.
     */
    private var permissionDialogShown = false

    /**
     * The joined permission labels fill both placeholders of the localized hint format.
     */
    private fun showPermissionHint(context: Context, permissions: String) {
        if (permissionDialogShown) return
        permissionDialogShown = true
        hintDialog {
            setHint(LocaleManager.getFormattedString(WebViewStrings.PERMISSION_HINT_FORMAT, permissions, permissions))
            setSingleButton(LocaleManager.getString2(WebViewStrings.GO_SETTINGS)) {
                // From API 33 the permission store opens settings; older builds open the
                // app-details screen directly with a package: Uri, and NEW_TASK is added because
                // the context may not be an Activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionManager.defaultPermissionStore.openSettings(context)
                } else {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                }
                permissionDialogShown = false
            }
            setOnBackListener {
                permissionDialogShown = false
            }
        }
    }

    /**
     * Map keys are the permission names requested; values are the labels shown to the user. When
     * some are denied, each denied name is mapped back to its label, with an empty string for
     * unknown names, and the labels are joined with "、" into the hint. For example, a denied
     * CAMERA yields a hint naming only the camera label.
     */
    private fun requestPermissions(
        permissions: Map<String, String>,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ) {
        PermissionManager.defaultPermissionStore.requestPermission(
            context,
            permissions.keys.toTypedArray()
        ) {
            setOnGranted { onGranted() }
            setOnDenied { denied ->
                onDenied()
                showPermissionHint(context, denied.map { permissions[it] ?: "" }.joinToString("、"))
            }
        }
    }

    /**
     * Storage must be mounted before any source is offered; otherwise the pending callback is
     * answered as cancelled at once.
     */
    fun selectImage() {
        if (!StorageUtil.isExternalStorageMounted()) {
            WebViewLogHolder.logger.error(TAG, "selectImage :: sdCard not exist")
            cancelCallback()
            return
        }
        WebViewLogHolder.logger.info(TAG, "selectImage ::")
        val itemList = ArrayList<String>()
        val OPTION_CAMERA = LocaleManager.getString2(WebViewStrings.OPTION_CAMERA)
        val OPTION_ALBUM = LocaleManager.getString2(WebViewStrings.OPTION_ALBUM)
        val OPTION_FILE = LocaleManager.getString2(WebViewStrings.OPTION_FILE)
        val OPTION_CANCEL = LocaleManager.getString2(WebViewStrings.OPTION_CANCEL)
        itemList.add(OPTION_CAMERA)
        itemList.add(OPTION_ALBUM)
        itemList.add(OPTION_FILE)
        // The default selection is the index of the DEFAULT_OPTION label in the three-item list;
        // indexOf yields -1 if that label matches none of them.
        val dialog = UikitBottomMenuDialog(itemList, null, itemList.indexOf(LocaleManager.getString2(
            WebViewStrings.DEFAULT_OPTION)), { item ->
            when (item) {
                OPTION_CAMERA -> {
                    openCamera()
                }
                OPTION_ALBUM -> {
                    requestGalleryPermission()
                }
                OPTION_FILE -> {
                    requestMediaPermission()
                }
                OPTION_CANCEL -> {
                    WebViewLogHolder.logger.info(TAG, "selectImage :: OnClickListener -> onClick :: on click cancel!")
                    fileCallback?.onReceiveValue(Uri.EMPTY)
                    filesCallback?.onReceiveValue(arrayOf())
                    fileCallback = null
                    filesCallback = null
                }
            }
        })
        showDialog(NavigationManager, dialog)
    }

    /**
     * Stores the multi-Uri callback, replacing any earlier one, and then opens the source menu.
     */
    fun selectImageWithCallback(cb: ValueCallback<Array<Uri>>?) {
        filesCallback = cb
        selectImage()
    }

    /**
     * The result code is not consulted; for the camera, success is judged only by whether the temp
     * file exists and is non-empty, so a cancelled capture that leaves an empty file is treated as
     * cancel.
     */
    fun onActivityResult(
        requestCode: Int,
        data: Intent?
    ) {
        // 相机拍照完成——压缩后回调
        if (requestCode == cameraRequestCode) {
            val mFile = File(cameraImagePath)
            if (mFile.exists() && mFile.length() > 0) {
                // Compression runs asynchronously, so both callbacks are answered and cleared
                // inside the completion lambda rather than here.
                afterCameraCapture { uri ->
                    if (uri != null) {
                        fileCallback?.onReceiveValue(uri)
                        filesCallback?.onReceiveValue(arrayOf(uri))
                    } else {
                        cancelCallback()
                    }
                    fileCallback = null
                    filesCallback = null
                }
            } else {
                cancelCallback()
            }
        } else if (requestCode == pickRequestCode) {
            // 相册选择完成——压缩后回调
            if (data != null) {
                // A null Intent means the picker returned nothing; otherwise the picked Uri is
                // copied and compressed before delivery.
                compressPickedImage(data) { uri ->
                    if (uri != null) {
                        fileCallback?.onReceiveValue(uri)
                        filesCallback?.onReceiveValue(arrayOf(uri))
                    } else {
                        cancelCallback()
                    }
                    fileCallback = null
                    filesCallback = null
                }
            } else {
                cancelCallback()
            }
        } else if (requestCode == contentRequestCode) {
            // 文件选择完成——直接回调
            handleChooserResult(data)
        }
    }

    /** 相机拍照并分发请求 */
    @SuppressLint("CommitPrefEdits")
    private fun openCamera() {
        // Storage is checked first, then the camera permission is requested, and only on grant
        // does startCamera run.
        WebViewLogHolder.logger.info(TAG, "openCarcme ::")
        checkStorageAndCamera()
    }

    private fun startCamera() {
        WebViewLogHolder.logger.info(TAG, "startCamra:: ")
        // Without an activity that handles image capture, the request is cancelled instead of
        // launching.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (context.packageManager?.let { intent.resolveActivity(it) } != null) {
            var mFile: File? = null
            try {
                // The prefix is the timestamp plus an underscore; createTempFile appends random
                // digits and ".jpg", so repeated captures in one second still get distinct files.
                val format = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
                val time = format.format(Date())
                val imageFileName = "${time}_"
                // If getExternalFilesDir returns null, createTempFile falls back to the default
                // temp directory.
                val storageDir = context.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES)
                mFile = File.createTempFile(imageFileName, ".jpg", storageDir)
                cameraImagePath = mFile.absolutePath
            } catch (e: Exception) {
                WebViewLogHolder.logger.error(TAG, "startCamra:: ${e.message}")
            }
            // A failed file creation leaves mFile null and cancels the request instead of
            // launching the camera without an output target.
            mFile?.let {
                val imgUri = getUriForFile(it)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
                fragment.startActivityForResult(intent, cameraRequestCode)
            } ?: cancelCallback()
        } else {
            cancelCallback()
        }
    }

    /**
     * 相机拍照完成后压缩原图
     */
    private fun afterCameraCapture(cb: (Uri?) -> Unit) {
        // Compresses the captured original into filesDir/compress/ and passes a file Uri of the
        // result to cb; unlike compressPickedImage, cb is called without a hop to the main thread.
        WebViewLogHolder.logger.info(TAG, "afterOpenCamera :: mImagePaths = ${cameraImagePath}")
        // With no recorded path the method returns without invoking cb.
        if (TextUtils.isEmpty(cameraImagePath)) {
            return
        }
        try {
            val task = Compressor.createPictureCompressor(context, cameraImagePath)
            task.outputDir = getAppFilesDir() + "compress/"
            CompressHelper.compressAsync(task) { resultPath ->
                val newFile = File(resultPath)
                cb(Uri.fromFile(newFile))
            }
        } catch (e: Exception){
            e.printStackTrace()
            WebViewLogHolder.logger.error(TAG, "afterOpenCamera :: e = ${e.message}")
            cb(null)
        }
    }

    /**
     * 相册选择后复制到缓存并压缩
     */
    private fun compressPickedImage(data: Intent, cb: (Uri?) -> Unit) {
        // Runs on a new thread because reading the content stream and writing the copy block; each
        // outcome is posted back to the main thread through runOnMainThread.
        Thread {
            try {
                val uri = data.data
                if (uri == null) {
                    runOnMainThread { cb(null) }
                    return@Thread
                }
                // A resolver that throws is treated like an unknown type, which extensionForMime
                // maps to ".jpg".
                val mimeType = try {
                    context.contentResolver.getType(uri)
                } catch (e: Exception) {
                    null
                }
                val ext = extensionForMime(mimeType)
                val tempFile = copyUriToFile(uri, ext)
                // The copy must exist and be non-empty before it is compressed; otherwise a
                // copy-failed toast is shown and cb gets null.
                if (tempFile?.exists() == true && tempFile.length() > 0) {
                    val task = Compressor.createPictureCompressor(context, tempFile.getAbsolutePath())
                    task.outputDir = getAppFilesDir() + "compress/"
                    CompressHelper.compressAsync(task) { resultPath ->
                        runOnMainThread {
                            cb(Uri.fromFile(File(resultPath)))
                        }
                    }
                } else {
                    runOnMainThread {
                        ToastUtils.showTextToast(LocaleManager.getString2(WebViewStrings.COPY_FAILED))
                        cb(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMainThread { cb(null) }
            }
        }.start()
    }

    /**
     * 处理文件选择结果
     */
    private fun handleChooserResult(data: Intent?) {
        // The chooser's Uri is handed over as-is, with no copy or compression; a missing Uri
        // cancels the request.
        val selectedImg = data?.data
        if(selectedImg != null){
            fileCallback?.onReceiveValue(selectedImg)
            filesCallback?.onReceiveValue(arrayOf(selectedImg))
            filesCallback = null
        } else {
            cancelCallback()
        }
    }

    /**动态权限检查*/
    private fun checkStorageAndCamera() {
        // Shares the mounted-storage gate with the album and file paths before asking for the
        // camera permission.
        WebViewLogHolder.logger.info(TAG, "cameraUpload ::")
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            ToastUtils.showTextToast(LocaleManager.getString2(WebViewStrings.SD_CARD_UNAVAILABLE))
            cancelCallback()
            return
        }
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        WebViewLogHolder.logger.info(TAG, "onTakePhoto:: ")
        requestPermissions(
            mapOf(Manifest.permission.CAMERA to LocaleManager.getString2(WebViewStrings.CAMERA_PERMISSION_TEXT)),
            { startCamera() },
            { cancelCallback() },
        )
    }

    /** 取消回调 */
    private fun cancelCallback() {
        // Single-Uri callers get Uri.EMPTY and multi-Uri callers an empty array; both references
        // are then dropped so nothing is answered twice.
        WebViewLogHolder.logger.info(TAG, "cancelCallback ::")
        fileCallback?.onReceiveValue(Uri.EMPTY)
        filesCallback?.onReceiveValue(arrayOf())
        fileCallback = null
        filesCallback = null
    }

    /** 从相册选取媒体 */
    private fun requestGalleryPermission() {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            ToastUtils.showTextToast(LocaleManager.getString2(WebViewStrings.SD_CARD_UNAVAILABLE))
            cancelCallback()
            return
        }
        val permissions = mutableMapOf<String, String>()
        // Every storage permission gets the same label, so two denied permissions show that label
        // twice, joined with "、".
        READ_STORAGE_PERMISSIONS.forEach {
            permissions[it] = LocaleManager.getString2(WebViewStrings.STORAGE_PERMISSION_TEXT)
        }
        requestPermissions(
            permissions,
            { openAlbum() },
            { cancelCallback() },
        )
    }

    private fun requestMediaPermission() {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            ToastUtils.showTextToast(LocaleManager.getString2(WebViewStrings.SD_CARD_UNAVAILABLE))
            cancelCallback()
            return
        }
        val permissions = mutableMapOf<String, String>()
        READ_STORAGE_PERMISSIONS.forEach {
            permissions[it] = LocaleManager.getString2(WebViewStrings.STORAGE_PERMISSION_TEXT)
        }
        requestPermissions(
            permissions,
            {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                val mimetypes: Array<String> = arrayOf("audio/*", "video/*")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
                fragment.startActivityForResult(intent, contentRequestCode)
            },
            { cancelCallback() },
        )
    }

    /** 打开相册 */
    private fun openAlbum() {
        try {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            if (intent.resolveActivity(context.packageManager) != null) {
                fragment.startActivityForResult(intent, pickRequestCode)
                return
            }
            
            val intentAllMedia = Intent(Intent.ACTION_PICK)
            intentAllMedia.type = "image/*"
            if (intentAllMedia.resolveActivity(context.packageManager) != null) {
                fragment.startActivityForResult(intentAllMedia, pickRequestCode)
                return
            }
            
            val intentGetContent = Intent(Intent.ACTION_GET_CONTENT)
            intentGetContent.type = "image/*"
            if (intentGetContent.resolveActivity(context.packageManager) != null) {
                fragment.startActivityForResult(intentGetContent, pickRequestCode)
                return
            }
            
            val intentOpenDocument = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intentOpenDocument.type = "image/*"
            if (intentOpenDocument.resolveActivity(context.packageManager) != null) {
                fragment.startActivityForResult(intentOpenDocument, pickRequestCode)
                return
            }
            
            Analytics.reporter.report("/webview/report/select_pic", "error" to "open album fail: no activity can handle")
            cancelCallback()
        } catch (e: Exception) {
            WebViewLogHolder.logger.info(TAG, "ACTION_PICK: ${e.message}")
            Analytics.reporter.report("/webview/report/select_pic", "error" to (e.message ?: ""))
            cancelCallback()
        }
    }

    /** 安全复制 SAF Uri 到应用私有缓存 */
    private fun copyUriToFile(uri: Uri, defaultExt: String): File? {
        // Copies the content behind the Uri into cacheDir/chooser, naming the file from the
        // current second and the given extension, so two copies within the same second share a
        // name and the later overwrites the earlier.
        return try {
            val chooserDir = File(context.cacheDir, "chooser")
            if (!chooserDir.exists()) {
                chooserDir.mkdirs()
            }
            val format = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
            val time = format.format(Date())
            val outFile = File(chooserDir, "picked_${time}${defaultExt}")
            context.contentResolver.openInputStream(uri).use { input ->
                if (input == null) return null
                FileOutputStream(outFile).use { outStream ->
                    input.copyTo(outStream)
                }
            }
            outFile
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Picks the temp-file suffix from the reported type: "image/heif" maps to ".heic", and null or
     * any unlisted type maps to ".jpg".
     */
    private fun extensionForMime(mimeType: String?): String {
        return when (mimeType) {
            "image/png" -> ".png"
            "image/gif" -> ".gif"
            "image/webp" -> ".webp"
            "image/heic", "image/heif" -> ".heic"
            else -> ".jpg"
        }
    }

    /**
     * Uses the application-wide context, not the constructor's context; the trailing separator
     * lets callers append "compress/" to form a subdirectory path.
     */
    private fun getAppFilesDir(): String {
        return AppState.context.filesDir.absolutePath + File.separator
    }

    private fun getUriForFile(cameraFile: File): Uri {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            FileProvider.getUriForFile(context, context.packageName.toString() + ".provider", cameraFile)
        } else {
            Uri.fromFile(cameraFile)
        }
    }

    /**
     * Runs the action inline when already on the main looper; otherwise it posts it to a Handler
     * on the main looper.
     */
    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            Handler(Looper.getMainLooper()).post { action() }
        }
    }
}
