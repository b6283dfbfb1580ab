/*
 * Task that passes a result list and flag to the owning dispatcher's callback, so the callback
 * runs on whichever thread executes the task.
 */
package com.zallador.core;

import java.util.List;

public final class ListSuccessRunnable implements Runnable {
    public final List results;
    public final Boolean flag;
    public final EvaluateConfigDispatcher owner;

    public ListSuccessRunnable(EvaluateConfigDispatcher owner, List results, Boolean flag) {
        this.owner = owner;
        this.results = results;
        this.flag = flag;
    }

    @Override
    public final void run() {
        owner.callback.onSuccess(results, flag);
    }
}
