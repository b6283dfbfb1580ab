/*
 * Lets the signed-in member pick a status from a two-level list and publish it as a moment with
 * optional text. onCreateView injects router values, then runs initView, initData and initListener
 * in that order, so the adapter exists before data arrives. initData observes the view model's
 * member, status list and error message, and sorting turns the status list into level-1 headers
 * each followed by its children inside listStatus. Selection lives in each StatusBean's isCheck
 * flag plus state_id, and setSubmit sends state_id to the publish call whose result mCallback
 * handles. The window's soft input mode is saved at start and restored in onDestroy, where
 * mainScope is also cancelled.
 */
package com.alrivio.business.moment.publish.ui.publish

import app.auth5.AuthManager
import app.tracking2.AnalyticsReporter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.moment.api.MomentApi
import app.errorhandling.ApiCallbacks
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.alrivio.business.moment.publish.databinding.MomentPublicStateFragmentItemBinding
import com.alrivio.business.moment.publish.ui.publish.adapter.PublicStatusAdapter
import com.alrivio.business.moment.publish.ui.publish.bean.StatusBean
import com.alrivio.business.moment.publish.ui.publish.viewmodel.PublicStatusMomentModel
import com.alrivio.business.moment.publish.util.SoftInputUtil
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.member.CurrentState
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.moment.common.bean.Moment
import app.event.EventBusHelper
import events.MomentPublishedEvent
import app.text.isNullish
import image.loadUrl
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.locale2.LocaleManager
import app.event7.MessageEvent
import app.navigation2.NavigationManager
import app.client.NetworkManager
import res.R
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.common2.ToastUtils
import app.model2.TextHolder
import app.util5.AppUtils
import app.util5.JsonUtils
import app.util5.dpToPx

class PublicStatusMomentFragment : BaseFragment(true) {
    //定义变量
    var mBinding: MomentPublicStateFragmentItemBinding? = null
    private var mViewModel: PublicStatusMomentModel? = null
    private var mAdapter: PublicStatusAdapter? = null
    /**
     * Flat list handed to the adapter; it is only cleared and refilled in place, each time
     * followed by notifyDataSetChanged.
     */
    private var listStatus = arrayListOf<StatusBean>()
    /**
     * Level-1 entries from the last sorting call, ordered by rank; rebuilt from scratch on every
     * call.
     */
    private var mStatusType = arrayListOf<StatusBean>()
    /**
     * Id of the selected level-2 status, written by selection, sorting, updateStatus and
     * setSubmit; it keeps its last value until one of them overwrites it, and setSubmit refuses to
     * publish while it is empty or null.
     */
    private var state_id: String? = null
    /**
     * Soft input mode the window had before this screen changed it; null means not yet captured.
     */
    private var mSoftInputMode: Int? = null
    /**
     * Location and coordinates are passed unchanged to publishMomentWithStates.
     */
    private var mLocation: String? = ""
    private var longitude: String = ""
    private var latitude: String = ""

    //extra params
    var commonReferPage: String? = null
    private var attrs: String = ""
    /**
     * Sent as the id list argument of the publish call.
     */
    private val mRecommendMemberIdList = arrayListOf<String>()

    //当前登陆的用户数据
    private var mCurrentMember: Member? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Binding and view model are created only when missing, so a second onCreateView reuses
        // them.
        if (mBinding == null) {
            mBinding = MomentPublicStateFragmentItemBinding.inflate(inflater, container, false)
        }
        if (mViewModel == null) {
            mViewModel = ViewModelProvider(this).get(PublicStatusMomentModel::class.java)
        }
        initView()
        initData()
        initListener()
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
    }

    private fun initView() {
        // ADJUST_RESIZE shrinks the layout above the keyboard. STATE_HIDDEN keeps the keyboard
        // closed when the screen opens. The mode in place before is kept for onDestroy.
        if (mSoftInputMode == null) {
            // Captured only the first time, so a later initView does not record the mode this
            // fragment set itself.
            mSoftInputMode = activity?.window?.attributes?.softInputMode
        }
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // The colour view stays hidden until a status or current state with a non-empty colour is
        // shown.
        mBinding?.statusColorView?.visibility = View.GONE
        mAdapter = PublicStatusAdapter(context, listStatus, statusLister)
        // Row direction with wrapping lets the status tags flow left to right and continue on new
        // lines.
        val layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        mBinding?.recyclerView?.layoutManager = layoutManager
        mBinding?.recyclerView?.adapter = mAdapter
    }


    /**
     * Clears every check, then checks only level-2 entries whose id equals the tapped id, so
     * tapping a level-1 header leaves nothing checked and state_id unchanged. Example: list
     * [A(level 1), a, b] and tapping b checks b alone, sets state_id to b's id, enables release
     * and shows b's icon and colour.
     */
    private var statusLister: PublicStatusAdapter.StatusListener =
        object : PublicStatusAdapter.StatusListener {
            override fun onStatusSelected(status: StatusBean?) {
                for (data: StatusBean? in listStatus) {
                    data?.isCheck = false
                    if (!(status?.id == null || data == null) && data.level == 2) {
                        if (data.id == status?.id) {
                            data.isCheck = true
                        }
                    }
                    if (data?.isCheck == true) {
                        state_id = status?.id
                        mBinding?.releaseButton?.isEnabled = true
                        mBinding?.releaseButton?.setBackgroundResource(R.drawable.bg_release_enabled)
                        mBinding?.statusIcon.loadUrl(status?.icon)
                        // drawableBg falls back to white by itself, but Color.parseColor on the
                        // next line throws for a bad string; the catch then leaves the colour view
                        // visible with its old colour.
                        if (!TextUtils.isEmpty(status?.color)) {
                            mBinding?.statusColorView?.visibility = View.VISIBLE
                            try {
                                mBinding?.statusBackground?.background = drawableBg(status?.color)
                                mBinding?.statusColorView?.setColor(Color.parseColor(status?.color))
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            mBinding?.statusColorView?.visibility = View.GONE
                        }
                    }
                }
                mAdapter?.notifyDataSetChanged()
                //数据流埋点
                AnalyticsReporter.trackClick("status", "status_tag")

            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Puts back the mode saved in initView; cancelling mainScope drops any pending delayed
        // initBaseInfo.
        mSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
        mainScope.cancel()
    }

    private fun initData() {
        AnalyticsReporter.trackPageViewWithReferrer("status", AuthManager.isLoggedIn(), commonReferPage)
        mCurrentMember = AuthManager.getMemberManager().getCurrentMember()
        // Shows the cached member's avatar and status at once, before the view model reloads them.
        mBinding?.avatarImage.loadUrl(mCurrentMember?.avatar)
        initBaseInfo()
        mViewModel?.member?.observeSticky(false, viewLifecycleOwner) {
            mCurrentMember = it
            // Each member update replaces mCurrentMember and reapplies its status 50 ms later on
            // the main scope.
            mainScope.launch {
                delay(50)
                initBaseInfo()
            }
        }
        mViewModel?.statusList?.observeSticky(false, viewLifecycleOwner) {
            // The loading view shown below is hidden by a status list or an error, not by the
            // member result.
            mBinding?.loadingView?.hide()
            sorting(it)
        }
        mViewModel?.errorMessage?.observeSticky(false, viewLifecycleOwner) {
            mBinding?.loadingView?.hide()
            if (!it.isNullish()) {
                ToastUtils.show(it)
            }
        }
        // Loading is shown before both requests start so an early result can hide it.
        mBinding?.loadingView?.show()
        mViewModel?.loadMember()
        mViewModel?.loadStatusMoments()
    }

    /**
     * Builds listStatus as each level-1 entry, by ascending rank (null counts as 0), followed by
     * the entries whose parent_id equals its id. Example: A(rank 2, id 1), B(rank 1, id 2),
     * x(parent 1), y(parent 2) gives [B, y, A, x]. Children whose parent is not a level-1 entry,
     * and all children of a header with a null id, are left out.
     */
    fun sorting(state: ArrayList<StatusBean>?) {
        listStatus.clear()
        mStatusType.clear()
        state?.forEach {
            if (it != null) {
                if (it.level == 1) {
                    mStatusType.add(it)
                }
            }
        }
        Collections.sort(mStatusType) { o1, o2 -> (o1?.rank ?: 0) - (o2?.rank ?: 0) }
        mStatusType.forEach {
            listStatus.add(it)
            state?.forEach { it2 ->
                if (it.id != null) {
                    if (it2.parent_id == it.id) {
                        if (it2.id != null) {
                            // Pre-checks the child matching the member's current state and enables
                            // release; this covers the case where updateStatus ran before the list
                            // had loaded.
                            if (mCurrentMember?.current_state?.id == it2.id) {
                                it2.isCheck = true
                                state_id = it2.id
                                mBinding?.releaseButton?.isEnabled = true
                                mBinding?.releaseButton?.setBackgroundResource(R.drawable.bg_release_enabled)
                            }
                        }
                        // Children with a null id are still listed but can never be pre-checked
                        // here.
                        listStatus.add(it2)
                    }
                }
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun initListener() {

        mBinding?.contentEdit?.addTextChangedListener(watcher)

        // Emptying the text makes the watcher hide this button again.
        mBinding?.clearButton?.setOnClickListener {
            mBinding?.contentEdit?.setText("")
        }

        mBinding?.hideKeyboardButton?.setOnClickListener {
            softInput.hideSoftInput(mBinding?.contentEdit)
        }

        mBinding?.releaseButton?.setOnClickListener {
            //数据流埋点
            AnalyticsReporter.trackClick("status", "release")
            setSubmit()
        }

        // Keyboard is hidden before leaving so it does not stay open over the next screen.
        mBinding?.closeButton?.setOnClickListener {
            softInput.hideSoftInput(mBinding?.contentEdit)
            NavigationManager.popToRoot()
        }

        softInput.attachSoftInput(mBinding?.contentEdit, listener)

    }

    private fun setSubmit() {
        // Rescans the checks so the last checked entry wins; if none is checked, the earlier
        // state_id, such as the member's current state, is used.
        for (data in listStatus) {
            if (data.isCheck) {
                state_id = data.id
            }
        }
        if (TextUtils.isEmpty(state_id)) {
            ToastUtils.show(LocaleManager.getString(R.string.select_status_tip))
            return
        }
        mBinding?.loadingView?.show()
        softInput.hideSoftInput(mBinding?.contentEdit)
        // The typed text and state_id go with the fragment's location and list fields; the other
        // arguments are fixed values.
        NetworkManager.createService(MomentApi::class.java).publishMomentWithStates(
            mBinding?.contentEdit?.text.toString(),
            attrs,
            mRecommendMemberIdList,
            mLocation,
            "",
            0,
            longitude,
            latitude,
            "0",
            "0",
            "",
            state_id,
            "",
            "1",
            null
        ).request(true, mCallback)
    }

    /**
     * Each branch checks that the fragment is still alive before touching views, since the
     * response can arrive after it is gone.
     */
    private val mCallback: ApiCallbacks<Moment>.() -> Unit = {
        onError = { _, err ->
            if (AppUtils.isAlive(this@PublicStatusMomentFragment)) {
                mBinding?.loadingView?.hide()
                if (!TextUtils.isEmpty(err?.error)) {
                    ToastUtils.show(err?.error)
                }
            }
        }
        onFailure = { _, _ ->
            if (AppUtils.isAlive(this@PublicStatusMomentFragment)) {
                mBinding?.loadingView?.hide()
            }
        }
        onSuccess = { _, response ->
            if (AppUtils.isAlive(this@PublicStatusMomentFragment)) {
                // Loading is hidden even when the response is null, so the spinner does not stay
                // up.
                mBinding?.loadingView?.hide()
            }
            if (AppUtils.isAlive(this@PublicStatusMomentFragment) && response != null) {
                mBinding?.loadingView?.hide()
                softInput.hideSoftInput(mBinding?.contentEdit)
                val shareMomentTag = response.share_moment_tag
                // Only a response without a share tag, or whose tag id is 0, is cached, tracked
                // and posted as a TextHolder carrying its JSON.
                if (shareMomentTag == null || shareMomentTag.id == 0) {
                    //发送成功了才缓存
                    response.type = "moment"
                    StorageManager.getDefaultStorage()
                        .putString("my_temporary_comment", response.toString())
                    AnalyticsReporter
                        .trackCreateMoment(
                            "status",
                            "status",
                            if (TextUtils.isEmpty("${mBinding?.contentEdit?.text}")) "status_normal" else "status_text",
                            "friends"
                        )

                    TextHolder("createCloseFriendMoment").let {
                        it.label = JsonUtils.toJson(response)
                        EventBusHelper.post(it)
                    }
                }
                ToastUtils.show(LocaleManager.getString(R.string.publish_success))
                // Every successful publish increments the saved member's moment_count and posts
                // MomentPublishedEvent naming this class as its source.
                AuthManager.getMemberManager().saveMember {
                    moment_count++
                }
                EventBusHelper.post(
                    MomentPublishedEvent(
                        listOf(PublicStatusMomentFragment::class.java.simpleName)
                    )
                )
                val ret: Boolean? = Router.navigate("/in/live_page") as? Boolean
                // Posts MessageEvent(1, 1) when navigating to "/in/live_page" does not return
                // true.
                if (ret != true) {
                    EventBusHelper.post(MessageEvent(1, 1))
                }
            }
        }
    }

    var softInput: SoftInputUtil = SoftInputUtil()

    /**
     * Shows the hide-keyboard button only while the keyboard is up, and reports a "text" click
     * each time it opens.
     */
    private var listener: SoftInputUtil.OnSoftInputListener = object : SoftInputUtil.OnSoftInputListener {
        override fun onSoftInputChanged(
            isSoftInputShow: Boolean,
            softInputHeight: Int,
            viewOffset: Int
        ) {
            if (isSoftInputShow) {
                //键盘弹出状态
                mBinding?.hideKeyboardButton?.visibility = View.VISIBLE
                //数据流埋点
                AnalyticsReporter.trackClick("status", "text")
            } else {
                mBinding?.hideKeyboardButton?.visibility = View.GONE
            }
        }
    }

    //输入内容变化时显示或隐藏清除按钮
    private var watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            //处理editText中content内容变化的回调
            if ((editable?.length ?: 0) > 0) {
                mBinding?.clearButton?.visibility = View.VISIBLE
            } else {
                mBinding?.clearButton?.visibility = View.GONE
            }
        }
    }

    fun initBaseInfo() {
        // Applies mCurrentMember's current state, or the default icon when there is none.
        updateStatus(mCurrentMember?.current_state)
    }

    /**
     * With a null state the default icon is shown and the colour view hidden. The edit text is
     * filled with moment_content only when the state has a colour. The list pass then checks the
     * entry with the same id; if the list is still empty nothing is checked and sorting does it
     * later.
     */
    fun updateStatus(current_state: CurrentState?) {
        if (current_state != null) {
            mBinding?.statusIcon.loadUrl(current_state.icon)
            if (!TextUtils.isEmpty(current_state.color)) {
                mBinding?.statusColorView?.visibility = View.VISIBLE
                mBinding?.contentEdit?.setText(current_state.moment_content ?: "")
                try {
                    mBinding?.statusBackground?.background = drawableBg(current_state.color)
                    // refresh is called on the value setColor returns, only when that value is not
                    // null.
                    mBinding?.statusColorView?.setColor(Color.parseColor(current_state.color))?.refresh()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                mBinding?.statusColorView?.visibility = View.GONE
            }
        } else {
            mBinding?.statusColorView?.visibility = View.GONE
            mBinding?.statusIcon?.setImageResource(R.drawable.ic_status_default)
        }
        listStatus.forEach {
            it.isCheck = false
            if (current_state?.id != null && current_state.id == it.id) {
                it.isCheck = true
                state_id = it.id
                mBinding?.releaseButton?.isEnabled = true
                mBinding?.releaseButton?.setBackgroundResource(R.drawable.bg_release_enabled)
            }
        }
        mAdapter?.notifyDataSetChanged()
    }
    //状态颜色背景
    private fun drawableBg(color: String?): Drawable? {
        // Returns an oval filled with the given colour; if parsing throws, the same oval is filled
        // white instead.
        return try {
            var monsterDrawable = GradientDrawable()
            monsterDrawable.shape = GradientDrawable.OVAL
            monsterDrawable.cornerRadius = dpToPx(16).toFloat()
            monsterDrawable.setColor(Color.parseColor(color)) //内部填充色
            monsterDrawable
        } catch (e: Exception) {
            var monsterDrawable = GradientDrawable()
            monsterDrawable.shape = GradientDrawable.OVAL
            monsterDrawable.cornerRadius = dpToPx(16).toFloat()
            monsterDrawable.setColor(Color.WHITE)
            monsterDrawable
        }
    }

    /**
     * Main-thread scope for the delayed member refresh; it is cancelled in onDestroy.
     */
    var mainScope: CoroutineScope = MainScope()

}
