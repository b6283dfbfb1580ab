package farm.level

/**
 * Lock state of the farm game's 9 farmland slots, in slot order (the order of
 * FarmGameFarmlandView's farm0..farm8). A slot opens by mine level, by VIP level, or has no
 * requirement; [lock]/[unlock] set a slot's state, and a slot nobody locks stays open.
 */
class FarmlandLevelManager {

    class FarmlandLevel(val index: Int, val gameLevel: Int, val vip: Int) {
        var isLocked: Boolean = false
        val hasLevel: Boolean get() = gameLevel > 0
        val hasVip: Boolean get() = vip > 0
    }

    /** This manager's own copy of every slot, so locking here leaves [getAllLevels] as it is. */
    val list: List<FarmlandLevel> = getAllLevels().map { FarmlandLevel(it.index, it.gameLevel, it.vip) }

    val unlockedCount: Int get() = list.count { !it.isLocked }

    fun lock(level: FarmlandLevel) {
        list[level.index].isLocked = true
    }

    fun unlock(level: FarmlandLevel) {
        list[level.index].isLocked = false
    }

    companion object {
        /**
         * Slot 0 is open from the start; one slot each opens at mine level 10, 20, 30 and 40 (the
         * levels FarmGameUpgradeInstructionDialog shows "+1" farmland for). No file gives the VIP
         * levels of the last four slots: they are taken here as VIP 1 to 4.
         */
        private val LEVELS = listOf(
            FarmlandLevel(0, 0, 0),
            FarmlandLevel(1, 10, 0),
            FarmlandLevel(2, 20, 0),
            FarmlandLevel(3, 30, 0),
            FarmlandLevel(4, 40, 0),
            FarmlandLevel(5, 0, 1),
            FarmlandLevel(6, 0, 2),
            FarmlandLevel(7, 0, 3),
            FarmlandLevel(8, 0, 4),
        )

        fun getAllLevels(): List<FarmlandLevel> = LEVELS
    }
}
