/*
 * Reads device-wide and per-process memory figures from ActivityManager and the Java runtime, and
 * writes the device figures as rounded megabyte entries on a JSON object. getDeviceMemoryInfo and
 * getProcessMemoryInfo query the activity service on each call and copy the results into plain
 * data classes. buildMemoryJson uses only the device snapshot and converts each byte count with
 * bytesToMb before writing it. The object keeps no state, so its methods can be called in any
 * order.
 */
package com.alrivio.apm.core.tools.dispatcher.collector

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import org.json.JSONObject

object MemoryUtils {
	/**
	 * All sizes are in bytes, copied from ActivityManager.MemoryInfo; lowMemoryThresholdBytes is
	 * the available-memory level at which the system treats itself as low on memory.
	 */
	data class DeviceMemoryInfo(
		val totalRamBytes: Long,
		val availRamBytes: Long,
		val isLowMemory: Boolean,
		val lowMemoryThresholdBytes: Long,
	)

	/**
	 * Units follow the suffix: PSS and dirty counters are in kB from Debug.MemoryInfo, and the
	 * runtime figures are in bytes for this process's Java heap.
	 */
	data class ProcessMemoryInfo(
		val totalPssKb: Int,
		val dalvikPssKb: Int,
		val nativePssKb: Int,
		val otherPssKb: Int,
		val totalPrivateDirtyKb: Int,
		val totalSharedDirtyKb: Int,
		val totalSwappablePssKb: Int,
		val runtimeTotalBytes: Long,
		val runtimeFreeBytes: Long,
		val runtimeMaxBytes: Long,
	)

	// Rounds to the nearest megabyte.
	private fun bytesToMb(bytes: Long): Long {
		/**
		 * Zero and negative inputs map to 0. Adding half a MiB before the integer division rounds
		 * half up, so 1572864 bytes (1.5 MiB) becomes 2 and 1572863 becomes 1.
		 */
		if (bytes <= 0L) return 0L
		return (bytes + (1024L * 1024L / 2L)) / (1024L * 1024L)
	}

	private fun kbToMb(kb: Int): Int {
		if (kb <= 0) return 0
		return (kb + 512) / 1024
	}

	// Takes the first number on the first line of /proc/meminfo (in kB) and returns it in bytes.
	private fun readTotalMemFromProc(): Long? {
		return runCatching {
			val line = BufferedReader(FileReader(File("/proc/meminfo"))).use { it.readLine() } ?: return null
			val parts = line.split(Regex("\\s+"))
			val kbStr = parts.firstOrNull { it.matches(Regex("\\d+")) } ?: return null
			val kb = kbStr.toLongOrNull() ?: return null
			kb * 1024
		}.getOrNull()
	}

	fun getDeviceMemoryInfo(context: Context): DeviceMemoryInfo {
		val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		val mi = ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
		return DeviceMemoryInfo(
			totalRamBytes = mi.totalMem,
			availRamBytes = mi.availMem,
			isLowMemory = mi.lowMemory,
			lowMemoryThresholdBytes = mi.threshold
		)
	}

	fun getProcessMemoryInfo(context: Context): ProcessMemoryInfo {
		val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		// Only this process's pid is queried; if the returned array is empty, a freshly
		// constructed Debug.MemoryInfo is used so a result is still built.
		val mem = am.getProcessMemoryInfo(intArrayOf(android.os.Process.myPid())).firstOrNull() ?: Debug.MemoryInfo()
		val rt = Runtime.getRuntime()
		return ProcessMemoryInfo(
			totalPssKb = mem.totalPss,
			dalvikPssKb = mem.dalvikPss,
			nativePssKb = mem.nativePss,
			otherPssKb = mem.otherPss,
			totalPrivateDirtyKb = mem.totalPrivateDirty,
			totalSharedDirtyKb = mem.totalSharedDirty,
			totalSwappablePssKb = mem.totalSwappablePss,
			runtimeTotalBytes = rt.totalMemory(),
			runtimeFreeBytes = rt.freeMemory(),
			runtimeMaxBytes = rt.maxMemory()
		)
	}

	fun getActivityManagerClasses(context: Context): Pair<Int, Int> {
		val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		return Pair(am.memoryClass, am.largeMemoryClass)
	}

	fun buildMemoryJson(context: Context, json: JSONObject): JSONObject {
		// Any exception while reading or putting is swallowed, so keys written before the failure
		// stay and the caller still gets back the same json object it passed in.
		runCatching {
			val di = getDeviceMemoryInfo(context)
			json.put("device_total_ram_mb", bytesToMb(di.totalRamBytes))
			json.put("device_avail_ram_mb", bytesToMb(di.availRamBytes))
			json.put("device_low_memory", di.isLowMemory)
			json.put("device_low_memory_threshold_mb", bytesToMb(di.lowMemoryThresholdBytes))
		}

		return json
	}
}
