/*
 * Negative-button action of the relation hint dialog; it runs no code.
 */
package com.cydanix.member.info.frament

internal object NoopRelationAction : () -> Unit {
    override fun invoke() {}
}
