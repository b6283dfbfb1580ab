/*
 * Shows a centered dialog that cannot be cancelled, with mentor and apprentice avatars, nicknames,
 * rewards and a block of tip text taken from a MentorApprenticeResultBean. The bean is written to
 * the arguments Bundle by newInstance and read into mData in onCreate. onCreateView inflates the
 * binding once and hands off to initView, which binds every view and sets the dismiss handlers.
 * onStart then configures the window before the dialog appears.
 */
package com.velneto.expert.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.gift8.GiftResourceUtil
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.expert.bean.MentorApprenticeResultBean
import com.velneto.expert.bean.MSRewardBean
import com.velneto.expert.databinding.DialogStudentGetMentorSuccessBinding
import com.velneto.expert.databinding.ItemMentorStudentRewardBinding
import dialogs.initDialogStyle
import com.cydanix.dp
import image.loadImage

/**
 * 【学生-入门成功】弹窗
 */
class DialogStudentGetMentorSuccess : BaseDialogFragment() {

    companion object {
        /**
         * Storing the bean in arguments lets it survive fragment recreation; it must be
         * Serializable for putSerializable.
         */
        fun newInstance(data: MentorApprenticeResultBean): DialogStudentGetMentorSuccess {
            return DialogStudentGetMentorSuccess().apply {
                val args = Bundle()
                args.putSerializable("data", data)
                arguments = args
            }
        }
    }

    /**
     * Null until the first onCreateView; after that it is reused, so the layout is built only
     * once.
     */
    private var mBinding: DialogStudentGetMentorSuccessBinding? = null
    /**
     * Stays null when the argument is missing or not this type, which makes initView skip all
     * binding.
     */
    private var mData: MentorApprenticeResultBean? = null

    /**
     * 头像绑定
     */
    private fun bindAvatar(view: UiKitAvatarView, avatar: String?, path: String?) {
        // The coroutine is tied to the fragment's lifecycle, and it exits without touching the
        // view when no context is available.
        lifecycleScope.launchSafe {
            val ctx = context ?: return@launchSafe
            view.setPadding(0.dp, 0.dp)
            view.setMargin(0.dp, 0.dp)
            view.setStaticAvatarBorder()
            // Both calls in initView pass null here, so no resource path is looked up.
            val avatarPath = path?.let { GiftResourceUtil.getSvgaPath(ctx, it) }
            view.showAvatarWithPath(avatar, avatarPath)
        }
    }

    /**
     * 动态添加无数个奖励
     */
    private fun bindRewards(rewardList: List<MSRewardBean>?) {
        // For each reward one item view is inflated, added to binding.b and given a fresh id, and
        // the ids are then passed to binding.f in the same order; with a null or empty list
        // binding.f receives an empty array.
        val binding = mBinding ?: return
        val idList = arrayListOf<Int>()
        // 奖励列表
        rewardList?.forEach {
            // 奖励图标
            val rewardBinding = ItemMentorStudentRewardBinding.inflate(
                LayoutInflater.from(binding.b.context), null, false
            )
            loadImage(rewardBinding.b, it.icon)
            // 名字
            rewardBinding.c.text = it.name
            // -2 means WRAP_CONTENT for width and height.
            val params = ConstraintLayout.LayoutParams(-2, -2)
            rewardBinding.root.layoutParams = params

            // 需要设置一个ID，不设置后面的Constraint无法约束父布局
            rewardBinding.root.id = View.generateViewId()
            // 添加节点
            binding.b.addView(rewardBinding.root)
            idList.add(rewardBinding.root.id)
        }
        // 设置流式布局
        binding.f.referencedIds = idList.toIntArray()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // If either is missing the method returns before binding views or setting listeners.
        val data = mData ?: return
        val binding = mBinding ?: return

        val mentor = data.mentor
        val apprentice = data.apprentice

        // 导师头像
        bindAvatar(binding.c, mentor?.avatar, null)
        // 徒弟头像
        bindAvatar(binding.d, apprentice?.avatar, null)

        // 导师的名字
        binding.n.text = "${mentor?.nickname.orEmpty()}"
        // 导徒的名字
        binding.o.text = "${apprentice?.nickname.orEmpty()}"

        // 绑定所有的奖励
        bindRewards(apprentice?.apprenticeFinishAllTask?.rewards)

        //用户注意事项展示 tips
        val sb = StringBuilder()
        // Each tip's value is followed by a newline, and the trailing newline is trimmed
        // afterwards; for example values "A" and "B" give "A\nB\n", shown as "A\nB". Null or empty
        // tips give an empty text.
        data.tips?.forEach {
            sb.append(it.value)
            sb.append("\n")
        }

        binding.m.text = sb.toString().trimEnd('\n')

        //确定
        binding.e.setOnNoDoubleClickListener {
            // Since onStart turns off cancelling, these handlers are the user's way to close the
            // dialog.
            dismissAllowingStateLoss()
        }
        //关闭
        binding.h.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs before onCreateView, so mData is ready when initView reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 读取传参
        mData = arguments?.getSerializable("data") as? MentorApprenticeResultBean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initDialogStyle(this)
        // The guard stops a repeated onCreateView from inflating again or duplicating rewards and
        // listeners; the first root is returned instead.
        if (mBinding == null) {
            mBinding = DialogStudentGetMentorSuccessBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        // Set before super.onStart, which shows the dialog: the window is centered, dimmed by 0.5,
        // given no background and no decor padding, and wrapped to the content's width.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes?.dimAmount = 0.5f
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        // Also ignores the back button, in addition to the outside-touch setting above.
        isCancelable = false
        super.onStart()
    }

}
