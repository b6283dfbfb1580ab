package com.telnolio.playlink.core

import android.graphics.Rect
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable so it can go into a Bundle or Intent extra. Rect itself is not Serializable, so the
 * margins are written as four ints and rebuilt into a Rect when read back.
 */
@Keep
data class GameStyleConfig(
    val backgroundMarginRect: Rect? = null
) : Serializable {

    private fun writeReplace(): Any =
        SerializedForm(backgroundMarginRect?.let { intArrayOf(it.left, it.top, it.right, it.bottom) })

    @Keep
    private class SerializedForm(val margins: IntArray?) : Serializable {
        private fun readResolve(): Any =
            GameStyleConfig(margins?.let { Rect(it[0], it[1], it[2], it[3]) })
    }
}
