/*
 * Copies route arguments into a BuyRoseH5Fragment. For each of eight keys it asks the Injector for
 * a value, passing a Gson type token and the Kotlin class. It assigns the value to the matching
 * fragment property only when the result is non-null, so the fragment's own defaults stay in place
 * for missing keys. getType marks this as a fragment route.
 */
package com.cydanix.pay.api.ui.rose

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class BuyRoseH5FragmentInjection : BaseInjection<BuyRoseH5Fragment>() {
    override fun inject(
        target: Any,
        injector: Injector
    ) {
        // If target is not a BuyRoseH5Fragment, fragment is null. Every getVariable call still
        // runs with null, but the ?. assignments are all skipped.
        val fragment = target as? BuyRoseH5Fragment
        // The anonymous TypeToken subclass captures the full Type that getVariable receives for
        // this key.
        val urlType = object : TypeToken<String>() {}.type
        val url = injector.getVariable<String>( this, fragment, "url", urlType, String::class, DataFormat.AUTO) ?: null
        if (url != null) fragment?.url = url
        val postDataType = object : TypeToken<String>() {}.type
        val postData = injector.getVariable<String>( this, fragment, "post_data", postDataType, String::class, DataFormat.AUTO) ?: null
        if (postData != null) fragment?.postData = postData
        val hideTitleBarType = object : TypeToken<Boolean>() {}.type
        val hideTitleBar = injector.getVariable<Boolean>( this, fragment, "hide_title_bar", hideTitleBarType, Boolean::class, DataFormat.AUTO) ?: null
        if (hideTitleBar != null) fragment?.hideTitleBar = hideTitleBar

        val hideRecordType = object : TypeToken<Boolean>() {}.type
        val hideRecord = injector.getVariable<Boolean>( this, fragment, "hide_record", hideRecordType, Boolean::class, DataFormat.AUTO) ?: null
        if (hideRecord != null) fragment?.hideRecord = hideRecord

        val fromBuyRoseDialogType = object : TypeToken<Boolean>() {}.type
        val fromBuyRoseDialog = injector.getVariable<Boolean>( this, fragment, "is_from_buy_rose_dialog", fromBuyRoseDialogType, Boolean::class, DataFormat.AUTO) ?: null
        if (fromBuyRoseDialog != null) fragment?.isFromBuyRoseDialog = fromBuyRoseDialog

        val thirdZfTypeType = object : TypeToken<String>() {}.type
        // The key "third_zf_type" is stored in mZfType, so the argument name and the property name
        // differ here.
        val thirdZfType = injector.getVariable<String>( this, fragment, "third_zf_type", thirdZfTypeType, String::class, DataFormat.AUTO) ?: null
        if (thirdZfType != null) fragment?.mZfType = thirdZfType

        val pageTypeType = object : TypeToken<String>() {}.type
        val pageType = injector.getVariable<String>( this, fragment, "page_type", pageTypeType, String::class, DataFormat.AUTO) ?: null
        if (pageType != null) fragment?.pageType = pageType

        // need_padding_top is the last key read; a new argument needs its own getVariable call and
        // a non-null guarded assignment like these.
        val needPaddingTopType = object : TypeToken<Boolean>() {}.type
        val needPaddingTop = injector.getVariable<Boolean>( this, fragment, "need_padding_top", needPaddingTopType, Boolean::class, DataFormat.AUTO) ?: null
        if (needPaddingTop != null) fragment?.needPaddingTop = needPaddingTop
    }

    /**
     * The fragment route type is reported separately from inject.
     */
    override fun getType() = RouteType.FRAGMENT
}
