// Stand-in for the customer-service chat SDK (com.zallador mixdesk): hears the service's evaluation
// (rating) settings, or why they could not be had.
package com.zallador.core.callback;

import java.util.List;

public interface OnGetEvaluateConfigCallback extends OnFailureCallBack {
    void onSuccess(List configs, Boolean showSwitcher);
}
