// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase.perf.network.
// FirebasePerfOkHttpClient), which build-time instrumentation writes around OkHttp calls.
// firebase-perf is not on the class path: the call is handed on unchanged, without tracing.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
