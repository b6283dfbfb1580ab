/*
 * Copies route parameters into a MomentDetailFragment's fields. inject casts the target, then asks
 * the Injector for each named key, passing its Gson type token, its class and DataFormat.AUTO.
 * Each result is assigned only when it is non-null, so a missing key leaves the field's current
 * value untouched. Keys are read one after another and do not depend on each other. getType tags
 * this injection for fragment routes.
 */
package com.alrivio.business.moment.ui.fragment

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.feature.moment.common.bean.Moment
import route.RouteType
import injection.BaseInjection

@Keep
internal class MomentDetailFragmentInjection :
    BaseInjection<MomentDetailFragment>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any, injector: Injector) {
        // This is a safe cast. If target is not a MomentDetailFragment, _instance is null and
        // every assignment below is skipped, but getVariable is still called for each key with a
        // null instance.
        val _instance = target as? MomentDetailFragment

        (injector.getVariable(this, _instance, "moment", object : TypeToken<Moment>() {}.type, Moment::class, DataFormat.AUTO) as Moment?)?.let {
            // This runs only when getVariable returned a non-null Moment. The anonymous TypeToken
            // subclass keeps the generic type available at runtime for Gson.
            _instance?.moment = it
        }

        (injector.getVariable(this, _instance, "moment_id", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)?.let {
            _instance?.momentId = it
        }

        (injector.getVariable(this, _instance, "string_moment", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)?.let {
            _instance?.stringMoment = it
        }

        (injector.getVariable(this, _instance, "model", object : TypeToken<MomentCardView.PageModel>() {}.type, MomentCardView.PageModel::class, DataFormat.AUTO) as MomentCardView.PageModel?)?.let {
            _instance?.model = it
        }

        (injector.getVariable(this, _instance, "comment_id", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)?.let {
            _instance?.commentId = it
        }

        (injector.getVariable(this, _instance, "dot_page", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)?.let {
            _instance?.dotPage = it
        }

        (injector.getVariable(this, _instance, "recom_id", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)?.let {
            _instance?.recomId = it
        }

        (injector.getVariable(this, _instance, "rid", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)?.let {
            _instance?.rid = it
        }

        (injector.getVariable(this, _instance, "ext5", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)?.let {
            _instance?.ext5 = it
        }

        (injector.getVariable(this, _instance, "come_from", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)?.let {
            // The key names do not always match the field names: come_from fills mComeFrom, and
            // scroll_to_title_position below fills mScrollToTitlePosition.
            _instance?.mComeFrom = it
        }

        (injector.getVariable(this, _instance, "delete_comment_from_page", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)?.let {
            _instance?.deleteCommentFromPage = it
        }

        (injector.getVariable(this, _instance, "scroll_to_title_position", object : TypeToken<Boolean>() {}.type, Boolean::class, DataFormat.AUTO) as Boolean?)?.let {
            // If the key is absent, mScrollToTitlePosition keeps its existing value rather than
            // being set to false.
            _instance?.mScrollToTitlePosition = it
        }

    }
}
