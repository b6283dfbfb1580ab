/*
 * Holds up to 8 win beans in descending priority, so poll always returns the highest; all methods
 * synchronize on the instance.
 */
package com.velneto.ui.res.jackpot

/**
 * Jackpot 动画队列容器：固定上限 8，按 priority 排序 + 替换。
 */
class JackpotWinQueue {
    private val queue = ArrayList<JackpotWinBean>(MAX)

    @Synchronized
    fun clear() = queue.clear()

    @Synchronized
    fun poll(): JackpotWinBean? = if (queue.isEmpty()) null else queue.removeAt(0)

    @Synchronized
    fun offer(bean: JackpotWinBean): Boolean {
        val p = bean.priority
        // Beans with priority zero or below are never queued.
        if (p <= 0) return false

        // 队列未满，直接按 priority 降序插入
        if (queue.size < MAX) {
            queue.add(bean)
            if (queue.size > 1) {
                // Kotlin's list sort is stable, so beans of equal priority keep arrival order and
                // the earlier one is polled first.
                queue.sortWith(JackpotWinAddComparator())
            }
            return true
        }

        // 队列已满，与最低优先级元素比较
        val replaceTarget = queue.minByOrNull { it.priority } ?: return false
        // A full queue replaces its lowest only for strictly higher priority: with lowest 3, an
        // offer of 3 is rejected and an offer of 4 evicts it.
        if (p > replaceTarget.priority) {
            queue.remove(replaceTarget)
            queue.add(bean)
            if (queue.size > 1) {
                queue.sortWith(JackpotWinReplaceComparator())
            }
            return true
        }
        return false
    }

    /** 队列未满时插入的比较器：priority 降序 */
    class JackpotWinAddComparator : Comparator<JackpotWinBean> {
        override fun compare(o1: JackpotWinBean, o2: JackpotWinBean) = compareValues(o2.priority, o1.priority)
    }

    /** 队列满时替换的比较器：priority 降序 */
    class JackpotWinReplaceComparator : Comparator<JackpotWinBean> {
        override fun compare(o1: JackpotWinBean, o2: JackpotWinBean) = compareValues(o2.priority, o1.priority)
    }

    companion object {
        private const val MAX = 8
    }
}
