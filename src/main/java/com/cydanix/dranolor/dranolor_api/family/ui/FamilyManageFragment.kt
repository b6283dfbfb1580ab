/*
 * Builds the family management screen for the room id set from outside, and lets members with the
 * right permissions change the avatar, name, nameplate, join rule and slogan, invite members,
 * change leader, quit or hide the family. onCreateView creates the binding and presenter once,
 * then asks the presenter for edit info every time the view is created. The presenter answers
 * through the FamilyEditCallback methods. onFetchFamilyInfo stores the bean, seeds editBody from
 * it and rebinds all rows through initItems. Every edit, whether from a dialog or an image upload,
 * goes through submitEditItem, and onSubmitEditItem then copies the accepted value into the bean,
 * editBody and the matching view.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyManageBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoMemberListAvatarAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyChangeLeaderDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyInfoEditDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyQuitTipForMainDialog
import com.cydanix.dranolor.dranolor_api.utils.ImageUploader
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.launchRequest
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.core.uikit.picker.PickerDelegateFragment
import app.auth5.AuthManager
import family.api.FamilyApi
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import family2.FamilyEditActions
import family2.FamilyEditCallback
import app.image2.ImageLoader
import app.locale2.LocaleManager
import media.FileItem
import app.navigation2.NavigationManager
import family.scene.FamilyBadgeHelper
import family.presenter.FamilyInfoPresenter
import app.router2.RouteRequestBuilder
import app.router2.Router
import java.io.File

/**
 * 仅支持外部 setRoomId
 */
class FamilyManageFragment : BaseFragment(), FamilyEditCallback {

    private val TAG = FamilyManageFragment::class.java.simpleName

    /**
     * Holds the info from the last successful fetch; it stays null until then, so the first
     * initItems run from initView renders rows with empty or default values.
     */
    private var mFamilyInfoBean: FamilyInfoBean? = null

    /**
     * The binding is kept across view recreation; onCreateView inflates only when it is null, so
     * views and their listeners are reused when the fragment comes back.
     */
    private var mBinding: FragmentFamilyManageBinding? = null
    private var mPresenter: FamilyEditActions? = null
    /**
     * Holds the full edit request, seeded from the fetched info, so each submit sends every
     * current field with only one changed; it is null before the first successful fetch.
     */
    private var editBody: FamilyEditBody? = null

    /**
     * Maps family_join_limit to its label: -1 means off and 1 means on; any other key, including
     * the 0 used when the limit is null, gives a null label.
     */
    private val joinWayMap = mapOf(
            -1 to LocaleManager.getString(R.string.family_join_limit_off),
            1 to LocaleManager.getString(R.string.family_join_limit_on)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Router injection runs on this fragment before any view is built.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentFamilyManageBinding.inflate(inflater, container, false)
            // The presenter is given this fragment as its callback, so load and submit results
            // come back to the callback methods below.
            mPresenter = FamilyInfoPresenter(this)
            // The first initItems call here runs before any data has arrived.
            initView()
        }
        // Loading on every view creation refreshes the data when the user returns; the result
        // arrives in onFetchFamilyInfo.
        mPresenter?.loadEditInfo(roomId)
        return mBinding?.root
    }


    override fun onFetchFamilyInfo(familyInfoBean: FamilyInfoBean?, success: Boolean) {
        // On failure nothing is touched, so the previous bean, editBody and views stay as they
        // were.
        if (success) {
            mFamilyInfoBean = familyInfoBean

            editBody = FamilyEditBody().apply {
                // The room id is a string; toIntOrNull gives null for text that is not a number,
                // for example "12a" becomes null.
                room_id = familyInfoBean?.room?.id?.toIntOrNull()
                avatar_url = familyInfoBean?.room?.family_avatar_url
                title_theme = familyInfoBean?.room?.title_theme
                nameplate = familyInfoBean?.room?.ext?.family_nameplates
                slogan = familyInfoBean?.room?.slogan
                join_limit = familyInfoBean?.room?.family_join_limit
            }

            // Rerunning initItems rebinds every row and swaps in click listeners that capture
            // freshly checked permissions.
            initItems()
        }
    }

    override fun onQuitFamily(success: Boolean) {
        // The result toast is shown for both outcomes.
        ToastUtils.showTextToast(LocaleManager.getString(if (success) R.string.family_quit_success else R.string.family_quit_failed))
        if (success) {
            // 更新member
            AuthManager.getMemberManager().refreshMember {

            }
            // Pops to the root screen only while the app is in the background.
            if (AppState.isInBackground) {
                NavigationManager.popToRoot()
            }
            LiveEventReporter.reportElementClick("family_manage", "click_family_exit_success")
        }
    }

    /**
     * columnName uses the same keys that submitEditItem sends; failed submits and unknown keys
     * change nothing here.
     */
    override fun onSubmitEditItem(columnName: String?, body: FamilyEditBody?, success: Boolean) {
        if (success) {
            when (columnName) {
                "avatar_url" -> {
                    // Updating the bean keeps later edit dialogs opening with the new value as
                    // their default text.
                    mFamilyInfoBean?.room?.family_avatar_url = body?.avatar_url
                    editBody?.avatar_url = body?.avatar_url
                    ImageLoader.loadUrlWithDefaults(mBinding?.ivFamilyAvatar, body?.avatar_url)
                }
                "title_theme" -> {
                    mFamilyInfoBean?.room?.title_theme = body?.title_theme
                    editBody?.title_theme = body?.title_theme
                    mBinding?.tvFamilyName?.setText(body?.title_theme)
                }
                "nameplate" -> {
                    // The bean's nameplate is set only if ext exists; editBody and the label are
                    // updated either way.
                    mFamilyInfoBean?.room?.ext?.apply {
                        this.family_nameplates = body?.nameplate
                    }
                    editBody?.nameplate = body?.nameplate
                    mBinding?.tvNameplate?.setText(body?.nameplate)
                }
                "join_limit" -> {
                    mFamilyInfoBean?.room?.family_join_limit = body?.join_limit
                    editBody?.join_limit = body?.join_limit
                    mBinding?.tvJoinWay?.let {
                        // A null join_limit looks up key 0, which has no entry, so the label
                        // becomes null.
                        it.text = joinWayMap[body?.join_limit ?: 0]
                    }
                }
                "slogan" -> {
                    mFamilyInfoBean?.room?.slogan = body?.slogan
                    editBody?.slogan = body?.slogan
                    mBinding?.tvSlogan?.text = body?.slogan
                }
                else -> {}
            }
        }
    }

    /**
     * Must be set by the caller before the view is created; it is used for loadEditInfo and as the
     * room_id route parameter for member management and invites.
     */
    var roomId: String? = null


    /**
     * Fills every row from mFamilyInfoBean and wires its clicks; each editable row checks
     * FamilyBadgeHelper.hasPermission with a numeric code and the room id, shows its arrow only
     * when allowed, and makes its click do nothing otherwise.
     */
    private fun initItems() {

        // 1 家族logo
        ImageLoader.loadUrlWithDefaults(mBinding?.ivFamilyAvatar, mFamilyInfoBean?.room?.family_avatar_url)
        // The permission is read once per initItems run and captured by the listener, so it only
        // changes after the next fetch.
        val isAllowFamilyAvatar = FamilyBadgeHelper.hasPermission(7, mFamilyInfoBean?.room?.id)
        mBinding?.ivAvatarArrow?.setVisibility(if (isAllowFamilyAvatar) View.VISIBLE else View.GONE)
        mBinding?.layoutAvatar?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyAvatar) return
                // Opens a single-image picker inside picker_container, with compression and
                // conversion turned on.
                PickerDelegateFragment.Builder()
                    .setAutoCompress(true)
                    .setAutoConvert(true)
                    .setMaxSelectCount(1)
                    .setListener { key, bundle ->
                        val list = bundle.getParcelableArrayList<FileItem>(key)
                        if (!list.isNullOrEmpty()) {
                            // Only the first selected item is used, since at most one can be
                            // selected.
                            val path = list[0].path
                            val file = if (path != null) {
                                // Building the File is wrapped so that any throw ends in the same
                                // failure toast as a missing path.
                                try {
                                    File(path)
                                } catch (e: Throwable) {
                                    null
                                }
                            } else {
                                null
                            }
                            if (file == null) {
                                ToastUtils.showTextToast(LocaleManager.getString(R.string.image_select_failed))
                                return@setListener
                            }

                            // The uploaded result is submitted as the new avatar_url value;
                            // onSubmitEditItem then shows it.
                            ImageUploader.uploadImage(file) {
                                submitEditItem("avatar_url", it)
                            }

                        } else {
                            ToastUtils.showTextToast(LocaleManager.getString(R.string.image_select_failed))
                        }
                    }
                    .attachTo(this@FamilyManageFragment, R.id.picker_container)
            }
        })

        // 2 家族成员
        mBinding?.tvMemberTitle?.let {
            val string = LocaleManager.getString(R.string.family_member_title)
            // Missing counts default to 0, so with 3 members and a cap of 50 the title ends with
            // （3/50）, and with no data it ends with （0/0）.
            val cur = mFamilyInfoBean?.room?.ext?.family_grade?.cur_member_count ?: 0
            val max = mFamilyInfoBean?.room?.ext?.family_grade?.up_member_count ?: 0
            it.text = "${string}（$cur/$max）"
        }
        mBinding?.rvMembers?.run {
            // The member avatars scroll horizontally.
            layoutManager = LinearLayoutManager(this@FamilyManageFragment.context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter gets a mutable copy of the member list, or null when no info has been
            // loaded yet.
            val data = mFamilyInfoBean?.member_list?.toMutableList()
            val adapter = FamilyInfoMemberListAvatarAdapter(data).apply {
                setListener(object : FamilyInfoMemberListAvatarAdapter.OnMemberClickListener {
                    override fun onMemberClick(member: Member) {
                        // A tap on any avatar opens member management for the whole room, not for
                        // that member.
                        Router.route("/public/live/family/member_manage").addParameter("room_id", roomId).build()
                    }
                })
            }
            mBinding?.rvMembers?.adapter = adapter
        }
        mBinding?.layoutMembers?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/public/live/family/member_manage").addParameter("room_id", roomId).build()
            }
        })
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
        // handles item clicks, while ACTION_UP also opens member management.
        mBinding?.rvMembers?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                Router.route("/public/live/family/member_manage").addParameter("room_id", roomId).build()
            }
            false
        }

        // 3. 家族昵称
        mBinding?.tvFamilyName?.text = mFamilyInfoBean?.room?.title_theme

        val isAllowFamilyNickname = FamilyBadgeHelper.hasPermission(6, mFamilyInfoBean?.room?.id)
        mBinding?.ivNameArrow?.visibility = (if (isAllowFamilyNickname) View.VISIBLE else View.GONE)
        mBinding?.layoutName?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyNickname) return

                val title = LocaleManager.getString(R.string.family_edit_name_title)
                // Family name edits are limited to 20 characters.
                showEditInputDialog("title_theme", title, 20, mFamilyInfoBean?.room?.title_theme)
            }

        })
        // 家族铭牌
        mBinding?.tvNameplate?.text = mFamilyInfoBean?.room?.ext?.family_nameplates

        // 4 家族战力（家族等级图标）
        val level = mFamilyInfoBean?.room?.ext?.family_grade?.fighting_level ?: 1
        // The fighting level defaults to 1, and the config is looked up by its string form, so
        // level 3 uses key "3"; the plain and Arabic-layout nameplate URLs come from the same
        // entry.
        val nameplate = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.family_app_config?.family_fighting_level_res?.get("" + level)?.name_plate
        val nameplateAr = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.family_app_config?.family_fighting_level_res?.get("" + level)?.name_plate_ar

        // The placeholder is set before either URL is loaded.
        mBinding?.ivLevelNameplate?.setImageResource(R.drawable.family_nameplate_placeholder)
        // Right-to-left layouts get the name_plate_ar image and all others get name_plate.
        if (LocaleManager.isRtlLayout) {
            ImageLoader.loadUrlWithDefaults(mBinding?.ivLevelNameplate, nameplateAr)
        } else {
            ImageLoader.loadUrlWithDefaults(mBinding?.ivLevelNameplate, nameplate)
        }

        val isAllowFamilyPlate = FamilyBadgeHelper.hasPermission(9, mFamilyInfoBean?.room?.id)
        mBinding?.ivNameplateArrow?.visibility = (if (isAllowFamilyPlate) View.VISIBLE else View.GONE)
        mBinding?.layoutNameplate?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyPlate) return

                val title = LocaleManager.getString(R.string.family_edit_nameplate_title)
                // Nameplate edits are limited to 10 characters.
                showEditInputDialog("nameplate", title, 10, mFamilyInfoBean?.room?.ext?.family_nameplates)
            }

        })


        // Family Advance
        mBinding?.familyLevelView?.bindData(mFamilyInfoBean?.room?.ext?.family_grade)
        mBinding?.layoutAdvance?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The page host depends on whether the app runs in the test environment; the room
                // id is added as a query parameter.
                val host = if (AppState.isTestEnv()) "https://h5-test.app.example" else "https://h5.app.example"
                val url = "$host/webview/page/social/view/family/condition/index.html?room_id=${mFamilyInfoBean?.room?.id}"
                Router.route("/webview").addParameter("url", url).build()
            }
        })
        // Family League Data
        mBinding?.layoutLeagueData?.setVisibility(if (FamilyBadgeHelper.hasPermission(10, mFamilyInfoBean?.room?.id)) View.VISIBLE else View.GONE)
        mBinding?.layoutLeagueData?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val host = if (AppState.isTestEnv()) "https://h5-test.app.example" else "https://h5.app.example"
                val url = "$host/webview/page/social/view/league_data/index.html"
                Router.route("/webview").addParameter("url", url).build()
            }
        })

        // 家族加入方式
        mBinding?.tvJoinWay?.let {
            it.text = joinWayMap[mFamilyInfoBean?.room?.family_join_limit ?: 0]
        }

        val isAllowFamilyJoinway = FamilyBadgeHelper.hasPermission(5, mFamilyInfoBean?.room?.id)
        mBinding?.ivJoinWayArrow?.visibility = (if (isAllowFamilyJoinway) View.VISIBLE else View.GONE)
        mBinding?.layoutJoinWay?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyJoinway) return
                // The selected join rule comes back as an Int and is submitted as text, which
                // submitEditItem parses back into join_limit.
                NavigationManager.showDialog(
                        FamilyJoinWayDialog.newInstance(object : FamilyJoinWayDialog.JoinWayListener {
                            override fun onJoinWaySelected(joinWay: Int) {
                                submitEditItem("join_limit", joinWay.toString())
                            }
                        }))
            }
        })

        // 家族宣言
        mBinding?.tvSlogan?.text = mFamilyInfoBean?.room?.slogan

        val isAllowFamilyWelcome = FamilyBadgeHelper.hasPermission(8, mFamilyInfoBean?.room?.id)
        mBinding?.ivSloganArrow?.visibility = (if (isAllowFamilyWelcome) View.VISIBLE else View.GONE)
        mBinding?.layoutSlogan?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isAllowFamilyWelcome) return

                val title = LocaleManager.getString(R.string.family_edit_slogan_title)
                // Slogan edits are limited to 20 characters.
                showEditInputDialog("slogan", title, 20, mFamilyInfoBean?.room?.slogan)
            }

        })

        // 邀请成员
        val isAllowFamilyInvite = FamilyBadgeHelper.hasPermission(2, mFamilyInfoBean?.room?.id)
        mBinding?.ivInviteArrow?.run {
            visibility = (if (isAllowFamilyInvite) View.VISIBLE else View.GONE)
        }
        mBinding?.layoutInvite?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Unlike the other rows, the invite row tells the user when permission is missing
                // instead of ignoring the tap.
                if (!isAllowFamilyInvite) {
                    ToastUtils.showTextToast(LocaleManager.getString(R.string.family_invite_no_permission))
                    return
                }
                Router.route("/public/live/family/invite_list").addParameter("room_id", roomId).build()
            }
        })

        // canEdit picks both the button label and the action: change leader when true, quit when
        // false.
        val canEdit = FamilyBadgeHelper.hasPermission(12, mFamilyInfoBean?.room?.id) // 是否可以编辑家族，还是退出家族
        mBinding?.tvEditOrQuit?.let {
            it.text = LocaleManager.getString(if (canEdit) R.string.family_change_leader else R.string.family_quit)
            it.setOnNoDoubleClickListener {
                familyEditOrQuit(canEdit)
            }
        }

        val canHide = FamilyBadgeHelper.hasPermission(12, mFamilyInfoBean?.room?.id)
        val family = AuthManager.getMemberManager().getCurrentMember().family
        // The hide button is shown only with permission 12 and when the current member's family,
        // not the fetched bean, has a room_mark other than 1.
        val isPublic = family != null && family.room_mark == 1
        mBinding?.tvHideFamily?.let {
            ViewUtils.setVisible(it, canHide && !isPublic)
        }

        // Hide family
        mBinding?.tvHideFamily?.setOnNoDoubleClickListener {
            // Asks for confirmation first; on confirm it requests dissolveFamily in the fragment's
            // lifecycle scope and then pops to the root, skipping both when the room id is
            // unknown.
            NavigationManager.showDialog(hintDialog {
                setHint(LocaleManager.getString(R.string.family_hide_dialog_content))
                setPositiveButton(LocaleManager.getString(R.string.family_hide_dialog_confirm)) {
                    lifecycleScope.launchRequest {
                        mFamilyInfoBean?.room?.id?.let {
                            FamilyApi.getService().dissolveFamily(it)
                            NavigationManager.popToRoot()
                        }
                    }
                }
                setNegativeButton(LocaleManager.getString(R.string.family_hide_dialog_cancel)) {}
            })

        }


        // Both rows end up hidden on every initItems run, whatever visibility was set for them
        // above.
        mBinding?.layoutAdvance?.visibility = View.GONE // 隐藏相关信息
        mBinding?.layoutLeagueData?.visibility = View.GONE // 隐藏相关信息
    }


    /**
     * With edit permission, shows the change-leader dialog, whose completion pops to the root and
     * refreshes the member while the app is in the background; otherwise shows the quit tip
     * dialog, whose confirm calls transferOwner with the room id and the current member id, and
     * the result reaches onQuitFamily.
     */
    private fun familyEditOrQuit(canEdit: Boolean) {
        if (canEdit) {
            val dialog = FamilyChangeLeaderDialog()
            dialog.bindData(mFamilyInfoBean) {
                if (AppState.isInBackground) {
                    NavigationManager.popToRoot()
                    AuthManager.getMemberManager().refreshMember {

                    }
                }
            }
            NavigationManager.showDialog(dialog)
        } else {
            NavigationManager.showDialog(FamilyQuitTipForMainDialog.newInstance {
                mPresenter?.transferOwner(mFamilyInfoBean?.room?.id, AuthManager.getMemberId())
            })

        }
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.apply {
            setMiddleTitle(LocaleManager.getString(R.string.family_manage_title))
            leftImg?.setImageResource(R.drawable.ic_title_back)
            leftImg?.setOnClickListener {
                // Back goes straight to the root screen rather than one step back.
                NavigationManager.popToRoot()
            }
        }
    }

    private fun initView() {

        // The title bar is set up before the item rows.
        initTitleBar()

        initItems()
    }

    /**
     * Opens the text edit dialog in the child fragment manager with null defaults turned into
     * empty strings; callers here pass no hint, and confirming submits the entered text under key.
     */
    private fun showEditInputDialog(key: String, title: String, maxEditNum: Int = 15, defaultText: String? = null, defaultHintText: String? = null) {
        val infoEditDialog = FamilyInfoEditDialog()
        infoEditDialog.setTitle(title)
        infoEditDialog.setDefaultText(defaultText ?: "")
        infoEditDialog.setDefaultHintText(defaultHintText ?: "")
        infoEditDialog.setMaxEditNum(maxEditNum)
        infoEditDialog.setPositiveAction { newValue ->
            submitEditItem(key, newValue)
        }
        NavigationManager.showDialog(infoEditDialog, childFragmentManager)
    }

    /**
     * Writes one field into editBody and then submits the whole body; join_limit is parsed from
     * text, so "1" gives 1 and non-numeric or null text gives 0.
     */
    private fun submitEditItem(columnName: String?, columnValue: String?) {
        when (columnName) {
            "avatar_url" -> editBody?.avatar_url = columnValue
            "title_theme" -> editBody?.title_theme = columnValue
            "nameplate" -> editBody?.nameplate = columnValue
            "join_limit" -> editBody?.join_limit = (columnValue?.toIntOrNull() ?: 0)
            "slogan" -> editBody?.slogan = columnValue
            else -> {}
        }
        // Unknown column names leave editBody unchanged, but the body is still submitted.
        mPresenter?.submitEditItem(columnName, editBody)
    }


}
