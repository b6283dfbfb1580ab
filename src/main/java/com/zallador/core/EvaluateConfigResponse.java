/*
 * Parses the evaluation config list from a response and passes it to the callback with false as
 * the second argument. A JSON parse failure is reported instead as code 20000 with a fixed
 * message.
 */
package com.zallador.core;

import com.zallador.core.bean.MXEvaluateConfig;
import com.zallador.core.callback.OnGetEvaluateConfigCallback;

import java.util.List;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class EvaluateConfigResponse implements ResponseCallback {

    public final OnGetEvaluateConfigCallback callback;

    public EvaluateConfigResponse(EvaluateConfigDispatcher dispatcher) {
        callback = dispatcher;
    }

    @Override
    public final void onResponse(JSONObject response, Response httpResponse) {
        try {
            List<MXEvaluateConfig> configs = MXEvaluateConfig.parseConfigList(response);
            callback.onSuccess(configs, false);
        } catch (JSONException e) {
            callback.onFailure(20000, "json parse error");
        }
    }
}
