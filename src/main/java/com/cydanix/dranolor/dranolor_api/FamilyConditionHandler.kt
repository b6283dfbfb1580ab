/*
 * Checks a family-creation condition in order (null, then cond_grade, then cond_join); the first
 * failing check shows its desc as a toast, tracks false and stops, otherwise it tracks true and
 * opens FamilyCreateFragment2.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyCreateFragment2
import app.navigation2.NavigationManager
import app.common2.ToastUtils

internal object FamilyConditionHandler : (FamilyCreateCondition?) -> Unit {
    override fun invoke(condition: FamilyCreateCondition?) {
        if (condition == null) {
            DranoLorModule.trackFamilyCreate(false)
            return
        }
        // A null cond_grade or a null is_pass counts as failing, and a null desc shows an empty
        // toast.
        val gradePass = condition.cond_grade?.is_pass == true
        if (!gradePass) {
            ToastUtils.showTextToast(condition.cond_grade?.desc.orEmpty())
            DranoLorModule.trackFamilyCreate(false)
            return
        }
        val joinPass = condition.cond_join?.is_pass == true
        if (!joinPass) {
            ToastUtils.showTextToast(condition.cond_join?.desc.orEmpty())
            DranoLorModule.trackFamilyCreate(false)
            return
        }
        DranoLorModule.trackFamilyCreate(true)
        NavigationManager.navigate(FamilyCreateFragment2().apply {
            arguments = Bundle().apply {
                // The fragment has to read the condition back with the same "condition" key.
                putSerializable("condition", condition)
            }
        })
    }
}
