/*
 * Copies three string route parameters into a ReportCenterFragment when the router injects it.
 * Each value is read from the Injector by key as a String in automatic format. It is assigned only
 * when both the value and the cast fragment are non-null, so a missing key leaves that field as it
 * was. getType tags the injection as a fragment route.
 */
package com.cydanix.msg.msg_api.conversation

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

/**
 * Fragment注入器
 */
@Keep
class ReportCenterFragmentInjection : BaseInjection<ReportCenterFragment>() {

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of another type becomes null here; the lookups below still run, but no field is
        // written.
        val fragment = target as? ReportCenterFragment
        val memberId = injector.getVariable(
            this,
            fragment,
            "memberId",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        ) as String?
        if (memberId != null && fragment != null) {
            // The route key "memberId" is stored in mTargetId, not in a field of the same name.
            fragment.mTargetId = memberId
        }
        val reportSource = injector.getVariable(
            this,
            fragment,
            "report_source",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        ) as String?
        if (reportSource != null && fragment != null) {
            fragment.mReportSource = reportSource
        }
        val reportSourceId = injector.getVariable(
            this,
            fragment,
            "report_source_id",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        ) as String?
        if (reportSourceId != null && fragment != null) {
            fragment.mReportSourceID = reportSourceId
        }
    }
}
