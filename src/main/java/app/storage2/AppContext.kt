package app.storage2

import android.content.Context
import app.storage.mmkv.StorageManager
import app.storage3.StorageConfig
import java.lang.ref.WeakReference

object AppContext{

    private var contextRef:WeakReference<Context>? = null

    var config:StorageConfig = StorageConfig()

    /**
     * Throws NullPointerException before setup, or once the context has been collected, because
     * only a weak reference is kept.
     */
    fun getContext() = contextRef?.get()!!

    /** The same context as getContext(), in the property form. */
    val context: Context
        @JvmName("contextValue") get() = getContext()

    /** This object, for callers that name it as an instance. */
    val instance: AppContext
        get() = this

    fun setup(context: Context, config: StorageConfig){
        this.config = config
        contextRef = WeakReference(context)
        StorageManager.initialize3(context)
    }

    fun configure(context: Context, init:(StorageConfig) -> Unit){
        val config = this.config
        init(config)
        setup(context, config)
    }

}
