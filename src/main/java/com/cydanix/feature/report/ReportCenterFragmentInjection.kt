/*
 * Reads five named String variables through an Injector and writes each into a matching
 * ReportCenterFragment field. Each getVariable call passes a Gson TypeToken for String?, the
 * String class and DataFormat.AUTO, and its result is cast to String?. A value is assigned only
 * when it and the cast target are both non-null, so a missing key leaves that field unchanged.
 */
package com.cydanix.feature.report

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class ReportCenterFragmentInjection : BaseInjection<ReportCenterFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }


    override fun inject(target: Any, injector: Injector) {
        // A safe cast, so a target that is not a ReportCenterFragment becomes null; getVariable
        // still runs, but no field is set.
        val _target = target as? ReportCenterFragment
        val result0 = injector.getVariable(this, _target, "member_id", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO) as String?
        if (result0 != null && _target != null) {
            // The member_id key fills mTargetId, the one field whose name differs from its key.
            _target.mTargetId  = result0
        }
        val result1 = injector.getVariable(this, _target, "report_source", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO) as String?
        if (result1 != null && _target != null) {
            _target.report_source  = result1
        }
        val result2 = injector.getVariable(this, _target, "report_source_id", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO) as String?
        if (result2 != null && _target != null) {
            _target.report_source_id  = result2
        }
        val result3 = injector.getVariable(this, _target, "report_content_category", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO) as String?
        if (result3 != null && _target != null) {
            _target.report_content_category  = result3
        }
        val result4 = injector.getVariable(this, _target, "report_meta_id", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO) as String?
        if (result4 != null && _target != null) {
            _target.report_meta_id  = result4
        }
    }
}
