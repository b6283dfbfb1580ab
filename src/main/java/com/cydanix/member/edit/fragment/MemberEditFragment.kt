/*
 * Shows and edits the signed-in member's profile. onCreateView first fills the rows from the
 * member cached in AuthManager, then wires the title bar, click handlers and LiveData observers.
 * onResume asks the view model for a fresh member, and its emission refills the rows through
 * initBaseInfo. Edits leave through navigation, the birthday dialog, the two picker callbacks or
 * the country selector. Upload results come back on the avatar, picture and error LiveData, and
 * each of these hides the loading view l. The location row can be edited only while partitionName
 * is empty, and it locks after a country update.
 */
package com.cydanix.member.edit.fragment

import app.analytics3.AnalyticsSdk
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import birthday2.BirthdayUtils
import com.cydanix.member.common.ui.BigPictureFragment
import com.cydanix.member.edit.databinding.FragmentMemberEditInfoBinding
import com.cydanix.member.edit.viewmodel.EditInfoViewModel
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseNewImmersiveFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.velneto.select.county.fragment.SelectCountryFragment
import com.velneto.select.county.model.CountryListBean
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import res.ColorRes
import res.DrawableRes
import res.RequestCodes
import res.StringRes
import app.text.isNullish
import app.common2.ToastUtils

class MemberEditFragment : BaseNewImmersiveFragment() {

    companion object {
        private const val TAG = "MemberEditFragment"
    }

    /**
     * These are public so the picker callbacks can show the loading view and start uploads. Both
     * are created once in onCreateView and kept when the view is recreated.
     */
    var mBinding: FragmentMemberEditInfoBinding? = null
    var mViewModel: EditInfoViewModel? = null
    /**
     * Holds the latest known member: first the cached AuthManager copy, then each memberLiveData
     * emission. updateBirthDay also changes its birthday in place.
     */
    private var mCurrentMember: Member? = null

    //数据监听
    @SuppressLint("FragmentLiveDataObserve")
    private fun addDataObserver() {
        //比对更新成功,失败
        mViewModel?.responseLiveData?.observeSticky(false, viewLifecycleOwner, FunctionObserver(ErrorToastCallback::invoke))
        //用户信息
        mViewModel?.memberLiveData?.observeSticky(false, viewLifecycleOwner, FunctionObserver {
            // Null emissions are ignored, so the previous member stays. Missing strings are sent
            // to analytics as "".
            it?.let {
                mCurrentMember = it
                initBaseInfo(it)
                AnalyticsSdk.putUserExtras(
                    mapOf(
                        "member_id" to (it.member_id ?: ""),
                        "nick_name" to (it.nickname ?: ""),
                        "gender" to it.sex,
                        "signup_time" to (it.created_at ?: ""),
                        "age" to it.age
                    )
                )
            }
        })
        //头像
        mViewModel?.avatarLiveData?.observeSticky(false, viewLifecycleOwner, FunctionObserver {
            // Any emission hides the loading view, including a nullish one. The new avatar and the
            // toast appear only when a value is present.
            if (!it.isNullish()) {
                ImageLoader.loadUrlWithDefaults(mBinding?.i, it, isCircle = true)
                ToastUtils.showTextToast(LocaleManager.getString(StringRes.edit_success).toString())
            }
            mBinding?.l?.hide()
        })
        //上传照片返回给View
        mViewModel?.pictureLiveData?.observeSticky(false, viewLifecycleOwner, FunctionObserver {
            if (!it.isNullish()) {
                ImageLoader.loadUrlWithDefaults(mBinding?.j, it)
                ToastUtils.showTextToast(LocaleManager.getString(StringRes.edit_success).toString())
            }
            mBinding?.l?.hide()
        })
        //异常
        mViewModel?.errorLiveData?.observeSticky(false, viewLifecycleOwner, FunctionObserver {
            // The loading view is hidden before the toast, so an upload failure also clears the
            // spinner.
            mBinding?.l?.hide()
            if (!it.isNullish()) {
                ToastUtils.showTextToast(it)
            }
        })
    }

    //初始化数据
    private fun initBaseInfo(member: Member?) {
        if (member == null) {
            return
        }
        ImageLoader.loadUrlWithDefaults(mBinding?.i, member!!.avatar, isCircle = true)
        // The first friends-circle picture is used. With no pictures, null goes to the loader.
        val firstPicUr = member!!.friends_circle?.pictures?.let { it.firstOrNull()?.path }
        ImageLoader.loadUrlWithDefaults(mBinding?.j, firstPicUr)
        // When the pledge is empty, the row's text is not overwritten.
        if (!member!!.love?.pledge.isNullOrEmpty())
            mBinding?.f?.setRightText(member.love?.pledge, ColorRes.pledge_text)
        mBinding?.e?.setRightText(member.nickname)
        // Any member for whom isMale is false is shown as female.
        mBinding?.g?.setRightText(LocaleManager.getString(if (member.isMale) StringRes.male else StringRes.female).toString())
        mBinding?.b?.setRightText(member.birthday)
    }

    //设置点击事件监听
    private fun initClickListeners() {
        mBinding?.f?.setOnClickListener {
            NavigationManager
                .navigate(EditProfileFragment.create())
        }
        mBinding?.b?.setOnClickListener {
            // The dialog opens with the current birthday. The callback's second argument is
            // discarded.
            BirthdayUtils.showBirthdayDialog(
                context,
                mCurrentMember?.birthday
            ) { birthday, _ -> BirthdayPickCallback(this@MemberEditFragment)(birthday) }
        }
        mBinding?.e?.setOnClickListener {
            NavigationManager
                .navigate(EditNicknameFragment.create())
        }
        mBinding?.i?.setOnClickListener {
            NavigationManager
                .navigate(BigPictureFragment.newInstance(arrayListOf(mCurrentMember?.avatar ?: "")))
        }
        mBinding?.o?.setOnClickListener {
            // The avatar is picked without compression or conversion, unlike the photo picker
            // below. Both pickers attach with the same request code.
            PickerDelegateFragment.Builder()
                .setAutoCompress(false)
                .setAutoConvert(false)
                .setMaxSelectCount(1)
                .setListener(AvatarPickCallback(this))
                .attachTo(this, RequestCodes.pick_image)

        }
        mBinding?.k?.setOnClickListener {
            PickerDelegateFragment.Builder()
                .setAutoCompress(true)
                .setAutoConvert(true)
                .setMaxSelectCount(1)
                .setListener(PhotoPickCallback(this@MemberEditFragment))
                .attachTo(this, RequestCodes.pick_image)
        }

    }

    //初始化所在地
    private fun initLocationView(member: Member?) {
        // This runs only when the binding is first inflated, not on later view recreations.
        mBinding?.d?.setRightText(member?.partitionName)
        if (member?.partitionName.isNullOrEmpty()) showLocationEditableView() else showLocationDisEditView()
    }

    //初始化顶部titleBar
    private fun initTitleBar() {
        mBinding?.n?.getMiddleTitle()?.text = LocaleManager.getString(StringRes.profile_editing).toString()
        mBinding?.n?.getLeftImage()?.setImageResource(DrawableRes.ic_back)
        mBinding?.n?.getLeftImage()?.setOnClickListener {
            // Back returns to the navigation root, not one step back.
            NavigationManager.popToRoot()
        }
        mBinding?.a.applyTopInsetMargin()
    }

    //请求更新国家,国籍
    fun requestUpdateCountry(countryBean: CountryListBean.CountryBean) {
        // The row update, toast and lock run only after the suspending submitInfoAsync returns.
        lifecycleScope.launchHttp {
            mViewModel?.submitInfoAsync(
                mapOf(
                    "iso_code" to countryBean.code
                )
            )
            mBinding?.d?.setRightText(countryBean.name)
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.edit_success))
            showLocationDisEditView()
        }
    }

    //点击生日更新生日数据
    fun updateBirthDay(birthday: String?) {
        // The local member and the row change right away, before submitInfo sends the change.
        mCurrentMember?.birthday = birthday
        mBinding?.b?.setRightText(birthday)
        mViewModel?.submitInfo(
            mapOf(
                "birthday" to birthday
            )
        )
    }

    //设置为不可点击状态
    fun showLocationDisEditView() {
        mBinding?.d?.apply {
            // INVISIBLE keeps the arrow's space, so the row layout does not shift. Removing the
            // listener makes the row inert.
            getRightArrow()?.visibility = View.INVISIBLE
            setOnClickListener(null)
        }
    }

    //设置为可以点击状态
    private fun showLocationEditableView() {
        mBinding?.d?.apply {
            getRightArrow()?.visibility = View.VISIBLE
            // The no-double-click listener keeps rapid taps from opening several country
            // selectors.
            setOnNoDoubleClickListener {
                SelectCountryFragment.createAndShow(false)
                    .onClickContinueButton = CountryChosenCallback(this@MemberEditFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogFacade.info(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        NetPageUtil.bindPageLifecycle(this, "member_info_edit_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mCurrentMember = AuthManager.getMemberManager().memberInfo
        LogFacade.info(TAG, "onCreateView")
        // The binding survives view recreation, so it is inflated only once. Titles, listeners and
        // observers are set up again on every call.
        if (mBinding == null) {
            mBinding = FragmentMemberEditInfoBinding.inflate(inflater, container, false)
            initLocationView(mCurrentMember)
        }
        if (mViewModel == null) {
            // The view model is scoped to this fragment, so it outlives view recreation.
            mViewModel = ViewModelProvider(this)[EditInfoViewModel::class.java]
        }
        initTitleBar()
        initClickListeners()
        addDataObserver()
        // The cached member fills the screen before onResume's fetch returns.
        initBaseInfo(mCurrentMember)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogFacade.info(TAG, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        LogFacade.info(TAG, "onResume")
        // This refetches on every resume, so edits made on the nickname or profile screens appear
        // when returning.
        mViewModel?.fetchMember()
    }

    override fun onDestroyView() {
        LogFacade.info(TAG, "onDestroyView")
        super.onDestroyView()
    }

}
