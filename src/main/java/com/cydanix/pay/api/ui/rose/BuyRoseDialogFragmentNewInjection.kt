/*
 * Copies the "title" and "scene" route variables into the fragment's fields, both read as strings
 * with automatic format. A field is assigned only when its value is non-null, so a missing
 * variable leaves the current value in place. If the target is not this fragment type, the values
 * are still fetched but nothing is assigned.
 */
package com.cydanix.pay.api.ui.rose

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class BuyRoseDialogFragmentNewInjection: BaseInjection<BuyRoseDialogFragmentNew>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? BuyRoseDialogFragmentNew
        (injector.getVariable(this, fragment, "title",
                object : TypeToken<String>() {}.type,
                String::class,
                DataFormat.AUTO)
                as String?)
                ?.let {
                    fragment?.title = it
                }

        (injector.getVariable(this, fragment, "scene",
                object : TypeToken<String>() {}.type,
                String::class,
                DataFormat.AUTO)
                as String?)
                ?.let {
                    fragment?.scene = it
                }
    }
}
