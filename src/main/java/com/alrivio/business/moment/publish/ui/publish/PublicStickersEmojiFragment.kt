/*
 * Lets the user publish a moment made from one chosen emoticon image plus an optional line of
 * text. onCreateView inflates the binding once, and initView and initEmoji set up the window, the
 * location flag and the sticker views. initListener wires the close, invite and release buttons
 * and a soft-keyboard listener. While the keyboard is up, that listener shows viewMask and lifts
 * the edit area, and the back handlers treat viewMask being visible as the "keyboard open" state.
 * Tapping release runs upLoadEmoji, which sends the publish request; mCallback then stores the
 * result, posts events, updates flags and closes the flow.
 */
package com.alrivio.business.moment.publish.ui.publish

import android.Manifest
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ActionMode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.errorhandling.ApiCallbacks
import app.event.EventBusHelper
import app.event7.MessageEvent
import app.flags.AppFlags
import app.gift3.DensityUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.model2.TextHolder
import app.moment.api.MomentApi
import resources.MomentDrawables
import resources.MomentStrings
import app.navigation2.NavigationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.tracking2.AnalyticsReporter
import app.util5.AppUtils
import app.util5.JsonUtils
import com.alrivio.business.moment.publish.databinding.MomentPublicFragmentStickerBinding
import com.alrivio.business.moment.publish.ui.publish.bean.EmoticonBean
import com.alrivio.business.moment.publish.util.SoftInputUtil
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.moment.common.bean.Moment
import java.util.ArrayList

/**
 * Both constructor values are kept as mutable properties and read later by getSensorsTitle,
 * initEmoji and upLoadEmoji.
 */
class PublicStickersEmojiFragment(
        var mIsStickers: Boolean = false,
        var emoticonBean: EmoticonBean? = null
) : BaseFragment() {

    /**
     * Stays null until the first onCreateView and is then reused, so view setup runs only once per
     * instance.
     */
    private var mBinding: MomentPublicFragmentStickerBinding? = null

    /**
     * Written by the keyboard listener on every show or hide.
     */
    private var softKeyboardHeight = 0
    private var screenHeight = 0
    /**
     * Copied into AppFlags.permissionDialogShown after a successful publish.
     */
    private var mVisibleToAll = false
    /**
     * Sent as a location argument of the publish call and stamped onto the returned moment as
     * new_location_label.
     */
    private var detail_location: String? = null
    /**
     * Seeded from storage in initView, overridden by AppFlags.privacyAgreed when that flag is
     * non-null, and written back to both after a successful publish.
     */
    private var isLocationCity = false
    private var mIsClosedByUser = false
    private var mOnLocationPermissionSetting = false
    private var v3Module: AppConfiguration? = null

    companion object {
        fun create(mIsStickers: Boolean, emoticonBean: EmoticonBean?): PublicStickersEmojiFragment {
            return PublicStickersEmojiFragment(mIsStickers, emoticonBean)
        }

    }


    /**
     * Picks the analytics page title from mIsStickers, e.g. true gives "note" and false gives
     * "sticker_create".
     */
    private fun getSensorsTitle(): String {
        return if (mIsStickers) {
            "note"
        } else {
            "sticker_create"
        }
    }

    /**
     * Shows the sticker views and loads the emoticon image from its link.
     */
    private fun initEmoji() {
        AnalyticsReporter.trackPageView("sticker_create", AuthManager.isLoggedIn())
        mBinding?.ivSticker?.visibility = View.VISIBLE
        mBinding?.etContent?.visibility = View.VISIBLE
        mBinding?.viewLine?.visibility = View.VISIBLE
        mBinding?.tvRelease?.visibility = View.VISIBLE
        ImageLoader.loadUrlWithDefaults(mBinding?.ivSticker, emoticonBean?.link)


        // Tapping the mask that covers the screen while the keyboard is up closes the keyboard.
        mBinding?.viewMask?.setOnClickListener {
            softInput.hideSoftInput(mBinding?.etContent)
        }
        // Enables release only when an emoticon was passed in; upLoadEmoji still rejects an empty
        // id.
        if (emoticonBean != null) {
            mBinding?.tvRelease?.isEnabled = true
            mBinding?.tvRelease?.setBackgroundResource(MomentDrawables.bg_release_enabled)
        }
    }


    /**
     * These location values start empty and are passed to the publish call unchanged.
     */
    private var mLocation: String? = ""
    private var province_name: String? = ""
    private var longitude = ""
    private var latitude = ""
    private var mOnLocationIsFirst = true
    private var TAG = "PublicStickersEmojiFragment"

    private var locationCity: String? = ""
    /**
     * The same helper both attaches the keyboard listener and hides the keyboard, so all keyboard
     * changes report through listener.
     */
    private var softInput = SoftInputUtil()
    /**
     * attrs and mRecommendMemberIdList are sent as-is in the publish request.
     */
    private var attrs = ""
    private val mRecommendMemberIdList = ArrayList<String>()
    private fun initListener() {
        mBinding?.btnClose?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        mBinding?.layoutInvite?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsReporter.trackClick(getSensorsTitle(), "invite")
                Router.route("/moment/close_friend/invite").navigate()
            }
        })

        mBinding?.tvRelease?.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                upLoadEmoji()
            }
        })
        // Registers listener against layoutEdit, the view that gets shifted when the keyboard
        // opens.
        softInput.attachSoftInput(mBinding?.layoutEdit, listener)
        // Together with the callback below, this keeps the text field from opening a selection or
        // paste menu.
        mBinding?.etContent?.isLongClickable = false
        // customInsertionActionModeCallback exists only from API 23, so older devices keep just
        // the long-click block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding?.etContent?.customInsertionActionModeCallback = object : ActionMode.Callback {
                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                    return false
                }

                // Returning false here stops the insertion action mode from starting, so no menu
                // is shown.
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    return false
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    return false
                }

                override fun onDestroyActionMode(mode: ActionMode?) {
                }
            }

        }
    }


    /**
     * Sent as the last argument of the publish request.
     */
    private var memberList = arrayListOf<String?>()
    private var memberAllFriend = arrayListOf<Member>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // When the fragment's view is rebuilt, the existing root is returned again without
        // rerunning initView or initListener.
        if (mBinding == null) {
            mBinding = MomentPublicFragmentStickerBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }


    /**
     * On show, it reveals the mask, switches hint colours and animates layoutEdit from 0 up to
     * -viewOffset over 100 ms, e.g. an offset of 300 ends at -300. On hide, it clears focus, hides
     * the mask and snaps the offset back to 0 without animating.
     */
    private var listener = object : SoftInputUtil.OnSoftInputListener {
        override fun onSoftInputChanged(
                isSoftInputShow: Boolean,
                softInputHeight: Int,
                viewOffset: Int
        ) {
            softKeyboardHeight = softInputHeight
            if (isSoftInputShow) {
                mBinding?.viewMask?.visibility = View.VISIBLE
                mBinding?.etContent?.setTextColor(Color.WHITE)
                mBinding?.etContent?.setHintTextColor(Color.parseColor("#99ffffff"))
                // The animation always starts from 0, so a second show event replays the lift from
                // the resting position.
                ObjectAnimator.ofFloat(mBinding?.layoutEdit, "translationY", 0f, -viewOffset.toFloat()).apply {
                    duration = 100L
                    start()
                }
            } else {
                mBinding?.etContent?.clearFocus()
                mBinding?.viewMask?.visibility = View.GONE
                mBinding?.etContent?.setTextColor(Color.WHITE)
                mBinding?.etContent?.setHintTextColor(Color.parseColor("#606060"))
                mBinding?.viewLine?.setBackgroundColor(Color.parseColor("#D5D5D5"))
                mBinding?.layoutEdit?.translationY = 0f
            }
        }
    }

    /**
     * Holds the activity's soft input mode from before this screen; onDestroy restores it.
     */
    private var mPrevSoftInputMode: Int? = null

    private fun initView() {
        // This soft input mode is set on the host activity and the previous mode is restored in
        // onDestroy, so it does not outlive this screen.
        mPrevSoftInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        screenHeight = DensityUtil.getScreenHeight(context)
        // The stored value is only a fallback; the process-wide flag below wins whenever it has
        // been set.
        isLocationCity = StorageManager.getDefaultStorage().getBoolean("location_city", false)
        v3Module = ConfigManager.getModuleConfig().get()
        if (AppFlags.privacyAgreed != null) {
            isLocationCity = AppFlags.privacyAgreed ?: false
        }
        initEmoji()
    }


    /**
     * While the keyboard mask is visible, the callback is not passed to the base class and the
     * keyboard is closed instead.
     */
    override fun setOnBackListener(callback: () -> Unit) {
        if (mBinding?.viewMask?.visibility == View.VISIBLE) {
            softInput.hideSoftInput(mBinding?.etContent)
        } else {
            super.setOnBackListener(callback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing is restored if no window was available when initView ran.
        mPrevSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 定位权限
     */
    private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE
    )

    /**
     * Resets the location-related flags and reapplies the status and nav bar styling on each
     * resume.
     */
    override fun onResume() {
        super.onResume()
        setNavbarColor(0)
        setLightStatus(false)
        mOnLocationPermissionSetting = false
        mOnLocationIsFirst = false
        // 软键盘弹出时拦截返回键
        requireView().setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                // While the mask is visible, a back key press is consumed here and goes no
                // further.
                if (mBinding?.viewMask?.visibility == View.VISIBLE) {

                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    fun onUpdateProgress(progress: Int) {
    }


    /**
     * Every branch first checks that the fragment is still alive, because the response can arrive
     * after the screen has gone.
     */
    private val mCallback: (ApiCallbacks<Moment>.() -> Unit) = {
        onSuccess = { _, response ->
            if (AppUtils.isFragmentAlive(this@PublicStickersEmojiFragment) && response != null) {
                mBinding?.loadingView?.hide()

                // A null tag or a tag id of 0 means a plain moment. It is marked "moment", cached
                // in storage and broadcast as JSON under "createNomalMoment".
                if (response.share_moment_tag == null || response.share_moment_tag.id == 0) {
                    response.type = "moment"
                    response.new_location_label = detail_location
                    StorageManager.getDefaultStorage().putString("my_temporary_comment", response.toString());

                    // 当发布moment后，请使用以下 Sensors 事件来记录事件。
                    AnalyticsReporter.trackCreateMoment(getSensorsTitle(), "photo", if (mIsStickers) { "note" } else { "sticker" }, "all")
                    // Other screens get the new moment through this event instead of reloading it.
                    var data = TextHolder("createNomalMoment")
                    data.label = JsonUtils.toJson(response)
                    EventBusHelper.post2(data);
                }

                //publish成功后
                AppFlags.permissionDialogShown = mVisibleToAll

                // Persists the location choice so the next initView reads the same value from
                // storage and from the flag.
                if (isLocationCity) {
                    AppFlags.privacyAgreed = true
                    StorageManager.getDefaultStorage().putBoolean("location_city", true);
                } else {
                    AppFlags.privacyAgreed = false
                    StorageManager.getDefaultStorage().putBoolean("location_city", false);
                }

                // Records that a release has now happened.
                StorageManager.getDefaultStorage().putBoolean("is_first_release", false);
                ToastUtils.showTextToast(LocaleManager.getString(MomentStrings.publish_success))
                // Increments the cached member's moment_count locally by one.
                AuthManager.getMemberManager().saveMember {
                    moment_count++
                }
                // 关闭整个中间页
                NavigationManager.popToRoot()

                // Posted after the navigation stack is popped.
                EventBusHelper.post2(MessageEvent(3, 0))
            }
        }
        onError = { _, errorInfo ->
            if (AppUtils.isFragmentAlive(this@PublicStickersEmojiFragment)) {
                mBinding?.loadingView?.hide()
                // The server's error text is toasted only when it is non-empty; the loading view
                // is hidden either way.
                if (!TextUtils.isEmpty(errorInfo?.error)) {
                    ToastUtils.showTextToast(errorInfo?.error)
                }
            }
        }
        onFailure = { _, _ ->
            if (AppUtils.isFragmentAlive(this@PublicStickersEmojiFragment)) {
                // A transport failure only hides the loading view and shows no message.
                mBinding?.loadingView?.hide()
            }
        }
    }

    /**
     * TextUtils.isEmpty treats a null bean, a null id and an empty id alike, so any of them shows
     * the "not selected" toast and sends nothing.
     */
    private fun upLoadEmoji() {
        AnalyticsReporter.trackClick("sticker_create", "release")
        if (TextUtils.isEmpty(emoticonBean?.id)) {
            ToastUtils.showTextToast(LocaleManager.getString(MomentStrings.sticker_not_selected))
            return
        }else{
            mBinding?.loadingView?.show()
            // The keyboard is closed before the request so the mask does not stay over the loading
            // view.
            softInput.hideSoftInput(mBinding?.etContent)
            // The arguments are positional and passed in the order publishMomentWithStates
            // declares them. They carry the typed text, the fragment's location and member fields,
            // and the emoticon id, and mCallback handles every outcome.
            enqueueResponse(
                    NetworkManager.createService(
                            MomentApi::class.java
                    ).publishMomentWithStates(
                            mBinding?.etContent?.text.toString(),
                            attrs,
                            mRecommendMemberIdList,
                            mLocation,
                            province_name,
                            0,
                            longitude,
                            latitude,
                            "0",
                            "0",
                            detail_location,
                            "",
                            emoticonBean?.id,
                            "3",
                            memberList
                    ), true, mCallback
            )

        }
    }
}
