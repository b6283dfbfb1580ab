/*
 * Picks a brand-specific DeviceAdapter subclass from the device brand at creation and supplies the
 * default model lookup from Build.MODEL, which subclasses may override.
 */
package device

import android.os.Build
import app.common.CommonLoggerHolder
import com.alrivio.base.common.utils.DeviceUtil
import com.alrivio.base.common.utils.ValueCache
import java.util.Locale

open class DeviceAdapter {

    /**
     * Built on first access; SYNCHRONIZED makes concurrent first reads share one instance.
     */
    val boolCache: Lazy<ValueCache<Boolean>> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ValueCache(false)
    }

    open fun getModel(): String {
        return Build.MODEL
    }

    companion object Factory {
        fun create(): DeviceAdapter {
            // Lowercasing with a fixed locale and trimming lets, e.g., " Redmi" match "redmi" and
            // yield XiaomiDevice; unlisted brands get the base adapter.
            val brand = DeviceUtil.getBrand().lowercase(Locale.CHINA).trim()
            CommonLoggerHolder.commonLogger.info(DeviceUtil.TAG, "AndroidDevice create $brand")
            return when (brand) {
                "xiaomi", "redmi" -> XiaomiDevice()
                "huawei" -> HuaweiDevice()
                "honor" -> HonorDevice()
                "oneplus", "oppo", "realme" -> OnePlusDevice()
                "vivo" -> VivoDevice()
                else -> DeviceAdapter()
            }
        }
    }
}
