/*
 * Marker interface that adds nothing to the failure callback it extends.
 */
package com.zallador.core;

import com.zallador.core.callback.OnFailureCallBack;

public interface ClientFailureCallback2 extends OnFailureCallBack {

}
