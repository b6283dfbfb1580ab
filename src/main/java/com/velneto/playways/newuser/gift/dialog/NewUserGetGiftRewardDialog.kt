/*
 * Shows a reward dialog for a new-user gift. newInstance puts the reward bean in the fragment
 * arguments, onCreate reads it back, and the first view build uses it for the gift icon and the
 * recommended room id. A background image spins without end from view creation until dismissal.
 * The go-to-room button asks two router paths for the live-room state. It opens a live room with
 * the recommended room id unless the user is in a live room that isn't minimized. Both buttons
 * then dismiss the dialog.
 */
package com.velneto.playways.newuser.gift.dialog

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import app.image2.ImageLoader
import app.router2.Router
import resources.GiftResources
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.playways.newuser.gift.bean.NewUserGiftRewardBean
import com.velneto.playways.newuser.gift.databinding.NugDialogRewardGiftBinding

class NewUserGetGiftRewardDialog : BaseDialogFragment() {

    /**
     * Kept across onCreateView calls, so the layout is inflated and initView runs only the first
     * time; later calls return the same root view.
     */
    private var mBinding: NugDialogRewardGiftBinding? = null
    /**
     * Filled in onCreate from the arguments; null if the argument is missing or isn't a
     * NewUserGiftRewardBean, in which case the icon URL and room id passed on are null.
     */
    private var bean: NewUserGiftRewardBean? = null

    /**
     * Held so onDismiss can cancel the endless rotation.
     */
    private var animator: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = NugDialogRewardGiftBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // Without a context, all view setup is skipped, including the click listeners and the
        // animation.
        if (context == null) return
        mBinding?.run {
            ImageLoader.loadResourceWithDefaults(
                this.ivRotate,
                GiftResources.rotateImage
            )
            ImageLoader.loadUrlWithDefaults(this.ivGiftIcon, bean?.newHandGiftInfo?.icon_url)
            startRewardAnim()

            this.tvBtnGoToRoom.setOnNoDoubleClickListener {
                // A result that isn't a Boolean counts as not minimized.
                val minimized = Router.route("/friend/live/minimize").build() as? Boolean ?: false
                val inLiveRoom = Router.route("/in/live_room").build() as? Boolean
                // Example: inLiveRoom null or false gives true; inLiveRoom true with minimized
                // false gives false, so no room is opened.
                val find = (inLiveRoom?.not() ?: true) || minimized

                // 未找到小窗界面和直播间页面重新拉取直播间
                if (find){
                    Router.route("/friend/live")
                        .addParameter("live_params",
                            LiveParamsBean().apply {
                                room_id = bean?.recommendRoomId
                                n_type = 1
                                enter_type = "new_user_gift_reward"
                            }).build()
                }
                // Runs whether or not a room was opened.
                dismissAllowingStateLoss()
            }

            this.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }



        }
    }

    private fun startRewardAnim() {
        mBinding?.run {
            animator = ObjectAnimator.ofFloat(
                this.ivRotate,
                "rotation",
                0f,
                360f
            ).apply {
                duration = 2000 //动画时间
                interpolator = AccelerateDecelerateInterpolator()
                // -1 repeats without end; the rotation stops only when onDismiss cancels it.
                repeatCount = -1
                start()
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Dismisses only while attached with a fragment manager, so clicks that arrive after
        // detach do nothing.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // onCreate runs before onCreateView, so bean is already set when initView reads it.
        bean = arguments?.getSerializable(KEY_FRP_REWARD_BEAN) as? NewUserGiftRewardBean
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        animator?.cancel()
    }

    companion object {
        const val TAG = "NewUserGetGiftRewardDialog"
        const val KEY_FRP_REWARD_BEAN = "key_frp_reward_bean"

        fun newInstance(rewardBean: NewUserGiftRewardBean): NewUserGetGiftRewardDialog {
            return NewUserGetGiftRewardDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_FRP_REWARD_BEAN, rewardBean)
                }
            }
        }
    }

}
