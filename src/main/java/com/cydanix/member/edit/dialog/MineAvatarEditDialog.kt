/*
 * Shows the signed-in member's avatar in a fixed-size centered dialog and lets them replace it or
 * open the dress-up mall. The edit button opens a tip dialog, then a single-file picker. Its
 * result passes through empty, path, size and File checks before it reaches the view model's
 * uploadAvatar. The outcome comes back through two LiveData observers, which write the new avatar
 * into the cached member and redraw it. The view model must exist before the observers are
 * registered, so initView creates it first.
 */
package com.cydanix.member.edit.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.auth5.AuthManager
import com.cydanix.member.common.dialog.UploadAvatarTipDialog
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.edit.databinding.DialogAvatarEditBinding
import com.cydanix.member.edit.viewmodel.EditInfoViewModel
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.CydaNixABSwitch
import com.velneto.core.uikit.picker.PickerDelegateFragment
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.util5.dpToPx
import app.util5.FileUtils2
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import media.FileItem
import res.Fragments
import com.cydanix.hide
import res.StringRes
import app.router2.Router
import app.text.isNullish
import java.io.File

/**
 * 我的头像编辑弹窗
 */
class MineAvatarEditDialog : BaseDialogFragment() {

    companion object {
        /**
         * createInstance takes no arguments, so the dialog reads the member from AuthManager
         * instead of from fragment arguments.
         */
        const val TAG = "MineAvatarEditDialog"

        fun createInstance(): MineAvatarEditDialog {
            return MineAvatarEditDialog()
        }
    }

    private var mBinding: DialogAvatarEditBinding? = null
    private var mViewModel: EditInfoViewModel? = null
    /**
     * Snapshot of the member taken when the fragment is constructed; a successful upload
     * overwrites its avatar in place, and showAvatar always draws from this field.
     */
    private var member: Member = AuthManager.getMemberManager().getMember()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once per fragment instance; later onCreateView calls return
        // the same root.
        if (mBinding == null) {
            mBinding = DialogAvatarEditBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Window settings go in onStart because the dialog window exists by then; 288 by 408 dp
        // are converted to pixels, and the null background with zero padding lets the layout fill
        // that box.
        dialog?.window?.setLayout(288.dpToPx(), 408.dpToPx())
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // A touch outside the box does not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        // The view model is scoped to this fragment and is created before addDataObserver, whose
        // null-safe calls would otherwise register nothing.
        if (null == mViewModel) {
            mViewModel = ViewModelProvider(this).get(EditInfoViewModel::class.java)
        }
        addDataObserver()

        initAvatarView()

        mBinding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Dismissal tolerates an already-saved state, so a late click does not throw.
                dismissAllowingStateLoss()

            }
        })

        mBinding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()

            }
        })
    }

    private fun initAvatarView() {
        //头像
        mBinding?.avatarView?.setPadding(0.dpToPx(), 5.dpToPx())
        showAvatar()
        mBinding?.editAvatarButton?.setOnClickListener {
            val dialog = UploadAvatarTipDialog.create()
            dialog.setOnNextStepListener {
                // The picker allows one file with compression and conversion on. The listener
                // reads the FileItem list under the returned key, and a missing list counts as
                // empty.
                PickerDelegateFragment.Builder()
                    .setAutoCompress(true)
                    .setAutoConvert(true)
                    .setMaxSelectCount(1)
                    .setListener { key, result ->
                        val datas = result.getParcelableArrayList<FileItem>(key) ?: mutableListOf()
                        if (datas.isEmpty()) {
                            ToastUtils.showTextToast(
                                LocaleManager.getString(StringRes.uhf_demo_toast_file_select_failed)
                            )
                        } else {
                            val firstFilePath = datas.first().path
                            // A nullish path on the first item gets the same failure toast as an
                            // empty selection.
                            if (firstFilePath.isNullish()) {
                                ToastUtils.showTextToast(
                                    LocaleManager.getString(StringRes.uhf_demo_toast_file_select_failed)
                                )
                            } else {
                                val primitiveConfig = ConfigManager.getActiveConfigPref().get()
                                val tt_ab_switch = primitiveConfig?.tt_ab_switch ?: CydaNixABSwitch()
                                val limitSize = tt_ab_switch.uploadAvatarSizeLimit
                                // The size check runs on the path before any File is built. The
                                // limit comes from the active config and falls back to
                                // CydaNixABSwitch defaults when no config is stored.
                                if (FileUtils2.getFileSize(firstFilePath) > limitSize) {
                                    ToastUtils.showTextToast(LocaleManager.getString(StringRes.u_select_too_big_file1))
                                } else {
                                    // File construction is wrapped in runCatching, so any
                                    // exception becomes null and shows the failure toast instead
                                    // of crashing.
                                    val firstFile: File? = firstFilePath?.let {
                                        runCatching {
                                            File(it)
                                        }.getOrNull()
                                    }
                                    if (null == firstFile) {
                                        ToastUtils.showTextToast(
                                            LocaleManager.getString(StringRes.uhf_demo_toast_file_select_failed)
                                        )
                                    } else {
                                        // The result of this call arrives asynchronously through
                                        // the observers set up in addDataObserver.
                                        mViewModel?.uploadAvatar(firstFile)
                                    }
                                }
                            }
                        }
                    }
                    .attachTo(this@MineAvatarEditDialog, Fragments.REQUEST_CODE_PHOTO)
            }
            // The tip dialog is shown only when a fragment manager exists and has not saved state,
            // because committing after that throws IllegalStateException; otherwise the click does
            // nothing.
            if (null != fragmentManager && fragmentManager?.isStateSaved != true) {
                dialog.show(fragmentManager!!, "tipDialog")
            }
        }
        mBinding?.syviNexButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {

                // Reads the current member fresh rather than the cached field; in young mode it
                // shows a toast and keeps the dialog open.
                val userInfo = AuthManager.getMemberManager().getMember()
                if (userInfo.is_young == true) {
                    ToastUtils.showTextToast(LocaleManager.getString(StringRes.young_mode_not_supported).toString())
                    return
                }
                // Navigates first, then closes this dialog.
                Router.route("/member/dress_up/mall").navigate()
                dismissAllowingStateLoss()
            }
        })
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun addDataObserver() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        // On a non-nullish avatar the cached member is updated, redrawn and a success toast shown;
        // the loading view is hidden either way.
        mViewModel?.avatarLiveData?.observeSticky(
            false,
            viewLifecycleOwner
        ) { avatar: String? ->
            if (!avatar.isNullish()) {
                member.avatar = avatar
                showAvatar()
                ToastUtils.showTextToast(LocaleManager.getString(StringRes.avatar_update_success).toString())
            }
            mBinding?.loadingView?.hide()
        }
        mViewModel?.errorLiveData?.observeSticky(
            false,
            viewLifecycleOwner
        ) { errorMsg: String? ->
            mBinding?.loadingView?.hide()
            // Only a non-nullish error message is toasted; the loading view is hidden even when
            // none is given.
            if (!errorMsg.isNullish()) {
                ToastUtils.showTextToast(errorMsg)
            }
        }
    }

    private fun showAvatar() {
        // The animation path is looked up from the member's brand svga_name and passed with the
        // avatar URL to the avatar view.
        var mSvgaPath =
            GiftResourceUtil
                .getSvgaPath(context, member.brand?.svga_name)
        mBinding?.avatarView?.showAvatarWithPath(member.avatar, mSvgaPath)
    }
}
