/*
 * Xiaomi and Redmi adapter that reports the marketing name from a system property as the model,
 * falling back to the base Build.MODEL value.
 */
package device

import android.text.TextUtils
import com.alrivio.base.common.utils.ValueCache
import system.props.ReflectSystemProperties

class XiaomiDevice : DeviceAdapter() {

    /**
     * 小米系统的机型名称
     */
    private val nameCache: ValueCache<String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ValueCache<String>("")
    }

    private val codeCache: ValueCache<Int> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ValueCache<Int>(-1)
    }

    private val modelCache: ValueCache<String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ValueCache(
            ""
        )
    }

    override fun getModel(): String {
        return nameCache.getOrCreate {
            // When the property read yields an empty string, super.getModel() supplies Build.MODEL
            // instead, so the lambda never returns an empty name from this branch unless
            // Build.MODEL is itself empty.
            val marketName = ReflectSystemProperties().getString("ro.product.marketname", "")
            if (TextUtils.isEmpty(marketName)) super.getModel() else marketName
        }
    }
}
