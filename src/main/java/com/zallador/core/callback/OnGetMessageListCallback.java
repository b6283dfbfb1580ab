package com.zallador.core.callback;

import com.zallador.core.bean.MXMessage;

import java.util.List;

/** Hears a list of conversation messages, or why it could not be loaded. */
public interface OnGetMessageListCallback extends OnFailureCallBack {
    void onSuccess(List<MXMessage> messages);
}
