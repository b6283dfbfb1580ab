/*
 * Shows a dialog that cannot be cancelled by back or an outside tap and recommends one mine owner
 * to visit, built from a StealMineRecommendBean passed through the fragment arguments. show puts
 * the bean in a Bundle and hands the dialog to NavigationManager; onCreate reads it back into
 * dataBean, and onCreateView inflates the binding once and fills the avatar, name and click
 * handlers from it. The go button dismisses the dialog and routes to the playmate main page. The
 * companion's init block collects UpgradeRedPackageAnimEnd events in GlobalScope and keeps the
 * latest one in controlEvent.
 */
package com.velneto.game.mining.dialog

import app.navigation2.NavigationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import app.event.FlowEventBus
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.mining.model.MiningEvent
import app.router2.Router
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.alrivio.core.common.data.miner.StealMineRecommendBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.databinding.DialogStealMineRecommendBinding

/**
 * 推荐一个矿厂去拜访
 * */
class StealMineRecommendDialog : BaseDialogFragment() {

    /**
     * Created on the first onCreateView and reused afterwards, so initView runs at most once per
     * dialog instance.
     */
    private var mBinding: DialogStealMineRecommendBinding? = null

    companion object {
        const val TAG = "StealMineRecommend"
        private const val KEY_GUIDE_INFO = "key_guide_info"
        /**
         * Companion fields are shared by every instance of the dialog, not held per dialog.
         */
        private var wsData: StealMineRecommendBean? = null
        private var controlEvent: MiningEvent.UpgradeRedPackageAnimEnd? = null
        fun updateData(bean: StealMineRecommendBean){
        }

        /** Opens the recommendation for this member; the dialog reads it from its arguments. */
        fun show(bean: StealMineRecommendBean) {
            val dialog = StealMineRecommendDialog().apply {
                arguments = Bundle().apply { putSerializable(KEY_GUIDE_INFO, bean) }
            }
            NavigationManager.showDialog(dialog)
        }
        private fun reset(){
        }
        /**
         * Runs once, when the companion is first initialized (for example on the first show call),
         * and starts a collector on the main dispatcher that is not tied to any dialog's
         * lifecycle.
         */
        init {
            GlobalScope.launchSafe(Dispatchers.Main) {
                FlowEventBus.subscribe(MiningEvent.UpgradeRedPackageAnimEnd::class)
                    .collect {
                        controlEvent = it
                        reset()
                    }
            }
        }
    }

    private var dataBean: StealMineRecommendBean? = null

    /**
     * Skips the dismissal when the fragment is detached or has no fragment manager, so a late
     * click does not reach the base implementation.
     */
    override fun dismissAllowingStateLoss() {
        if(isAdded && fragmentManager != null){
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves dataBean null when the argument is missing or of another type; the
        // view then shows an empty name and no avatar URL.
        dataBean = arguments?.getSerializable( KEY_GUIDE_INFO) as? StealMineRecommendBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogStealMineRecommendBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        setOnBackListener { }

        mBinding?.run {
            ImageLoader.loadResource(ivClose, MiningDrawables.closeIcon)
            bindAvatar(avatar, dataBean?.avatar, dataBean?.svgaName)

            tvName.text = dataBean?.nickname ?: ""

            val generateLevel = dataBean?.mineLevel

            tvGo.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    // Dismisses before building the route, so the dialog is already closing when
                    // the playmate page opens.
                    dismissAllowingStateLoss()
                    Router.route("/playmate/main")
                        .addParameter("new_page_mode", true)
                        .addParameter("mining_steal_recommend_id", if (dataBean?.isAi == true) dataBean?.id else "")
                        .build()
                }
            })
            closeArea.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })

            Unit
        }

    }

    private fun bindAvatar(avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        // Leaves the avatar view untouched when the fragment has no context.
        val context = context ?: return
        avatarView.setPadding(1.dpToPx(), 0.dpToPx())
        avatarView.setMargin(4.dpToPx(), 0.dpToPx())
        avatarView.setStaticAvatarBorder()
        // Without an svgaName no animation path is resolved, so showAvatarWithPath receives only
        // the avatar image.
        val svgaPath =
            if (svgaName != null) {
                GiftResourceUtil.getSvgaPath(context, svgaName)
            } else {
                null
            }
        avatarView.setDefaultRes(MiningDrawables.defaultAvatar)
        avatarView.showAvatarWithPath(
            avatar,
            svgaPath
        )
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then: full screen width, height
        // fitted to the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.run {
            // With both set, the only ways out are the close area and the go button.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

}
