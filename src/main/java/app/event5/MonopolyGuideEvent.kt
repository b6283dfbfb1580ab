/*
 * Event holding an integer guide type; equality and hashing depend only on that type.
 */
package app.event5

import app.event.EventBase

class MonopolyGuideEvent(val type:Int): EventBase() {

    companion object {}
    /**
     * Any two MonopolyGuideEvent instances with the same type are equal, matching hashCode, which
     * returns the type itself, so type 3 hashes to 3.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        return when(other) {
            is MonopolyGuideEvent -> this.type == other.type
            else -> false
        }
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "MonopolyGuideEvent(type=$type)"
    }
}
