package mask

/**
 * Told when the masks over an RTC stream change (added, updated or removed). Does nothing by
 * default.
 */
interface MaskListener {
    fun onMaskStateChanged(state: MaskState, masks: List<MaskRenderer>) {}
}
