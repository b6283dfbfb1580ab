@file:JvmName("TextFlow")

package common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The text of this field as a flow: the current text first, then the text after each change. The
 * watcher is removed when the collector stops.
 */
fun EditText.textFlow(): Flow<CharSequence?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            trySend(s?.toString())
        }
    }
    trySend(text?.toString())
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}
