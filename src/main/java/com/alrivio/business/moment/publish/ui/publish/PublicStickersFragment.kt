/*
 * Lets the user type a caption over a sticker image, renders the sticker area to a JPEG and
 * publishes it as a moment with its image dimensions. onCreateView inflates the binding once, then
 * initView loads the location flag and calls initStickers, and initListener wires the controls. A
 * publish tap hides the keyboard, draws and saves the bitmap on a background thread, then returns
 * to the main thread to call upLoadMoment, whose response goes to mCallback. The text watcher
 * enables publishing only for non-blank text. setOnChanged, called with keyboard state, swaps
 * between the edit layout and the read-only preview in tvContent.
 */
package com.alrivio.business.moment.publish.ui.publish

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.moment.api.MomentApi
import app.errorhandling.ApiCallbacks
import app.config2.ConfigManager
import core.FragmentContainer
import core.PublishStrings
import base.getLogger
import app.gift3.DensityUtil
import app.event7.MessageEvent
import app.event.EventBusHelper
import app.flags.AppFlags
import app.image2.CacheMode
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.auth5.AuthManager
import app.model2.TextHolder
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.queue.ThreadUtils
import app.common2.ToastUtils
import app.tracking2.AnalyticsReporter
import app.util5.AppUtils
import app.util5.JsonUtils
import app.util5.KeyboardUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.alrivio.business.moment.publish.databinding.FragmentPublicStickerBinding
import com.alrivio.business.moment.publish.ui.publish.adapter.MomentPublicStickerAdapter
import com.alrivio.business.moment.publish.util.MediaFileUtil
import com.alrivio.business.moment.publish.util.PublishDefaults
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.moment.common.bean.FriendListBean
import com.alrivio.feature.moment.common.bean.Moment
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import text.StringUtils2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

class PublicStickersFragment : BaseFragment(true) {

    private var mAdapter: MomentPublicStickerAdapter? = null
    private var dataFriend: FriendListBean? = null
    private var flag = false
    private var list: ArrayList<String>? = null
    private var mBinding: FragmentPublicStickerBinding? = null
    private var mIsClosedByUser = false
    private var mOnLocationPermissionSetting = false
    private var mThemeId = 0
    private var screenHeight = 0
    private var softKeyboardHeight = 0
    private var v3Module: AppConfiguration? = null
    private var mLocation: String? = ""
    private var province_name: String? = ""
    private var longitude: String = ""
    private var latitude: String = ""
    private var mOnLocationIsFirst = true
    private var locationCity: String? = ""
    private var mImagePath: String? = ""
    /**
     * Multipart parts for one request; upLoadMoment clears it first, so a repeated publish never
     * carries the previous image part.
     */
    private val mPostMultiPartList: ArrayList<MultipartBody.Part?> = ArrayList()
    private var attrs: String = ""
    private val mRecommendMemberIdList: ArrayList<String> = ArrayList()
    private var TAG: String = "PublicStickersFragment"

    /**
     * Whether the location-city choice is on; it starts from storage, AppFlags.privacyAgreed
     * overrides it when non-null, and a successful publish writes it back to both.
     */
    private var isLocationCity: Boolean=false

    /**
     * Sent as a request field and copied onto the returned model as new_location_label before that
     * model is cached and broadcast.
     */
    private var detail_location: String? = null
    /**
     * Draws the whole sticker layout, image and caption, at its current laid-out size into an
     * RGB_565 bitmap, which has no alpha channel and uses two bytes per pixel.
     */
    private fun compositePicture(): Bitmap? {
        val width: Int = mBinding?.stickerLayout?.width ?: 0
        val height: Int = mBinding?.stickerLayout?.height ?: 0
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        mBinding?.stickerLayout?.draw(canvas)
        return bitmap
    }

    /**
     * Copies the edited caption into the tvContent preview when the keyboard closes. Font size
     * uses the raw length, 24 above 30 characters and 28 otherwise, while the hint depends on
     * trimmed length.
     */
    private fun hideEdittext() {
        val editTextNum: Int = mBinding?.etContent?.getText()?.length ?: 0
        mBinding?.tvContent?.setTextSize(if (editTextNum > 30) 24f else 28f)

        // A whitespace-only caption counts as empty, so the preview is cleared and the hint is
        // shown again.
        if (mBinding?.etContent?.getText()?.let { StringUtils2.trim(it) }?.length ?: 0 > 0) {
            mBinding?.tvContent?.text = mBinding?.etContent?.getText().toString()
            mBinding?.tvHint?.visibility = View.GONE
        } else {
            mBinding?.tvContent?.text = ""
            mBinding?.tvHint?.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        // The 1000 ms guard drops repeat taps so one tap starts only one capture and upload.
        mBinding?.ivPublish?.setOnClickListener(object :
            NoDoubleClickListener(1000L) {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsReporter.trackClick("note", "release");
                // The loader stays visible through the upload and is hidden only by the
                // save-failure branch below or by mCallback.
                mBinding?.loadingView?.show()
                    // The keyboard is hidden before capture so the bitmap is drawn from the
                    // sticker layout rather than during the edit state.
                    KeyboardUtils.hideKeyboard(requireActivity(), mBinding?.etContent)
                    // Compressing and writing the JPEG runs off the main thread; the context check
                    // stops the work when the host is already gone.
                    ThreadUtils.executeAsync {
                        if (!AppUtils.isContextAlive(context)) return@executeAsync
                        val bitmap = compositePicture()
                        // The name is the app name, an underscore and the current time in
                        // milliseconds, so each capture gets its own file.
                        val storePath = "${
                            AppUtils.getAppName(requireContext())
                        }_${System.currentTimeMillis()}.jpg"
                        // The file goes into the app-specific external DCIM directory; if that
                        // directory is unavailable, saveBitmap gets a null dir and mImagePath
                        // becomes null.
                        mImagePath = saveBitmap(
                            bitmap,
                            requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath,
                            storePath
                        )
                        getLogger().verbose(
                            TAG,
                            "onTvShotPublishClick :: imagePath = $mImagePath"
                        )
                        // Back on the main thread, the fragment must still be alive before
                        // touching views; a null or empty path means the save failed, so the
                        // loader is hidden and a toast replaces the upload.
                        ThreadUtils.runOnMainDelayed {
                            if (!AppUtils.isFragmentAlive(this@PublicStickersFragment)) return@runOnMainDelayed
                            if (isNullish(mImagePath)) {
                                mBinding?.loadingView?.hide()
                                ToastUtils.showTextToast(
                                    LocaleManager.getString(
                                        PublishStrings.imageSaveFailed
                                    )
                                )
                                return@runOnMainDelayed
                            }
                            upLoadMoment()
                        }
                    }

            }

        })

        // Tapping the edit overlay dismisses the keyboard and drops focus from the caption field.
        mBinding?.editLayout?.setOnClickListener (View.OnClickListener {
            KeyboardUtils.hideKeyboardClearFocus(requireActivity(), mBinding?.etContent)
        })


        // On API 23 and above, returning false from onCreateActionMode stops the insertion-handle
        // menu from opening; with setLongClickable(false) in initStickers, this keeps paste and
        // select menus off the caption field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding?.etContent?.customInsertionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    return false
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    return false
                }

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                    return false
                }

                override fun onDestroyActionMode(mode: ActionMode?) {}
            }
        }

        mBinding?.etContent?.addTextChangedListener(watcher)


        // Tapping the sticker focuses the caption field, asks for the keyboard implicitly and
        // shows the edit overlay at once instead of waiting for the keyboard callback.
        mBinding?.stickerLayout?.setOnClickListener(View.OnClickListener {
                mBinding?.etContent?.requestFocus()
                val imm: InputMethodManager? =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(mBinding?.etContent, InputMethodManager.SHOW_IMPLICIT)
                showEditImageTextLayout()
        })

        // Closing pops the whole navigation stack back to its root.
        mBinding?.ivClose?.setOnClickListener  (View.OnClickListener {
             NavigationManager.popToRoot()
        })

        // The invite button uses a shorter 500 ms double-tap guard before routing to the
        // close-friend invite screen.
        mBinding?.tvInvite?.setOnClickListener(object : NoDoubleClickListener(500L) {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsReporter.trackClick("note", "invite");
                Router.route("/moment/close_friend/invite").navigate()

            }
        })
    }


    /**
     * Publishing starts disabled; only the text watcher enables it once the caption has non-blank
     * content.
     */
    private fun initStickers() {
        mBinding?.rvStickers?.visibility = View.VISIBLE
        mBinding?.stickerLayout?.visibility = View.VISIBLE
        mBinding?.etContent?.setLongClickable(false)
        mBinding?.ivPublish?.visibility = View.VISIBLE
        mBinding?.ivPublish?.isEnabled = false

        // The sticker list comes from the default config; when it has any entries, the first URL
        // is shown at once so the canvas is never blank on entry.
        list = PublishDefaults.getDefaultStickersConfig().stickers_list
        if ((list?.size ?: 0) > 0) {
            ImageLoader.loadUrlWithDefaults(
                mBinding?.ivSticker, list?.get(0), cacheMode = CacheMode.ALL
            )
        }
        // Selecting a sticker in the horizontal list only swaps the image in ivSticker; the
        // caption is kept.
        mAdapter = MomentPublicStickerAdapter(mContext, list, object : MomentPublicStickerAdapter.StickerSelectListener {
            override fun onStickerSelected(url: String?) {
                ImageLoader.loadUrlWithDefaults(
                    mBinding?.ivSticker, url, cacheMode = CacheMode.ALL
                )
                AnalyticsReporter.trackClick("note", "notelist")

            }
        })
        mBinding?.rvStickers?.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        mBinding?.rvStickers?.adapter = mAdapter
    }

    private fun initView() {
        // screenHeight is only read by the guard in showEditImageTextLayout.
        screenHeight = DensityUtil.getScreenHeight(context)
        // The stored flag is the fallback; a non-null AppFlags.privacyAgreed takes precedence, and
        // locationCity repeats the same rule.
        isLocationCity = StorageManager.getDefaultStorage().getBoolean("location_city", false)
        if(AppFlags.privacyAgreed!=null){
            isLocationCity = AppFlags.privacyAgreed ?: false
        }
        v3Module = ConfigManager.getModuleConfig().get()
        initStickers()
    }


    /**
     * 保存图片
     */
    private fun saveBitmap(bm: Bitmap?, dirName: String?, fileName: String?): String? {
        // Returns the absolute path of the written JPEG, or null when the bitmap is null, the
        // directory or file name is null or empty, or writing throws an IOException.
        if (bm == null) {
            return null
        }
        if (dirName == null || TextUtils.isEmpty(dirName)) {
            return null
        }
        if (fileName == null || TextUtils.isEmpty(fileName)) {
            return null
        }
        val dirFile = File(dirName)
        // Missing parent directories are created so that FileOutputStream can open the file.
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val fileNamePath = File(dirName, fileName).absolutePath
        try {
            val myCaptureFile = File(fileNamePath)
            val fileOutputStream = FileOutputStream(myCaptureFile)
            // JPEG at quality 95; the returned path is the same file upLoadMoment later reads and
            // measures.
            bm.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: IOException) {
            getLogger().logError(TAG, e,"saveBitmap: ")
            return null
        }
        return fileNamePath
    }


    /**
     * 保存图片尺寸
     */
    private fun setImageSizes(path: String?, arr: JsonArray) {
        // With inJustDecodeBounds only the image header is read, so no pixels are allocated; if
        // the file cannot be decoded, Android leaves outWidth and outHeight at -1, and that is
        // what gets appended.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // Each call adds one {"width","height"} object, so the array order matches the image part
        // order.
        val n = JsonObject()
        n.addProperty("width", options.outWidth)
        n.addProperty("height", options.outHeight)
        arr.add(n)
    }

    /**
     * Trimmed length drives both rules: above 0 enables publish with the active icon, and above 30
     * drops the font to 24. For example, "  hi  " trims to 2, so publish is enabled at size 28.
     */
    private var watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if ((s?.let { StringUtils2.trim(it) }?.length ?: 0) > 0) {
                mBinding?.ivPublish?.setEnabled(true)
                mBinding?.ivPublish?.setImageResource(FragmentContainer.primaryColor2)
            } else {
                mBinding?.ivPublish?.setEnabled(false)
                mBinding?.ivPublish?.setImageResource(FragmentContainer.primaryUnableColor)
            }
            if ((s?.let { StringUtils2.trim(it) }?.length ?: 0) > 30) {
                mBinding?.etContent?.setTextSize(24f)
            } else {
                mBinding?.etContent?.setTextSize(28f)
            }
        }
    }

    /**
     * The hint is hidden first and shown again only when the preview text is blank after trimming.
     */
    private fun showEditImageTextLayout() {
        mBinding?.tvHint?.visibility=View.GONE
        val editTextNum: Int = mBinding?.tvContent?.getText()?.let { StringUtils2.trim(it) }?.length ?: 0
        if (editTextNum > 0) {
            mBinding?.tvHint?.visibility=View.GONE
        } else {
            mBinding?.tvHint?.visibility=View.VISIBLE
        }
        mBinding?.editLayout?.visibility = View.VISIBLE
        // Nothing more is done until both the keyboard height and the screen height are known to
        // be positive.
        if (softKeyboardHeight <= 0 || screenHeight <= 0) return
       (mBinding?.editLayout?.layoutParams is ViewGroup.LayoutParams)
    }


    /**
     * Every branch checks that the fragment is alive before touching views, because the response
     * can arrive after the user has left.
     */
    private val mCallback: ApiCallbacks<Moment>.() -> Unit = {
        onSuccess = { _, model: Moment? ->
            if (AppUtils.isFragmentAlive(this@PublicStickersFragment)) {
                if (model != null) {
                    mBinding?.loadingView?.hide()
                    // Only moments with no share tag, or a tag whose id is 0, are cached under
                    // "my_temporary_comment" and broadcast as "createNomalMoment" with the model
                    // as JSON.
                    if (model.share_moment_tag == null || model.share_moment_tag?.id ?: 0 == 0) {
                        model.type = "moment"
                        model.new_location_label = detail_location
                        StorageManager.getDefaultStorage()
                            .putString("my_temporary_comment", model.toString())
                        AnalyticsReporter.trackCreateMoment("note", "photo","note","all")
                        EventBusHelper.post2(TextHolder("createNomalMoment").apply {
                            label = JsonUtils.toJson(model)
                        })
                    }
                    // Persists the current location-city choice to both AppFlags and storage so
                    // that the next initView or locationCity reads the same value.
                    if(isLocationCity){
                        AppFlags.privacyAgreed = true
                        StorageManager.getDefaultStorage().putBoolean("location_city",true)
                    }
                    else{
                        AppFlags.privacyAgreed = false
                        StorageManager.getDefaultStorage().putBoolean("location_city",false)
                    }
                    StorageManager.getDefaultStorage().putBoolean("is_first_release",false)

                    ToastUtils.showTextToast(LocaleManager.getString(PublishStrings.publishSuccess))
                    // The local member record's moment_count is incremented by one without
                    // refetching the member.
                    AuthManager.getMemberManager().saveMember {
                        moment_count++
                    }
                    EventBusHelper.post2(MessageEvent(1, 0))
                }
            }
        }
        onError = { _, result ->
            if (AppUtils.isFragmentAlive(this@PublicStickersFragment)) {
                mBinding?.loadingView?.hide()
                // The error toast appears only when the server result carries a non-empty error
                // message; otherwise the loader is simply hidden.
                if (!TextUtils.isEmpty(result?.error)){
                    ToastUtils.showTextToast(result?.error)
                }
            }
        }
        onFailure { _, _ ->
            if (AppUtils.isFragmentAlive(this@PublicStickersFragment)) {
                mBinding?.loadingView?.hide()
            }
        }
    }

    /**
     * 上传时刻
     */
    private fun upLoadMoment() {
        getLogger().info(TAG, "upLoadMoment :: themeId = 0")
        mPostMultiPartList.clear()
        val imageSizes = JsonArray()
        val imgFile = File(mImagePath)
        // Dimensions are measured even if the file is missing, in which case the array holds one
        // entry with -1 values while no image part is sent.
        setImageSizes(mImagePath, imageSizes)
        getLogger().debug("img_path", mImagePath)
        //图片
        if (imgFile.exists()) {
            val contentType = MediaType.parse("multipart/form-data")
            val requestFile = RequestBody.create(contentType, imgFile)
            // The file name goes through MediaFileUtil before being used as the multipart file
            // name.
            val fileName = MediaFileUtil.replaceFileNameWithChinese(
                imgFile.name
            )
            getLogger().info(TAG, "upLoadMoment :: fileName = $fileName")

            // The single capture is sent under the form field "images[image0]", and its size is
            // the first entry in imageSizes.
            val part = MultipartBody.Part.createFormData("images[image0]", fileName, requestFile)
            mPostMultiPartList.add(part)
        }
        KeyboardUtils.hideKeyboard(requireActivity(), null)

        // The request sends the caption attributes, recommended member ids, the image-size JSON,
        // theme id 0, location fields and the image part; mCallback handles the outcome.
        enqueueResponse(
            NetworkManager.createService(MomentApi::class.java).publishMomentWithImageSizes(
                "",
                attrs,
                mRecommendMemberIdList,
                imageSizes.toString(),
                mThemeId,
                mLocation,
                province_name,
                mPostMultiPartList,
                longitude,
                 latitude,
                 "0",
                 "0",
                detail_location,
                 "2",
                null
            ), true, mCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so init and listener wiring run once and later
        // calls return the same root view with its state.
        if (mBinding == null) {
            mBinding = FragmentPublicStickerBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        LogFacade.info(TAG, "onCreateView")
        return mBinding?.root
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when the screen loses focus so it does not stay open over the next
        // screen.
        KeyboardUtils.hideKeyboardClearFocus(requireActivity(), mBinding?.etContent)
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
    }

    override fun onStop() {
        super.onStop()
        // Marks that the fragment has been stopped at least once; the flag is never reset here.
        flag = true
    }


    /**
     * Show stores the keyboard height, opens the edit overlay and then always hides the hint while
     * typing. Hide closes the overlay and copies the caption into the preview through
     * hideEdittext.
     */
    fun setOnChanged(isSoftInputShow: Boolean, softInputHeight: Int, viewOffset: Int) {
        if (isSoftInputShow) {
            softKeyboardHeight = softInputHeight
            showEditImageTextLayout()
            mBinding?.tvHint?.visibility=View.GONE

        } else {
            mBinding?.editLayout?.visibility = View.GONE
            hideEdittext()
        }
    }

    /**
     * Re-reads the location-city choice with the same precedence as initView so that a change made
     * elsewhere is picked up before publishing.
     */
    fun locationCity(){
        isLocationCity =  StorageManager.getDefaultStorage().getBoolean("location_city", false)
        if(AppFlags.privacyAgreed!=null){
            isLocationCity = AppFlags.privacyAgreed ?: false
        }
    }

    /**
     * Coarse and fine location plus Wi-Fi and network-state permissions, declared as one array.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE
    )

}
