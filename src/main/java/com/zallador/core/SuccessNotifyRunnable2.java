/*
 * When run, calls onSuccess on the callback of the given SimpleCallbackHandler. That callback is
 * read at run time, and neither it nor the handler is null-checked.
 */
package com.zallador.core;

// ============================================================
// Runnable to notify success via SimpleCallbackHandler's callback
// ============================================================
public final class SuccessNotifyRunnable2 implements Runnable {

	public final SimpleCallbackHandler handler;

	public SuccessNotifyRunnable2(SimpleCallbackHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.callback.onSuccess();
	}
}
