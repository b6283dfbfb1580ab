/*
 * When run, passes a stored failure code and message to the OnFailureCallBack on the
 * MessageContext's request.
 */
package com.zallador.core;

import com.zallador.core.callback.OnFailureCallBack;

// ============================================================
// Runnable to notify failure via OnFailureCallBack
// ============================================================
public final class FailureNotifyRunnable implements Runnable {

	public final MessageContext context;
	public final int code;
	public final String message;

	public FailureNotifyRunnable(MessageContext context, int i, String str) {
		this.context = context;
		this.code = i;
		this.message = str;
	}

	@Override
	public void run() {
		OnFailureCallBack onFailureCallBack = context.request.callback;
		// The callback is read at run time, and if it is null the run does nothing.
		if (onFailureCallBack != null) {
			onFailureCallBack.onFailure(code, message);
		}
	}
}
