/*
 * Shows a cancelable dialog announcing a room level-up. newInstance puts a RoomExpMsgBean into the
 * fragment arguments and onCreate reads it back. onCreateView inflates the binding, then
 * onViewCreated sizes the window, wires the close click and fills the level text, badge color and
 * icon from the bean. Every close goes through a guarded dismissAllowingStateLoss.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.router2.Router
import com.cydanix.dp
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyRoomLevelUpgradeBinding
import com.alrivio.core.common.data.live.RoomExpMsgBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader

/**
 * 房间等级升级
 * @desc 房间等级提升提示框
 */
class RoomLevelUpgradeDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "FamilyRoomLevelUpgradeDialog"

        private const val KEY_ROOM_LEVEL = "key_room_level"

        /**
         * The bean is passed as a Serializable argument, so the recreated fragment reads the same
         * data back in onCreate.
         */
        fun newInstance(bean: RoomExpMsgBean): RoomLevelUpgradeDialog {
            val dialog = RoomLevelUpgradeDialog()
            val args = Bundle().apply {
                putSerializable(KEY_ROOM_LEVEL, bean)
            }
            dialog.arguments = args
            return dialog
        }
    }

    private var mBinding: DialogFamilyRoomLevelUpgradeBinding? = null
    private var dataBean: RoomExpMsgBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        dataBean = arguments?.getSerializable(KEY_ROOM_LEVEL) as? RoomExpMsgBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only on the first call; later calls return the existing root.
        if (mBinding == null) {
            mBinding = DialogFamilyRoomLevelUpgradeBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindData()
    }

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        // With no bean, nothing is bound and the layout keeps its defaults.
        val data = dataBean ?: return
        mBinding?.apply {
            // For example, roomLevel 5 is shown as "Lv.5".
            levelActionText.text = "Lv.${data.roomLevel}"
            runCatching {
                val bgColor =
                    data.iconBackgroundColor?.let { Color.parseColor(it) } ?: 0
                levelActionText.setNormalBackgroundColor(bgColor)
            }
            ImageLoader.loadUrlWithDefaults(levelImage,data.roomLevelIcon)
        }
    }

    private fun initView() {
        dialog?.apply {
            // The width is fixed at 240 dp and the height follows the content; this is set once
            // the dialog window exists.
            window?.setLayout(240.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        mBinding?.apply {
            levelText.setOnClickListener(
                object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        dismissAllowingStateLoss()
                    }
                }
            )
        }
    }

    override fun dismissAllowingStateLoss() {
        // Returns without effect when the fragment is detached or has no manager, so a late click
        // never reaches the base dismiss.
        if (!isAdded || fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }
}
