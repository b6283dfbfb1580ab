/*
 * Two read-only flags for family boss entry, both false unless set.
 */
package app.boss

data class FamilyBossEnterInfo(
    val isShow: Boolean = false,
    val isOpen: Boolean = false
)
