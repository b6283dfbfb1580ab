/*
 * Shows a family grade as a level icon, a "current/target" experience text and a percentage
 * progress bar, all filled by bindData from one nullable grade object.
 */
package com.cydanix.dranolor.dranolor_api.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quararo.cydanix.dranolor.common.bean.FamilyGrade
import com.cydanix.dranolor.dranolor_api.databinding.ViewFamilyLevelBinding
import family.scene.FamilyBadgeHelper

/*
* 功能描述：家族等级view
*/
class FamilyLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private var mBinding: ViewFamilyLevelBinding? = null

    init {
        mBinding = ViewFamilyLevelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(grade: FamilyGrade?) {
        mBinding?.levelIcon?.setImageResource(FamilyBadgeHelper.getLevelTextRes(grade?.grade ?: 0))
        mBinding?.levelText?.text = "${grade?.cur_empirical ?: 0}/${grade?.up_empirical ?: 0}"
        // The percentage is cur*100/up in integer division, with a null grade or null values
        // counted as 0 and a zero target giving 0; for example, 30 of 120 gives 3000/120 = 25.
        mBinding?.progressBar?.progress = if (grade?.up_empirical ?: 0 == 0) 0 else ((grade?.cur_empirical ?: 0) * 100) / grade?.up_empirical!!
    }
}
