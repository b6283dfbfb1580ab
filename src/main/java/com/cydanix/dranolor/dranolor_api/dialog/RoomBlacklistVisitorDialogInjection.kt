/*
 * Sets RoomBlacklistVisitorDialog.initialTab from the injector's "initial_tab" variable, read as
 * an Int. The value is assigned only when the target is that dialog and the injector returns a
 * non-null value.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class RoomBlacklistVisitorDialogInjection : BaseInjection<RoomBlacklistVisitorDialog>() {
    override fun getType() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        with(target as? RoomBlacklistVisitorDialog) {
            injector.getVariable(
                    this@RoomBlacklistVisitorDialogInjection,
                    this,
                    "initial_tab",
                    object : TypeToken<Int>() {}.type,
                    Int::class,
                    DataFormat.AUTO
            )?.let { this?.initialTab = it }
        }
    }
}
