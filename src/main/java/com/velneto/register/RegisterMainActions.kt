package com.velneto.register

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.util5.dpToPx
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.ButtonDialogApi
import com.alrivio.core.uikit.component.showTipDialog
import com.cydanix.R
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.velneto.register.databinding.RegisterFragmentMainBinding
import com.velneto.register.sex.ItemClickListener
import com.velneto.register.sex.RegisterSexListAdapter
import com.velneto.register.sex.SexItem
import media.FileItem
import tracking.LoginTracker

/**
 * The register page's submit button: while a gender is required and none is chosen, the gender
 * tip is shown instead; otherwise the account is created with the third-party avatar and the
 * typed invite code.
 */
internal class SubmitClickListener(
    private val isNeedSex: Boolean,
    private val fragment: RegisterMainFragment,
    private val binding: RegisterFragmentMainBinding,
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        LoginTracker.instance.trackClick("profile_page", "submit")
        val presenter = fragment.presenter ?: return
        if (isNeedSex && presenter.getGender() == -1) {
            fragment.showNeedSelectGenderTipDialog()
            return
        }
        presenter.fillThirdPartyInfo(fragment.mThirdAvatar, binding.phoneEdit.text.toString().trim())
    }
}

/** The help icon beside the invite code: explains what the code is for. */
internal object InviteHelpClickAction : (View) -> Unit {
    override fun invoke(v: View) {
        showTipDialog {
            setTitle(LocaleManager.getString2(R.string.register_invite_help_title))
            setHint(LocaleManager.getString2(R.string.register_invite_help_hint))
            setSingleButton(LocaleManager.getString2(R.string.register_tip_ok), null)
        }
    }
}

/** The back-press dialog: leave the register page, or stay; either way it may be shown again. */
internal class ExitDialogAction(private val fragment: RegisterMainFragment) : (ButtonDialogApi) -> Unit {
    override fun invoke(api: ButtonDialogApi) {
        api.setTitle(LocaleManager.getString2(R.string.register_exit_title))
        api.setHint(LocaleManager.getString2(R.string.register_exit_hint))
        api.setNegativeButton(LocaleManager.getString2(R.string.register_exit_stay)) {
            fragment.isShowingExitDialog = false
        }
        api.setPositiveButton(LocaleManager.getString2(R.string.register_exit_leave)) {
            fragment.isShowingExitDialog = false
            NavigationManager.popBackStack()
        }
        api.setOnBackListener { fragment.isShowingExitDialog = false }
    }
}

/** Shown on submit while no gender is chosen. */
internal object NeedSelectGenderTipAction : (ButtonDialogApi) -> Unit {
    override fun invoke(api: ButtonDialogApi) {
        api.setHint(LocaleManager.getString2(R.string.register_need_select_gender_tip))
        api.setSingleButton(LocaleManager.getString2(R.string.register_tip_ok), null)
    }
}

/** A tap on a gender item selects it alone and hands the gender (its id) to the presenter. */
internal class SexSelectListener(
    private val data: List<SexItem>,
    private val fragment: RegisterMainFragment,
    private val adapter: RegisterSexListAdapter,
) : ItemClickListener<SexItem> {
    override fun onItemClick(index: Int, bean: SexItem) {
        data.forEach { it.isSelected = it.id == bean.id }
        adapter.notifyDataSetChanged()
        fragment.presenter?.setGender(bean.id)
        LoginTracker.instance.trackClick("profile_page", "gender")
    }
}

/** Even spacing around the gender items of the two-column grid. */
internal class GridSpacingDecoration(private val spacing: Int = dpToPx(8)) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}

/** The picked photo becomes the avatar: shown at once and uploaded after the account is created. */
internal class PickerResultListener(private val fragment: RegisterMainFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        @Suppress("DEPRECATION")
        val files = result.getParcelableArrayList<FileItem>(PickerDelegateFragment.KEY_PICKER_RESULT)
        val path = files?.firstOrNull()?.path
        if (path.isNullOrEmpty()) return
        fragment.userSelectPickerImgPath = path
        fragment.presenter?.uploadAvatar(path)
        fragment.showLocalAvatar(path)
    }
}
