/*
 * Reaches the Activity's private mActivityInfo by reflection to reset its requested screen
 * orientation, and returns true on success or false after printing any exception.
 */
package com.alrivio.photo.album

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * 通过反射将 Activity 的 mActivityInfo.screenOrientation 置为未指定
 */
class ActivityOrientationHelper {
    companion object {
        @SuppressLint("DiscouragedPrivateApi")
        fun clearFixedOrientation(activity: Activity?): Boolean {
            try {
                val field = Activity::class.java.getDeclaredField("mActivityInfo")
                field.isAccessible = true
                // A null activity makes this instance-field read throw, so the catch below handles
                // it and the method returns false.
                val o = field.get(activity)
                (o as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                field.isAccessible = false
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }
}
