/*
 * Shows the popup for a successful caravan defense, built from a CaravanAttackBean passed in
 * through bindData. onCreateView inflates the binding once and calls initView, which reads mData
 * only at that point, so bindData has to run before the view is created. When the defender is the
 * caravan owner, the assist row is hidden. Otherwise it shows the avatar and a localized line
 * about the other party, with buttons that route to an add-friend dialog or a chat screen.
 */
package com.alrivio.feature.game_caravan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import app.callback.CallbackSlot
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.alrivio.feature.game_caravan.bean.CaravanUserInfo
import com.velneto.feature.game_caravan.databinding.DialogCaravanResultDefenseSuccessBinding

class CaravanResultDefenseSuccessDialog : BaseDialogFragment() {
    private var binding: DialogCaravanResultDefenseSuccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating only while binding is null keeps the same view tree and listeners if
        // onCreateView runs again on this instance, so initView runs once.
        if (binding == null) {
            binding = DialogCaravanResultDefenseSuccessBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back press and touches outside both dismiss this result dialog, unlike
            // CaravanResultEffectDialog.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Set by bindData and read only inside initView; a later bindData call does not refresh views
     * already filled.
     */
    private var mData: CaravanAttackBean? = null
    fun bindData(data: CaravanAttackBean?) {
        mData = data
    }

    private fun initView() {
        binding?.let { binding ->
            ImageLoader.loadBackgroundWithDefaults(binding.background, com.alrivio.core.common.R.drawable.img_bg_150x80_caravan, ViewUtils.dp2px(317), ViewUtils.dp2px(256))
            ImageLoader.instance.loadResourceWithDefaults(binding.titleImage, com.alrivio.core.common.R.drawable.img_title_kachong)
            binding.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            val caravan = mData?.caravan?.user_info
            val battleRecord = mData?.battle_record?.defender
            var targetUserInfo: CaravanUserInfo? = null
            var name: CharSequence? = null
            // 防守者就是车队主人
            if (battleRecord?.id == caravan?.id) {
                ViewUtils.hide(binding.layoutAssist)
            }
            // 防守者是其他玩家
            else {
                // 防守者是自己时展示车队主人，否则展示防守者
                targetUserInfo = if (battleRecord?.id != AuthManager.getUserId()) battleRecord else caravan
                // When the current user defended, the self template gets the caravan owner's
                // nickname; otherwise the other template gets the defender's nickname, e.g.
                // defender C helping owner B puts C's name in the line.
                name = if (battleRecord?.id == AuthManager.getUserId()) {
                    LocaleManager.getString(com.alrivio.core.common.R.string.caravan_defense_tip_self, targetUserInfo?.nickname)
                } else {
                    LocaleManager.getString(com.alrivio.core.common.R.string.caravan_defense_tip_other, targetUserInfo?.nickname)
                }

                ViewUtils.show(binding.layoutAssist)
                ImageLoader.loadUrlWithDefaults(binding.ivAvatar, targetUserInfo?.avatar, isCircle = true)
                binding.tvAssist.text = name

                // Captured as a val so both click lambdas below use the target picked here.
                val user = targetUserInfo
                //加好友
                binding.ivAddFriend.setOnNoDoubleClickListener {
                    Router.route("/bind/playmate/dialog")
                        .addParameter("target_member", Member().apply {
                            this.id = user?.id
                            this.member_id = user?.member_id
                            this.avatar_url = user?.avatar
                            this.nickname = user?.nickname
                        })
                        .addParameter("from", "caravan_defense_success")
                        .build()?.let { result ->
                            if (result is CallbackSlot<*>) {
                                result.setCallback {
                                    dismissAllowingStateLoss()
                                }
                            }

                        }
                }
                // 去聊天
                binding.ivParise.setOnNoDoubleClickListener {
                    Router.route("/msg/conversation_detail")
                        .addParameter("from_page", "encounter")
                        .addParameter("target_id", user?.id)
                        .addParameter("from_page", CaravanResultDefenseSuccessDialog::class.java.simpleName)
                        .build()
                    // Unlike the add-friend button, the chat button closes the dialog right after
                    // routing.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

}
