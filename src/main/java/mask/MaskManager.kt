package mask

/**
 * MaskManager 负责管理 RTC 流的覆盖物。
 */
interface MaskManager {
    /**
     * 添加一个监听者。
     *
     * @param listener Mask 状态改变的回调。
     */
    fun addListener(listener: MaskListener)

    /**
     * 移除一个监听者。
     *
     * @param listener Mask 状态改变的回调。
     */
    fun removeListener(listener: MaskListener)

    /**
     * Removes every mask in one call instead of one at a time.
     */
    fun clearAllMasks()
}
