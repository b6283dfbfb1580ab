/*
 * Reports a failed HTTP call to the callback held on a CallbackHolder, choosing the error code by
 * whether the call had been cancelled.
 */
package com.zallador.core;

import java.io.IOException;

import okhttp3.Call;

// ============================================================
// Runnable dispatched on main thread after HTTP call failure
// ============================================================
public final class CallFailureRunnable implements Runnable {

   public final CallbackHolder owner;
   public final IOException exception;
   public final Call call;

   public CallFailureRunnable(CallbackHolder owner, IOException iOException, Call call) {
      this.owner = owner;
      this.exception = iOException;
      this.call = call;
   }

   @Override
   public void run() {
      // A null exception still yields a message, the plain text "IOException".
      String msg = this.exception != null ? this.exception.getMessage() : "IOException";
      if (this.owner.callback != null) {
         if (this.call.isCanceled()) {
            // 请求取消时回调
            this.owner.callback.onFailure(20010, msg);
         } else {
            // Every failure of a call that was not cancelled reports 19999, whatever the exception
            // was.
            this.owner.callback.onFailure(19999, msg);
         }
      }
   }
}
