/*
 * Marker interface that adds nothing to the inherited failure callback method.
 */
package com.zallador.core;

import com.zallador.core.callback.OnFailureCallBack;

public interface ClientFailureCallback extends OnFailureCallBack {
}
