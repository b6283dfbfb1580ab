/*
 * Double-tap-guarded click handler that opens a family dashboard page through the /webview route.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.common2.AppState
import app.router2.Router
import com.cydanix.member.common.utils.NoDoubleClickListener

class InitClickListenersClickListener:NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        // The host is picked by AppState.isTestEnv(), the test host in the test environment and
        // the production host otherwise; only url is passed.
        var url = if (AppState.isTestEnv()) {
            "https://h5-test.sample.example/webview/page/social/view/family/dashboard/index.html"
        } else {
            "https://h5.sample.example/webview/page/social/view/family/dashboard/index.html"
        }
        Router.route("/webview")
            .addParameter("url", url)
            .build()
    }
}
