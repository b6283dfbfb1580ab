package floatevent

/**
 * Posted on the event bus about the room's floating view. DranoLorModule quits the floating room
 * on type 3 (quietly) and type 4 (with a toast); other types are left to other subscribers.
 */
class FloatLifecycleEvent(val type: Int)
