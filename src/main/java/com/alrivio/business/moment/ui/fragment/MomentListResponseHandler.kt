/*
 * Converts one moment-list HTTP response into the item list returned by the map step in
 * getDataObservable. An HTTP success whose body code is 0 appends moment_list to the shared list.
 * An HTTP failure goes to ApiErrorHandler, then schedules the fragment's empty-data check on the
 * main thread with the request_failed text. Every path returns the same shared list, which stays
 * empty for a non-zero code, a missing moment_list or a failure.
 */
package com.alrivio.business.moment.ui.fragment

import android.content.Context
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.RecommendMoment
import app.errorhandling.ApiErrorHandler
import retrofit2.Response
import kotlin.jvm.internal.Ref
import app.locale2.LocaleManager
import app.ids.group2.StringRes2
import app.queue.ThreadUtils

internal class MomentListResponseHandler(private val context: Context, private val list: Ref.ObjectRef<ArrayList<Any>>, private val fragment: com.alrivio.business.moment.ui.fragment.MemberDetailFragment) : (Response<ResponseBaseBean<RecommendMoment>>) -> ArrayList<Any> {

    override fun invoke(it: Response<ResponseBaseBean<RecommendMoment>>): ArrayList<Any> {
        if (it.isSuccessful) {
            val body: ResponseBaseBean<RecommendMoment>? = it.body()
            if (body?.code == 0) {
                body?.data?.moment_list?.let { it1 -> list.element.addAll(it1) }
            }
        } else {
            ApiErrorHandler.handleResponse(context, it)
            val message = Ref.ObjectRef<String>()
            message.element = LocaleManager.getString2(StringRes2.request_failed)
            // The list is still empty in this branch, so the check always sees an empty list when
            // it runs on the main thread.
            ThreadUtils.runOnMain { EmptyDataCheckAction(fragment, message, list).invoke() }
        }
        return list.element
    }
}
