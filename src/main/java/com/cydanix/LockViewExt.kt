@file:JvmName("LockViewExt")

package com.cydanix

import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat

// A seat that the room has not opened carries a lock over it: the lock icon drawn as the view's
// foreground, centred at its own size, so what the seat shows underneath stays as it is.
// hiddenLockView takes the lock off again. Views take a foreground from Android 6 on; below that
// the seat shows no lock.

fun View.showLockView() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        foregroundGravity = Gravity.CENTER
        foreground = ContextCompat.getDrawable(context, R.drawable.lock_icon)
    }
}

fun View.hiddenLockView() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        foreground = null
    }
}
