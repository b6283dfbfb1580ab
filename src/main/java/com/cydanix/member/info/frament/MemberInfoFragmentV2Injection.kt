/*
 * Copies route parameters into a MemberInfoFragmentV2. Six keys are read: "id", "tab_position",
 * "from", "from_tag", "hide_say_hi" and "isDialog". For each one, injector.getVariable reads the
 * value using a Gson TypeToken. The matching field is assigned only when both the value and the
 * target are non-null, so a missing key keeps the field's default. @Keep preserves these classes
 * through code shrinking.
 */
package com.cydanix.member.info.frament

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class MemberInfoFragmentV2Injection : BaseInjection<MemberInfoFragmentV2>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    /**
     * A target that is not a MemberInfoFragmentV2 becomes null, so every value is read but no
     * field is assigned.
     */
    override fun inject(target: Any, injector: Injector) {
        val current: MemberInfoFragmentV2? = target as? MemberInfoFragmentV2
        val id = injector.getVariable(this, current, "id", IdType().type, String::class, DataFormat.AUTO) as String?
        if (id != null && current != null) {
            current.mMemberId = id
        }
        val tab_position = injector.getVariable(this, current, "tab_position", TabPositionType().type, Int::class, DataFormat.AUTO) as Int?
        if (tab_position != null && current != null) {
            current.initTabIndex = tab_position
        }
        val from = injector.getVariable(this, current, "from", FromType().type, String::class, DataFormat.AUTO) as String?
        if (from != null && current != null) {
            current.fromPage = from
        }
        val from_tag = injector.getVariable(this, current, "from_tag", FromTagType().type, String::class, DataFormat.AUTO) as String?
        if (from_tag != null && current != null) {
            current.fromTag = from_tag
        }
        val hide_say_hi = injector.getVariable(this, current, "hide_say_hi", HideSayHiType().type, Boolean::class, DataFormat.AUTO) as Boolean?
        if (hide_say_hi != null && current != null) {
            current.hideSayHi = hide_say_hi
        }
        val isDialog = injector.getVariable(this, current, "isDialog", IsDialogType().type, Boolean::class, DataFormat.AUTO) as Boolean?
        if (isDialog != null && current != null) {
            current.isDialog = isDialog
        }
    }

    /**
     * Each TypeToken subclass captures its type argument, which getVariable receives through
     * .type.
     */
    @Keep
    private class IdType : TypeToken<String>() {
    }

    @Keep
    private class TabPositionType : TypeToken<Int>() {
    }

    @Keep
    private class FromType : TypeToken<String>() {
    }

    @Keep
    private class FromTagType : TypeToken<String>() {
    }

    @Keep
    private class HideSayHiType : TypeToken<Boolean>() {
    }

    @Keep
    private class IsDialogType : TypeToken<Boolean>() {
    }

}
