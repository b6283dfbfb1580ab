/*
 * Shows a bottom-anchored preview of one room background and lets the caller react when the user
 * chooses it. create stores the item and room level in the fragment arguments, and onCreate reads
 * them back. The view is built once per view lifetime, and the displayed state is computed from
 * the item, the room level and the background URL of DranoLorState.currentRoom. Callers attach
 * callbacks through chained setters. The companion isShowing flag is shared by every instance: it
 * is set in onCreate and cleared on dismiss or destroy.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.EventBusHelper
import app.event4.ModerationEvent
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorBackgroundItemBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogRoomBackgroundPreviewBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 房间背景预览弹窗
 *
 * 功能：
 * 1. 显示指定背景的预览图
 * 2. 根据解锁状态调整页面样式
 * 3. 提供确认按钮使用该背景
 */
class RoomBackgroundPreviewDialog : BaseDialogFragment() {
    companion object {
        private const val KEY_BACKGROUND_ITEM = "key_background_item"
        private const val KEY_ROOM_LEVEL = "key_room_level"
        /** 是否显示中 */
        private var isShowing = false

        /**
         * 创建 DialogFragment 实例
         * @param backgroundItem 背景项数据
         * @param roomLevel 当前房间等级
         * @return DialogFragment 实例
         */
        fun create(
            backgroundItem: DranoLorBackgroundItemBean?,
            roomLevel: Int
        ): RoomBackgroundPreviewDialog {
            val fragment = RoomBackgroundPreviewDialog()
            var args = Bundle()
            // A null item is stored as a null serializable, so onCreate leaves mBackgroundItem
            // null.
            args.putSerializable(KEY_BACKGROUND_ITEM, backgroundItem)
            args.putInt(KEY_ROOM_LEVEL, roomLevel)
            fragment.arguments = args
            return fragment
        }
    }

    /** ViewBinding 实例 */
    private var mBinding: DialogRoomBackgroundPreviewBinding? = null

    /** 当前背景数据 */
    private var mBackgroundItem: DranoLorBackgroundItemBean? = null

    /** 当前房间等级 */
    private var mCurrentRoomLevel: Int = 0

    /** 使用背景回调 */
    private var mOnUseBackgroundListener: ((DranoLorBackgroundItemBean?) -> Unit)? = null

    /** 关闭回调 */
    private var mOnDismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistration in onDestroy, so events still arrive
        // while the view is torn down and rebuilt.
        EventBusHelper.register2(this)
        isShowing = true
        // The safe cast yields null when the argument is missing or has another type.
        mBackgroundItem = arguments?.getSerializable(KEY_BACKGROUND_ITEM) as? DranoLorBackgroundItemBean
        mCurrentRoomLevel = arguments?.getInt(KEY_ROOM_LEVEL, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and listener setup run only when no binding exists. onDestroyView clears the
        // binding, so a recreated view is inflated and initialised again.
        if (mBinding == null) {
            mBinding = DialogRoomBackgroundPreviewBinding.inflate(inflater, container, false)
            initViews()
            initListeners()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without a binding, setBackgroundItem only stores the item and does not touch any views.
        mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        isShowing = false
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Only the flag is cleared here, and the dismiss callback is not invoked. onCancel and
        // dismissAllowingStateLoss invoke it instead.
        isShowing = false
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This runs on back press or an outside touch, which onStart enables.
        mOnDismissListener?.invoke()
    }

    /**
     * 监听退出登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        // Any ModerationEvent delivered on the main thread closes the dialog.
        dismissAllowingStateLoss()
    }

    /**
     * 关闭弹窗
     */
    override fun dismissAllowingStateLoss() {
        // The framework dismiss runs only while the fragment is attached. The flag reset and the
        // callback still run when it is not attached.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        isShowing = false
        mOnDismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // The window is pinned to the bottom, has no background or padding, spans the full width
        // and wraps its height.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // 加载背景图
        mBackgroundItem?.img_url?.let { imgUrl ->
            val padding = (67 * resources.displayMetrics.density * 2).toInt()
            // For example, at density 2 the padding is 67*2*2 = 268 px, so a 1080 px wide screen
            // requests a 812 px resize width.
            val screenWidth = resources.displayMetrics.widthPixels
            // A non-positive width becomes null, so the loader gets no resize hint.
            val overrideWidth = (screenWidth - padding).let { if (it > 0) it else null }
            ImageLoader.loadUrlWithDefaults(
                mBinding?.firstImage,
                imgUrl,
                expectResizeWidth = overrideWidth
            )
        }
        updateUnlockState()
    }

    /**
     * 更新解锁状态显示
     */
    private fun updateUnlockState() {
        val background = mBackgroundItem
        // A missing item counts as unlocked.
        val isUnlocked = background?.isUnlocked(mCurrentRoomLevel) ?: true
        val room = DranoLorState.currentRoom
        val currentBgUrl = room?.background_url
        // Two null URLs never count as a match, because an empty or null room URL is rejected
        // first.
        val isCurrentBackground = !currentBgUrl.isNullOrEmpty() && currentBgUrl == background?.img_url
        val requiredLevel = background?.requiredLevel ?: 0
        // When the required level is zero or negative, the level text and both level icons are
        // hidden.
        val hasRequiredLevel = requiredLevel > 0

        mBinding?.apply {
            // A disabled view does not dispatch clicks, so the use callback fires only when the
            // item is unlocked.
            titleText.isEnabled = isUnlocked
            titleText.alpha = if (isUnlocked) 1.0f else 0.5f
            divider.visibility = if (isUnlocked) View.GONE else View.VISIBLE
            // For example, a locked item with requiredLevel 5 shows the divider, sixthImage,
            // secondText and fifthImage, while an unlocked one shows only secondText and
            // fifthImage.
            sixthImage.visibility = if (isUnlocked || !hasRequiredLevel) View.GONE else View.VISIBLE
            secondText.visibility = if (hasRequiredLevel) View.VISIBLE else View.GONE
            fifthImage.visibility = if (hasRequiredLevel) View.VISIBLE else View.GONE

            if (hasRequiredLevel) {
                secondText.text = LocaleManager.getFormattedString(StringRes2.background_required_level, requiredLevel)
            }

            // firstText appears only when the previewed background is the one the room currently
            // uses.
            firstText.visibility = if (isCurrentBackground) View.VISIBLE else View.GONE
        }
    }

    /**
     * 初始化监听器
     */
    private fun initListeners() {
        // 点击区域关闭弹窗
        mBinding?.thirdImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // A tap on the root closes the dialog. Children with their own click listeners consume
        // their own taps.
        mBinding?.root?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 确认按钮 - 使用该背景（使用 titleText 作为按钮）
        mBinding?.titleText?.setOnClickListener {
            // The item may be null. The dialog stays open, so the caller decides whether to
            // dismiss it.
            mOnUseBackgroundListener?.invoke(mBackgroundItem)
            // 不自动关闭弹窗
        }
    }

    /**
     * 设置背景数据
     * @param item 背景项数据
     * @return 当前实例，支持链式调用
     */
    fun setBackgroundItem(item: DranoLorBackgroundItemBean?): RoomBackgroundPreviewDialog {
        mBackgroundItem = item
        // Before the view exists, only the item is stored, and initViews picks it up later.
        mBinding?.let { binding ->
            // 加载背景图
            item?.img_url?.let { imgUrl ->
                val padding = (67 * resources.displayMetrics.density * 2).toInt()
                val screenWidth = resources.displayMetrics.widthPixels
                val overrideWidth = (screenWidth - padding).let { if (it > 0) it else null }
                ImageLoader.loadUrlWithDefaults(
                    binding.firstImage,
                    imgUrl,
                    expectResizeWidth = overrideWidth
                )
            }
            // The state is recomputed because the unlock and current flags depend on the new item.
            updateUnlockState()
        }
        return this
    }

    /**
     * 设置使用背景回调
     * @param listener 回调函数，参数为选中的背景项数据
     * @return 当前实例，支持链式调用
     */
    fun setOnUseBackgroundListener(listener: (DranoLorBackgroundItemBean?) -> Unit): RoomBackgroundPreviewDialog {
        mOnUseBackgroundListener = listener
        return this
    }

    /**
     * 设置关闭回调
     * @param listener 回调函数
     * @return 当前实例，支持链式调用
     */
    fun setOnDismissListener(listener: () -> Unit): RoomBackgroundPreviewDialog {
        // The callback is invoked from dismissAllowingStateLoss and onCancel, but not from
        // onDismiss.
        mOnDismissListener = listener
        return this
    }
}
