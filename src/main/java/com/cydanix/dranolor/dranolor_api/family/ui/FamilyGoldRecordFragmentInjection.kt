/*
 * Copies the "total_gold" route parameter into FamilyGoldRecordFragment.totalGold as a Long,
 * registered as a fragment route.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection

@Keep
class FamilyGoldRecordFragmentInjection : BaseInjection<FamilyGoldRecordFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? FamilyGoldRecordFragment
        val value0 = injector.getVariable(this, fragment, "total_gold", object : TypeToken<Long>() {}.type, Long::class, DataFormat.AUTO)
        // The field is left unchanged when the target is not this fragment type or the parameter
        // is missing.
        if(value0 != null && fragment != null)
            fragment.totalGold = value0
    }
}
