/*
 * Builds and publishes a moment from one captured photo or video, optionally as a reply, with a
 * caption and, for photos, draggable text overlays. Video posts send the file as it stands through
 * the view model, whose result comes back through onUploadVideoMoment or onGetErrorQuest. Photo
 * posts first draw the picture area with its overlays into a bitmap and save it as a JPEG. The
 * JPEG is then compressed on a single-thread executor and uploaded through MomentApi, with the
 * result handled by mCallback. Both success paths persist the same settings, post events,
 * increment the member's moment count and pop the back stack.
 */
package com.alrivio.business.moment.publish.ui.publish

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cydanix.gone
import com.cydanix.show
import com.cydanix.media.StandardVideoView
import com.cydanix.media.base.PlayerOptions
import com.cydanix.network.BaseErrorResponse
import com.alrivio.business.moment.publish.databinding.FragmentShotPublishBinding
import com.alrivio.business.moment.publish.ui.publish.adapter.ChoiceColorsAdapter
import com.alrivio.business.moment.publish.ui.publish.bean.ChoiceColorsBean
import com.alrivio.business.moment.publish.ui.publish.view.DragTextView
import com.alrivio.business.moment.publish.ui.publish.viewmodel.NewPublishViewModel
import com.alrivio.business.moment.publish.util.MediaFileUtil
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.moment.common.bean.FriendListBean
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.mvvm.AbsBaseFragment
import app.errorhandling.ApiCallbacks
import app.queue.ThreadUtils
import app.text.isNullish
import app.tracking2.AnalyticsReporter
import app.tracking2.KeyboardVisibilityObserver
import app.util5.AppUtils
import app.util5.JsonUtils
import app.util5.KeyboardUtils
import app.util5.PermissionUtils
import app.util5.dpToPx
import app.gift3.DensityUtil
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import app.event.EventBusHelper
import app.model2.TextHolder
import app.storage.mmkv.StorageManager
import app.flags.AppFlags
import app.moment.api.MomentApi
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.storage2.TempFileCache
import moment.MomentDrawables
import moment.MomentLayouts
import moment.MomentStrings
import base.getLogger
import compress.CompressHelper
import compress.Compressor
import player.MediaInfo
import user.UserChangeData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Hosts the publish screen; callers set imageUrl or videoUrl, plus the reply fields, before the
 * view is built, since initView and initListeners read them once to choose the photo or video
 * mode.
 */
class NewPublishFragment : AbsBaseFragment<NewPublishViewModel, FragmentShotPublishBinding>() {
    /**
     * Keyboard height in pixels from the last onKeyboardShown; stays 0 until the keyboard first
     * appears, and initTextColors uses it to place the colour row above the keyboard.
     */
    private var softKeyboardHeight = 0
    /**
     * Single worker thread named "NewPublish" that runs image compression and the photo upload
     * call off the main thread; shut down in onDestroy.
     */
    private val compressExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor {
            Thread(it, "NewPublish")
        }
    }
    /**
     * Handle to the pending compress-and-upload task submitted by upLoadMoment.
     */
    private var compressFuture: Future<*>? = null
    /**
     * Text colour choices for overlays; the first entry starts selected, and addTextAtCenter and
     * showEditImageTextLayout read whichever entry has isSelected set.
     */
    private val mTextColorList by lazy {
        mutableListOf(
            ChoiceColorsBean("#FFFFFF", true),
            ChoiceColorsBean("#FEDB43", false),
            ChoiceColorsBean("#F55572", false),
            ChoiceColorsBean("#5ED2FF", false),
            ChoiceColorsBean("#6F6EFF", false),
            ChoiceColorsBean("#000000", false)
        )
    }
    private var mPublishVideoView: StandardVideoView? = null
    private var mPublishImageView: ImageView? = null
    /**
     * Location-related permissions that onResume checks and logs on each resume.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE
    )
    /**
     * Whether the post should carry the city; loaded from storage in bindData and written back to
     * AppFlags.privacyAgreed after a successful publish.
     */
    internal var isLocationCity = false
    /**
     * Set by upLoadMoment to block a second photo upload; only the error, failure and failed-video
     * paths set it back to false, so after a successful post it stays true.
     */
    internal var mIsLoading = false
    private var mKeyboardListener: KeyboardVisibilityObserver? = null
    private var mMemberId: Member? = null
    var imageUrl: String? = null
    var videoUrl: String? = null
    var isLiveShot = false
    var nickNme: String? = null
    var memberId: String? = null
    var avatarUrl: String? = null
    var momentId: String? = null
    internal var detail_location: String? = null
    var reply_url: String? = null
    /**
     * Path of the composited JPEG; replaced by the compressed path once compressImage finishes.
     */
    internal var mImagePath: String? = ""
    private var mThemeId = 0
    private val mRecommendMemberIdList = ArrayList<String>()
    private var mLocation: String? = ""
    private var province_name: String? = ""
    private var longitude = ""
    private var latitude = ""
    private var attrs = ""
    private var locationCity: String? = ""
    private var mPublishVideoWidth = 0
    private var mPublishVideoHeight = 0
    /**
     * Multipart file parts for the next request; shared by the video and photo paths and cleared
     * at the start of each, so every request carries only that attempt's file.
     */
    private val mPostMultiPartList = ArrayList<MultipartBody.Part?>()
    private var mOnLocationIsFirst = true
    private var mOnLocationPermissionSetting = false
    private var mIsCompress = false
    private var mIsClosedByUser = false
    var skin_car = true
    private var v3Module: AppConfiguration? = null
    internal var isMessage = true

    override fun initLayout(): Int {
        return MomentLayouts.fragment_shot_publish
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the window pan instead of resizing when the keyboard opens; the bottom bar is then
        // lifted by hand in onKeyboardShown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Binds the preview views to the fragment lifecycle and shows either the image or the looping
     * video.
     */
    override fun initView() {
        if (mBinding != null) {
            mPublishImageView = mBinding!!.ivPublishImage
            mPublishVideoView = mBinding!!.videoView
        }
        mPublishVideoView?.injectLifecycle(lifecycle)
        // An image URL wins when both are set; with neither set, both views keep their layout
        // visibility.
        when {
            !imageUrl.isNullOrEmpty() -> {
                mPublishVideoView?.gone()
                mPublishImageView?.show()
                ImageLoader.loadUrlWithDefaults(
                    mPublishImageView,
                    imageUrl
                )
            }
            !videoUrl.isNullOrEmpty() -> {
                mPublishImageView?.gone()
                mPublishVideoView?.show()
                playVideo(videoUrl)
            }
        }
    }

    /**
     * Reads the stored options, wires listeners and starts observing the view model's video
     * publish result and errors.
     */
    override fun bindData() {
        super.bindData()
        // A non-null memberId marks the reply-to-member flow, which reports its own page-view
        // event here and again on release and success.
        if(memberId != null) {
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
                    BaseEvent("wp_page_view")
                            .put("\$title", "photo_react_create"))
        }

        v3Module = ConfigManager.getModuleConfig().get()
        isLocationCity = StorageManager.getDefaultStorage().getBoolean("location_city", false)
        isMessage = StorageManager.getDefaultStorage().getBoolean("public_message_tune", true)
        // A non-null AppFlags.privacyAgreed overrides the stored "location_city" value; for
        // example, a stored true with the flag set to false leaves isLocationCity false.
        if (AppFlags.privacyAgreed != null) {
            isLocationCity = AppFlags.privacyAgreed ?: false
        }

        initListeners()
        // Both observers are tied to this fragment's lifecycle, so results arriving while it is
        // inactive are delivered only when it becomes active again.
        viewModel?.run {
            momentResult.observe(this@NewPublishFragment, ::onUploadVideoMoment)
            errorResponse.observe(this@NewPublishFragment,::onGetErrorQuest)
        }
    }

    /**
     * Wires all click, text and keyboard listeners; the keyboard observer is created only once,
     * guarded by its null check.
     */
    private fun initListeners() {
        mBinding?.run {
            ivBack.setOnClickListener {
                back()
            }
            ivPublishImage.setOnClickListener {
                showEditImageTextLayout()
            }
            // Overlay text is offered only for photos, so the font button is hidden for video
            // posts.
            if (!isNullish(imageUrl)) {
                ivFont.setOnClickListener {
                    AnalyticsReporter.trackClick("photo_create","text")
                    showEditImageTextLayout()
                }
            } else if (!isNullish(videoUrl)) {
                ivFont.gone()
            }

            // Finishing the overlay edit and tapping the dim mask both commit the typed text
            // through addTextAtCenter.
            tvFinish.setOnClickListener {
                AnalyticsReporter.trackClick("photo_create","finish")

                addTextAtCenter()
            }
            viewEditMask.setOnClickListener {
                addTextAtCenter()
            }
            // Tapping the blur layer shown over a photo while typing the caption closes the
            // keyboard and clears focus from the caption field.
            mBinding?.blurView?.setOnClickListener {
                KeyboardUtils.hideKeyboardClearFocus(requireActivity(), mBinding?.etContent)
            }
            etImageText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Enables the finish button only for non-blank overlay text; for example, "  "
                // trims to empty and leaves it disabled with the disabled background.
                override fun afterTextChanged(s: Editable?) {
                    val content = s?.trim()

                    if (content.isNullOrEmpty()) {
                        tvFinish.isClickable = false
                        tvFinish.setBackgroundResource(MomentDrawables.bg_finish_disabled)
                    } else {
                        tvFinish.isClickable = true
                        tvFinish.setBackgroundResource(MomentDrawables.bg_finish_enabled)
                    }
                }
            })

            // Release button: reports the click, shows the loading view and then publishes, taking
            // the video path first if both a video and an image are set.
            tvShotPublish.setOnClickListener(object : NoDoubleClickListener(1000L) {
                override fun onNoDoubleClick(v: View?) {
                    if(memberId != null) {
                        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
                                BaseEvent("app_click")
                                        .put("\$title", "photo_react_create")
                                        .put("\$element_content", "release"))
                    }else{
                        AnalyticsReporter.trackClick("photo_create","release")

                    }

                    mBinding?.loadingView?.show()
                    getLogger().debug("uploadVideoMoment","videoUrl" + videoUrl + ",mImagePath = "+ mImagePath)

                    if (!videoUrl.isNullOrEmpty()) {
                        uploadVideoMoment()
                    } else if (!imageUrl.isNullOrEmpty()) {
                        // Compositing and saving run on a background thread; the result is handed
                        // back to the main thread before the upload or the failure toast.
                        ThreadUtils.executeAsync {
                            val bitmap = compositePicture()
                            val fileName = "${AppUtils.getAppName(requireContext())}_${System.currentTimeMillis()}.jpg"
                            // Saves to the app's external DCIM folder as "<app name>_<current
                            // millis>.jpg"; saveBitmap returns null if that folder is unavailable
                            // or writing fails.
                            mImagePath = saveBitmap(bitmap, requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath, fileName)
                            getLogger().verbose(TAG, "onTvShotPublishClick :: imagePath = $mImagePath")

                            ThreadUtils.runOnMainDelayed {
                                // A null or empty path means the save failed, so the loading view
                                // is hidden and no upload starts.
                                if (isNullish(mImagePath)) {
                                    mBinding?.loadingView?.hide()

                                    ToastUtils.showTextToast(LocaleManager.getString(MomentStrings.image_save_failed))

                                } else {
                                    upLoadMoment()
                                }
                            }
                        }
                    }
                }
            })
            setOnBackListener {
                back()
            }
        }

        // Registered once and stopped in onDestroyView; shown and hidden events drive the caption
        // layout and close the overlay editor.
        if (mKeyboardListener == null) {
            mKeyboardListener = KeyboardVisibilityObserver(requireActivity())
            mKeyboardListener?.startObserving(object : KeyboardVisibilityObserver.KeyboardListener {

                override fun onKeyboardShown(keyboardHeight: Int) {
                    softKeyboardHeight = keyboardHeight
                    mBinding?.apply {
                        // A visible edit mask means the overlay editor owns the keyboard; only
                        // when it is gone is the keyboard treated as caption typing, lifting the
                        // bottom bar by 92dp over 200 ms.
                        if (viewEditMask?.visibility == View.GONE) {
                            if (!isNullish(imageUrl)) {
                                blurView?.show()
                            } else {
                                blurView?.gone()
                            }
                            val animator = ObjectAnimator.ofFloat(layoutBottom, "translationY", 0f, -dpToPx(92).toFloat())
                            animator.duration = 200
                            animator.start()
                        }
                    }
                }

                // Any keyboard close restores the bottom bar and exits overlay editing, so hiding
                // the keyboard also dismisses the colour row and overlay input.
                override fun onKeyboardHidden(keyboardHeight: Int) {
                    mBinding?.blurView?.visibility = View.GONE
                    mBinding?.layoutBottom?.translationY = 0f
                    hideEditImageTextLayout()
                }
            })
        }
    }


    /**
     * 上传视频动态
     */
    internal fun uploadVideoMoment() {
        // Builds one multipart "video" part from the local videoUrl file and hands it, with
        // caption, location and reply fields, to the view model; the result arrives in
        // onUploadVideoMoment or onGetErrorQuest.
        val editTextContent = mBinding?.etContent?.text.toString()
        val videoLocalPath = videoUrl

        if (!videoLocalPath.isNullOrEmpty()) {

            mPostMultiPartList.clear()

            val tempFile = File(videoLocalPath)
            getLogger().info(TAG, "upLoadVideo :: file exists = ${tempFile.exists()}, length = ${tempFile.length()}")

            // A missing or zero-length file sends nothing and only hides the loading view.
            if (tempFile.exists() && tempFile.length() > 0) {

                val exam_people = RequestBody.create(MediaType.parse("multipart/form-data"), tempFile)
                // The part's filename is passed through MediaFileUtil.replaceFileNameWithChinese
                // before it goes into the form data.
                val fileName = (MediaFileUtil.replaceFileNameWithChinese(tempFile.name))
                getLogger().info(TAG, "upLoadVideo :: fileName = $fileName")
                val exam_people_part = MultipartBody.Part.createFormData("video", fileName, exam_people)
                mPostMultiPartList.add(exam_people_part)

                // Video dimensions are sent as a fixed 1080 by 1080 JSON object rather than
                // measured values.
                val v3 = JsonObject()
                v3.addProperty("width", 1080)
                v3.addProperty("height", 1080)
                // Reply type is "2" when isMessage is false and "3" when true; the
                // fourth-from-last argument is "3" for a live shot and "4" otherwise.
                viewModel?.publish(
                    editTextContent,
                    attrs,
                    mRecommendMemberIdList,
                    v3.toString(),
                    mThemeId,
                    mLocation,
                    province_name,
                    mPostMultiPartList,
                    longitude,
                    latitude,
                    "0",
                    "0",
                    detail_location,
                    null,
                    mMemberId?.member_id,
                    momentId,
                    if (!isMessage) {
                        "2"
                    } else {
                        "3"
                    },
                    reply_url,
                    videoUrl,
                    if (isLiveShot) { "3" } else { "4" },
                    "0"
                )


            } else {
                mBinding?.loadingView?.hide()
            }

        }
    }


    /**
     * 上传普通动态
     */
    internal fun upLoadMoment() {
        // Starts the photo upload: it records the saved JPEG's dimensions, then compresses and
        // uploads on compressExecutor, and hides the keyboard without waiting for either.
        val editTextContent = mBinding?.etContent?.text.toString()
        getLogger().debug(TAG, "upLoadMoment :: themeId = 0, editTextContent = $editTextContent")

        // Re-entry guard; a second call while a photo upload is pending returns at once.
        if (mIsLoading) {
            return
        }
        mIsLoading = true

        mPostMultiPartList.clear()

        val v3 = JsonArray()

        // Kept as a fallback file in case compression returns null.
        val tempFile = File(mImagePath!!)
        // Dimensions are read from the uncompressed composite, so the size metadata describes the
        // pre-compression image.
        setImageSizes(mImagePath, v3)

        compressFuture = compressExecutor.submit {
            mImagePath = compressImage(mImagePath)
            getLogger().debug("图片路径",mImagePath)

            // If compressImage returns null, the original file is uploaded instead; any non-null
            // path, even an empty one, is used as the upload file.
            uploadImage(mImagePath?.let { File(it) } ?: tempFile, editTextContent, v3, "0")
        }

        //隐藏键盘
        KeyboardUtils.hideKeyboard(requireActivity(), null)
    }

    /**
     * Adds the image as the "images[image0]" part when the file exists, then calls MomentApi; the
     * request is still sent with no file part if the file is missing.
     */
    private fun uploadImage(tempFile: File, editTextContent: String, v3: JsonArray, subject: String) {
        if (tempFile.exists()) {
            val exam_people = RequestBody.create(MediaType.parse("multipart/form-data"), tempFile)
            val fileName = (MediaFileUtil.replaceFileNameWithChinese(tempFile.name))
            getLogger().info(TAG, "upLoadMoment :: fileName = $fileName")
            val exam_people_part = MultipartBody.Part.createFormData("images[image0]", fileName, exam_people)
            mPostMultiPartList.add(exam_people_part)
        }
        // A non-null mMemberId selects the reply endpoint, which also carries the reply moment id,
        // reply type, reply URL and content category "4"; otherwise the plain material endpoint is
        // used.
        if(mMemberId != null){
            NetworkManager.createService(MomentApi::class.java)
                .publishMomentWithReplyImages(
                    content = editTextContent,
                    attrs = attrs,
                    mRecommendMemberIdList,
                    v3.toString(),
                    mThemeId,
                    mLocation,
                    province_name,
                    mPostMultiPartList,
                    longitude,
                    latitude,
                    "0",
                    subject,
                    detail_location,
                    null,
                    mMemberId?.member_id,
                    reply_moment_id = momentId,
                    reply_type = if (!isMessage) {
                        "2"
                    } else {
                        "3"
                    },
                    reply_url = reply_url,
                    material_source = "2",
                    content_category = "4",
                )
                .enqueueResponse(true, mCallback)
        }else{
            NetworkManager.createService(MomentApi::class.java)
                .publishMomentWithMaterial(
                    content = editTextContent,
                    attrs = attrs,
                    mRecommendMemberIdList,
                    v3.toString(),
                    mThemeId,
                    mLocation,
                    province_name,
                    mPostMultiPartList,
                    longitude,
                    latitude,
                    "0",
                    subject,
                    detail_location,
                    null,
                    material_source = "2"
                )
                .enqueueResponse(true, mCallback)
        }
    }

    /**
     * Handles the photo publish response; every branch returns early once the fragment is no
     * longer alive, so no views or navigation are touched after it goes away.
     */
    private val mCallback: ((ApiCallbacks<Moment>) -> Unit) = { result ->
        result.onSuccess { call, response ->
            if (!AppUtils.isFragmentAlive(this)) return@onSuccess

            // A null success body leaves the loading view up and mIsLoading set.
            if (response != null) {
                mBinding?.loadingView?.hide()

                // Only moments without a share tag (tag null or id 0) are stored locally and
                // broadcast as a "createNomalMoment" event carrying the moment's JSON.
                if (response.share_moment_tag == null || response.share_moment_tag?.id == 0) {
                    response.type = "moment"
                    response.new_location_label = detail_location
                    StorageManager.getDefaultStorage().putString("my_temporary_comment", response.toString())
                    val event = TextHolder("createNomalMoment")
                    event.label = JsonUtils.toJson(response)
                    EventBusHelper.post(event)
                }
                //将firstRelease存为false
                StorageManager.getDefaultStorage().putBoolean("is_first_release", false)
                // Publishes the location choice into AppFlags.privacyAgreed, which bindData
                // prefers over stored values next time.
                if (isLocationCity) {
                    AppFlags.privacyAgreed = true
                    StorageManager.getDefaultStorage().getBoolean("location_city", true)
                } else {
                    AppFlags.privacyAgreed = false
                    StorageManager.getDefaultStorage().getBoolean("location_city", false)
                }
                // The same skin_car value is both persisted under "Skin_care" and assigned to
                // AppFlags.debugEnabled.
                StorageManager.getDefaultStorage().putBoolean("Skin_care", skin_car)
                AppFlags.debugEnabled = skin_car
                StorageManager.getDefaultStorage().putBoolean("public_message_tune", isMessage)
                ToastUtils.showTextToast(LocaleManager.getString(MomentStrings.publish_success))
                // Reply-to-member posts report an extra reaction event; its source is
                // "message_photo" when momentId is null and "moment" otherwise.
                if(memberId != null){
                    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
                            BaseEvent("wp_react")
                                    .put("\$title", "photo_react_create")
                                    .put("material_source", " cutout")
                                    .put("react_source", if (momentId == null) "message_photo" else "moment")
                                    .put("visible_type","all")
                                    .put("react_id",memberId)
                                    .put("react_type", if (isMessage) " message_moment " else "moment"))


                }

                // The creation label is a photo reaction when momentId is set; otherwise it
                // depends on whether any text overlays were added.
                AnalyticsReporter.trackCreateMoment("photo_create" , "photo", if (momentId != null) "photo_reaction " else {
                    if ((mBinding?.flTextContainer?.childCount ?: 0) > 0) "take_photo_text" else "take_photo_normal"
                }, "")
                // 更新用户发布的动态数量
                AuthManager.getMemberManager().saveMember {
                    moment_count++
                }

                // Closes the screen after success, then posts UserChangeData so listeners refresh
                // the member data whose moment count was just raised.
                KeyboardUtils.hideKeyboard(requireActivity(), null)
                finishAllowingStateLoss()
                EventBusHelper.post(UserChangeData())
            }
        }

        result.onError { call, apiResult ->
            if (!AppUtils.isFragmentAlive(this)) return@onError

            // Clears the loading state so the release button can upload again.
            mBinding?.loadingView?.hide()
            mIsLoading = false

        }

        result.onFailure { call, throwable ->
            if (!AppUtils.isFragmentAlive(this)) return@onFailure

            mBinding?.loadingView?.hide()
            mIsLoading = false
        }
    }


    /**
     * Handles the view model's video publish result with the same success steps as mCallback, but
     * reports a video or live-photo creation event instead.
     */
    private fun onUploadVideoMoment(t: ResponseBaseBean<Moment>){

        if (t.isSuccess) {
            mBinding?.loadingView?.hide()
            if (t.data != null) {
                // The same share-tag rule as the photo path decides whether the moment is cached
                // and broadcast.
                if (t.data!!.share_moment_tag == null || t.data!!.share_moment_tag!!.id == 0) {
                    t.data!!.type = "moment"
                    t.data!!.new_location_label = detail_location
                    StorageManager.getDefaultStorage().putString("my_temporary_comment", t.data.toString())
                    val event = TextHolder("createNomalMoment")
                    event.label = JsonUtils.toJson(t.data)
                    EventBusHelper.post(event)
                }
                //将firstRelease存为false
                StorageManager.getDefaultStorage().putBoolean("is_first_release", false);
                if (isLocationCity) {
                    AppFlags.privacyAgreed = true;
                    StorageManager.getDefaultStorage().getBoolean("location_city", true);
                } else {
                    AppFlags.privacyAgreed = false;
                    StorageManager.getDefaultStorage().getBoolean("location_city", false);
                }
                StorageManager.getDefaultStorage().putBoolean("Skin_care", skin_car);
                AppFlags.debugEnabled = skin_car
                StorageManager.getDefaultStorage().putBoolean("public_message_tune", isMessage);
                ToastUtils.showTextToast(LocaleManager.getString(MomentStrings.publish_success));

                AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
                        BaseEvent("wp_create_moment")
                                .put("material_type", if (isLiveShot) "live_photo" else "video")
                                .put("material_source", if (isLiveShot) " take_livephoto_normal" else "take_video")
                                .put("visible_type", "all")
                )
                // 更新用户发布的动态数量
                AuthManager.getMemberManager().saveMember {
                    moment_count++
                }
                // Checks for an attached activity first, since requireActivity would throw without
                // one.
                if (activity != null) {
                    KeyboardUtils.hideKeyboard(requireActivity(), null)
                }
                finishAllowingStateLoss()
                EventBusHelper.post(UserChangeData())
            }
        } else {
            // An unsuccessful result clears the loading state so the user can retry.
            mBinding?.loadingView?.hide()
            mIsLoading = false
        }
    }
    /**
     * Routes view model errors by the response type they belong to: a friend-list failure shows a
     * white tip, and a moment failure ends the loading state.
     */
    private fun onGetErrorQuest(error: BaseErrorResponse<*>) {
        when {
            FriendListBean::class.java == error.typeClass -> {
                mBinding?.tvFriendTip?.text = Html.fromHtml("<font color=\"#ffffff\">" + LocaleManager.getString(MomentStrings.friend_list_failed) + "</font>")
            }
            Moment::class.java == error.typeClass -> {
                mBinding?.loadingView?.hide()
                mIsLoading = false
            }
        }
    }

    /**
     * Leaves overlay-edit mode: restores the back button, shows the font button only for photos,
     * hides the editor controls and closes the keyboard.
     */
    private fun hideEditImageTextLayout() {
        mBinding?.apply {
            ivBack.visibility = View.VISIBLE
            if (!isNullish(imageUrl)) {
                ivFont.show()
            } else {
                ivFont.gone()
            }
            tvFinish.visibility = View.GONE
            viewEditMask.visibility = View.GONE
            rvColors.visibility = View.GONE
            etImageText.visibility = View.GONE
            KeyboardUtils.hideKeyboard(requireActivity(), etImageText)
        }
    }

    /**
     * Turns the overlay input into a centred DragTextView inside flTextContainer; blank input just
     * closes the editor.
     */
    private fun addTextAtCenter() {

        KeyboardUtils.hideKeyboard(requireActivity(),null)
        val addText = mBinding?.etImageText?.text.toString().trim()
        // The editor is hidden before the blank check, so cancelling with empty text still
        // restores the normal layout.
        hideEditImageTextLayout()
        getLogger().info(TAG, "addTextAtCenter")
        if (isNullish(addText)) {
            return
        }
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER

        val dragTextView = DragTextView(requireContext())
        // The new overlay takes the colour of the entry flagged isSelected in mTextColorList,
        // shown at 20sp bold.
        val selectedColorBean = mTextColorList.firstOrNull {
            it.isSelected
        }

        dragTextView.setTextColor(Color.parseColor(selectedColorBean?.colorStr))
        dragTextView.text = addText
        dragTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        dragTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        dragTextView.setCustomTouchListener(object : DragTextView.CustomTouchListener {
            // Tapping an overlay reopens the editor pre-filled with its text and removes the view;
            // finishing adds a new centred view.
            override fun onTap(view: DragTextView) {
                showEditImageTextLayout(view.text.toString())
                mBinding?.flTextContainer?.removeView(view)
            }

            // The delete target is shown only while a drag is in progress.
            override fun onDragMove(view: DragTextView) {
                mBinding?.ivDelete?.visibility = View.VISIBLE
            }

            override fun onDragCancel(view: DragTextView) {
                mBinding?.ivDelete?.visibility = View.GONE

            }

            // Drops the overlay onto the delete icon to remove it, comparing both views' on-screen
            // rectangles.
            override fun onDragEnd(view: DragTextView) {
                val locationForRecycle = Rect()
                view.getGlobalVisibleRect(locationForRecycle)
                val deleteTagRect = Rect()
                mBinding?.ivDelete?.getGlobalVisibleRect(deleteTagRect)
                // Removal happens if the icon's rectangle contains or overlaps the text's;
                // intersect shrinks deleteTagRect in place, which is harmless because it is not
                // read again.
                if (deleteTagRect.contains(locationForRecycle) || deleteTagRect.intersect(locationForRecycle)) {
                    mBinding?.flTextContainer?.removeView(view)
                }
                mBinding?.ivDelete?.visibility = View.GONE
            }
        })

        mBinding?.flTextContainer?.addView(dragTextView, layoutParams)
        mIsAddPicText = true
        getLogger().info(TAG, "addTextAtCenter :: success")
    }

    private var mIsAddPicText = false

    /**
     * Draws the picture container, photo plus overlays as laid out on screen, into a bitmap of the
     * container's current size; RGB_565 uses 2 bytes per pixel and no alpha, so a 1080x1440 view
     * needs 3,110,400 bytes.
     */
    internal fun compositePicture(): Bitmap {
        val width = mBinding?.flPicture?.width ?: 0
        val height = mBinding?.flPicture?.height ?: 0
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        mBinding?.flPicture?.draw(canvas)
        return bitmap
    }

    /**
     * 压缩图片
     */
    private fun compressImage(input: String?): String? {
        // Runs on compressExecutor; it returns the input path for files up to 10 MiB, otherwise a
        // compressed copy's path, and null when compression fails.
        var filePathAfterCompress: String? = null
        getLogger().info(TAG, "compressImage :: input = $input")

        // Null or empty input returns an empty string rather than null, so the caller's fallback
        // to the original file is not taken.
        if (input.isNullOrEmpty()) return ""
        try {
            val imageFile = if (TextUtils.isEmpty(input)) null else File(input)
            getLogger().debug(TAG, "compressImage :: imageFileExist = ${imageFile?.exists()}, input = ${imageFile?.absolutePath}, fileLength = ${imageFile?.length()}")
            // Threshold is 10 * 1024 * 1024 = 10,485,760 bytes; for example, a 4 MB file skips
            // compression, while a 12 MB file is decoded and compressed.
            if (imageFile != null && imageFile.exists() && imageFile.length() <= 10 * 1024 * 1024) {
                getLogger().info(TAG, "compressImage :: image is less than 10M, skipped compress")
                mIsCompress = false
                return input
            }

            // The full decode is used only to decide whether to show the "compressing" toast; the
            // compressor reads the file itself.
            val options = BitmapFactory.Options()
            val bitmap = BitmapFactory.decodeFile(input, options)
            mIsCompress = true
            getLogger().info(TAG, "CompressAsyncTask :: decodeImage = $bitmap}")
            if (AppUtils.isFragmentAlive(this) && bitmap != null) {
                ThreadUtils.runOnMainDelayed {
                    ToastUtils.showResToast(MomentStrings.image_compressing)
                }
            }

            // The output location is a tagged temp file, made unique with the current time, which
            // is passed as the compressor's outputDir.
            val output = TempFileCache.getTaggedFile("image_compressed" + System.currentTimeMillis())?.absolutePath
            getLogger().info(TAG, "compressImage :: output =$output")
            filePathAfterCompress = CompressHelper.compressSync(Compressor.createFileCompressor(requireContext(), input).also {
                it.outputDir = output
            })
            getLogger().info(TAG, "compressImage :: filePath = $filePathAfterCompress")
            if (filePathAfterCompress != null) {
                File(filePathAfterCompress).exists()
            }
            return filePathAfterCompress
        } catch (exp: Exception) {
            exp.printStackTrace()
            getLogger().error(TAG, "compressImage :: error, exp = ${exp.message}")
            // Failure shows a toast on the main thread if the fragment is still alive and returns
            // null, which makes upLoadMoment upload the uncompressed file.
            ThreadUtils.runOnMainDelayed {
                if (AppUtils.isFragmentAlive(this)) {
                    ToastUtils.showTextToast(LocaleManager.getString(MomentStrings.image_compress_failed))
                }
            }
            return filePathAfterCompress
        }
    }

    /**
     * 保存bitmap到本地
     */
    internal fun saveBitmap(bitmap: Bitmap?, path: String?, name: String?): String? {
        // Writes the bitmap as a JPEG at quality 95 under path/name, creating the directory if
        // needed; returns the absolute path, or null for a null bitmap, an empty path or name, or
        // an IOException.
        var imagePath: String? = null
        if (bitmap == null) {
            return null
        }
        if (path.isNullOrEmpty()) {
            return null
        }
        if (name.isNullOrEmpty()) {
            return null
        }
        try {
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            val imageFile = File(path, name)
            imagePath = imageFile.absolutePath
            val fos = FileOutputStream(File(imagePath))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            getLogger().logError(TAG, e, "saveBitmap: ")
            return null
        }

        return imagePath
    }

    /**
     * Reads only the image header, since inJustDecodeBounds skips pixel allocation, and appends
     * {"width","height"} to v3; BitmapFactory reports -1 for both when the file cannot be decoded.
     */
    private fun setImageSizes(path: String?, v3: JsonArray) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val `object` = JsonObject()
        `object`.addProperty("width", options.outWidth)
        `object`.addProperty("height", options.outHeight)
        v3.add(`object`)
    }


    /**
     * Hides the keyboard whenever the screen loses focus.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(requireActivity(), null)
    }


    /**
     * Releases the player and stops keyboard observation together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPublishVideoView?.destroy()

        mKeyboardListener?.stopObserving()
    }

    /**
     * Stops the compression thread; an already submitted task is allowed to finish, since shutdown
     * does not interrupt it.
     */
    override fun onDestroy() {
        super.onDestroy()
        compressExecutor.shutdown()
    }

    override fun onStart() {
        super.onStart()
        setNavbarColor(0)
        setLightStatus(false)
    }

    /**
     * Reapplies the dark status bar styling and reports a page view on every resume, then logs the
     * location-permission state and clears the first-time and settings flags.
     */
    override fun onResume() {
        super.onResume()
        setNavbarColor(0)
        setLightStatus(false)
        AnalyticsReporter.trackPageView("photo_create",AuthManager.isLoggedIn())

        val hasPermissions = PermissionUtils.hasAllPermissions(requireContext(), locationPermissions)
        getLogger().info(TAG, "onResume :: mOnLocationPermissionSetting = $mOnLocationPermissionSetting, hasLocationPermissions = $hasPermissions")
        mOnLocationPermissionSetting = false
        mOnLocationIsFirst = false

    }

    private fun initTextColors() {
        // Places the colour row 10dp above the keyboard, using the last measured keyboard height,
        // and binds the colour adapter; picking a colour recolours the overlay input.
        mBinding?.apply {
            (rvColors.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = softKeyboardHeight + dpToPx(10)
            context?.also {
                rvColors.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
                val adapter: ChoiceColorsAdapter = ChoiceColorsAdapter(it, mTextColorList)
                adapter.setOnItemClickListener {
                    AnalyticsReporter.trackClick("photo_create","color")
                    etImageText.setTextColor(Color.parseColor(it?.colorStr))
                }
                rvColors.adapter = adapter
            }
        }
    }

    fun onUpdateProgress(progress: Int) {
    }

    /**
     * Enters overlay-edit mode; a non-empty text pre-fills the input with the cursor at the end,
     * as when re-editing a tapped overlay.
     */
    private fun showEditImageTextLayout(text: String? = "") {
        mBinding?.apply {
            ivBack.visibility = View.GONE
            ivFont.visibility = View.GONE
            tvFinish.visibility = View.VISIBLE
            viewEditMask.visibility = View.VISIBLE
            rvColors.visibility = View.VISIBLE
            etImageText.visibility = View.VISIBLE
            etImageText.requestFocus()
            if (!isNullish(text)) {
                etImageText.setText(text)
                etImageText.setSelection(text?.length ?: 0)

            }

            // The input starts in the colour of the entry flagged isSelected.
            etImageText.setTextColor(Color.parseColor(mTextColorList.firstOrNull { it.isSelected }?.colorStr))
            val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(etImageText, InputMethodManager.SHOW_IMPLICIT)

            // Before the keyboard has ever been measured, softKeyboardHeight is 0, so the colour
            // row setup waits 500 ms for onKeyboardShown to record a height; later calls set it up
            // at once.
            val screenHeight = DensityUtil.getScreenHeight(context)
            // 键盘高度未知时延迟初始化颜色列表
            if (softKeyboardHeight == 0 && softKeyboardHeight < screenHeight) {
                rvColors.postDelayed({ initTextColors() }, 500)
            } else {
                initTextColors()

            }
        }
    }

    /**
     * Asks for confirmation before leaving if any overlay exists or the caption has text;
     * otherwise closes at once.
     */
    private fun back() {

        KeyboardUtils.hideKeyboard(requireActivity(), null)
        val count = mBinding?.flTextContainer?.childCount ?: 0
        if (count > 0 || !isNullish(mBinding?.etContent?.text?.toString())) {
            val dialog = hintDialog {
                setTitle(LocaleManager.getString(MomentStrings.exit_edit_tip))
                setPositiveButton(LocaleManager.getString(MomentStrings.exit_confirm)) {
                    finishAllowingStateLoss()
                }
                setNegativeButton(LocaleManager.getString(MomentStrings.cancel)) {

                }
            }
            NavigationManager.showDialog(dialog)
        } else {
            finishAllowingStateLoss()
        }
    }

    /**
     * Pops the navigation stack only while at least one activity is tracked in AppState.
     */
    internal fun finishAllowingStateLoss() {
        if (AppState.activities.isNotEmpty()) {
            NavigationManager.popBackStack()
        }
    }

    /**
     * 循环播放视频
     */
    private fun playVideo(videoLocalPath: String?) {
        // Plays the local video on a loop and records its reported size in mPublishVideoWidth and
        // mPublishVideoHeight.
        mPublishVideoView?.apply {
            setPlayerConfig(PlayerOptions.Builder()
                .setLooping(true)
                .build())
            val mediaInfo = MediaInfo()
            mediaInfo.path = videoLocalPath
            mediaInfo.type = 1
            setMediaInfo(mediaInfo)
            setOnVideoSizeChangedListener { width, height ->
                mPublishVideoWidth = width
                mPublishVideoHeight = height
            }
            start()

        }

    }

    /**
     * Decides whether a system permission prompt can still appear: false for no permissions, true
     * if none was shown yet, and otherwise true only when the platform says to show a rationale
     * for some permission.
     */
    private fun canShowSystemPermissionsDialog(fragmentOrAct: Any?, permissions: Array<String>?, showedSystemDialog: Boolean): Boolean {
        getLogger().info(TAG, "canShowSystemPermissionsDialog :: showedSystemDialog = $showedSystemDialog")
        if (permissions.isNullOrEmpty()) return false
        if (!showedSystemDialog) return true

        // Accepts either a Fragment or an Activity; anything else, or a fragment without an
        // activity, returns false.
        val activity = when (fragmentOrAct) {
            is Fragment -> fragmentOrAct.activity
            is Activity -> fragmentOrAct
            else -> null
        } ?: return false

        // Returns at the first permission that needs a rationale; for example, with five
        // permissions where only the second needs one, the loop stops there with true.
        permissions.forEach {
            getLogger().info(TAG, "canShowSystemPermissionsDialog :: permission = $it")
            val rationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            getLogger().info(TAG, "canShowSystemPermissionsDialog :: rationale = $rationale")
            if (rationale) return true
        }

        return false
    }
}
