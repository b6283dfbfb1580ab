/*
 * A full-screen dialog fragment shows the current member's avatar, nickname and share code, and
 * lets the user save an invite card image, copy an invite link, or share the image with link text
 * to WhatsApp, Facebook, Instagram or another app. Callers set the public fields before the view
 * is created, because initView reads them once. Every tap goes through handlerShare, which
 * dispatches on a share-type constant. The image paths render clShareLayout into a bitmap with
 * generateScreenShotImage, then either insert it into MediaStore or write it to app-private
 * storage and pass a FileProvider Uri to ShareIntentHelper. txtMap, loaded from the active
 * configuration in initView, supplies the per-channel caption drawn into the image.
 */
package com.velneto.member.invite.dialog

import android.Manifest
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
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import app.auth5.AuthManager
import com.cydanix.ClipboardUtils
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.member.invite.databinding.DialogInviteFriendOffSiteV3Binding
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.image2.ImageLoader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import app.locale2.LocaleManager
import app.permission3.PermissionManager
import res.ColorRes2
import res.StringRes2
import app.router2.Router
import share.ShareIntentHelper
import text.StringUtils2
import app.text.isNullish
import app.util5.dpToPx

class FriendInviteShareDialogV3 : BaseDialogFragment() {
    /**
     * Share-type codes passed from the click listeners to handlerShare; values 2 to 5 also pick
     * the caption key in generateScreenShotImage and the target package in shareToOtherApp.
     */
    companion object {
        private const val SAVE_IMG = 0
        private const val COPY_LINK = 1
        private const val WHATSAPP = 2
        private const val FACEBOOK = 3
        private const val INSTAGRAM = 4
        private const val OTHER = 5
    }

    var reward: String? = null

    /**
     * Shown in tvShareCode through shareCodeLabel; null is displayed as "0".
     */
    var shareCode: String? = null

    /**
     * Used as the copied and shared link only when URLUtil.isNetworkUrl accepts it; otherwise
     * getSharedUrl falls back to configuration.
     */
    var shareUrl: String? = null

    /**
     * Put in front of the link in shared text; null becomes an empty string, which leaves a
     * leading space before the link.
     */
    var shareText: String? = null

    /**
     * Read only in initView, so changing it after the view exists has no effect on the buttons.
     */
    var onlyShowCopy: Boolean = false

    /**
     * Created once in onCreateView and reused after that; each method that needs it returns early
     * while it is null.
     */
    private var mBinding: DialogInviteFriendOffSiteV3Binding? = null
    /**
     * Per-channel caption keyed "whatsapp", "facebook", "instagram" or "other"; null until
     * initView runs or when the configuration has no map.
     */
    private var txtMap: HashMap<String, String>? = null

    // ==================== 下面是分享的逻辑 start ===================
    private fun generateScreenShotImage(shareType: Int): Bitmap? {
        // The channel caption is written into tvScreenShotTxt before drawing so that it appears in
        // the image. SAVE_IMG and COPY_LINK map to no key and get the default text; for example
        // INSTAGRAM looks up txtMap["instagram"] and falls back to defaultShareText when isNullish
        // reports the value. The method returns null only when the binding is gone.
        val dialogInviteFriendOffSiteV3Binding = mBinding ?: return null
        val v = dialogInviteFriendOffSiteV3Binding.clShareLayout
        val key = when (shareType) {
            WHATSAPP -> "whatsapp"
            FACEBOOK -> "facebook"
            INSTAGRAM -> "instagram"
            OTHER -> "other"
            else -> null
        }
        val txt = key?.let { txtMap?.get(it) }
        var result = if(txt.isNullish()) LocaleManager.getString(StringRes2.defaultShareText) else txt
        dialogInviteFriendOffSiteV3Binding.tvScreenShotTxt.setText(result)
        val image = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        image.setHasAlpha(true)
        val canvas = Canvas(image)
        // The white fill gives the bitmap an opaque background wherever the layout itself is
        // transparent.
        canvas.drawColor(Color.WHITE)
        v.draw(canvas)
        return image
    }

    private fun getInviteShareText(): String {
        // For example shareText "Join me" and a resolved link U give "Join me U".
        return (shareText ?: "") + " " + getSharedUrl()
    }

    private fun getSharedUrl(): String {
        // Resolution order: the caller's shareUrl if it is an http or https URL, then a non-blank
        // configured inviteFriendSharedUrl, then the built-in invitation page for the test or
        // production environment with the current user id appended.
        if (shareUrl != null && URLUtil.isNetworkUrl(shareUrl)) {
            return shareUrl!!
        }
        var invite_bottom_url =
            ConfigManager.getActiveConfigPref().get()?.h5_common_cfg?.inviteFriendSharedUrl
        val homePageUrl = if (AppState.isTestEnv()) {
            "https://h5-test.velneto.com/webview/page/social/view/invitation/share/index.html"
        } else {
            "https://h5.velneto.com/webview/page/social/view/invitation/share/index.html"
        }
        // For example a blank configured URL and user id 42 give homePageUrl + "?member_id=42".
        if (invite_bottom_url == null || StringUtils2.isBlankText(invite_bottom_url)) {
            invite_bottom_url =
                homePageUrl + "?member_id=" + AuthManager.getUserId()
        }
        return invite_bottom_url
    }

    private fun handlerShare(shareType: Int) {
        // Only COPY_LINK skips image rendering, and it copies just the link, without shareText.
        // Every other value, including unknown ones, goes to shareImgAndContentToOtherApp.
        when (shareType) {
            SAVE_IMG -> saveImgToAlbum(shareType)
            COPY_LINK -> {
                // The fragment can be detached by the time a click is handled, and then there is
                // no context for the clipboard.
                val context = context ?: return
                val content = getSharedUrl()
                ClipboardUtils.copyToClipboard(
                    context, content,
                    LocaleManager.getString(StringRes2.clipboardLabel)
                )
                ToastUtils.showTextToast(LocaleManager.getString(StringRes2.copySuccess))
            }
            else -> shareImgAndContentToOtherApp(shareType)
        }
    }
    // ==================== 下面是分享的逻辑 end ===================


    // ==================== 下面是常规逻辑 start ===================
    private fun initView() {
        // Called only from onCreateView when the binding is first inflated, so this setup runs
        // once per fragment instance.
        if (context == null) {
            return
        }
        val binding = mBinding ?: return
        val config: AppConfiguration? = ConfigManager.getActiveConfigPref().get()
        // Cached here for generateScreenShotImage; configuration changes made while the dialog is
        // open are not picked up.
        txtMap = config?.funcCfg?.inviteShareTxtMap
        ImageLoader.loadResourceSizedWithDefaults(
            binding.ivShareBg,
            ColorRes2.placeholderColor,
            dpToPx(360),
            dpToPx(340)
        )
        // Back and taps on clRoot close the dialog. clShareLayout and clShareContainer get empty
        // listeners so that taps inside the card are consumed and do not reach clRoot.
        this.setOnBackListener { dismissAllowingStateLoss() }
        binding.clRoot.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        binding.clShareLayout.setOnNoDoubleClickListener {
            // 拦截点击事件，防止触发外层的关闭
        }
        binding.clShareContainer.setOnNoDoubleClickListener {
            // 空处理，拦截点击事件，防止点击到背面
        }
        // Each channel has an icon and a label, and both are wired to the same share type.
        binding.ivSaveImg.setOnNoDoubleClickListener {
            handlerShare(SAVE_IMG)
        }
        binding.tvSaveImg.setOnNoDoubleClickListener {
            handlerShare(SAVE_IMG)
        }
        binding.ivCopyLink.setOnNoDoubleClickListener {
            handlerShare(COPY_LINK)
        }
        binding.tvCopyLink.setOnNoDoubleClickListener {
            handlerShare(COPY_LINK)
        }
        binding.ivWhatsapp.setOnNoDoubleClickListener {
            handlerShare(WHATSAPP)
        }
        binding.tvWhatsapp.setOnNoDoubleClickListener {
            handlerShare(WHATSAPP)
        }
        binding.ivFacebook.setOnNoDoubleClickListener {
            handlerShare(FACEBOOK)
        }
        binding.tvInviteFacebook.setOnNoDoubleClickListener {
            handlerShare(FACEBOOK)
        }
        binding.ivIns.setOnNoDoubleClickListener {
            handlerShare(INSTAGRAM)
        }
        binding.tvInviteIns.setOnNoDoubleClickListener {
            handlerShare(INSTAGRAM)
        }
        binding.ivOther.setOnNoDoubleClickListener {
            handlerShare(OTHER)
        }
        binding.tvInviteOther.setOnNoDoubleClickListener {
            handlerShare(OTHER)
        }
        // With onlyShowCopy, only the copy-link pair goes to MicContainerViewUtils and the other
        // ten views go to MicContainerViewHider; without it, all twelve go to
        // MicContainerViewUtils.
        if(onlyShowCopy) {
            ViewUtils.MicContainerViewHider(binding.ivSaveImg)
            ViewUtils.MicContainerViewHider(binding.tvSaveImg)
            ViewUtils.MicContainerViewUtils(binding.ivCopyLink)
            ViewUtils.MicContainerViewUtils(binding.tvCopyLink)
            ViewUtils.MicContainerViewHider(binding.ivWhatsapp)
            ViewUtils.MicContainerViewHider(binding.tvWhatsapp)
            ViewUtils.MicContainerViewHider(binding.ivFacebook)
            ViewUtils.MicContainerViewHider(binding.tvInviteFacebook)
            ViewUtils.MicContainerViewHider(binding.ivIns)
            ViewUtils.MicContainerViewHider(binding.tvInviteIns)
            ViewUtils.MicContainerViewHider(binding.ivOther)
            ViewUtils.MicContainerViewHider(binding.tvInviteOther)
        } else {
            ViewUtils.MicContainerViewUtils(binding.ivSaveImg)
            ViewUtils.MicContainerViewUtils(binding.tvSaveImg)
            ViewUtils.MicContainerViewUtils(binding.ivCopyLink)
            ViewUtils.MicContainerViewUtils(binding.tvCopyLink)
            ViewUtils.MicContainerViewUtils(binding.ivWhatsapp)
            ViewUtils.MicContainerViewUtils(binding.tvWhatsapp)
            ViewUtils.MicContainerViewUtils(binding.ivFacebook)
            ViewUtils.MicContainerViewUtils(binding.tvInviteFacebook)
            ViewUtils.MicContainerViewUtils(binding.ivIns)
            ViewUtils.MicContainerViewUtils(binding.tvInviteIns)
            ViewUtils.MicContainerViewUtils(binding.ivOther)
            ViewUtils.MicContainerViewUtils(binding.tvInviteOther)
        }
        val member = AuthManager.getMemberManager().currentMember
        // The avatar falls back to avatar_url when avatar is null and is loaded as a circle.
        ImageLoader.loadUrlWithDefaults(
            binding.ivAvatar,
            member.avatar ?: member.avatar_url,
            isCircle = true
        )
        binding.tvNickname.text = member.nickname
        binding.tvShareCode.text = LocaleManager.getFormattedString(
            StringRes2.shareCodeLabel,
            shareCode ?: "0"
        )
        // tvShareDesc always shows the default text, whatever txtMap and shareText hold.
        binding.tvShareDesc.text = LocaleManager.getString(StringRes2.defaultShareText)
    }
    // ==================== 下面是常规逻辑 end ===================

    // ==================== 下面是分享到其他 App 的逻辑 start ===================
    /**
     * 当从系统中选择某个 app 执行分享时
     */
    private fun shareImgAndContentToOtherApp(shareType: Int) {
        // Steps: render the bitmap, write it as a PNG, wrap the file in a content Uri, then share
        // it with the link text. A null bitmap, a null file or any Throwable raised from saving
        // onward all end in onShareImgFailed.
        val context = context ?: return
        val image: Bitmap? = generateScreenShotImage(shareType)
        if (image == null) {
            onShareImgFailed()
            return
        }
        try {
            val imageFile = saveImage(image)
            if (imageFile == null) {
                onShareImgFailed()
                return
            }
            // The authority is the package name plus ".fileprovider"; FileProvider.getUriForFile
            // throws when no matching provider covers the file's path, and the catch below handles
            // that.
            val imageUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                imageFile
            )
            shareToOtherApp(shareType, imageUri, getInviteShareText())
        } catch (th: Throwable) {
            Log.e("shareImage", Log.getStackTraceString(th))
            onShareImgFailed()
        }
    }

    private fun onShareImgFailed() {

    }

    /**
     * 保存图像到私有的 pictures 目录下
     */
    private fun saveImage(bitmap: Bitmap): File? {
        // Writes a fixed file name under getExternalFilesDir(null)/pictures, so each share
        // overwrites the previous image. Returns null only after an IOException.
        val picturesDir = File(AppState.getContext().getExternalFilesDir(null), "/pictures")
        val imgFile = File(picturesDir, "hifami_share_screen_shot.png")
        try {
            if (!picturesDir.exists()) {
                picturesDir.mkdirs()
            }
            if (!imgFile.exists()) {
                imgFile.createNewFile()
            }
            val fileOutputStream = FileOutputStream(imgFile)
            try {
                // PNG is lossless, so the quality value 100 is ignored by this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
            } finally {
                fileOutputStream.close()
            }
            return imgFile
        } catch (e: IOException) {
            Log.e("saveImage", Log.getStackTraceString(e))
        }
        return null
    }

    /**
     * 执行分享
     *
     * @param imgUri 分享的图片 Uri
     */
    private fun shareToOtherApp(shareType: Int, imgUri: Uri, shareText: String) {
        val context = context ?: return
        // WhatsApp, Facebook and Instagram pass a package name and display name to
        // ShareIntentHelper; OTHER and any other value pass null for both.
        when (shareType) {
            WHATSAPP -> ShareIntentHelper.shareTo(
                context, imgUri, shareText,
                "com.whatsapp", "Whatsapp"
            )
            FACEBOOK -> ShareIntentHelper.shareTo(
                context, imgUri, shareText,
                "com.facebook.katana", "Facebook"
            )
            INSTAGRAM -> ShareIntentHelper.shareTo(
                context, imgUri, shareText,
                "com.instagram.android", "Instagram"
            )
            else -> ShareIntentHelper.shareTo(context, imgUri, shareText, null, null)
        }
    }
    // ==================== 下面是分享到其他 App 的逻辑 end ===================

    // ==================== 下面是保存到相册的逻辑 start ===================
    private fun saveImgToAlbum(shareType: Int) {
        val context = context ?: return
        // Inserts the rendered bitmap into the MediaStore image collection with the title "IMG"
        // followed by the current time string.
        val image = generateScreenShotImage(shareType)
        if (image != null) {
            try {
                val packageName = context.packageName
                val currentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                context.grantUriPermission(
                    packageName,
                    currentUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                context.grantUriPermission(
                    context.packageName,
                    currentUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                // A null return is turned into an IOException so that it follows the same failure
                // path as thrown errors.
                MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), image,
                    "IMG" + Calendar.getInstance().getTime(), null
                ) ?: throw IOException("insertImage returned null")
                ToastUtils.showTextToast(LocaleManager.getString(StringRes2.saveSuccess))
            } catch (th: Throwable) {
                // On API 28 and below, a failure is treated as missing storage permission: read
                // and write are requested, and on grant the whole save runs again, rendering the
                // image anew. On newer APIs, or on denial, the saveFailed toast is shown.
                val isNeedPermission = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                val permissions = if (isNeedPermission) arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) else arrayOf()
                if (isNeedPermission.not()) {
                    onSaveFailed()
                    return
                }
                PermissionManager.getDefaultPermissionStore()
                    .requestPermission(requireContext(), permissions) {
                        setOnGranted {
                            saveImgToAlbum(shareType)
                        }
                        setOnDenied {
                            onSaveFailed()
                        }
                    }

            }
        } else {
            // The bitmap is null only when the binding is gone.
            onSaveFailed()
        }
    }

    private fun onSaveFailed() {
        ToastUtils.showTextToast(LocaleManager.getString(StringRes2.saveFailed))
    }
    // ==================== 下面是保存到相册的逻辑 end ===================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeping the binding across onCreateView calls means listeners and texts are set once and
        // are not refreshed when the view is created again.
        if (mBinding == null) {
            mBinding = DialogInviteFriendOffSiteV3Binding.inflate(inflater, container, false)
            initView()
        }
        val binding = mBinding ?: return null
        return binding.root
    }

    /**
     * Makes the dialog cancelable by back and by outside touch, stretches its window to full
     * screen and sets the dim amount to zero, so no system dim is drawn behind the layout.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            val window: Window? = dialog.getWindow()
            if (window != null) {
                window.setLayout(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            }
            val dimmingWindow: Window? = dialog.getWindow()
            if (dimmingWindow != null) {
                dimmingWindow.setDimAmount(0.0f)
            }
        }
    }
}
