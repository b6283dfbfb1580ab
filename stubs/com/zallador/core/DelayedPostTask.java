// Stand-in for the customer-service chat SDK (com.zallador mixdesk): a POST sent later from a handler,
// whose answer nobody reads.
package com.zallador.core;

import java.util.Map;

public class DelayedPostTask implements Runnable {
    private final ApiClient apiClient;
    private final String url;
    private final Map params;

    public DelayedPostTask(ApiClient apiClient, String url, Map params) {
        this.apiClient = apiClient;
        this.url = url;
        this.params = params;
    }

    @Override
    public void run() {
        apiClient.post(new EmptyResponseHandler2(), null, url, params, true);
    }
}
