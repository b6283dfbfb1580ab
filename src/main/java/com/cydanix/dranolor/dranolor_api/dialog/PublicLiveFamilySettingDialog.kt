/*
 * Shows a bottom-anchored settings sheet for the room held in DranoLorState.currentRoom.
 * onCreateView inflates the binding and wires the click and switch listeners. Each onResume fills
 * the rows from the user's role, the room type and the session holder's feature flags, loads up to
 * three member avatars, and requests buff info when the session holder is not yet loaded. Switch
 * changes go to the server at once: gift counting through enqueueApi callbacks, and public chat
 * and room hiding through updateOwnerSettings. A failed request sets the switch back, and an
 * EmptyEventB event closes the sheet.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import net.melsatia.enqueue
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogFamilySettingBinding
import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import com.cydanix.dranolor.dranolor_api.utils.ImageUploader
import com.cydanix.view.SwitchButton
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import app.event5.ChangeRoomAvatarEvent
import app.event5.DialogEvent
import app.event5.EmptyEventB
import app.event.EventBusHelper
import app.event.FlowEventBus
import family.FamilyApi
import app.image2.ImageLoader
import app.dranolor.api.DranoLorApi
import app.locale2.LocaleManager
import media.FileItem
import app.client.NetworkManager
import app.errorhandling.ApiCallbacks
import retrofit2.Call
import app.router2.Router
import app.dranolor.state.DranoLorState
import text.StringUtils2 as StringUtils
import app.common2.ToastUtils
import java.io.File

class PublicLiveFamilySettingDialog : BaseDialogFragment() {
    /**
     * Stays null until onCreateView, so every method either returns early or skips its view work
     * when it is null.
     */
    private var mBinding: PublicLiveDialogFamilySettingBinding? = null


    companion object {
        /**
         * Takes no arguments; all room data is read from DranoLorState when the dialog resumes.
         */
        fun newInstance(): PublicLiveFamilySettingDialog {
            return PublicLiveFamilySettingDialog()
        }
    }

    /**
     * Collects EmptyEventB in the fragment's lifecycleScope, so each event dismisses the sheet for
     * as long as that scope is active.
     */
    private fun initListener() {
        lifecycleScope.launchSafe {
            FlowEventBus.subscribe(EmptyEventB::class.java).collect {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Wires click handlers only; switch states, row visibility and most texts are set later by
     * updateContent on every resume.
     */
    private fun initView() {
        val binding = mBinding ?: return
        binding.emblemImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.headerLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The avatar is loaded once, when the view is built; a later upload replaces it directly
        // in setRoomAvatar.
        val currentRoom = DranoLorState.currentRoom
        ImageLoader.loadUrlWithDefaults(binding.roundAvatarImage,
            currentRoom?.family_avatar_url, isCircle = true)
        binding.roomAvatar.setOnNoDoubleClickListener {
            setRoomAvatar()
        }

        // The room's title_theme is shown in memberCountText; the rename callback below only
        // updates this text and sends nothing from here.
        val currentRoom2 = DranoLorState.currentRoom
        val titleTheme = currentRoom2?.title_theme
        binding.memberCountText.setText(titleTheme ?: "")
        binding.llRoomName.setOnNoDoubleClickListener {
            EditRoomNameDialog.show { name ->
                binding.memberCountText.setText(name)
            }
        }
        binding.llAdminSetting.setOnNoDoubleClickListener{
            // Opening member management is delegated through a DialogEvent; this sheet stays open.
            EventBusHelper.post2(DialogEvent("open_member_manage_dialog"))
        }
        binding.llBlacklist.setOnNoDoubleClickListener{
            // The blacklist and visitor-record rows open the same route and differ only in
            // initial_tab, 0 here and 1 below.
            Router.route("/friend/live/blacklist_visitor")
                .addParameter("initial_tab", 0)
                .build()
        }
        binding.llRoomType.setOnNoDoubleClickListener{
            RoomModeSelectDialog.showDialog()
        }
        binding.llVisitorRecords.setOnNoDoubleClickListener{
            Router.route("/friend/live/blacklist_visitor")
                .addParameter("initial_tab", 1)
                .build()
        }
        binding.llRoomBackground.setOnNoDoubleClickListener{
            // The sheet is dismissed before routing, unlike the blacklist and visitor rows, which
            // leave it open.
            dismissAllowingStateLoss()
            Router.route("/friend/live/background_select").build()
        }
        binding.llRoomAnnouncement.setOnNoDoubleClickListener{
            EventBusHelper.post2(DialogEvent("room_notice"))
        }
        binding.llGiftCounting.setOnNoDoubleClickListener{
            // The whole row forwards its click to the switch, whose state listener below sends the
            // change.
            binding.soundSwitch.toggle()
        }
        // Opened maps to true and closed to false; the request goes out as soon as the state
        // changes, with no local confirmation.
        binding.soundSwitch.setOnStateChangedListener(object : SwitchButton.ToggleListener {
            override fun onOpened(switchButton: SwitchButton?) {
                setRoomGiftCounting(true)
            }

            override fun onClosed(switchButton: SwitchButton?) {
                setRoomGiftCounting(false)
            }

        })
        binding.llClosePublicChat.setOnNoDoubleClickListener{
            binding.pushSwitch.toggle()
        }
        binding.pushSwitch.setOnStateChangedListener(object : SwitchButton.ToggleListener {
            override fun onOpened(switchButton: SwitchButton?) {
                // The switch itself is passed so updateOwnerSettings can set it back when the
                // request fails.
                updateOwnerSettings("close_public_chat", true, binding.pushSwitch)
            }

            override fun onClosed(switchButton: SwitchButton?) {
                updateOwnerSettings("close_public_chat", false, binding.pushSwitch)
            }

        })
        binding.llRoomHide.setOnNoDoubleClickListener{
            binding.vibrateSwitch.toggle()
        }
        binding.vibrateSwitch.setOnStateChangedListener(object : SwitchButton.ToggleListener {
            override fun onOpened(switchButton: SwitchButton?) {
                // Uses the room_hide key; the row is shown by updateContent only when feature 12
                // is present.
                updateOwnerSettings("room_hide", true, binding.vibrateSwitch)
            }

            override fun onClosed(switchButton: SwitchButton?) {
                updateOwnerSettings("room_hide", false, binding.vibrateSwitch)
            }

        })
        binding.llWealthLevelLimit.setOnNoDoubleClickListener{
            openWealthLevelSelectDialog()
        }
    }

    /**
     * Sends the current room id, which may be null, and changes nothing unless success is true.
     * The first three list entries fill the three avatar slots. A slot is shown only for a
     * non-empty URL, so a list of two members shows slots 1 and 2 and hides slot 3. The binding is
     * read when the callback runs, so a missing binding skips the update.
     */
    private fun loadRoomManager(){
        FamilyApi.instance.api().getRoomMembers( DranoLorState.currentRoom?.id) { success, data ->
            if (success) {
                val member = data as? MemberListWrapper
                val headImage = member?.list?.getOrNull(0)?.avatar_url
                val coverImage = member?.list?.getOrNull(1)?.avatar_url
                val badgeImage = member?.list?.getOrNull(2)?.avatar_url

                mBinding?.also {
                    if (!StringUtils.isEmpty(headImage)) {
                        ViewUtils.show(it.ivAdminAvatar1)
                        ImageLoader.loadUrlWithDefaults(it.ivAdminAvatar1, headImage, isCircle = true)
                    } else {
                        ViewUtils.hide(it.ivAdminAvatar1)
                    }

                    if (!StringUtils.isEmpty(coverImage)) {
                        ViewUtils.show(it.ivAdminAvatar2)
                        ImageLoader.loadUrlWithDefaults(it.ivAdminAvatar2, coverImage, isCircle = true)
                    } else {
                        ViewUtils.hide(it.ivAdminAvatar2)
                    }

                    if (!StringUtils.isEmpty(badgeImage)) {
                        ViewUtils.show(it.ivAdminAvatar3)
                        ImageLoader.loadUrlWithDefaults(it.ivAdminAvatar3, badgeImage, isCircle = true)
                    } else {
                        ViewUtils.hide(it.ivAdminAvatar3)
                    }
                }

            }
        }
    }

    /**
     * 打开财富等级选择弹窗
     */
    private fun openWealthLevelSelectDialog() {
        // Without a session holder nothing opens; the selection callback only refreshes the label
        // text.
        val sessionHolder = DranoLorState.sessionHolder ?: return
        val currentWealthLevel = sessionHolder.getWealthLevelLimit()
        val wealthLimitOptions = sessionHolder.getWealthLimitOptions()

        WealthLevelSelectDialog.show(
            currentLevel = currentWealthLevel,
            options = wealthLimitOptions
        ) { selectedLevel ->
            // 更新UI显示
            updateWealthLevelDisplay(selectedLevel)
        }
    }

    /**
     * Changes the soft-input mode of the host activity's window, not the dialog's own window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created only while mBinding is null, so a repeat onCreateView returns the
        // same root without wiring listeners a second time.
        if (mBinding == null) {
            mBinding = PublicLiveDialogFamilySettingBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Sets the switch to the opposite of originValue. For example, a request made with value true
     * leaves the switch closed. A null switch or a non-Boolean value leaves everything unchanged.
     */
    fun rollbackSwitchState(switchButton: SwitchButton?, originValue: Any?) {
        if (switchButton == null || originValue !is Boolean) return
        switchButton.isOpened = !originValue
    }


   /**
    * Attaches a picker into R.id.picker_container that allows one compressed, converted file. An
    * empty result, a null or empty path, or a File constructor that throws each show upload_failed
    * and stop. Otherwise the file is uploaded. The returned URL goes to uploadAvatar, and a
    * non-empty URL is also shown in the avatar view and emitted as ChangeRoomAvatarEvent straight
    * away, before the server confirms the change.
    */
   private fun setRoomAvatar(){
        val binding = mBinding ?: return
        PickerDelegateFragment.Builder()
            .setAutoCompress(true)
            .setAutoConvert(true)
            .setMaxSelectCount(1)
            .setListener { key, bundle ->
                val list = bundle.getParcelableArrayList<FileItem>(key)
                if (list.isNullOrEmpty()) {
                    ToastUtils.showTextToast(LocaleManager.getString2(R.string.upload_failed))
                    return@setListener
                }
                val item = list[0]
                val path = item.path
                if (path == null || StringUtils.isEmpty(path)) {
                    ToastUtils.showTextToast(LocaleManager.getString2(R.string.upload_failed))
                    return@setListener
                }
                val file = try {
                    File(path)
                } catch (_: Throwable) {
                    null
                }
                if (file == null) {
                    ToastUtils.showTextToast(LocaleManager.getString2(R.string.upload_failed))
                    return@setListener
                }
                ImageUploader.uploadImage(file) { url ->
                    uploadAvatar(url)
                    if(url?.isNotEmpty() == true) {
                        ImageLoader.loadUrlWithDefaults(binding.roundAvatarImage, url, isCircle = true)
                        FlowEventBus.tryEmit(ChangeRoomAvatarEvent(url))
                    }
                }

            }
            .attachTo(this, R.id.picker_container)
    }

    /**
     * A successful response to setRoomGiftCounting leaves the switch as is. A failure or a
     * rejected response rolls the gift-counting switch back; enqueueApi shows the message.
     */
    private val SettingsSuccessHandler = { call: Call<ResponseBaseBean<Any>>, data: Any? ->

    }

    /**
     * Passing the switch's current state makes rollbackSwitchState set its opposite; a switch the
     * user has just opened (true) ends up closed.
     */
    private val SettingsFailureHandler = { call: Call<ResponseBaseBean<Any>>, error: Throwable? ->
        rollbackSwitchState(mBinding?.soundSwitch, mBinding?.soundSwitch?.isOpened)
    }

    private val SettingsResultHandler = { call: Call<ResponseBaseBean<Any>>, result: ApiResult? ->
        rollbackSwitchState(mBinding?.soundSwitch, mBinding?.soundSwitch?.isOpened)
    }

    /**
     * Installs the three handlers on the request's ApiCallbacks. onError receives an ApiResult,
     * which is used for a rejected response.
     */
    private val SettingsRequestConfigurer = { request: ApiCallbacks<Any> ->
        request.onSuccess = SettingsSuccessHandler
        request.onFailure = SettingsFailureHandler
        request.onError = SettingsResultHandler
    }

    private fun setRoomGiftCounting(isOpened: Boolean) {
        val api = NetworkManager.createService(DranoLorApi::class.java)
        // The room id is passed through even when it is null.
        api.changeRecvGiftShow(DranoLorState.currentRoom?.id, isOpened)
            .enqueueApi(callback = SettingsRequestConfigurer)
    }

    /**
     * Recomputes every row from current state. The gift-counting row is changed only for party or
     * family rooms: mode 20 hides it, and any other mode shows it and syncs the switch from
     * is_show_recv_gift. For any other room type it keeps its previous visibility. Most owner rows
     * also need a party room and a session feature flag, and a missing session holder counts as no
     * features.
     */
    private fun updateContent(){
        val binding = mBinding ?: return
        val room = DranoLorState.currentRoom
        val member = room?.getMemberById(AuthManager.getUserId())
        val isOwner = member?.isRoomOwner() == true
        val isPartyAdmin = member?.isRoomManager() == true
        val sessionRuntime = DranoLorState.sessionHolder
        val isPartyRoom =  room?.isPartyRoom()==true


        if (room?.isPartyRoom() == true || room?.isFamilyRoom() == true) {
            val currentRoomMode = room?.mode
            if (currentRoomMode == 20) {
                ViewUtils.hide(binding.llGiftCounting)
            } else {
                ViewUtils.show(binding.llGiftCounting)
                binding.soundSwitch.isOpened = room?.is_show_recv_gift == true
            }
        }

        // Only the room owner sees admin settings, whatever the room type.
        if(isOwner ){
            ViewUtils.show(binding.llAdminSetting)
        }else{
            ViewUtils.hide(binding.llAdminSetting)
        }

        if (isPartyRoom && isOwner && (sessionRuntime?.hasFeature(1) == true)) {
            ViewUtils.show(binding.llBlacklist)
        } else {
            ViewUtils.hide(binding.llBlacklist)
        }
        if(isPartyRoom){
            ViewUtils.show(binding.llRoomType)
            //设置模式
            val currentRoomMode = room?.mode
            // Only modes 30, 28 and 20 have a label; any other mode, or a null mode, shows an
            // empty text.
            val modeText = when (currentRoomMode) {

                30 -> {
                    LocaleManager.getString2(R.string.room_mode_30)
                }
                28 -> {
                    LocaleManager.getString2(R.string.room_mode_28)
                }
                20 -> {
                    LocaleManager.getString2(R.string.room_mode_20)
                }

                else -> ""
            }
            binding.rankText.setText(modeText)
        }else{
            ViewUtils.hide(binding.llRoomType)
        }

        if (isPartyRoom && isOwner && (sessionRuntime?.hasFeature(3) == true)) {
            ViewUtils.show(binding.llVisitorRecords)
        } else {
            ViewUtils.hide(binding.llVisitorRecords)
        }


        // The bulletin board is shown for every room type, with an empty text when absent.
        binding.levelText.setText(room?.bulletin_board ?: "")


        if (isPartyRoom && isOwner && (sessionRuntime?.hasFeature(4) == true)) {
            ViewUtils.show(binding.llClosePublicChat)
            // The switch mirrors the session holder, falling back to closed when the value is
            // unavailable.
            binding.pushSwitch.isOpened = sessionRuntime?.getClosePublicChat() ?: false
        } else {
            ViewUtils.hide(binding.llClosePublicChat)
        }

        val canManagerRoomAuth = sessionRuntime?.hasFeature(12) == true
        val canHideRoom = sessionRuntime?.hasFeature(5) == true

        // The permission area appears when either flag is set, and each flag controls its own row.
        // For example, a party-room owner with feature 5 but not 12 sees the wealth-limit row and
        // no room-hide row.
        if (isPartyRoom && isOwner && (canManagerRoomAuth || canHideRoom)) {
            ViewUtils.show(binding.llAreaRoomPermission)

            if (canManagerRoomAuth) {
                ViewUtils.show(binding.llRoomHide)
                binding.vibrateSwitch.isOpened = sessionRuntime?.isRoomHidden() ?: false
            } else {
                ViewUtils.hide(binding.llRoomHide)
            }

            if (canHideRoom) {
                ViewUtils.show(binding.llWealthLevelLimit)
                // A missing wealth limit is shown as level 0, which displays the no-limit text.
                updateWealthLevelDisplay(sessionRuntime?.getWealthLevelLimit() ?: 0)
            } else {
                ViewUtils.hide(binding.llWealthLevelLimit)
            }
        } else {
            ViewUtils.hide(binding.llAreaRoomPermission)
        }
    }




    /**
     * A null or non-numeric room id returns before any request, leaving the switch in its new
     * state.
     */
    private fun updateOwnerSettings(key:String, value: Any, switchButton: SwitchButton? = null) {
        val roomId = DranoLorState.currentRoom?.id
        val targetRoomId = roomId?.toLongOrNull() ?: return
        lifecycleScope.launchSafe {
            try {
                // The value is sent as text, so a Boolean switch state becomes "true" or "false".
                val settings = mapOf(
                    key to value.toString()
                )
                val params = mapOf(
                    "room_id" to targetRoomId,
                    "settings" to settings
                )
                val apiResult = DranoLorApi.createApi().updateOwnerSettings(params)
                // Only code 0 counts as success. Buff info is then reloaded (force) so the session
                // holder picks up the changed setting.
                if (apiResult != null && apiResult.code == 0) {
                    val manager = DranoLorState.liveManager
                    if (manager != null) {
                        manager.requestBuffInfo(targetRoomId, force = true)
                    }
                } else {
                    // The server's error text is shown when present, otherwise the fixed fallback
                    // message.
                    val errorMsg = apiResult?.error ?: "操作失败"
                    ToastUtils.showTextToast(errorMsg)
                    // 回滚Switch
                    rollbackSwitchState(switchButton, value)
                }
            } catch (e: Throwable) {
                // An exception from the call is handed to handleError and the switch is set back,
                // the same as a rejected response.
                e.handleError()
                // 回滚Switch
                rollbackSwitchState(switchButton, value)
            }
        }
    }

    /**
     * 根据财富等级更新UI显示
     */
    private fun updateWealthLevelDisplay(wealthLevel: Int) {
        val textView = mBinding?.statusText
        if (textView != null) {
            // Level 0 means no limit; any other level is shown as text, e.g. 3 gives "Lv.3".
            val levelText = if (wealthLevel == 0) {
                LocaleManager.getString2(R.string.no_limit)
            } else {
                "Lv.$wealthLevel"
            }
            textView.setText(levelText)
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // 设置从底部弹出
            window.attributes?.gravity = android.view.Gravity.BOTTOM
            //设置背景
            window.setBackgroundDrawable(null)
            // 设置对话框的宽度为全屏宽度
            window.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置为全屏宽度
            // 移除 decorView 的默认 padding
            window.decorView.setPadding(0, 0, 0, 0)

            // 设置动画
            window.setWindowAnimations(R.style.PublicLiveDialogAnimation)
        }


        // 设置固定高度，留出顶部空间
        val scrollView = mBinding?.scrollView
        // The height cap is 80% of the screen height minus 50dp. For example, a 2000 px screen at
        // density 3 gives 1600 - 150 = 1450 px.
        val displayMetrics = resources.displayMetrics
        val maxHeight = (displayMetrics.heightPixels * 0.8).toInt() // 屏幕高度的80%
        val topSpace = (50 * displayMetrics.density).toInt() // 50dp 顶部留空区域
        val targetHeight = maxHeight - topSpace

        // Posting waits for layout, so the measured height is real. The view is only ever shrunk
        // to the cap, never enlarged.
        scrollView?.post {
            mBinding?.let {
                if (it.scrollView.height > targetHeight) {
                    val params = it.scrollView.layoutParams
                    params.height = targetHeight
                    it.scrollView.layoutParams = params
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the routed screens or dialogs refreshes the rows
        // and avatars.
        updateContent()
        loadRoomManager()
        val sessionHolder = DranoLorState.sessionHolder
        // When the session holder is missing or not loaded, buff info is requested with
        // isClearWealth set and the rows are refreshed again when it arrives. A non-numeric room
        // id skips this request.
        if(sessionHolder?.isLoaded() != true) {
            val roomId = DranoLorState.currentRoom?.id?.toLongOrNull()
            if (roomId != null) {
                DranoLorState.liveManager?.requestBuffInfo(roomId, isClearWealth = true){
                    updateContent()
                }
            }
        }
    }



    /**
     * An empty URL only shows upload_failed. Otherwise the room avatar is changed on the server. A
     * successful HTTP response shows update_success and closes the sheet, and any other response
     * shows update_failed.
     */
    private fun uploadAvatar(url: String?) {
        if (url.isNullOrEmpty()) {
            ToastUtils.showTextToast(LocaleManager.getString2(R.string.upload_failed))
            return
        }
        val api = NetworkManager.createService(DranoLorApi::class.java)
        api.changeRoomAvatar(DranoLorState.currentRoom?.id, url).enqueue {
            onResponse = { call, response ->
                if (response.isSuccessful()) {
                    ToastUtils.showTextToast(LocaleManager.getString2(R.string.update_success))
                    dismissAllowingStateLoss()
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString2(R.string.update_failed))
                }
            }
            onFailure = AvatarUploadFailureHandler
        }
    }

    /**
     * Only shows update_failed. The avatar already shown locally and the emitted
     * ChangeRoomAvatarEvent stay as they are.
     */
    private val AvatarUploadFailureHandler = { _: Call<ResponseBaseBean<Any>>, error: Throwable? ->
        ToastUtils.showTextToast(LocaleManager.getString2(R.string.update_failed))
    }

}
