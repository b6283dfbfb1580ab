/*
 * A dialog fragment that shows a pending invitation from someone who wants to become the user's
 * apprentice. Its data arrives as a serialized MentorInviterData in the arguments set by
 * newInstance. onCreate reads that data, onCreateView inflates the binding and fills it, and
 * onStart turns the window into a centered, dimmed popup that cannot be dismissed by the user.
 * Accepting sends the application back with code 2, while the close icon sends code 5.
 */
package com.velneto.expert.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.gift8.GiftResourceUtil
import com.alrivio.core.common.api.handleApiError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.expert.R
import com.velneto.expert.bean.MentorInviterData
import com.velneto.expert.databinding.DialogInvitedToBecomeYouStudentBinding
import dialogs.initDialogStyle
import com.cydanix.dp
import kotlinx.coroutines.GlobalScope
import mentor.MentorApi
import app.client.NetworkManager
import strings.StringRes
import app.ui.SpannableTextRenderer

class DialogInviteToBecomeYourStudent : BaseDialogFragment() {

  private var mData: MentorInviterData? = null

  private var mBinding: DialogInvitedToBecomeYouStudentBinding? =
    null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Stays null if the argument is absent or of another type; initView then returns early and the
    // views keep their layout defaults.
    mData = arguments?.getSerializable("data") as? MentorInviterData
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    initDialogStyle(this)
    // The binding is kept after the first inflation, so a recreated view reuses it and listeners
    // are attached only once.
    if (mBinding == null) {
      mBinding = DialogInvitedToBecomeYouStudentBinding.inflate(inflater, container, false)
      initView()
    }
    return mBinding?.root

  }


  override fun onStart() {
    dialog?.window?.attributes?.apply {
      gravity = Gravity.CENTER
    }
    dialog?.window?.attributes?.dimAmount = 0.5f
      // 设置 Dialog 的背景
      dialog?.window?.setBackgroundDrawable(null)
    // 设置 Dialog 的大小
    dialog?.window?.attributes?.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
    dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    // 设置 Dialog 不可被取消
    isCancelable = false
    // 设置点击外部不关闭 Dialog
    dialog?.setCanceledOnTouchOutside(false)
    super.onStart()

  }


  @SuppressLint("SetTextI18n")
  private fun initView() {
    val data = mData ?: return
    val b = mBinding ?: return
    // No animated avatar path is passed, so only the static image URL is shown.
    bindAvatar(b.flAvatar, data.apprentice?.avatar, null)
    val apprenticeName = data.apprentice?.nickname ?: ""
    val textStr = StringRes.getString(R.string.n_want_to_become_your, apprenticeName)
    SpannableTextRenderer.highlightText(b.tvDesc, textStr, "$apprenticeName", Color.parseColor("#D37B3C"))

    // A missing apprentice, task or award falls back to 0, so the label reads "0".
    val award = data.apprentice?.mentorFinishApprenticeTask?.awardDiamond ?: 0L
    b.tvAward.text = "$award"
    b.flBtn.setOnNoDoubleClickListener {
      agreeInvite(mData)
    }
    b.ivClose.setOnNoDoubleClickListener {
      rejectInvite(mData)
    }
  }

  private fun bindAvatar(
    ctr: UiKitAvatarView,
    imageUrl: String?,
    avatarPath: String?
  ) {
    lifecycleScope.launchSafe {
      // A detached fragment has no context, so the coroutine ends without touching the avatar
      // view.
      val context = context ?: return@launchSafe
      ctr.setPadding(0.dp, 0.dp)
      ctr.setMargin(0.dp, 0.dp)
      ctr.setStaticAvatarBorder()
      val pagPath = avatarPath?.let { GiftResourceUtil.getSvgaPath(context, it) }
      ctr.showAvatarWithPath(imageUrl, pagPath)
    }
  }

  private fun rejectInvite(data: MentorInviterData?) {
    // GlobalScope lets the request continue after the dialog closes below; any failure is
    // swallowed and the dialog still closes.
    GlobalScope.launchSafe {
      try {
        NetworkManager.createService(MentorApi::class.java)
          .handleApplication(data?.applicantId.toString(), 5)
      } catch (e: Throwable) {
        // 拒绝失败时不做处理
      }
    }
    dismissAllowingStateLoss()
  }

  private fun agreeInvite(data: MentorInviterData?) {
    lifecycleScope.launchSafe {
      try {
        NetworkManager.createService(MentorApi::class.java)
          .handleApplication(data?.applicantId.toString(), 2)
          // Closes only after the request returns. On failure, handleApiError runs and the dialog
          // stays open, so the user can tap again.
          dismissAllowingStateLoss()
      } catch (e: Throwable) {
        e.handleApiError()
      }
    }
  }

  companion object {
    fun newInstance(data: MentorInviterData): DialogInviteToBecomeYourStudent {
      return DialogInviteToBecomeYourStudent().apply {
        arguments = Bundle().apply {
          // The key must match the one read in onCreate.
          putSerializable("data", data)
        }
      }
    }
  }
}
