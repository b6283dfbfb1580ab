/*
 * A centered dialog, not cancellable by an outside tap or the back key, shown when a task is first
 * completed. It reads an ApprenticeFinishTaskBean from the "data" argument and loads a fixed
 * background. It shows the current member's avatar and nickname, and the bean's award diamonds and
 * title. Its button routes to a task room and then dismisses the dialog. Its companion object is
 * empty, so callers must put the bean in the arguments under "data" themselves.
 */
package com.velneto.expert.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.router2.Router
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.expert.bean.ApprenticeFinishTaskBean
import com.velneto.expert.databinding.DialogMentorFirstTaskCompleteBinding
import com.cydanix.R

/**
 * 初次完成任务弹框
 *
 * @Description: 初次完成任务弹框
 */
class DialogMentorFirstTaskComplete : BaseDialogFragment() {

    private var mBinding: DialogMentorFirstTaskCompleteBinding? = null

    private var mData: ApprenticeFinishTaskBean? = null

    private fun bindAvatar(view: UiKitAvatarView, avatar: String?, path: String?) {
        // Runs in the fragment's lifecycle scope and returns early once the fragment has lost its
        // context.
        lifecycleScope.launchSafe {
            val context = context ?: return@launchSafe
            view.setPadding(0.dpToPx(), 0.dpToPx())
            view.setMargin(0.dpToPx(), 0.dpToPx())
            view.setStaticAvatarBorder()
            // The path is always null from initView, so no SVGA path is looked up.
            val result: String? = path?.let { GiftResourceUtil.getSvgaPath(context, it) }
            view.showAvatarWithPath(avatar, result)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // If the bean is missing or has the wrong type, nothing is bound and no buttons are wired.
        val data = mData ?: return
        val binding = mBinding ?: return

        ImageLoader.loadResourceWithDefaults(
            view = binding.ivBg,
            resId = R.drawable.mentor_first_task_complete_bg,
        )

        val member = AuthManager.memberManager.currentMember

        //使用自己的头像
        bindAvatar(binding.flAvatar, member.avatar, null)

        //用户昵称
        binding.tvNickname.text = member.nickname ?: ""

        //奖励钻石
        binding.tvAwardDiamond.text = data.awardDiamond.toString()

        //标题
        binding.tvTitle.text = data.title

        data.awardDiamond

        //进入任务房间
        binding.flBtn.setOnNoDoubleClickListener {
            // The route's result is ignored, and the dialog is dismissed whether or not the route
            // succeeded.
            Router.route("/try/enter/star/task/room").go()
            dismissAllowingStateLoss()
        }

        //关闭按钮
        binding.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or differently typed value under "data" leaves mData null.
        mData = arguments?.getSerializable("data") as? ApprenticeFinishTaskBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Inflates and binds only on the first onCreateView; later calls return the same root
        // view.
        if (mBinding == null) {
            mBinding = DialogMentorFirstTaskCompleteBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        // These settings are made before super.onStart, where DialogFragment shows the dialog.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes?.dimAmount = 0.5f
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        //防止外部点击关闭
        dialog?.setCanceledOnTouchOutside(false)
        //防止返回键关闭
        isCancelable = false
        super.onStart()
    }

    companion object
}
