package com.zallador.core;

import android.util.Log;

// 类说明：公共log日志类
public abstract class ZalladorLog {
	private static final String LOG_TAG = "zallador_log";

	public static void logInfo(String msg) {
		if (!ZalladorService.debugMode)
			return;
	}

	/**
	 * Writes to Logcat under "zallador_log" only when ZalladorService.debugMode is set.
	 */
	public static void logError(String msg) {
		if (!ZalladorService.debugMode)
			return;
		Log.e(LOG_TAG, msg);
	}
}
