/*
 * Shows a full-screen invite card with the member's avatar, nickname, invite code and earned
 * reward, plus a row of share actions. Each action passes a type constant to handlerShare. Saving
 * renders the card to a bitmap and inserts it into the media store. Copying puts only the invite
 * URL on the clipboard. The app targets render the card, write it to a fixed app-private PNG and
 * hand a FileProvider URI plus text to ShareIntentHelper. Callers must set shareCode, reward,
 * shareUrl, shareText and onlyShowCopy before the view is created, because initView reads them
 * once.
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
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import app.auth5.AuthManager
import com.cydanix.ClipboardUtils
import com.cydanix.MicContainerViewHider
import com.cydanix.MicContainerViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.H5CommonConfigBean
import com.velneto.member.invite.databinding.DialogInviteFriendOffSiteBinding
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.permission3.PermissionManager
import res.ColorRes2
import res.StringRes2
import app.router2.Router
import share.ShareIntentHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

/**
 * 邀请好友弹窗
 */
class FriendInviteShareDialog : BaseDialogFragment() {
    // 邀请码
    var shareCode: String? = null

    // 奖励金额
    var reward: String? = null

    // 分享url
    var shareUrl: String? = null

    // 分享文案
    var shareText: String? = null

    /**
     * Held across view recreation so the same inflated layout and its listeners are reused rather
     * than rebuilt.
     */
    private var mBinding: DialogInviteFriendOffSiteBinding? = null
    /**
     * When true, every share pair except copy-link gets MicContainerViewHider. Read only inside
     * initView.
     */
    var onlyShowCopy = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // attach到fragment
        Router.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs only on the first inflation. Later calls return the cached root with its
        // existing bindings and text.
        if (mBinding == null) {
            mBinding = DialogInviteFriendOffSiteBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The window fills the screen, so clRoot covers the whole area. Its click listener,
            // not the dialog frame, handles taps on the blank space.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            window?.apply {
                // A zero dim amount leaves the area behind the window undarkened. Any backdrop
                // comes from the layout itself.
                setDimAmount(0f)
            }
        }

    }

    /**
     * 生成截屏图片
     */
    private fun generateScreenShotImage(): Bitmap? {
        if (mBinding == null) {
            return null
        }

        // Uses clShareLayout's current laid-out size, so this must run after layout. The bitmap
        // matches the card's on-screen pixel dimensions.
        val mShareContainerLayout = mBinding!!.clShareLayout
        val width: Int = mShareContainerLayout.width
        val height: Int = mShareContainerLayout.height
        val screenBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        screenBitmap.setHasAlpha(true)

        val canvas = Canvas(screenBitmap)
        // Fills the canvas with white before drawing the view. Transparent parts of the card
        // therefore come out white in the saved or shared image.
        canvas.drawColor(Color.WHITE)
        mShareContainerLayout.draw(canvas)
        return screenBitmap
    }

    private fun getSharedUrl(): String {
        // URLUtil.isNetworkUrl accepts only http or https. A value such as "abc" falls through to
        // the configured URL.
        if (shareUrl != null && URLUtil.isNetworkUrl(shareUrl)) {
            return shareUrl!!
        }

        val appConfig: H5CommonConfigBean? = ConfigManager.activeConfigPref.get()?.h5_common_cfg
        val url = appConfig?.inviteFriendSharedUrl
        // A blank or missing config URL falls back to a built default. The host is chosen by
        // AppState.isTestEnv and the current user id is appended as member_id. A non-blank config
        // URL is returned as is, without member_id.
        return if (url.isNullOrBlank()) {
            (if ((AppState.isTestEnv())) ("https://h5-test.invite-host.example/webview/page/social/view/invitation/share/index.html") else ("https://h5.invite-host.example/webview/page/social/view/invitation/share/index.html")).toString() + "?member_id=" + AuthManager.getUserId()
        } else url.toString()
    }

    private fun getInviteShareText(): String {
        // A null shareText still leaves the separating space. With shareText null and URL u, the
        // result is " " + u.
        return (shareText ?: "") + " " + getSharedUrl()
    }

    private fun initView() {
        if (context == null) {
            return
        }
        // Both guards run before any listener is attached. If either is hit, the cached binding
        // has no listeners and onCreateView will not retry.
        val binding = mBinding ?: return
        // 背景图
        val bgRes = ColorRes2.placeholder
        // The background is loaded at a fixed 360×340 dp size, converted to pixels.
        val imgPXWidth = 360.dpToPx()
        val imgPXHeight = 340.dpToPx()
        ImageLoader.loadResourceSizedWithDefaults(binding.ivBackground, bgRes, imgPXWidth, imgPXHeight)

        // 返回
        setOnBackListener {
            dismissAllowingStateLoss()
        }

        // 点击空白处关闭
        binding.clRoot.setOnNoDoubleClickListener {
            // clRoot spans the whole window, so a tap anywhere outside a clickable child dismisses
            // the dialog.
            dismissAllowingStateLoss()
        }

        // 消费shareLayout的点击事件
        binding.clShareLayout.setOnNoDoubleClickListener(onClick = ShareLayoutClickConsumer)

        // The empty handlers on clShareLayout and clShareContainer make those views clickable.
        // Taps inside the card stop there instead of reaching clRoot's dismiss listener.
        binding.clShareContainer.setOnNoDoubleClickListener(onClick = ShareContainerClickConsumer)

        // 保存到相册
        binding.ivSaveImg.setOnNoDoubleClickListener { handlerShare(SAVE_IMG) }

        // 保存到相册
        binding.tvSaveImg.setOnNoDoubleClickListener { handlerShare(SAVE_IMG) }

        // 复制链接
        binding.ivCopyLink.setOnNoDoubleClickListener { handlerShare(COPY_LINK) }

        // 复制链接
        binding.tvCopyLink.setOnNoDoubleClickListener { handlerShare(COPY_LINK) }

        // whatsapp
        binding.ivWhatsapp.setOnNoDoubleClickListener { handlerShare(WHATSAPP) }

        // whatsapp
        binding.tvWhatsapp.setOnNoDoubleClickListener { handlerShare(WHATSAPP) }

        // facebook
        binding.ivFacebook.setOnNoDoubleClickListener { handlerShare(FACEBOOK) }

        // facebook
        binding.tvInviteFacebook.setOnNoDoubleClickListener { handlerShare(FACEBOOK) }

        // instagram
        binding.ivIns.setOnNoDoubleClickListener { handlerShare(INSTAGRAM) }

        // instagram
        binding.tvInviteIns.setOnNoDoubleClickListener { handlerShare(INSTAGRAM) }

        // other
        binding.ivOther.setOnNoDoubleClickListener { handlerShare(OTHER) }

        // other
        binding.tvInviteOther.setOnNoDoubleClickListener { handlerShare(OTHER) }

        if (onlyShowCopy) {
            binding.ivSaveImg.MicContainerViewHider()
            binding.tvSaveImg.MicContainerViewHider()

            // Copy-link is the only pair given MicContainerViewUtils in both branches.
            binding.ivCopyLink.MicContainerViewUtils()
            binding.tvCopyLink.MicContainerViewUtils()

            binding.ivWhatsapp.MicContainerViewHider()
            binding.tvWhatsapp.MicContainerViewHider()

            binding.ivFacebook.MicContainerViewHider()
            binding.tvInviteFacebook.MicContainerViewHider()

            binding.ivIns.MicContainerViewHider()
            binding.tvInviteIns.MicContainerViewHider()

            binding.ivOther.MicContainerViewHider()
            binding.tvInviteOther.MicContainerViewHider()

        } else {
            binding.ivSaveImg.MicContainerViewUtils()
            binding.tvSaveImg.MicContainerViewUtils()

            binding.ivCopyLink.MicContainerViewUtils()
            binding.tvCopyLink.MicContainerViewUtils()

            binding.ivWhatsapp.MicContainerViewUtils()
            binding.tvWhatsapp.MicContainerViewUtils()

            binding.ivFacebook.MicContainerViewUtils()
            binding.tvInviteFacebook.MicContainerViewUtils()

            binding.ivIns.MicContainerViewUtils()
            binding.tvInviteIns.MicContainerViewUtils()

            binding.ivOther.MicContainerViewUtils()
            binding.tvInviteOther.MicContainerViewUtils()
        }

        // The avatar prefers avatar and uses avatar_url only when avatar is null.
        val currentMember = AuthManager.getMemberManager().currentMember
        // 用户头像
        ImageLoader.loadUrlWithDefaults(
            binding.ivAvatar,
            currentMember.avatar ?: currentMember.avatar_url,
            isCircle = true
        )

        // 用户名
        binding.tvNickname.text = currentMember.nickname


        // A null shareCode is shown formatted as "0".
        binding.tvShareCode.text = LocaleManager.getFormattedString(StringRes2.shareCodeFormat, shareCode ?: "0")
        // isNullOrBlank treats "" and whitespace like null here. The text below still replaces
        // only null with "0". For reward "", the views get MicContainerViewHider and the text is
        // formatted with "".
        if (reward.isNullOrBlank()) {
            binding.tvEarnedMoney.MicContainerViewHider()
            binding.ivEarnIcon.MicContainerViewHider()
        } else {
            binding.tvEarnedMoney.MicContainerViewUtils()
            binding.ivEarnIcon.MicContainerViewUtils()
        }
        // 已赚取奖励
        binding.tvEarnedMoney.text = LocaleManager.getFormattedString(StringRes2.rewardFormat, reward ?: "0")


    }

    /**
     * SAVE_IMG and COPY_LINK are handled here. Every other value, including OTHER and any unknown
     * number, goes to the image-and-text share path.
     */
    private fun handlerShare(shareType: Int) {
        // 保存到相册
        when (shareType) {
            SAVE_IMG -> saveImgToAlbum()
            COPY_LINK -> {
                val currentContext = context ?: return
                val shareUrl = getSharedUrl()
                // Only the URL is copied, without shareText. This differs from the app-share path,
                // which sends getInviteShareText.
                ClipboardUtils.copyToClipboard(
                    currentContext,
                    shareUrl,
                    LocaleManager.getString2(StringRes2.copyLink)
                )
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.copySuccess))
            }
            else -> {
                // 分享到其他应用
                shareImgAndContentToOtherApp(shareType)
            }
        }
    }

    /**
     * Internal rather than private, so the permission callback and other code in the module can
     * call it again.
     */
    internal fun saveImgToAlbum() {
        val ctx = context ?: return;
        val bmp = generateScreenShotImage()
        if (bmp == null) {
            onSaveFailed()
        } else {
            try {
                // 授予相册读写权限
                ctx.grantUriPermission(
                    ctx.packageName,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                ctx.grantUriPermission(
                    ctx.packageName,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                // insertImage signals failure by returning null. Throwing here sends that case
                // into the same catch block as exceptions. The title is "IMG" followed by the
                // current Date's toString.
                MediaStore.Images.Media.insertImage(
                    ctx.contentResolver,
                    bmp,
                    "IMG" + Calendar.getInstance().time,
                    null
                ) ?: throw IOException("insertImage returned null")
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.saveSuccess))
            } catch (e: Throwable) {
                // Storage permissions are requested only up to API 28 (P). On newer versions any
                // failure goes straight to onSaveFailed.
                val needRequestPermission =  Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                val permissions =
                    if (needRequestPermission) arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) else arrayOf()
                // 存在权限问题
                if (needRequestPermission) {
                    // requireContext throws if the fragment has been detached by the time the
                    // catch block runs.
                    val fragmentActivity = requireContext()
                    PermissionManager.getDefaultPermissionStore().requestPermissionsWithConfig(
                        fragmentActivity,
                        permissions
                    ) {
                        setOnGranted {
                            // After a grant, the whole save is retried from the start, including a
                            // fresh bitmap render.
                            saveImgToAlbum()
                        }

                        setOnDenied {
                            onSaveFailed()
                        }
                    }
                } else {
                    onSaveFailed()
                }
            }
        }
    }

    /**
     * Shows the localized save-failed toast. Used for a missing binding, a denied permission and
     * newer-API failures.
     */
    internal fun onSaveFailed() {
        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.saveFailed))
    }

    /**
     * 保存图片到本地
     */
    private fun saveImage(bpmImg: Bitmap): File? {
        // The directory is under the app's external files dir, which needs no storage permission.
        // The fixed file name means each share overwrites the previous image.
        val file = File(AppState.context.getExternalFilesDir(null), "/pictures")
        val storeFile = File(file, "demoapp_share_screen_shot.png")
        try {
            if (!file.exists()) {
                file.mkdirs()
            }

            if (!storeFile.exists()) {
                storeFile.createNewFile()
            }

            // FileOutputStream truncates an existing file, so stale bytes from a larger earlier
            // image do not remain. Quality 100 is ignored for PNG, which is lossless.
            val out = FileOutputStream(storeFile)
            try {
                bpmImg.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            } finally {
                // The stream closes in finally, even if compress or flush throws.
                out.close()
            }
            return storeFile;
        } catch (e: IOException) {
            Log.e("saveImage", Log.getStackTraceString(e))
        }

        return null
    }

    private fun shareImgAndContentToOtherApp(shareType: Int) {
        val ctx = context ?: return
        val bitmap = generateScreenShotImage()
        if (bitmap == null) {
            onShareImgFailed()
        } else {
            try {
                val imgFile = saveImage(bitmap)
                if (imgFile != null) {
                    // The authority is the package name plus ".fileprovider". It must match a
                    // FileProvider provider entry that exposes this directory, or getUriForFile
                    // throws IllegalArgumentException, which is caught below.
                    val imgUri = FileProvider.getUriForFile(
                        ctx,
                        ctx.packageName + ".fileprovider",
                        imgFile
                    )
                    // The image URI and the combined text and URL are sent together to the chosen
                    // target.
                    shareToOtherApp(shareType, imgUri, getInviteShareText())
                } else {
                    onShareImgFailed()
                }

            } catch (e: Throwable) {
                Log.e("shareImage", Log.getStackTraceString(e))
                onShareImgFailed()
            }
        }
    }

    private fun onShareImgFailed() {
    }

    /**
     * The three app-specific types pass a fixed package name and label to ShareIntentHelper.
     */
    private fun shareToOtherApp(shareType: Int, imgUri: Uri, shareText: String) {
        val ctx = context ?: return
        when (shareType) {
            WHATSAPP -> {
                // whatsapp
                ShareIntentHelper.share(
                    ctx,
                    imgUri,
                    shareText,
                    "com.whatsapp",
                    "Whatsapp"
                )
            }
            FACEBOOK -> {
                // facebook
                ShareIntentHelper.share(
                    ctx,
                    imgUri,
                    shareText,
                    "com.facebook.katana",
                    "Facebook"
                )
            }
            INSTAGRAM -> {
                // instagram
                ShareIntentHelper.share(
                    ctx,
                    imgUri,
                    shareText,
                    "com.instagram.android",
                    "Instagram"
                )
            }
            else -> {
                // 直接调用系统分享列表
                ShareIntentHelper.share(
                    ctx,
                    imgUri,
                    shareText,
                    null,
                    null
                )
            }
        }
    }

    /**
     * A stateless object used as a no-op click handler. Its only effect is making clShareLayout
     * clickable so taps are consumed.
     */
    private object ShareLayoutClickConsumer : Function1<View, Unit> {
        override fun invoke(p1: View) {
        }
    }

    private object ShareContainerClickConsumer : Function1<View, Unit> {
        override fun invoke(p1: View) {
        }
    }

    /**
     * Share type codes passed from the click listeners to handlerShare. SAVE_IMG and COPY_LINK are
     * handled directly, and the rest are routed in shareToOtherApp.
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
