/*
 * An immutable pair of a lifecycle step and its time; empty stands for no step yet.
 */
package app.startup

data class OpRecord(
    val op: ActivityOp,
    val at: Long
) {
    companion object OpRecordFactory {
        val empty = OpRecord(ActivityOp.NONE, 0L)
    }

    override fun toString(): String {
        return "OpRecord(op=$op, at=$at)"
    }
}
