package app.permission3

import android.Manifest
import android.content.Context
import permission.PermissionConfig
import app.permission4.LoggingPermissionPolicy
import app.permission4.PermissionManagerImpl
import app.permission4.PermissionPolicy
import app.permission4.PermissionStore
import java.lang.ref.WeakReference

/**
 * 实现统一 动态权限申请管理器
 *
 * 此实现为一个单例
 *
 */
object PermissionManager {
    private val TAG = javaClass.simpleName
    private var appContext: WeakReference<Context>? = null

    /**
     * 默认权限管理器
     */
    @JvmStatic
    val defaultPermissionStore: PermissionStore =
        PermissionManagerImpl()
        @JvmName("defaultPermissionStoreValue") get

    /** The same store, in the call form. */
    @JvmStatic
    fun getDefaultPermissionStore(): PermissionStore = defaultPermissionStore

    /** What saving pictures to the collection (favourite GIFs) needs. */
    @JvmField
    val COLLECTION_PERMISSIONS: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    var permissionChecker: PermissionPolicy = LoggingPermissionPolicy()

    data class Config(
        var permissionConfigs: Map<String, PermissionConfig> = emptyMap()
    )

    var config: Config = Config()

    /**
     * Returns null only when permission is null. Unknown names get a new PermissionConfig for that
     * permission, which is not added to config.
     */
    fun findPermission(permission: String?): PermissionConfig? {
        var permissionConfig: PermissionConfig? = null
        if (permission != null) {
            permissionConfig = config.permissionConfigs[permission]
            if (permissionConfig == null) {
                // TODO 是否需要定制
                permissionConfig = PermissionConfig(behaviorNeedPmsList = listOf(permission))
            }
        }
        return permissionConfig
    }

    fun initialize(context: Context, init: ((Config.() -> Unit)?)) {
        PermissionLogger.logger.info(TAG, "initialize ::")
        // Stores a weak reference to the application context, so this singleton does not keep it
        // alive.
        appContext = WeakReference(context.applicationContext)
        // init mutates the current config in place. A null init leaves config unchanged.
        init?.invoke(config)
    }

}
