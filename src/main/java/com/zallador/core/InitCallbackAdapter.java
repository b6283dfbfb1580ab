/*
 * Adapts two separate callbacks to OnInitCallback. onSuccess drops the string it receives and
 * calls the no-argument SuccessCallback, and onFailure forwards the code and message unchanged.
 */
package com.zallador.core;

import com.zallador.core.callback.OnFailureCallBack;
import com.zallador.core.callback.OnInitCallback;
import com.zallador.core.callback.SuccessCallback;

// 类说明：初始化回调实现类
public final class InitCallbackAdapter implements OnInitCallback {

	public final SuccessCallback successCallback;
	public final OnFailureCallBack failureCallback;

	/**
	 * Neither callback is null-checked, so each must be non-null before its matching method is
	 * called.
	 */
	public InitCallbackAdapter(SuccessCallback successCallback, OnFailureCallBack failureCallback) {
		this.successCallback = successCallback;
		this.failureCallback = failureCallback;
	}

	@Override
	public void onSuccess(String str) {
		// 初始化成功回调
		successCallback.onSuccess();
	}

	@Override
	public void onFailure(int i, String errorMsg) {
		// 请求失败回调
		failureCallback.onFailure(i, errorMsg);
	}
}
