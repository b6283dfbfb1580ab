/*
 * Maps total device memory in gigabytes to one of five tiers through inclusive upper bounds of 3,
 * 4, 5 and 6 GB, so 4.5 GB gives MEDIUM and exactly 3.0 GB gives LOW.
 */
package app.memory2

enum class MemoryLevel {
    LOW,
    MEDIUM_LOW,
    MEDIUM,
    MEDIUM_HIGH,
    HIGH;

    companion object {
        private const val DEFAULT_LOW_MEMORY_DEVICE_GB = 3.0f

        fun fromTotalMemoryGb(totalMemoryGB: Float): MemoryLevel {
            return when {
                totalMemoryGB <= DEFAULT_LOW_MEMORY_DEVICE_GB -> LOW
                totalMemoryGB <= 4f -> MEDIUM_LOW
                totalMemoryGB <= 5f -> MEDIUM
                totalMemoryGB <= 6f -> MEDIUM_HIGH
                else -> HIGH
            }
        }

        fun defaultLowMemoryGb() = DEFAULT_LOW_MEMORY_DEVICE_GB
    }
}
