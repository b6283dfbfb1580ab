/*
 * Shows a full-screen dialog that reports the settlement's top damage user: damage, avatar,
 * nickname, country and gender. onCreate reads the settlement from the arguments, and onCreateView
 * then inflates the binding and fills it through initView. onStart stretches the window to the
 * full screen. The binding and the settlement stay in fields, so the views are filled from
 * whatever settlement was read in onCreate.
 */
package com.velneto.skill.boss.dilaog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennevik.skill.bean.SkillBossSettlementBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.skill.boss.databinding.DialogSkillBossLoseBinding
import dialogs.setAnimStyle
import app.image2.ImageLoader
import app.locale2.LocaleManager
import skillboss.R

class SkillBossLoseDialog : BaseDialogFragment() {

    private var mBinding: DialogSkillBossLoseBinding? = null

    private var settlementBean: SkillBossSettlementBean? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setAnimStyle(this)
        // A missing key or a value of another type gives null here, and initView then shows 0
        // damage and empty texts.
        this.settlementBean =
            arguments?.getSerializable(KEY_SETTLEMENT) as? SkillBossSettlementBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is kept in a field, so initView runs only on the first call and later calls
        // return the same root.
        if (mBinding == null) {

            this.mBinding = DialogSkillBossLoseBinding.inflate(inflater, container, false)

            initView()
        }

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // This is set in onStart because the dialog window exists by then, and it makes the dialog
        // cover the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initView() {
        // This leaves the views unfilled when the fragment has no context.
        if (context == null) return

        mBinding?.let { binding ->
            binding.tvTitle.text = LocaleManager.getString2(R.string.line_continued_effort)
            binding.tvSubtitle.text = LocaleManager.getString2(R.string.last_setback)
            binding.tvDamage.text = (settlementBean?.mostDamageUser?.damage ?: 0L).toString()
            ImageLoader.loadUrlWithOptions(binding.ivAvatar, settlementBean?.mostDamageUser?.avatar, isCircle = true)
            binding.tvNickname.text = settlementBean?.mostDamageUser?.nickname ?: ""
            binding.tvCountry.text = settlementBean?.mostDamageUser?.country_icon ?: ""
            // When neither flag is true, the gender icon stays as the layout defines it.
            if (settlementBean?.mostDamageUser?.isFemale == true) {
                binding.ivGender.setImageResource(R.drawable.ic_gender_female)
            } else if (settlementBean?.mostDamageUser?.isMale == true) {
                binding.ivGender.setImageResource(R.drawable.ic_gender_male)
            }

            binding.ivClose.setOnNoDoubleClickListener { dismissAllowingStateLoss() }

        }
    }

    companion object {

        const val TAG = "SkillBossTipDlg"
        /**
         * onCreate reads the settlement under this key, and the value must be a Serializable
         * SkillBossSettlementBean.
         */
        private const val KEY_SETTLEMENT = "KEY_SETTLEMENT_DATA"
    }
}
