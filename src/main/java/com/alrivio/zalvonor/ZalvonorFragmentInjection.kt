/*
 * Route injection for ZalvonorFragment that reads seven values by key, each with its declared type
 * and AUTO format, and copies each non-null result into the matching fragment property.
 */
package com.alrivio.zalvonor

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injection.BaseInjection
import format.DataFormat
import injector.Injector
import route.RouteType
import com.alrivio.core.common.data.zalvonor.ReceiveRelationResultBean

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
class ZalvonorFragmentInjection : BaseInjection<ZalvonorFragment>() {

    override fun inject(target: Any, injector: Injector) {
        // If the target is not a ZalvonorFragment, values are still read but none are assigned.
        val fragment = target as? ZalvonorFragment

        // A null result skips the let block, so that property keeps its prior value; the same
        // holds for every key below.
        injector.getVariable(this, fragment, "member_id", object
        : TypeToken<String>() {}.type, String::class, DataFormat.AUTO)?.let {
            fragment?.targetId = it
        }
        injector.getVariable(this, fragment, "bind_type", object
        : TypeToken<Int>() {}.type, Int::class, DataFormat.AUTO)?.let {
            fragment?.bindType = it
        }
        injector.getVariable(this, fragment, "page_type", object
        : TypeToken<Int>() {}.type, Int::class, DataFormat.AUTO)?.let {
            fragment?.pageType = it
        }
        // The whole request bean is read as one typed object, which the accept and reject
        // listeners later check for member id and apply id.
        injector.getVariable(this, fragment, "receive_relation_bean", object
        : TypeToken<ReceiveRelationResultBean>() {}.type, ReceiveRelationResultBean::class, DataFormat.AUTO)?.let {
            fragment?.receiveRelationBean = it
        }
        injector.getVariable(this, fragment, "conversation_id", object
        : TypeToken<String>() {}.type, String::class, DataFormat.AUTO)?.let {
            fragment?.conversationId = it
        }
        injector.getVariable(this, fragment, "uid", object
        : TypeToken<Int>() {}.type, Int::class, DataFormat.AUTO)?.let {
            fragment?.uid = it
        }
        // valid_rounds is read as Long, unlike the Int keys bind_type, page_type and uid.
        injector.getVariable(this, fragment, "valid_rounds", object
        : TypeToken<Long>() {}.type, Long::class, DataFormat.AUTO)?.let {
            fragment?.validRounds = it
        }
    }

    /**
     * Marks this injection as serving a fragment route.
     */
    override fun getType() = RouteType.FRAGMENT

}
