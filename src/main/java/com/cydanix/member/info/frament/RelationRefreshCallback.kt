/*
 * Rebuilds the fragment's relation button each time it is invoked and ignores the Boolean
 * argument.
 */
package com.cydanix.member.info.frament

class RelationRefreshCallback(
    private val fragment: NoClickMemberInfoFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.initRelationButton()
    }
}
