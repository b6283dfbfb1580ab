/*
 * When run, sets the manager's started flag to true; this class never sets it back.
 */
package com.zallador.core;

public final class MarkStartedTask implements Runnable {
    public final MXManager manager;

    public MarkStartedTask(MXManager m) {
        this.manager = m;
    }

    @Override
    public final void run() {
        manager.started = true;
    }
}
