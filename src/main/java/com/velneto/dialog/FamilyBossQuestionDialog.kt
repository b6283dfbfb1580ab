/*
 * Shows a full-width dialog anchored near the bottom of the screen, whose only interaction closes
 * it. onCreate reads an optional FamilyBossInfoBean from the arguments. onCreateView inflates and
 * caches the binding once and registers the close click. onStart positions the window.
 */
package com.velneto.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.fennevik.skill.viewmodel.SkillViewModel
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.bean.FamilyBossInfoBean
import com.velneto.family.boss.databinding.DialogFamilyBossQuestionBinding
import app.router2.Router

class FamilyBossQuestionDialog : BaseDialogFragment() {

    private var mBinding: DialogFamilyBossQuestionBinding? = null

    private var mFamilyBossInfoBean: FamilyBossInfoBean? = null
    private var skillViewModel: SkillViewModel? = null

    private fun initData(binding: DialogFamilyBossQuestionBinding) {

    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogFamilyBossQuestionBinding) {
        binding.c.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // The as? cast yields null when the argument is missing or has another type.
        mFamilyBossInfoBean =
            arguments?.getSerializable(KEY_FAMILY_BOSS_INFO_BEAN) as? FamilyBossInfoBean
        skillViewModel =
            ViewModelProvider(this)[SkillViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Reusing the cached binding keeps the close listener from being registered a second time
        // when the view is recreated.
        var binding = mBinding
        if (null == binding) {
            binding = DialogFamilyBossQuestionBinding.inflate(inflater, container, false)
            mBinding = binding
            initView(binding)
        }
        initData(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // With BOTTOM gravity, y is measured up from the bottom edge, so the dialog sits 242 dp
        // above it, converted to pixels for the current density.
        dialog?.window?.apply window@{
            this.attributes?.apply {
                gravity = Gravity.BOTTOM
                this.y = ViewUtils.dpToPx(242)
                this.width = WindowManager.LayoutParams.MATCH_PARENT
                this.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Reassigning the modified attributes is what applies the gravity, offset and size
                // to the window.
                this@window.attributes = this
            }
        }
    }

    companion object {
        const val TAG = "FamilyBossOpenDialog"
        private const val KEY_FAMILY_BOSS_INFO_BEAN = "key_family_boss_info_bean"
    }
}
