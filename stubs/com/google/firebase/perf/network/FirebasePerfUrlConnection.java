// Stand-in for Firebase Performance's URLConnection wrapper (com.google.firebase.perf.network.
// FirebasePerfUrlConnection), which build-time instrumentation writes around openConnection().
// firebase-perf is not on the class path: the connection is handed back unchanged, without tracing.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
