/*
 * Retrofit callback that passes the data list from a ResponseBaseBean<List<MemberStateExtModel>>
 * response body to a nullable callback.
 */
package api.callbacks

import network.ApiCall
import retrofit2.Callback
import retrofit2.Response
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.MemberStateExtModel

class MemberStateListCallback(private val callback: (List<MemberStateExtModel>?) -> Unit) :
    Callback<ResponseBaseBean<List<MemberStateExtModel>>> {

    override fun onResponse(
        call: ApiCall<ResponseBaseBean<List<MemberStateExtModel>>>,
        response: Response<ResponseBaseBean<List<MemberStateExtModel>>>
    ) {
        // Retrofit gives a null body for unsuccessful HTTP responses, and a body may also lack
        // data; either case reaches the callback as null.
        val bean = response.body()
        callback.invoke(bean?.data)
    }

    override fun onFailure(
        call: ApiCall<ResponseBaseBean<List<MemberStateExtModel>>>,
        t: Throwable
    ) {

    }
}
