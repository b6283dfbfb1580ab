/*
 * Shows a full-screen preview of a VIP item, either as a static image or as a gift or mount
 * animation. newInstance stores a gift id and a fallback image URL in the arguments. onCreate
 * reads them, onCreateView inflates the binding, and onViewCreated calls initView, so the display
 * methods run only once the binding exists. With a positive id, the gift detail is fetched and
 * sent to video, SVGA or image display, checking mount data first and then the category. Failures
 * fall back to loading the default URL into the preview image, finished animations dismiss the
 * dialog, and onDestroy stops both players.
 */
package com.cydanix.dranolor.dranolor_api.vip

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.gift.effect.WelvaLioManager
import app.common2.AppState
import image.loadUrlWithDefaults
import app.router2.Router
import app.text.isNullish
import com.google.gson.Gson
import com.cydanix.dranolor.dranolor_api.databinding.DialogVipItemPreviewBinding
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.effect.IEffectView
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2
import java.io.File
import org.json.JSONObject

class VipPreviewDialog : BaseDialogFragment() {
    companion object {
        private const val KEY_GIFT_ID = "key_gift_id"
        private const val KEY_DEFAULT_URL = "key_default_url"

        /**
         * Both values go into the arguments bundle, so they are restored when the system recreates
         * the fragment; a giftId of 0 or less later means only the default image is shown.
         */
        fun newInstance(giftId: Int, defaultUrl: String): VipPreviewDialog {
            val dialog = VipPreviewDialog()
            val bundle = Bundle()
            bundle.putInt(KEY_GIFT_ID, giftId)
            bundle.putString(KEY_DEFAULT_URL, defaultUrl)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Filled in onCreate from the arguments, and stays 0 when they are absent.
     */
    private var mGiftId = 0
    private var mDefaultUrl: String? = null
    /**
     * Created once in onCreateView and read by every display method, each of which returns early
     * while it is null.
     */
    private var mBinding: DialogVipItemPreviewBinding? = null
    /**
     * Builds one setup type per dynamic image key, all set to 0: three keys give [0, 0, 0], and a
     * null or empty key array gives null.
     */
    private fun getImageSetupTypes(dynamicImageKeys: Array<String>?): IntArray? {
        var dynamicSetups: IntArray? = null
        if (dynamicImageKeys?.isNotEmpty() == true) {
            dynamicSetups = IntArray(dynamicImageKeys.size)
        }
        dynamicSetups?.also {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    it[i] = 0
                }
            }
        }
        return dynamicSetups
    }

    private fun initView() {
        val binding = mBinding ?: return
        // A non-positive id skips the network call, so newInstance(0, url) just shows url.
        if (mGiftId <= 0) {
            loadUrlWithDefaults(binding.ivPreview, mDefaultUrl)
        } else {
            loadGiftInfoAndPreview(mGiftId, mDefaultUrl)
        }
        binding.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun loadGiftInfoAndPreview(giftId: Int, defaultUrl: String?) {
        val binding = mBinding ?: return
        runCatching {
            lifecycleScope.launchSafe {
                try {
                    val apiService = NetworkManager.createService(DranoLorApi::class.java)
                    val giftInfo = apiService.getGiftDetail(giftId.toString())
                    // The mount is parsed from the gift's extend JSON; a null extend or a failed
                    // parse leaves mount null, and the gift is then handled by its category.
                    giftInfo.mount = giftInfo.extend?.pargeMountInfo()
                    // mount_id > 0 表示是座驾，优先播放座驾效果
                    if ((giftInfo.mount?.mount_id ?: 0) > 0) {
                        showMountEffect(giftInfo, defaultUrl)
                        return@launchSafe
                    }
                    when (giftInfo.category) {
                        Gift.normalType -> {
                            showNormalGift(giftInfo, defaultUrl)
                        }

                        Gift.avatarType -> {
                            showAvatarGift(giftInfo, defaultUrl)
                        }

                        else -> {
                            loadUrlWithDefaults(binding.ivPreview, defaultUrl)
                        }
                    }
                } catch (e: Throwable) {
                    loadUrlWithDefaults(binding.ivPreview, defaultUrl)
                }
            }
        }
    }

    /**
     * Plays the path in the transparent video view. A nullish path or a playback error shows the
     * default image instead, and onPlayFinish runs when the video ends.
     */
    private fun playVideo(path: String?, defaultImgUrl: String?, onPlayFinish: () -> Unit) {
        val binding = mBinding ?: return
        lifecycleScope.launchSafe {
            if (path == null || path.isNullish()) {
                loadUrlWithDefaults(binding.ivPreview, defaultImgUrl)
                return@launchSafe
            }
            binding.videoView.setVideoFromUri(AppState.context, path.toUri())
            // Only onError reacts here; size changes are ignored.
            binding.videoView.setErrorListener(object : GiftTransparentVideoViewV2.ErrorListener {
                override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
                }

                override fun onError(msg: String) {
                    loadUrlWithDefaults(binding.ivPreview, defaultImgUrl)
                }
            })
            binding.videoView.setOnVideoEndedListener {
                onPlayFinish()
            }
        }
    }

    /**
     * Clears avatar_frame_expire_at on the fetched gift and targets the current member with the
     * nickname hidden. WelvaLioManager.setupEffect then builds the effect, which is shown as SVGA.
     */
    private fun showAvatarGift(giftInfo: Gift, defaultUrl: String?) {
        if (mBinding == null) return
        lifecycleScope.run {
            giftInfo.apply {
                avatar_frame_expire_at = 0
            }
            GiftSend().apply {
                gift = giftInfo
                notShowAvatarNickname = true
                target = AuthManager.memberManager.currentMember
            }.run {
                // This run returns the setupEffect result, so in the next block this is that
                // nullable result, and its effect may be null, which showSvgaEffect handles.
                WelvaLioManager.setupEffect(this)
            }.run {
                showSvgaEffect(effect = this?.effect, defaultUrl = defaultUrl) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 座驾按等级预览：1=默认图，2=small 效果，3=full 效果
     */
    private fun showMountEffect(giftInfo: Gift, defaultUrl: String?) {
        lifecycleScope.launchSafe { }
        val binding = mBinding ?: return
        // A missing level counts as 2, the small effect; levels other than 1 to 3 match no branch
        // and load nothing.
        val mountLevel = giftInfo.mount?.level ?: 2
        when (mountLevel) {
            1 -> {
                loadUrlWithDefaults(binding.ivPreview, defaultUrl)
            }
            2 -> {
                // The router result must be a String; any other type becomes null through as? and
                // falls back to the default image.
                val path = Router.route("/get/mount/small/effect/path")
                    .addParameter("gift_id", giftInfo.id).build() as? String
                if (path == null || path.isNullish()) {
                    loadUrlWithDefaults(binding.ivPreview, defaultUrl)
                    return
                }
                playVideo(path = path, defaultImgUrl = defaultUrl) { dismissAllowingStateLoss() }
            }
            3 -> {
                val path = Router.route("/get/mount/full/effect/path")
                    .addParameter("gift_id", giftInfo.id).build() as? String
                if (path == null || path.isNullish()) {
                    loadUrlWithDefaults(binding.ivPreview, defaultUrl)
                    return
                }
                playVideo(path = path, defaultImgUrl = defaultUrl) { dismissAllowingStateLoss() }
            }
        }
    }

    /**
     * Sets up the effect for a plain GiftSend, then picks the player from sendInfo.type as it
     * stands after setupEffect has run on it.
     */
    private fun showNormalGift(giftInfo: Gift, defaultUrl: String?) {
        val binding = mBinding ?: return
        lifecycleScope.run {
            val sendInfo = GiftSend().apply {
                gift = giftInfo
            }
            val effect = WelvaLioManager.setupEffect(sendInfo)
            val effectData = effect?.effect
            when (sendInfo.type) {
                // A null effect gives a null path, which playVideo turns into the default image.
                GiftSend.SendType.Mp4 -> {
                    playVideo(
                        path = effectData?.mp4EffectAbsPath,
                        defaultImgUrl = defaultUrl
                    ) {
                        dismissAllowingStateLoss()
                    }
                }

                GiftSend.SendType.SVGA -> {
                    showSvgaEffect(effect = effectData, defaultUrl = defaultUrl) {
                        dismissAllowingStateLoss()
                    }
                }

                else -> {
                    loadUrlWithDefaults(binding.ivPreview, defaultUrl)
                }
            }
        }
    }

    /**
     * Tries three sources in order: the absolute SVGA file, then a bundled asset named svgaName,
     * then the default image.
     */
    private fun showSvgaEffect(
        effect: GiftSend.EffectData?,
        defaultUrl: String?,
        finishCallback: () -> Unit
    ) {
        val binding = mBinding ?: return
        // Finishing runs finishCallback, which dismisses the dialog in every caller here, while an
        // error shows the default image.
        val callback = object : IEffectView.EffectCallback {
            override fun onFinished() {
                finishCallback()
            }

            override fun onError(msg: String?) {
                super.onError(msg)
                loadUrlWithDefaults(binding.ivPreview, defaultUrl)
            }
        }
        val svgaUrl = effect?.svgaEffectAbsPath
        // With no usable file path, a non-nullish svgaName still lets the bundled asset be shown.
        if (effect == null || svgaUrl == null || svgaUrl.isNullish()) {
            if ((effect?.svgaName).isNullish()) {
                loadUrlWithDefaults(binding.ivPreview, defaultUrl)
                return
            }
            binding.effectView.showEffectWithAsset(
                assetsName = effect?.svgaName ?: "",
                dynamicImageKeys = effect?.dynamicImageKeyList,
                dynamicValues = effect?.dynamicImageUrlList,
                dynamicTextPaintList = effect?.dynamicTextPaintList,
                userCircleImage = effect?.userCircleImage,
                setupTypes = effect?.dynamicSetups,
                callback = callback
            )
            return
        }
        // Only an empty, non-null setups array is rebuilt to match the key count; a null one is
        // passed on as null.
        if (effect.dynamicSetups?.isEmpty() == true) {
            effect.dynamicSetups = getImageSetupTypes(effect.dynamicImageKeyList)
        }
        val aniFile = File(svgaUrl)
        // A path that does not exist on disk falls back to the default image instead of reaching
        // the effect view.
        if (!aniFile.exists()) {
            loadUrlWithDefaults(binding.ivPreview, defaultUrl)
            return
        }
        binding.effectView.showEffectWithFile(
            aniFile,
            effect?.dynamicImageKeyList,
            effect.dynamicImageUrlList,
            effect.dynamicTextPaintList,
            effect.dynamicSetups,
            effect.userCircleImage,
            callback
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, and the elvis covers absent arguments.
        mGiftId = arguments?.getInt(KEY_GIFT_ID) ?: 0
        mDefaultUrl = arguments?.getString(KEY_DEFAULT_URL)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An already inflated binding is kept and its root returned again.
        if (mBinding == null) {
            mBinding = DialogVipItemPreviewBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    /**
     * Stops the video and SVGA players, but only if the binding was ever created.
     */
    override fun onDestroy() {
        val binding = mBinding
        if (binding != null) {
            binding.videoView.stop()
            binding.effectView.stopEffect()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Makes the window full-screen and centered with no background drawable, so only the
        // layout's own views are drawn.
        dialog?.window?.let {
            it.attributes?.gravity = Gravity.CENTER
            it.setBackgroundDrawable(null)
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
        // Back dismisses allowing state loss, while a touch outside the content does not cancel
        // the dialog.
        setOnBackListener {
            dismissAllowingStateLoss()
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Parses the string as a JSON object and maps its "mount" child into Gift.Mount with Gson. A
     * missing "mount" key returns null, and invalid JSON or a Gson error is caught and also
     * returns null.
     */
    fun String.pargeMountInfo(): Gift.Mount? {
        var mount: Gift.Mount? = null
        try {
            val jObj = JSONObject(this)
            if (jObj.has("mount")) {
                val mJObj = jObj.getJSONObject("mount")
                mount = Gson().fromJson(mJObj.toString(), Gift.Mount::class.java)
            }
        } catch (e: Throwable) {
            // 解析失败时返回 null
        }
        return mount
    }
}
