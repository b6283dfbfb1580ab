/*
 * Shows a full-screen dialog whose title and body are fixed string resources and whose close
 * button dismisses it. onCreateView inflates the binding once and fills it through initView, and
 * onStart stretches the window to match its parent.
 */
package com.velneto.skill.boss.dilaog

import app.router2.Router
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.skill.boss.databinding.DialogSkillBossTipsBinding
import res.Strings
import resource.ResourceHelper as ResUtil

class SkillBossTipDialog:BaseDialogFragment() {
    private var mBinding: DialogSkillBossTipsBinding? = null



    companion object {
        const val TAG: String ="SkillBossTipDlg"

        fun createInstance(): SkillBossTipDialog {
            val fragment = SkillBossTipDialog()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding is kept across view recreation, so the text and close listener are set only
        // on the first inflation.
        if (mBinding == null) {
            mBinding = DialogSkillBossTipsBinding.inflate(inflater,container,false)
            initView()
        }
        return mBinding?.root
    }


    private fun initView() {
        // Without an attached context, the view is returned with no text and no close listener
        // set.
        context ?: return
        mBinding?.apply {
            tvTitle.text = ResUtil.getString(Strings.skill_boss_tip_title)
            tvContent.text = ResUtil.getString(Strings.skill_boss_tip_content)
            ivClose.setOnNoDoubleClickListener {
                // Dismissing while allowing state loss lets the close button work even after the
                // host's state has been saved.
                dismissAllowingStateLoss()
            }
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
    }

}
