/*
 * Asks the connected remote service for data, then unbinds and passes the reply to the stored
 * callback and clears it; a null reply or a thrown request yields an empty string.
 */
package guard

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.SystemClock
import remote.IGuardCallback
import remote.IGuardService

class GuardServiceConnection(private val context: Context, private val config: GuardConfig) : GuardDataSource, ServiceConnection {
    private val tag = GuardServiceConnection::class.java.simpleName

    @Volatile
    private var bindStartTime = SystemClock.elapsedRealtime()

    @Volatile
    private var dataReceived = false

    private var callback: ((String) -> Unit)? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        try {
            // The reply comes back asynchronously through onResult, not as a return value.
            IGuardService.Stub.asInterface(service).getData(0, object : IGuardCallback.Stub() {
                // Unbinds once the result arrives and hands it to the pending callback.
                override fun onResult(data: String?) {
                    // Volatile, so a reader on another thread sees this write.
                    dataReceived = true
                    try {
                        // A failed unbind is only logged, so delivery below still happens.
                        context.unbindService(this@GuardServiceConnection)
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                    callback?.invoke(data ?: "")
                    // Cleared so a second delivery does not reach it.
                    callback = null
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // Same cleanup as onResult, but delivering an empty string.
            try {
                context.unbindService(this@GuardServiceConnection)
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
            callback?.invoke("")
            callback = null
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
