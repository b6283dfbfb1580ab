package com.zallador.core.callback;

/** Hears that the visitor's client info was saved (or not). */
public interface OnClientInfoCallback extends SimpleCallback {
}
