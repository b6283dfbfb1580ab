package labels

import family.scene.FamilyBadgeHelper

/**
 * Names of the family roles a league form can be sent to, by role id (the ids the league
 * assistant's role boxes use).
 */
object TypeLabels {

    private val ROLE_IDS = intArrayOf(1, 3, 4, 5, 6, 7, 8, 9)

    @JvmStatic
    fun getLabels(): Map<Int, String?> = ROLE_IDS.associateWith { FamilyBadgeHelper.getRoleName(it) }
}
