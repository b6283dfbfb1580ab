/*
 * A dialog fragment that shows an invitation card with a QR code of the share link and lets the
 * user save the card to the photo album, copy the link, or send the card image plus the link to
 * another app. onCreateView inflates the binding once, and initView wires each icon and its label
 * to handlerShare with one of the companion type codes. handlerShare then routes to
 * saveImgToAlbum, the clipboard, or shareImgAndContentToOtherApp. Both image paths start from
 * generateScreenShotImage, and every link comes from getSharedUrl. onlyShowCopy is read only while
 * the view is built, so callers set it before the dialog is shown.
 */
package com.velneto.member.invite.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.core.content.FileProvider

import app.common2.AppState
import app.common2.ToastUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.auth5.AuthManager
import app.config2.ConfigManager
import resource.ColorRes2
import resource.StringRes2
import app.router2.Router
import share.ShareIntentHelper
import app.util5.dpToPx
import app.permission3.PermissionManager
import qrcode.QrCodeHelper

import com.cydanix.ClipboardUtils
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.member.invite.databinding.DialogInviteFriendOffSiteOldBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

class FriendInviteShareDialogOld : BaseDialogFragment() {

    /**
     * Kept across onCreateView calls, so initView and all listener wiring run only for the first
     * inflation.
     */
    private var mBinding: DialogInviteFriendOffSiteOldBinding? = null

    /**
     * Used only when URLUtil.isNetworkUrl accepts it (an http or https URL); any other value,
     * including null, falls back to the configured or built-in link.
     */
    var shareUrl: String? = null

    /**
     * When true, initView hides every action except copy link; changing it after the view exists
     * has no effect.
     */
    var onlyShowCopy = false

    /**
     * Needs clShareLayout to be laid out, since a zero width or height makes Bitmap.createBitmap
     * throw. It returns null only when there is no binding. The white fill comes first so that
     * transparent parts of the layout end up white in the saved PNG.
     */
    private fun generateScreenShotImage(): Bitmap? {
        mBinding?.let {
            val view = it.clShareLayout
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            bitmap.setHasAlpha(true)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            view.draw(canvas)
            return bitmap
        }
        return null
    }

    /**
     * Fallback order: a valid shareUrl, then a non-blank inviteFriendSharedUrl from the app
     * configuration, then a built-in page picked by AppState.isTestEnv. Example: shareUrl "abc"
     * and a blank config give the built-in page plus "?member_id=" and AuthManager.userId. A
     * configured URL is returned as is, with no member id added.
     */
    private fun getSharedUrl(): String {
        val url = shareUrl
        if (url != null && URLUtil.isNetworkUrl(url)) {
            return url
        }
        val configuration: AppConfiguration? = ConfigManager.getAppConfiguration().get()
        val inviteFriendSharedUrl: String? = configuration?.h5_common_cfg?.inviteFriendSharedUrl
        return if (inviteFriendSharedUrl.isNullOrBlank()) {
            val sharedUrl = if (AppState.isTestEnv()) {
                "https://h5-test.sharehub.example/webview/page/social/view/invitation/share/index.html"
            } else {
                "https://h5.sharehub.example/webview/page/social/view/invitation/share/index.html"
            }
            sharedUrl + "?member_id=" + AuthManager.userId
        } else {
            inviteFriendSharedUrl
        }
    }

    /**
     * Any code other than SAVE_IMG and COPY_LINK goes to the image-sharing path, where
     * shareToOtherApp picks the target app.
     */
    private fun handlerShare(type: Int) {
        when (type) {
            SAVE_IMG -> saveImgToAlbum()
            COPY_LINK -> {
                // Does nothing when the fragment is detached and context is null.
                context?.apply {
                    val sharedUrl = getSharedUrl()
                    ClipboardUtils.copyToClipboard(
                        this,
                        sharedUrl, LocaleManager.getString2(StringRes2.copyLinkLabel)
                    )
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.copySuccess))
                }
            }
            else -> {
                shareImgAndContentToOtherApp(type)
            }
        }
    }

    /**
     * Does nothing when either context or the binding is null.
     */
    private fun initView() {
        context?.let {
            mBinding?.let { binding: DialogInviteFriendOffSiteOldBinding ->
                ImageLoader.loadResourceWithDefaults(binding.ivShareBg, ColorRes2.placeholder)

                setOnBackListener { dismissAllowingStateLoss() }

                val sharedUrl = getSharedUrl()
                // The link is encoded into a 100dp bitmap. A null result leaves ivQrCode as it was
                // in the layout.
                QrCodeHelper.createQrBitmap(it, dpToPx(100), sharedUrl) { bitmap ->
                    bitmap?.let { it1 -> binding.ivQrCode.setImageBitmap(it1) }
                }
                // A tap on the full-screen root dismisses. The empty listeners below make the card
                // and its container clickable, so taps inside them are consumed and do not fall
                // through to clRoot.
                binding.clRoot.setOnNoDoubleClickListener {
                    dismissAllowingStateLoss()
                }

                binding.clShareLayout.setOnNoDoubleClickListener {
                    // do nothing
                }

                binding.clShareContainer.setOnNoDoubleClickListener {
                    // do nothing
                }

                // Every action has an icon and a label, and both send the same type code.
                binding.ivSaveImg.setOnNoDoubleClickListener {
                    handlerShare(SAVE_IMG)
                }

                binding.tvSaveImg.setOnNoDoubleClickListener {
                    handlerShare(SAVE_IMG)
                }

                binding.ivCopyLink.setOnNoDoubleClickListener {
                    handlerShare(
                        COPY_LINK
                    )
                }

                binding.tvCopyLink.setOnNoDoubleClickListener {
                    handlerShare(
                        COPY_LINK
                    )
                }

                binding.ivWhatsapp.setOnNoDoubleClickListener {
                    handlerShare(
                        WHATSAPP
                    )
                }

                binding.tvWhatsapp.setOnNoDoubleClickListener {
                    handlerShare(
                        WHATSAPP
                    )
                }

                binding.ivFacebook.setOnNoDoubleClickListener {
                    handlerShare(
                        FACEBOOK
                    )
                }

                binding.tvInviteFacebook.setOnNoDoubleClickListener {
                    handlerShare(
                        FACEBOOK
                    )
                }

                binding.ivIns.setOnNoDoubleClickListener {
                    handlerShare(
                        INSTAGRAM
                    )
                }

                binding.tvInviteIns.setOnNoDoubleClickListener {
                    handlerShare(
                        INSTAGRAM
                    )
                }

                binding.ivOther.setOnNoDoubleClickListener {
                    handlerShare(
                        OTHER
                    )
                }

                binding.tvInviteOther.setOnNoDoubleClickListener {
                    handlerShare(
                        OTHER
                    )
                }

                // Visibility is set in both branches, so the result does not depend on the layout
                // defaults.
                if (onlyShowCopy) {
                    ViewUtils.hide(binding.ivSaveImg)
                    ViewUtils.hide(binding.tvSaveImg)

                    ViewUtils.show(binding.ivCopyLink)
                    ViewUtils.show(binding.tvCopyLink)

                    ViewUtils.hide(binding.ivWhatsapp)
                    ViewUtils.hide(binding.tvWhatsapp)

                    ViewUtils.hide(binding.ivFacebook)
                    ViewUtils.hide(binding.tvInviteFacebook)

                    ViewUtils.hide(binding.ivIns)
                    ViewUtils.hide(binding.tvInviteIns)

                    ViewUtils.hide(binding.ivOther)
                    ViewUtils.hide(binding.tvInviteOther)
                } else {
                    ViewUtils.show(binding.ivSaveImg)
                    ViewUtils.show(binding.tvSaveImg)

                    ViewUtils.show(binding.ivCopyLink)
                    ViewUtils.show(binding.tvCopyLink)

                    ViewUtils.show(binding.ivWhatsapp)
                    ViewUtils.show(binding.tvWhatsapp)

                    ViewUtils.show(binding.ivFacebook)
                    ViewUtils.show(binding.tvInviteFacebook)

                    ViewUtils.show(binding.ivIns)
                    ViewUtils.show(binding.tvInviteIns)

                    ViewUtils.show(binding.ivOther)
                    ViewUtils.show(binding.tvInviteOther)
                }
            }
        }
    }

    /**
     * Also reached from the permission-denied path of saveImgToAlbum.
     */
    fun onSaveFailed() {
        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.saveFailed))
    }

    private fun onShareImgFailed() {

    }

    /**
     * Writes into a "pictures" folder under the app-specific external files directory, using one
     * fixed file name, so each share overwrites the previous image. The stream is closed in
     * finally even if compress throws. Any IOException is logged and turned into a null return.
     */
    private fun saveImage(bitmap: Bitmap): File? {
        val dir = File(AppState.getContext().getExternalFilesDir(null), "/pictures")
        val file = File(dir, "sharehub_share_screen_shot.png")
        try {
            if (!dir.exists()) dir.mkdirs()
            if (!file.exists()) file.createNewFile()

            val fileOutputStream = FileOutputStream(file)
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
            } finally {
                fileOutputStream.close()
            }
            return file
        } catch (e: IOException) {
            Log.e("saveImage", Log.getStackTraceString(e))
            return null
        }
    }

    /**
     * Any failure, including a null from insertImage, lands in the catch. On API 28 and below it
     * asks for the storage permissions, and on grant calls itself again, which re-captures the
     * card and retries. On denial, or on newer APIs, it shows the failure toast.
     */
    fun saveImgToAlbum() {
        context?.let { ctx: Context ->
            val bitmap = generateScreenShotImage()
            if (bitmap == null) {
                onSaveFailed()
                return
            }
            try {
                val packageName = ctx.packageName
                val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ctx.grantUriPermission(
                    packageName, external,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                ctx.grantUriPermission(
                    ctx.packageName, external,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                // The title is "IMG" followed by the current Date's toString text.
                MediaStore.Images.Media.insertImage(
                    ctx.contentResolver, bitmap,
                    "IMG" + Calendar.getInstance().time, null
                ) ?: throw IOException("insertImage returned null")
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.saveSuccess))
            } catch (ignored: Throwable) {
                // Up to Android 9 the storage permissions are asked for and saving is retried
                var needRequestPermission = false
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    needRequestPermission = true
                }
                // The empty array is never requested, because needRequestPermission is false on
                // those API levels.
                val permissions: Array<String> =
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    } else {
                        arrayOf()
                    }
                if (needRequestPermission) {
                    PermissionManager.getDefaultPermissionStore()
                        .requestPermission(requireContext(), permissions) {
                            setOnGranted { saveImgToAlbum() }
                            setOnDenied { onSaveFailed() }
                        }
                } else {
                    onSaveFailed()
                }
            }
        }
    }

    /**
     * Reached for every code except SAVE_IMG and COPY_LINK. The file is exposed through
     * FileProvider rather than as a file path, with the authority built from the package name plus
     * ".fileprovider". getUriForFile throws when the file's directory is not covered by that
     * provider, and that Throwable is caught here like any other.
     */
    private fun shareImgAndContentToOtherApp(type: Int) {
        context?.let {
            val bitmap = generateScreenShotImage()
            if (bitmap == null) {
                onShareImgFailed()
                return
            }
            try {
                val file = saveImage(bitmap)
                if (file == null) {
                    onShareImgFailed()
                    return
                }
                val uri =
                    FileProvider.getUriForFile(it, it.packageName + ".fileprovider", file)

                shareToOtherApp(type, uri, getSharedUrl())
            } catch (e: Throwable) {
                Log.e("shareImage", Log.getStackTraceString(e))
                onShareImgFailed()
            }
        }
    }

    /**
     * Maps WHATSAPP, FACEBOOK and INSTAGRAM to a target package and display name; OTHER and any
     * unknown code pass null for both.
     */
    private fun shareToOtherApp(type: Int, imgUri: Uri, sharedUrl: String) {
        context?.let {
            when (type) {
                WHATSAPP -> ShareIntentHelper.shareImageAndText(it, imgUri, sharedUrl, "com.whatsapp", "Whatsapp")
                FACEBOOK -> ShareIntentHelper.shareImageAndText(
                    it,
                    imgUri,
                    sharedUrl,
                    "com.facebook.katana",
                    "Facebook"
                )
                INSTAGRAM -> ShareIntentHelper.shareImageAndText(
                    it,
                    imgUri,
                    sharedUrl,
                    "com.instagram.android",
                    "Instagram"
                )
                else -> ShareIntentHelper.shareImageAndText(it, imgUri, sharedUrl, null, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Router.inject2 runs after super.onCreate, before onCreateView needs anything it
        // provides.
        Router.inject2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the view is recreated, the existing root is returned with its listeners and
        // visibility unchanged.
        if (mBinding == null) {
            mBinding = DialogInviteFriendOffSiteOldBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Applied on every start: back and outside touches cancel the dialog. The window is stretched
     * to full screen so clRoot covers the whole display and its tap handler can dismiss.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    /**
     * Action codes shared by handlerShare and shareToOtherApp; only their distinctness matters.
     */
    companion object {
        private const val SAVE_IMG = 0
        private const val COPY_LINK = 1
        private const val WHATSAPP = 2
        private const val FACEBOOK = 3
        private const val INSTAGRAM = 4
        private const val OTHER = 5
    }
}
