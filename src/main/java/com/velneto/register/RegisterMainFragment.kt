/*
 * Runs the profile step of sign-up: it collects a nickname, an avatar, a gender and a birthday,
 * and hands each choice to a RegisterPresenter as soon as it changes. It also draws what the
 * presenter sends back through the RegisterView callbacks. onCreate reads the arguments and builds
 * the presenter. onCreateView inflates the binding once, then runs initView to wire listeners and
 * seed defaults, and only after that runs initData to ask the presenter for data. The birthday
 * lives in mYear, mMonth and mDay, and it drives the date label, the age text and the
 * constellation image together.
 */
package com.velneto.register

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import app.register.api.UserRegisterApi
import com.cydanix.ChannelRiskSettings
import com.cydanix.ViewUtils
import com.cydanix.member.common.dialog.UploadAvatarTipDialog
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.data.login.LoginPartition
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.buildDialog
import com.alrivio.core.uikit.component.showTipDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.velneto.register.databinding.RegisterFragmentMainBinding
import com.velneto.register.input.AgeDialog
import com.velneto.register.sex.RegisterSexListAdapter
import com.velneto.register.sex.SexItem
import com.velneto.select.county.model.CountryListBean
import app.common2.TextLimiter
import app.config2.ConfigManager
import crashlytics.getCrashlytics
import app.util5.KeyboardUtils
import app.util5.ProcessUtils
import app.image2.ImageLoader
import java.io.File
import java.util.Calendar
import app.login.LoginLog
import app.navigation2.NavigationManager
import app.router2.Router
import text.StringUtils2
import app.text.isNullish
import tracking.LoginTracker
import util.CollectionUtils

class RegisterMainFragment : BaseFragment(), RegisterView {

    /**
     * Set in onCreate from the arguments with orEmpty, so after onCreate it holds an empty string
     * rather than null when the argument is absent.
     */
    var authId: String? = null
    /**
     * Also filled with orEmpty in onCreate. The handler on iconImage7 later resets it to null.
     */
    var mThirdNickname: String? = null
    var mThirdAvatar: String? = null
    private var binding: RegisterFragmentMainBinding? = null
    private var countryListBean: CountryListBean? = null
    /**
     * Default birthday 2000-6-20. The month is 1-based, which matches getConstellationIcon and the
     * Calendar.MONTH + 1 comparison in setAgeUi.
     */
    private var mYear = 2000
    private var mMonth = 6
    private var mDay = 20
    /**
     * Caps the nickname length and is also the denominator of the counter shown in hintText.
     */
    private val mMaxLength = 30

    /**
     * Null until onCreate runs, so every use goes through a safe call.
     */
    internal var presenter: RegisterPresenter? = null

    /**
     * 当前通过相册选中的头像地址，如果没有通过系统相册选择头像，则为“”
     */
    internal var userSelectPickerImgPath: String = ""

    /**
     * 当前是否正在展示退出弹窗
     */
    internal var isShowingExitDialog = false

    /**
     * 获取星座图标
     *
     * @param month 月份 1-12
     * @param day 日期 1-31
     * @return 星座图标
     */
    private fun getConstellationIcon(month: Int, day: Int): Int {
        // Any month outside 1-12 matches no branch and keeps this default. Within a month, a day
        // below the cutoff picks the earlier sign. For example, month 6 with day 20 gives 20 < 22,
        // so gemini, while day 22 gives cancer.
        var img = RegisterDrawables.aries
        when (month) {
            1 -> img = if (day < 20) RegisterDrawables.capricorn else RegisterDrawables.aquarius
            2 -> img = if (day < 19) RegisterDrawables.aquarius else RegisterDrawables.pisces
            3 -> img = if (day < 21) RegisterDrawables.pisces else RegisterDrawables.aries
            4 -> img = if (day < 20) RegisterDrawables.aries else RegisterDrawables.taurus
            5 -> img = if (day < 21) RegisterDrawables.taurus else RegisterDrawables.gemini
            6 -> img = if (day < 22) RegisterDrawables.gemini else RegisterDrawables.cancer
            7 -> img = if (day < 23) RegisterDrawables.cancer else RegisterDrawables.leo
            8 -> img = if (day < 23) RegisterDrawables.leo else RegisterDrawables.virgo
            9 -> img = if (day < 23) RegisterDrawables.virgo else RegisterDrawables.libra
            10 -> img = if (day < 23) RegisterDrawables.libra else RegisterDrawables.scorpio
            11 -> img = if (day < 22) RegisterDrawables.scorpio else RegisterDrawables.sagittarius
            12 -> img = if (day < 22) RegisterDrawables.sagittarius else RegisterDrawables.capricorn
            else -> {
            }
        }
        return img
    }

    /**
     * Kept as a field so that onDestroyView can remove this exact instance from the root view's
     * queue.
     */
    private val dismissKeyboardRunnable = Runnable {
        activity?.let { KeyboardUtils.hideKeyboard(it, null) }
    }

    /**
     * 延迟隐藏输入法
     */
    private fun hiddenKeyboard() {
        // Hides the keyboard 100 ms later. When the binding or its root is null, nothing is
        // posted.
        binding?.root?.postDelayed(dismissKeyboardRunnable, 100)
    }

    private fun initData() {
        presenter?.loadData()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The view wiring runs only when inflation succeeded. The back listener and
        // fetchInviteInfo below run either way.
        this.binding?.let { viewBinding ->
            presenter?.bindLifecycle(lifecycle)

            ImageLoader.loadResource(viewBinding.iconImage1, RegisterDrawables.defaultAvatar)
            viewBinding.iconImage2.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showLocalPhotoSelectDialog()
                }
            })
            // Clears the third-party nickname and the picked image path, then asks the presenter
            // to reload with loadData(true) and to pick an avatar.
            val onNicknameLimitOverClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mThirdNickname = null
                    userSelectPickerImgPath = ""
                    presenter?.loadData(true)
                    presenter?.chooseAvatar()
                    LoginTracker.instance.trackClick("profile_page", "nickname")
                }
            }
            viewBinding.iconImage7.setOnClickListener(onNicknameLimitOverClick)
            val editText = viewBinding.codeEdit
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        var value = it.toString()
                        // Text over 30 characters is cut at the index that
                        // TextLimiter.countWordsUpTo returns. The setText call then fires this
                        // watcher again with the shorter text.
                        if (value.length > mMaxLength) {
                            value = value.substring(
                                0,
                                TextLimiter.countWordsUpTo(value, mMaxLength)
                            )
                            viewBinding.codeEdit.setText(value)
                            try {
                                // Moves the caret to the end after the replacement. Any exception
                                // is printed and the edit keeps going.
                                viewBinding.codeEdit.setSelection(value.length)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        setNickName(value)
                        val expLength = value.length
                        // Shows the current length against the cap, for example "12/30".
                        viewBinding.hintText.text = "$expLength/$mMaxLength"
                        // Submit is enabled only while the text is not blank. This state is
                        // recomputed on every edit.
                        viewBinding.submitButton.isEnabled = !StringUtils2.isBlank(value)
                    }
                }
            })
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    LoginTracker.instance.trackClick("profile_page", "nickname")
                }
            }
            val productLabConfig = ConfigManager.activeConfigPref.get()
            // Falls back to true when the config or the switch is missing. Then -1 preselects no
            // gender, while 0 preselects the first item.
            val isNeedSex = productLabConfig?.tt_ab_switch?.register_need_select_sex ?: true
            if (isNeedSex) {
                setGenderUi(-1)//无默认性别，性别选择控制开关ab实验
            } else {
                setGenderUi(0)
            }

            // The numbers are not zero-padded, so the default shows as "2000-6-20".
            viewBinding.labelText2.text = "$mYear-$mMonth-$mDay"
            val onBirthdayClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showBirthdayDialog()
                    LoginTracker.instance.trackClick("profile_page", "birthday")
                }
            }
            viewBinding.labelText2.setOnClickListener(onBirthdayClick)
            viewBinding.iconImage3.setOnClickListener(onBirthdayClick)
            // The listener receives isNeedSex, so submit can tell whether choosing a gender is
            // required.
            viewBinding.submitButton.setOnClickListener(SubmitClickListener(isNeedSex, this, viewBinding))
            // A third-party nickname is cut to 30 characters by a plain substring, unlike typed
            // text, which goes through TextLimiter. setText also fires the watcher above, so
            // setNickName runs a second time with the same value.
            if (!isNullish(mThirdNickname)) {
                setNickName(
                    if ((mThirdNickname?.length
                            ?: 0) > mMaxLength
                    ) mThirdNickname?.substring(0, mMaxLength) else mThirdNickname
                )
                viewBinding.codeEdit.setText(
                    if ((mThirdNickname?.length
                            ?: 0) > mMaxLength
                    ) mThirdNickname?.substring(0, mMaxLength) else mThirdNickname
                )
            }
            if (!isNullish(mThirdAvatar)) {
                presenter?.setAvatar(mThirdAvatar)
                ImageLoader.loadUrlWithOptions(viewBinding.iconImage2, mThirdAvatar, isCircle = true)
            }
            // Re-checked here because the prefill above may have changed the field after the
            // watcher was attached.
            viewBinding.submitButton.isEnabled =
                !isNullish(viewBinding.codeEdit.text.toString())
            viewBinding.contentLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    hiddenKeyboard()
                }
            })

            // Gives the presenter the default birthday, so it holds a value even if the picker is
            // never opened.
            presenter?.setBirthday(mYear, mMonth, mDay)

            //填充默认年龄，根据生日数据计算
            setAgeUi(mYear, mMonth, mDay)

            viewBinding.iconImage8.setOnNoDoubleClickListener(onClick = InviteHelpClickAction)
            // The invite-code group shows only when the app is not in checking mode and the config
            // switch is on. A missing config leaves it hidden.
            val isChecking = isChecking()
            val productLabConfig2 = ConfigManager.activeConfigPref.get()
            val configSwitchState = productLabConfig2?.productLab?.registerInviteCodeShowSwitch ?: false
            val visible = if (!isChecking && configSwitchState) {
                true
            } else false
            LoginLog.logger.i(
                "RegisterMainFragment",
                "invite code visible: $visible,isChecking:$isChecking,registerInviteCodeShowSwitch:$configSwitchState"
            )
            ViewUtils.setVisible(
                viewBinding.optionGroup,
                visible
            )
        }
        // The flag stops a second exit dialog from stacking on repeated back presses. Only the
        // code that handles the dialog can reset it.
        setOnBackListener {
            if (!this@RegisterMainFragment.isShowingExitDialog) {
                val alertView = buildDialog(ExitDialogAction(this@RegisterMainFragment))
                NavigationManager.showDialog(alertView)
                this@RegisterMainFragment.isShowingExitDialog = true
            }
        }

        // showInviteReward reads optionGroup's visibility, which is set above. So the reward row
        // can appear only when the invite group is already visible.
        presenter?.fetchInviteInfo()
    }

    /**
     * Reads the channel risk setting from the active config's market_risk_config. It returns false
     * when the config or the setting is missing.
     */
    private fun isChecking(): Boolean {
        val productLabConfig = ConfigManager.activeConfigPref.get()
        val setting = ChannelRiskSettings.getChannelRiskSetting(productLabConfig?.market_risk_config)
        return setting?.is_checking ?: false
    }

    /**
     * 根据生日日期，算出星座猫和年龄并显示
     */
    private fun setAgeUi(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        val curY = calendar[Calendar.YEAR]
        // The age is the current year minus the birth year, minus one if this year's birthday has
        // not come yet. For example, for 2000-6-20 in March of a year 24 later: curMonth 3 < 6, so
        // 24 - 1 = 23.
        var age = curY - year
        val curMonth: Int = calendar[Calendar.MONTH] + 1
        val curDay = calendar[Calendar.DAY_OF_MONTH]
        if (curMonth < month || curMonth == month && curDay < day) {
            age--
        }

        binding?.labelText1?.text = age.toString()
        binding?.backImage?.setImageResource(getConstellationIcon(month, day))
    }

    /**
     * 设置性别UI
     */
    private fun setGenderUi(sex: Int) {
        // The presenter gets the gender even when the binding is missing. The list below is then
        // skipped.
        presenter?.setGender(sex)

        val context = binding?.listView?.context ?: return
        binding?.listView?.apply {
            layoutManager = GridLayoutManager(context, 2)
            val adapter = RegisterSexListAdapter(context)
            // The item ids are 0 and 1. An item is marked selected only when sex equals its id, so
            // -1 selects neither.
            val man = SexItem(0, SexType.firstLabel, sex == 0)
            val woman = SexItem(1, SexType.secondLabel, sex == 1)
            val data = CollectionUtils.of(arrayOf(man, woman))
            adapter.setItems(data)
            adapter.setListener(SexSelectListener(data, this@RegisterMainFragment, adapter))
            setAdapter(adapter)
            //添加通用的divider样式
            addItemDecoration(GridSpacingDecoration())
        }
    }

    /**
     * 设置昵称
     */
    private fun setNickName(value: String?) {
        // Blank or null values are ignored, so the presenter keeps the last non-blank nickname
        // when the field is cleared.
        if (value != null && !StringUtils2.isBlank(value)) {
            presenter?.setNickname(value)
        }
    }

    /**
     * 弹出生日选择器
     */
    @SuppressLint("SetTextI18n")
    private fun showBirthdayDialog() {
        // The keyboard is hidden and focus is cleared before the picker opens, so the edit text
        // does not pull the keyboard back.
        hiddenKeyboard()
        val viewBinding = this.binding ?: return
        viewBinding.codeEdit.clearFocus()

        val manager = childFragmentManager
        // Skipped when the fragment state is already saved, since fragment transactions cannot be
        // committed after that point.
        if (manager.isStateSaved) {
            return
        }
        // The callback gets the month in the same 1-based form that is stored. It updates the
        // fields, the label, the presenter and the age image together.
        val dialog =
            AgeDialog.newInstance(mYear, mMonth, mDay) { year, month, day ->
                mYear = year
                mMonth = month
                mDay = day
                viewBinding.labelText2.text = "$mYear-$mMonth-$mDay"
                presenter?.setBirthday(year, month, day)

                //隐藏输入法
                hiddenKeyboard()
                //根据新的生日日期显示年龄和星座猫
                setAgeUi(year, month, day)
            }
        NavigationManager.showDialog(dialog, manager)
    }

    /**
     * 打开系统相册，选择头像照片
     */
    private fun showLocalPhotoSelectDialog() {
        // Does nothing when the view was never inflated.
        binding ?: return
        val tipDialog = UploadAvatarTipDialog.create()
        tipDialog.setOnNextStepListener {
            // The picker is attached only if the state is still unsaved at the moment the user
            // taps through the tip dialog. It picks a single image and compresses and converts it
            // automatically.
            if (childFragmentManager.isStateSaved) return@setOnNextStepListener
            PickerDelegateFragment.Builder()
                .setAutoCompress(true)
                .setAutoConvert(true)
                .setMaxSelectCount(1)
                .setListener(PickerResultListener(this))
                .attachTo(this@RegisterMainFragment, RegisterIds.pickerRequestCode)
        }
        // The tip dialog is shown on the fragment manager, but the state guard checks
        // childFragmentManager.
        fragmentManager?.let {
            if (childFragmentManager?.isStateSaved == false) {
                tipDialog.show(it, "tipDialog")
            }
        }
    }

    internal fun showNeedSelectGenderTipDialog() {
        val tipDialogAction = NeedSelectGenderTipAction
        showTipDialog(tipDialogAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pans the window instead of resizing it when the soft keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        NetPageUtil.bindPageLifecycle(this, "register_page")
        authId = arguments?.getString(PARAM_AUTH_ID).orEmpty()
        mThirdNickname = arguments?.getString(PARAM_THIRD_NICKNAME).orEmpty()
        mThirdAvatar = arguments?.getString(PARAM_THIRD_AVATAR).orEmpty()
        val partition = arguments?.getString(PARAM_PARTITION)
        // The presenter is built with an empty authId when the argument is missing. The partition
        // may be null.
        presenter = RegisterPresenter2(authId.orEmpty(), partition, this, UserRegisterApi())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view re-creation, so the setup, page tracking and routing
        // below run only on the first creation.
        if (binding == null) {
            // If inflation fails, the error is printed and recorded, and an app restart is
            // requested. The binding stays null, so initView skips its view work and this method
            // returns null.
            try {
                binding = RegisterFragmentMainBinding.inflate(inflater, container, false)
            } catch (e: Throwable) {
                e.printStackTrace()
                try {
                    getCrashlytics(this).recordException(e)
                    context?.let { ProcessUtils.restartApp(it) }
                } catch (ignore: Throwable) {
                }
            }
            initView()
            initData()
            LoginTracker.instance.trackPage("profile_page", null)
            Router.route("/garden/game/strong/guide/set/from/register/page").navigate()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending keyboard hide, so it cannot run after the view is torn down.
        binding?.root?.removeCallbacks(dismissKeyboardRunnable)
    }

    override fun onResume() {
        super.onResume()
        // 注册页面隐藏status bar
        setImmersive(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Shows or hides the loading view. It is a no-op without a binding.
     */
    override fun setLoading(isLoading: Boolean) {
        val viewBinding = this.binding ?: return
        if (isLoading) {
            viewBinding.loadingView.show()
        } else {
            viewBinding.loadingView.hide()
        }
    }

    override fun showNickname(nickname: String) {
        val viewBinding = this.binding ?: return
        viewBinding.codeEdit.setText(nickname)
        // The caret moves to the end only for non-empty text. A failure is printed and ignored.
        if (nickname.isNotEmpty()) {
            try {
                viewBinding.codeEdit.setSelection(viewBinding.codeEdit.text.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun showServerAvatar(url: String) {
        val viewBinding = this.binding ?: return
        ImageLoader.loadUrlWithOptions(viewBinding.iconImage2, url, isCircle = true)
    }

    /**
     * Unlike the overrides, this is a plain public method. It loads the image as a circle, and
     * only when the file exists at the given path.
     */
    fun showLocalAvatar(path: String) {
        binding?.also { viewBinding ->
            val file = File(path)
            if (file.exists()) {
                ImageLoader.loadFileIntoView(viewBinding.iconImage2, file, isCircle = true)
            }
        }
    }

    override fun showInviteCode(code: String) {
        binding?.let {
            // Puts the code into phoneEdit, which serves as the invite-code field on this screen.
            it.phoneEdit.setText(code)
        }
    }

    override fun showInviteReward(price: String?) {
        val viewHolder = binding ?: return
        // The reward row is hidden in checking mode or when the price is null-like. Otherwise it
        // is shown only if the invite group is visible. If the group is not visible, the row's
        // visibility is left as it was.
        if (isChecking()) {
            viewHolder.actionRow.visibility = View.GONE
        } else if (isNullish(price)) {
            viewHolder.actionRow.visibility = View.GONE
        } else {
            val visible = viewHolder.optionGroup.visibility == View.VISIBLE
            if (visible) {
                viewHolder.actionRow.visibility = View.VISIBLE
                viewHolder.labelText7.text = price
            }
        }
    }

    companion object {

        /**
         * Argument keys shared by newInstance and onCreate.
         */
        const val PARAM_AUTH_ID = "auth_id"
        const val PARAM_THIRD_NICKNAME = "third_nickname"
        const val PARAM_THIRD_AVATAR = "third_avatar"
        const val PARAM_PARTITION = "partition"
        const val PARAM_MALE_NAME = "male_name"
        const val PARAM_FEMALE_NAME = "female_name"
        const val PARAM_COUNTRY_CODE = "country_code"

        /**
         * 获取RegisterFragment的实例。
         *
         * @param authId        用户登录使用的第三方或者手机号， 不能为空。
         * @param countryCode   手机号国家码，常用如86，1等
         * @param thirdNickname 第三方登录返回的昵称信息
         * @param thirdAvatar   第三方登录返回的头像信息
         * @param partition     用户类型，可以为空
         * @return RegisterFragment实例
         */
        fun newInstance(
            authId: String,
            countryCode: String,
            thirdNickname: String? = null,
            thirdAvatar: String? = null,
            partition: LoginPartition? = null
        ): RegisterMainFragment {
            // Optional values are put into the bundle only when they are not null-like. For the
            // partition, only its partition string is stored, so onCreate reads the missing keys
            // as null and then turns them into empty strings.
            val fragment = RegisterMainFragment()
            val args = Bundle()
            args.putString(PARAM_AUTH_ID, authId)
            if (!isNullish(thirdNickname)) {
                args.putString(PARAM_THIRD_NICKNAME, thirdNickname)
            }
            if (!isNullish(thirdAvatar)) {
                args.putString(PARAM_THIRD_AVATAR, thirdAvatar)
            }
            if (partition != null && !isNullish(partition.partition)) {
                args.putString(PARAM_PARTITION, partition.partition)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
