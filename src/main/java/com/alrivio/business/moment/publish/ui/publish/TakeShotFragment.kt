/*
 * Runs a CameraX viewfinder that captures a photo, reshapes it to the on-screen preview with
 * rounded corners and passes the saved file to the publish flow, with an album picker as the other
 * way in. startCamera obtains the process camera provider, and bindUseCase binds a preview and an
 * image-capture use case to the fragment. onResume, the flip button and a shutter press on an
 * unready camera call startCamera, and onPause unbinds. A shutter press goes through savePic,
 * which writes the CameraX output to one file, runs cropAndRoundImage on it and saves the result
 * to a second file before routing. Camera permission is requested from bindData, with a throttle
 * on one channel and a guide overlay whose tap asks again.
 */
package com.alrivio.business.moment.publish.ui.publish

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import app.analytics.track.EventTracker
import app.auth5.AuthManager
import network.ApiCall
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ChannelManager
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.errorhandling.ApiResponseCallback
import app.event.EventBusHelper
import app.event.FinishClassEvent
import events.SecondDegreeDialogEvent
import app.util5.isContextAlive
import locale.getString2
import app.log2.LogFacade
import media.FileItem
import app.moment.api.MomentApi
import app.moment.publish.MomentPublishHelper
import app.moment.publish.R
import app.moment.publish.MomentPublishHelper.logger
import app.navigation2.NavigationManager
import app.permission3.PermissionManager
import app.publish.PublishDraftStore
import app.queue.ThreadUtils
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.tracking2.AnalyticsReporter
import com.luck.picture.lib.entity.LocalMedia
import com.opensource.svgaplayer.SVGAImageView
import app.util5.FileUtils2 as FileUtils
import com.cydanix.UrlValidator
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.feature.common.bean.bean.BindFriendBean
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.business.moment.publish.databinding.FragmentTakeShotBinding
import com.alrivio.business.moment.publish.ui.view.CircleProgressBar
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.DialogController.DialogQueueManager
import com.alrivio.core.uikit.dialog.UikitBottomMenuDialog
import com.alrivio.core.uikit.view.UiKitBorderRoundBlurView
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.moment.friend.ui.dialog.BecomeCloseFriendDialog
import com.alrivio.mvvm.AbsBaseFragment
import com.alrivio.mvvm.NoViewModel
import com.alrivio.photo.album.PhotoAlbumManager
import com.velneto.core.uikit.picker.PickerDelegateFragment
import config.FeatureGate
import invitecode.InviteCodeDialogLauncher
import invitecode.InviteCodeValidator
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TakeShotFragment :
    AbsBaseFragment<NoViewModel, FragmentTakeShotBinding>(true) {
    /**
     * Non-null only after the provider future completes. startCamera clears it together with
     * preview and imageCapture on any failure, and savePic treats a null here as the camera not
     * being ready.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Copied from the "from_register" argument in bindData, and false when no arguments were set.
     */
    var fromRegister = false

    /**
     * Set before the provider future is requested and cleared in its listener or on the no-camera
     * path. Calls made while a start is pending return at once.
     */
    @Volatile
    private var isStartingCamera = false

    /**
     * Public and volatile, and cleared on every pause and resume.
     */
    @Volatile
    var mIsTakingPhoto = false
    /**
     * Read once when the fragment is constructed and not refreshed afterwards.
     */
    private var mCurrentMember: Member? = AuthManager.memberManager.currentMember
    private var isTaskVisible = true
    private var isWidgetGuide = true
    private var mIsFaceFront = false
    /**
     * Restored from storage in onCreate and changed by the flip button. cropAndRoundImage also
     * reads it to decide whether to mirror the photo.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Builds a new preview and a new image capture on every call, so a rebind after a flip never
     * reuses use cases that were bound to the old camera.
     */
    private fun bindUseCase() {
        val preview = Preview.Builder()
            .setTargetAspectRatio(1)
            .build()
        // Attaches to the cached PreviewView, which initView fills from the binding.
        preview.setSurfaceProvider(mPreviewView?.surfaceProvider)
        // The local val shadows the field, so the qualified receiver is needed to store it. The
        // bind below reads the field.
        this@TakeShotFragment.preview = preview

        imageCapture = ImageCapture.Builder()
            .setTargetAspectRatio(1)
            .build()
        try {
            // Dropping earlier bindings first means repeated startCamera calls, from resume or a
            // camera flip, replace the use cases instead of adding to them. A failure here is
            // logged and rethrown to startCamera.
            cameraProvider?.unbindAll()
            // Binding to the fragment's own lifecycle lets CameraX also open and close the camera
            // as that lifecycle starts and stops.
            cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                this.preview,
                imageCapture
            )
        } catch (e: Exception) {
            LogFacade.error(TAG, "bindUseCase :: ${e.message}")
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Shows the permission guide exactly when CAMERA is not granted. onResume calls this only when
     * FeatureGate is enabled.
     */
    private fun checkCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(
                AppState.context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                updatePermissionGuideUI(false)
            }

            else -> {
                updatePermissionGuideUI(true)
            }
        }
    }

    /**
     * Needs a context and a logged-in user. The launcher's callback queues a
     * BecomeCloseFriendDialog with the returned bean, which may be null. That dialog's own
     * callback posts a SecondDegreeDialogEvent.
     */
    private fun checkInviteCode() {
        if (context != null && AuthManager.isLoggedIn()) {
            InviteCodeDialogLauncher.show(requireContext()) { bindFriendBean: BindFriendBean? ->
                DialogQueueManager.enqueue(
                    element = BecomeCloseFriendDialog(
                        bindFriendBean
                    ) { EventBusHelper.post2(SecondDegreeDialogEvent()) }
                )
            }
        }
    }

    /**
     * Returns a bitmap exactly the size of the PreviewView, upright, mirrored for the front camera
     * and with 50-pixel rounded corners. Any exception yields null, for example a file
     * BitmapFactory cannot decode, or a preview not yet laid out, whose width or height of 0 makes
     * one of the bitmap calls throw.
     */
    internal fun cropAndRoundImage(file: File): Bitmap? {
        return try {
            // Decode the original bitmap from the file
            val decodedBitmap = BitmapFactory.decodeFile(file.absolutePath)

            // Rotate and flip according to front and rear camera
            val exif = ExifInterface(file.absolutePath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            // Only the three pure rotations are mapped. Flipped or transposed EXIF values fall
            // through to 0, so no rotation is applied for them.
            val rotationDegrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

            // Build the rotation and mirror matrix
            val matrix = Matrix().apply {
                if (rotationDegrees != 0) {
                    postRotate(rotationDegrees.toFloat())
                }
                // The mirror is applied after the rotation, flipping the already upright image
                // left to right. The check uses the selector as it stands when the photo is
                // processed.
                if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                    postScale(-1f, 1f)
                }
            }

            // Apply matrix transformation
            val originalBitmap = Bitmap.createBitmap(
                decodedBitmap,
                0,
                0,
                decodedBitmap.width,
                decodedBitmap.height,
                matrix,
                true
            )

            // Get target size from the layout
            val targetWidth = mBinding?.previewView?.width ?: 0
            val targetHeight = mBinding?.previewView?.height ?: 0

            // Calculate crop coordinates
            val originalWidth = originalBitmap.width
            val originalHeight = originalBitmap.height
            val x: Int
            val y: Int
            val width: Int
            val height: Int

            // Calculate crop area, maintaining aspect ratio and cropping from center
            if (originalWidth * targetHeight > targetWidth * originalHeight) {
                // Original image is wider, crop horizontally
                val scaleRatio = targetHeight.toFloat() / originalHeight.toFloat()
                val scaledTargetWidth = (targetWidth / scaleRatio)
                // Trimming the same x from each side keeps the crop centred. For a 4000 x 3000
                // source and a 1080 x 1920 preview, scaleRatio is 0.64, scaledTargetWidth is
                // 1687.5, x truncates to 1156 and width becomes 1688.
                x = ((originalWidth - scaledTargetWidth) / 2).toInt()
                y = 0
                // Deriving width from the truncated x can leave the crop a pixel off the exact
                // ratio. The scaling step below absorbs that.
                width = originalWidth - (2 * x)
                height = originalHeight
            } else {
                // Original image is taller, crop vertically
                val scaleRatio = targetWidth.toFloat() / originalWidth.toFloat()
                val scaledTargetHeight = (targetHeight / scaleRatio)
                x = 0
                y = ((originalHeight - scaledTargetHeight) / 2).toInt()
                width = originalWidth
                // As in the other branch, the height comes from the truncated y, and the scale to
                // the target size absorbs any pixel of difference.
                height = originalHeight - (2 * y)
            }

            // Crop bitmap
            val croppedBitmap = Bitmap.createBitmap(originalBitmap, x, y, width, height)

            // Scale to the exact size of the PreviewView
            val scaledBitmap = Bitmap.createScaledBitmap(
                croppedBitmap,
                targetWidth,
                targetHeight,
                true
            )

            // Create round corner bitmap
            val roundedBitmap =
                Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(roundedBitmap)
            val paint = Paint().apply {
                isAntiAlias = true
            }
            val rect = RectF(0f, 0f, targetWidth.toFloat(), targetHeight.toFloat())
            val cornerRadius = 50f // Round corner radius

            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            // The rounded rectangle is drawn opaque first. With SRC_IN, the photo is kept only
            // where that shape has coverage, which leaves the four corners transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
            roundedBitmap
        } catch (e: Exception) {
            Log.e("CameraX", "Error while processing image: ${e.message}", e)
            null
        }
    }

    /**
     * Stops the camera right away on the calling thread. The loading view and the failure toast
     * are posted to the main thread and skipped if the fragment is no longer added by then.
     */
    private fun handleOpenCameraError(reason: String?) {
        ThreadUtils.runOnMainDelayed {
            if (isAdded) {
                mBinding?.loadingView?.hide()
                ToastUtils.showTextToast(getString2(R.string.camera_open_failed))
            }
        }
        stopCamera()
        LogFacade.error(TAG, "handleOpenCameraError reason=$reason")
    }

    /**
     * Reads the picker's FileItem list stored under requestKey, turns the entries into LocalMedia
     * and routes to the publish page with them. A missing or empty list only shows a toast.
     */
    internal fun handlerSelectedPhotoOrVideo(
        result: Bundle,
        requestKey: String
    ) {
        val fileItems = result.getParcelableArrayList<FileItem>(requestKey)
        if (fileItems != null && fileItems.isNotEmpty()) {
            // Entries whose path isNullish are dropped, so a non-empty result whose paths are all
            // nullish still routes, with an empty list.
            val mediaList = fileItems.mapNotNull { fileItem ->
                if (fileItem.path.isNullish()) null else LocalMedia().apply {
                    path = fileItem.path
                    mimeType = fileItem.type
                    duration = fileItem.duration
                }
            } as ArrayList<LocalMedia>

            Router.route("/moment/publish")
                .addParameter("creat_moment_refer_page", "member_moment")
                .addParameter("type", "photo")
                .addParameter("selected_medias", mediaList)
                .build()
        } else {
            ToastUtils.showTextToast(getString2(R.string.no_media_selected))
        }
    }

    /**
     * Returns false when CameraManager is unavailable or reports no camera ids. A failure while
     * querying returns true, so startCamera carries on and CameraX reports the problem.
     */
    private fun hasAnyCamera(ctx: Context): Boolean = try {
        val cm = ctx.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
        val ids = cm?.cameraIdList
        !ids.isNullOrEmpty()
    } catch (t: Throwable) {
        LogFacade.error(TAG, "hasAnyCamera failed: ${t.message}")
        true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        // The system back handler and the back button do the same two steps: clearing guideShown
        // and then popping to the root.
        setOnBackListener {
            MomentPublishHelper.guideShown = false
            NavigationManager.popToRoot()
        }

        mBinding?.backButton?.setOnClickListener(object : NoDoubleClickListener(500L) {
            override fun onNoDoubleClick(v: View?) {
                MomentPublishHelper.guideShown = false
                NavigationManager.popToRoot()
            }
        })

        mBinding?.switchCameraButton?.setOnClickListener(object : NoDoubleClickListener(500L) {
            override fun onNoDoubleClick(v: View?) {
                // Flipping needs CAMERA permission, and without it only a toast is shown.
                if (ContextCompat.checkSelfPermission(
                        AppState.context,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ToastUtils.showTextToast(getString2(R.string.camera_permission_denied))
                    return
                }
                AnalyticsReporter.trackClick("takephoto", "flip")
                // The new facing is stored before the restart so that a later onCreate restores
                // it. startCamera then rebinds through bindUseCase with the other selector.
                mIsFaceFront = !mIsFaceFront
                StorageManager.defaultStorage.put("is_before_camera", mIsFaceFront)
                cameraSelector = if (mIsFaceFront) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
                startCamera()
            }
        })

        mBinding?.albumButton?.setOnClickListener(object : NoDoubleClickListener(500L) {
            override fun onNoDoubleClick(v: View?) {
                onClickAlbum()
            }
        })

        // The shutter listener is attached only if initView has already filled mTakePicBtn.
        mTakePicBtn?.let { takePicBtn ->
            takePicBtn.setOnClickListener(object : NoDoubleClickListener(1000L) {
                override fun onNoDoubleClick(v: View?) {
                    if (ContextCompat.checkSelfPermission(
                            AppState.context,
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ToastUtils.showTextToast(getString2(R.string.camera_permission_denied))
                        return
                    }
                    AnalyticsReporter.trackClick("takephoto", "takephoto")
                    // The button's context supplies the main executor that savePic uses for the
                    // capture callbacks.
                    savePic(takePicBtn.context)
                }
            })
        }

        mBinding?.inviteButton?.setOnClickListener(object : NoDoubleClickListener(500L) {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsReporter.trackClick("takephoto", "invite")
                Router.route("/moment/close_friend/invite").build()
            }
        })
    }

    /**
     * When PublishDraftStore holds a draft, the publish page opens without selected media.
     * Otherwise a bottom menu offers a photo picker (up to 9 images, compressed and converted
     * automatically) or a video picker (one video). Both pickers attach into
     * R.id.fragment_container and both feed handlerSelectedPhotoOrVideo.
     */
    internal fun onClickAlbum() {
        // Report click
        AnalyticsReporter.trackClick("takephoto", "photos")

        val draftStore = PublishDraftStore()
        if (draftStore.publishStorage != null) {
            Router.route("/moment/publish")
                .addParameter("creat_moment_refer_page", "member_moment")
                .addParameter("type", "photo")
                .build()
        } else {
            showSelectVideoOrPhotoPop(
                selectPhotoListener = {
                    PickerDelegateFragment.Builder()
                        .setImageOnly()
                        .setAutoCompress(true)
                        .setAutoConvert(true)
                        .setMaxSelectCount(9)
                        .setListener { requestKey, result ->
                            handlerSelectedPhotoOrVideo(result, requestKey)
                        }
                        .attachTo(this, R.id.fragment_container)
                },
                selectVideoListener = {
                    PickerDelegateFragment.Builder()
                        .setVideoOnly()
                        .setMaxSelectCount(1)
                        .setListener { requestKey, result ->
                            handlerSelectedPhotoOrVideo(result, requestKey)
                        }
                        .attachTo(this, R.id.fragment_container)
                }
            )
        }
    }

    /**
     * Sends getInvitationDelayPush through NetworkManager, and ApiResultCallback receives the
     * response.
     */
    private fun registerEvent() {
        NetworkManager.createService(MomentApi::class.java)
            .getInvitationDelayPush()
            .enqueue(ApiResultCallback())
    }

    /**
     * Calls onResult(true) if CAMERA is already granted or gets granted, and onResult(false) on
     * denial. It returns without calling onResult when the context is not alive or the channel
     * throttle below applies. isAutoRequest false marks a request made by tapping the permission
     * guide.
     */
    private fun requestPermission(isAutoRequest: Boolean = true, onResult: (Boolean) -> Unit) {
        if (!isContextAlive(context)) return

        LogFacade.error(TAG, " requestPermission...")
        if (ContextCompat.checkSelfPermission(
                AppState.context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LogFacade.error(TAG, " requestPermission...check")
            onResult(true)
            return
        }
        // On this channel a recent denial suppresses new prompts. The switch defaults to on and
        // the interval to 3,600,000 ms, which is one hour. Example: a call 20 minutes after a
        // denial gives an elapsed 1,200,000 ms, which is under the interval, so nothing is asked.
        if (ChannelManager.isDyttChannel()) {
            val time = StorageManager.fallbackStorage.getLong("last_request_permission_denied_at", 0L)
            val switch =
                (ConfigManager.moduleConfig.get() as AppConfiguration?)?.tt_ab_switch?.douyin_channel_config?.is_switch_on
                    ?: true
            val interval = (ConfigManager.moduleConfig.get() as AppConfiguration?)?.tt_ab_switch?.douyin_channel_config?.permission_request_duration ?: 3_600_000L
            if (switch && System.currentTimeMillis() - time < interval) {
                return
            }
        }

        PermissionManager.defaultPermissionStore.requestPermissionsWithConfig(
            requireContext(),
            arrayOf(
                Manifest.permission.CAMERA,
            )
        ) {
            onGranted { grantedPermissions ->
                LogFacade.error(TAG, " onGranted...， listSize->${grantedPermissions.size}")
                onResult(true)
            }
            onDenied { deniedPermissions ->
                StorageManager.fallbackStorage.putLong("last_request_permission_denied_at", System.currentTimeMillis())
                LogFacade.error(TAG, " requestPermission...onDenied")
                activity?.let { AnalyticsReporter.trackPermissionPrompts(it) }
                // With FeatureGate on, no toast is shown here, because onResume shows the
                // permission guide in that mode.
                if (!FeatureGate.isEnabled) {
                    ToastUtils.showTextToast(getString2(R.string.camera_permission_denied))
                }
                onResult(false)
                // This applies only to a tap on the guide while the permission is permanently
                // denied. The first such denial only sets the stored reject flag, and the next one
                // opens the app settings. A denial that is not permanent clears the flag, so the
                // two-step count starts over.
                if (FeatureGate.isEnabled && !isAutoRequest) {
                    if (PermissionManager.defaultPermissionStore.isPermissionPermanentlyDenied(
                            requireActivity(),
                            Manifest.permission.CAMERA
                        )
                    ) {
                        if (StorageManager.fallbackStorage.getBoolean("permission_reject_android.permission.CAMERA", false)) {
                            PermissionManager.defaultPermissionStore.openAppSettings(requireActivity())
                        } else {
                            StorageManager.fallbackStorage.put("permission_reject_android.permission.CAMERA", true)
                        }
                    } else {
                        StorageManager.fallbackStorage.put("permission_reject_android.permission.CAMERA", false)
                    }
                }
            }

        }
    }

    /**
     * Returns the capture controls to their idle state on each resume. The shot image is cleared
     * and hidden, and the shutter is re-enabled and reset.
     */
    private fun restoreInitViewStatus() {
        mShotOperationll?.let { show(it) }
        mIvShotImageView?.let {
            it.setImageDrawable(null)
            hide(it)
        }
        showOrHideRecordTimerLayout(false)
        mTakePicBtn?.takeIf { true }?.let {
            it.setEnabled(true)
            it.rest()
        }
        mTakeVideoBt?.let { hide(it) }
        mLiveShotSVGAImageView?.let {  hide(it) }

    }

    /**
     * Needs both the provider and the capture use case. If either is missing, it shows a toast and
     * calls startCamera instead of capturing, so the user has to press again.
     */
    internal fun savePic(context: Context) {
        if (cameraProvider == null || imageCapture == null) {
            ToastUtils.showTextToast(getString2(R.string.camera_open_failed))
            startCamera()
            return
        }

        // The loading view stays up until the capture callback or the null-capture path below
        // hides it.
        mBinding?.loadingView?.show()

        // Prepare the capture files off the main thread
        ThreadUtils.executeAsync {
            // Two timestamped files are created: file receives the raw CameraX output and tmpFile
            // the processed image. The "_photo" suffix keeps their names apart even within the
            // same millisecond.
            val appDir = AppState.context.getExternalFilesDir("/moment/takephoto")
            val photoFileName = "${System.currentTimeMillis()}.jpg"
            val file = File(appDir, photoFileName).apply {
                if (!exists()) {
                    createNewFile()
                }
            }
            val cameraFile = "${System.currentTimeMillis()}_photo.jpg"
            val tmpFile = File(appDir, cameraFile).apply {
                if (!exists()) {
                    createNewFile()
                }
            }

            val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
            // imageCapture is read again here because this block runs on a background thread. A
            // failed start on the main thread may have cleared it since the check at the top.
            val capture = imageCapture
            if (capture == null) {
                ThreadUtils.runOnMainDelayed {
                    mBinding?.loadingView?.hide()
                    ToastUtils.showTextToast(getString2(R.string.camera_open_failed))
                }
                return@executeAsync
            }
            // The callbacks are delivered on the main executor, so cropAndRoundImage and the
            // bitmap save below run on the main thread.
            capture.takePicture(outputOptions, ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exception: ImageCaptureException) {
                        ThreadUtils.runOnMainDelayed {
                            mBinding?.loadingView?.hide()
                            ToastUtils.showTextToast(getString2(R.string.save_photo_failed))
                        }
                        Log.e("CameraX", "Photo capture failed: ${exception.message}", exception)
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        ThreadUtils.runOnMainDelayed {
                            mBinding?.loadingView?.hide()
                        }
                        // The raw capture is deleted whether or not processing succeeded. Only
                        // tmpFile is passed on, as image_url.
                        val bitmap = cropAndRoundImage(file)
                        FileUtils.deleteFile(file)
                        if (bitmap != null) {
                            if (UrlValidator.saveBitmap(
                                    bitmap,
                                    tmpFile,
                                    Bitmap.CompressFormat.JPEG
                                )
                            ) {
                                ThreadUtils.runOnMainDelayed {
                                    Router.route("/moment/publish_new")
                                        .addParameter("image_url", tmpFile.absolutePath)
                                        .build()
                                }
                            } else {
                                // This callback already runs on the main thread, so the toast is
                                // shown directly.
                                ToastUtils.showTextToast(getString2(R.string.save_photo_failed))
                            }
                        } else {
                            ThreadUtils.runOnMainDelayed { ToastUtils.showTextToast(getString2(R.string.save_photo_failed)) }
                        }
                    }
                })
        }
    }


    /**
     * Null or empty paths are ignored. requireActivity throws if the fragment is not attached when
     * a path is given.
     */
    private fun sendNotice(path: String?) {
        logger.debug(TAG, "sendNotice :: path =" + path)
        // Ask the media scanner to index the new file
        if (path != null && path.isNotEmpty()) {
            val intentBroadcast = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(File(path))
            intentBroadcast.data = uri
            requireActivity().sendBroadcast(intentBroadcast)
        }
    }

    private fun showOrHideRecordTimerLayout(isShow: Boolean) {
        if (isShow) {
            mRecordTimer?.let { show(it) }
            mRecordTimerMask?.let { show(it) }
        } else {
            mRecordTimer?.let { hide(it) }
            mRecordTimerMask?.let { hide(it) }
        }
    }

    /**
     * The tapped label is matched against the same localized strings that built the menu, and any
     * other label is ignored.
     */
    private fun showSelectVideoOrPhotoPop(
        selectPhotoListener: () -> Unit,
        selectVideoListener: () -> Unit,
    ) {
        val options = arrayListOf(getString2(R.string.take_photo), getString2(R.string.record_video))
        val dialog = UikitBottomMenuDialog(
            list = options,
            onMenuClick = { which: String ->
                if (which == getString2(R.string.take_photo)) {
                    selectPhotoListener()
                } else if (which == getString2(R.string.record_video)) {
                    selectVideoListener()
                }
            }
        )
        NavigationManager.showDialog(dialog)
    }

    /**
     * Returns at once without a context, without an added fragment that has a view, or while
     * another start is pending. The future's listener runs on the main executor and checks
     * attachment again, because the fragment may have been detached while the provider loaded.
     */
    internal fun startCamera() {
        val ctx = context ?: return
        if (!isAdded || view == null) return
        if (isStartingCamera) return
        isStartingCamera = true

        if (!hasAnyCamera(ctx)) {
            isStartingCamera = false
            handleOpenCameraError("hasAnyCamera=false")
            return
        }

        val providerContext = ctx.applicationContext
        val cameraProviderFuture = ProcessCameraProvider.getInstance(providerContext)
        cameraProviderFuture.addListener({
            // Cleared first so that every exit from the listener, the early return included,
            // allows the next start.
            isStartingCamera = false
            if (!isAdded || view == null) return@addListener
            try {
                cameraProvider = cameraProviderFuture.get()
            } catch (t: Throwable) {
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again here.
                if (t is InterruptedException) {
                    Thread.currentThread().interrupt()
                }
                // All three camera fields are cleared together, so savePic sees the camera as not
                // ready and restarts it.
                cameraProvider = null
                imageCapture = null
                preview = null
                LogFacade.error(TAG, "startCamera::getProvider failed: ${t.message}")
                t.printStackTrace()
                handleOpenCameraError(t.message)
                return@addListener
            }
            try {
                bindUseCase()
            } catch (t: Throwable) {
                // bindUseCase logs and rethrows a failed bind. This catch covers that, failures
                // while building the use cases and any non-Exception Throwable.
                cameraProvider = null
                imageCapture = null
                preview = null
                LogFacade.error(TAG, "startCamera::bindUseCase failed: ${t.message}")
                t.printStackTrace()
                handleOpenCameraError(t.message)
            }
        }, ContextCompat.getMainExecutor(providerContext))
    }

    /**
     * Failures are printed and swallowed so that pausing never throws. The provider and use-case
     * fields keep their values.
     */
    private fun stopCamera() {
        try {
            cameraProvider?.unbindAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves the PreviewView's current on-screen bitmap as a JPEG, asks the media scanner to index
     * it and routes to the publish page. The image comes from the screen, not from a CameraX
     * capture. Nothing happens if the preview has no bitmap, and failures are only printed.
     */
    private fun takePicture() {
        val bitmap = mPreviewView?.bitmap
        if (bitmap != null) {
            try {
                val appDir = AppState.context.getExternalFilesDir("/moment/takephoto")
                val photoFileName = "${System.currentTimeMillis()}.jpg"
                val file = File(appDir, photoFileName).apply {
                    if (!exists()) {
                        createNewFile()
                    }
                }
                if (UrlValidator.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG)) {
                    sendNotice(file.absolutePath)
                    Router.route("/moment/publish_new")
                        .addParameter("image_url", file.absolutePath)
                        .build()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Views cached from the binding in initView. They stay null until it runs.
     */
    private var mIvShotImageView: ImageView? = null
    private var mPreviewView: PreviewView? = null

    private var mLiveShotImageView: ImageView? = null
    private var mLiveShotSVGAImageView: SVGAImageView? = null

    private var mRecordTimer: TextView? = null
    private var mRecordTimerMask: UiKitBorderRoundBlurView? = null

    private var mShotOperationll: View? = null
    private var mTakeVideoBt: View? = null
    private var mTakePicBtn: CircleProgressBar? = null

    private var mIsLiveShotToggle = false

    /**
     * Toggles the four guide views together and disables the bottom bar, flip, gallery and shutter
     * controls while the guide shows. Each call replaces the guide root's listener, which asks
     * with isAutoRequest false, so denials from there can lead to the app settings.
     */
    private fun updatePermissionGuideUI(showPermissionGuide: Boolean) {
        val visibility = if (showPermissionGuide) View.VISIBLE else View.GONE
        mBinding?.let { binding ->
            binding.permissionTitle.visibility = visibility
            binding.permissionIcon.visibility = visibility
            binding.permissionSubtitle.visibility = visibility
            binding.permissionButtonGroup.visibility = visibility

            // Disable the camera controls while the permission guide is shown
            binding.bottomBar.isEnabled = !showPermissionGuide
            binding.switchCameraButton.isEnabled = !showPermissionGuide
            binding.galleryContainer.isEnabled = !showPermissionGuide
            binding.takePicButton.isEnabled = !showPermissionGuide
        }

        mBinding?.permissionGuideRoot?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                requestPermission(false) { }
                EventTracker.trackClick("takephoto", "camera_permission")
            }
        })

    }

    /**
     * Nested rather than inner, so it holds no reference to the fragment. None of the three
     * outcomes of the call triggers any action.
     */
    class ApiResultCallback : ApiResponseCallback<Any>() {
        override fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, data: Any?) {
        }

        override fun onError(
            call: ApiCall<ResponseBaseBean<Any>>,
            result: ApiResult?
        ) {
        }

        override fun onException(
            call: ApiCall<ResponseBaseBean<Any>>,
            t: Throwable
        ) {
        }
    }

    companion object{
        /**
         * Stores the flag under "from_register", which bindData reads back into fromRegister.
         */
        fun newInstance(fromRegister: Boolean):TakeShotFragment {
            val fragment = TakeShotFragment()
            val bundle = Bundle()
            bundle.putBoolean("from_register", fromRegister)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initLayout(): Int {
        return R.layout.fragment_take_shot
    }

    /**
     * Fills the view fields used by restoreInitViewStatus, bindUseCase, initListeners and
     * cropAndRoundImage's neighbours.
     */
    override fun initView() {
        super.initView()
        mBinding?.let { binding ->
            mIvShotImageView = binding.shotImage
            mLiveShotSVGAImageView = binding.liveShotSvga
            mSwitchCamera = binding.switchCameraButton
            mPreviewView = binding.previewView
            mLiveShotImageView = binding.liveShotImage
            mRecordTimer = binding.recordTimer
            mRecordTimerMask = binding.recordTimerMask
            mShotOperationll = binding.shotOperationLayout
            mTakeVideoBt = binding.takeVideoButton
            mTakePicBtn = binding.takePicButton
            mCameraMask = binding.cameraMask
        }
    }

    private var mCameraMask: View? = null

    fun isTaskVisible(isTaskVisible: Boolean) {
        this.isTaskVisible = isTaskVisible
    }

    private var mSwitchCamera: View? = null



    /**
     * Registers for EventBus, which onDestroy undoes, then wires the listeners and asks for CAMERA
     * automatically. The callback ignores the granted flag, so the invite-code check runs after
     * either a grant or a denial. It does not run when requestPermission returns without a result.
     */
    override fun bindData() {
        super.bindData()
        logger.info(TAG, "bindData ::")
        EventBusHelper.register2(this)
        fromRegister = arguments?.getBoolean("from_register") ?: false
        initListeners()
        requestPermission {
            context?.let { context ->
                val validCode = InviteCodeValidator.hasInviteCode(context)
                logger.info(TAG, "notifyDismiss TakeShot:: validCode =$validCode")
                if (validCode) checkInviteCode()
            }
        }
    }

    /**
     * Restores the stored facing before any start, so the first bind uses the last chosen camera.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.bindPageLifecycle(
            lifecycleOwner = this,
            page = "take_shot_page"
        )
        mIsFaceFront = StorageManager.defaultStorage.getBoolean("is_before_camera", false)
        cameraSelector = if (mIsFaceFront) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
    }

    /**
     * EventBus unregistration and the album refresh happen after the base teardown.
     */
    override fun onDestroy() {
        logger.info(TAG, "onDestroy ::")
        super.onDestroy()
        EventBusHelper.unregister2(this)
        PhotoAlbumManager.refreshAlbum()
    }

    /**
     * Unbinding on pause releases the camera, and onResume binds it again.
     */
    override fun onPause() {
        super.onPause()
        mIsTakingPhoto = false
        logger.info(TAG, "onPause :: mIsTakingPhoto = false")
        stopCamera()
    }

    /**
     * Resets the capture UI on every resume and restarts the camera only when CAMERA is already
     * granted. With FeatureGate on, the guide follows the permission state, and otherwise it is
     * always hidden.
     */
    override fun onResume() {
        super.onResume()
        setLightStatus(false)
        AnalyticsReporter.trackPageView("takephoto", AuthManager.isLoggedIn())
        restoreInitViewStatus()
        mIsTakingPhoto = false
        logger.info(TAG, "onResume :: mIsTakingPhoto = false")

        if (ContextCompat.checkSelfPermission(
                AppState.context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        }

        if (FeatureGate.isEnabled) {
            checkCameraPermission()
        } else {
            updatePermissionGuideUI(false)
        }
    }

    override fun onStart() {
        super.onStart()
        Router.inject2(this)
        logger.info(TAG, "onStart ::")
    }

    override fun onStop() {
        super.onStop()
        logger.info(TAG, "onStop ::")
    }


    /**
     * Delivered on the main thread. It pops to the root only when the event's tags include this
     * fragment's TAG, and it ignores a null event or null tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFinishClassEvent(event: FinishClassEvent?) {
        LogFacade.error(TAG, "receiveFinishClassEvent :: event = $event")
        if (null != event) {
            val tags = event.tags
            if (null != tags && tags.contains(TAG)) {
                NavigationManager.popToRoot()
            }
        }
    }

}
