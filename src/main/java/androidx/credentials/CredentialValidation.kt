/*
 * Functions here are top-level and exposed to Java under the class name set by the file
 * annotation. Each takes a provider, request data, an executor and a callback, and returns without
 * using any of them.
 */
@file:JvmName("b_2")

package androidx.credentials

import android.content.Context
import android.os.CancellationSignal

import androidx.annotation.RequiresApi
import androidx.credentials.exceptions.GetCredentialException

import java.util.concurrent.Executor

/**
 * Variant that takes a GetCredentialRequest directly.
 */
@RequiresApi
fun b(
    provider: CredentialProvider,
    request: GetCredentialRequest,
    cancellationSignal: CancellationSignal?,
    executor: Executor,
    callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
) {
    // 默认空实现
}

/**
 * Variant that takes a Context and a pending handle from a prepared response instead of a request.
 */
@RequiresApi
fun a(
    provider: CredentialProvider,
    context: Context,
    pendingGetCredentialHandle: PrepareGetCredentialResponse.PendingGetCredentialHandle,
    cancellationSignal: CancellationSignal?,
    executor: Executor,
    callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
) {
    // 默认空实现
}
