package drag

/**
 * Both positions are list indices; implementations move the item from fromPosition to toPosition.
 */
interface DragListener {
    /**
     * Called when an item has been dragged far enough to trigger a move.
     *
     * @param fromPosition The start position of the moved item.
     * @param toPosition The resolved position of the moved item.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
