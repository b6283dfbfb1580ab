/*
 * Copies the "id" route variable into MemberInfoDialog.mMemberId, read as a String through a
 * TypeToken-based Type.
 */
package com.cydanix.member.info.frament

import androidx.annotation.Keep

import java.lang.reflect.Type

import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class MemberInfoDialogInjection : BaseInjection<MemberInfoDialog>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A safe cast means a non-dialog target gives null, and the assignment is skipped.
        val transformTarget = target as? MemberInfoDialog

        val type: Type =  MemberInfoDialogInjectionIdType().type

        // A null result from getVariable leaves mMemberId unchanged.
        injector.getVariable(this, transformTarget, "id", type, String::class, DataFormat.AUTO)?.let { value ->
            transformTarget?.mMemberId = value as String
        }
    }
}
