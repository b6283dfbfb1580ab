package app.event

/**
 * Asks the open pages whose class names are in [tags] to close (posted once a moment is
 * published, so the camera page behind the publish page closes too). An empty list names none.
 */
class FinishClassEvent(val tags: List<String>?) {
    override fun toString(): String = "FinishClassEvent(tags=$tags)"
}
