/*
 * Marker interface that declares nothing beyond the inherited failure method.
 */
package com.zallador.core;

import com.zallador.core.callback.OnFailureCallBack;

public interface FailureOnlyCallback extends OnFailureCallBack {
}
