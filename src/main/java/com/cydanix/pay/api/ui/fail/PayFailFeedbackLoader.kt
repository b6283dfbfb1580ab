/*
 * Asks the server whether a failed payment needs feedback. When it does, this routes to the
 * feedback page and passes the whole response as a serializable "pay_fail_feedback" parameter,
 * which PayFailDialogFragmentInjection copies into the fragment.
 */
package com.cydanix.pay.api.ui.fail

import com.alrivio.core.common.api.request
import app.client.NetworkManager
import format.DataFormat
import app.router2.Router
import app.route.Route2 as Route

object PayFailFeedbackLoader {

    fun fetchFeedback(requireRoute: Route) {
        val api = NetworkManager.createService(PayFailApi::class.java)
        api.checkPayOrderFeedback()
            .request {
                onSuccess = { _, data ->
                    // Opens the feedback page only when the server asks for it and offers options
                    if (data?.need_feedback == true && !data.feedback_option.isNullOrEmpty()) {
                        // For example, need_feedback true with an empty or null option list still
                        // opens nothing.
                        Router.route("/pay/fail/feedback_page")
                            .addParameter(
                                "pay_fail_feedback",
                                data,
                                DataFormat.SERIALIZABLE
                            )
                            .navigate()
                    }
                }
                // A failed or errored check is ignored, so no page opens and nothing is reported.
                onFailure = { _, _ ->
                }
                onError = { _, _ ->
                }
            }
    }
}
