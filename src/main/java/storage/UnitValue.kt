package storage

/**
 * Drops the value of a call whose result the stores don't hand on (`proxy?.putInt(k, v).unit`).
 */
val Any?.unit: Unit
    get() = Unit
