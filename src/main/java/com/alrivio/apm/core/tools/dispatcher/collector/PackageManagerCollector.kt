/*
 * Writes the package name, version name and a debug or release label taken from Analytics.config
 * into the shared collectData object.
 */
package com.alrivio.apm.core.tools.dispatcher.collector

import analytics.Analytics
import android.content.Context
import android.content.pm.PackageManager
import org.json.JSONException
import org.json.JSONObject

class PackageManagerCollector : ICollector {
	@Throws(PackageManager.NameNotFoundException::class, JSONException::class)
	override fun collect(context: Context, collectData: JSONObject) {
		// With flags 0, getPackageInfo returns the basic package data; a missing package or a JSON
		// error reaches the caller.
		val pi = context.packageManager.getPackageInfo(context.packageName, 0)
		collectData.put("package_name", context.packageName)
		collectData.put("app_version_name", pi.versionName)
		collectData.put("build_type", if (Analytics.config.debug) "debug" else "release")
	}
}
