/*
 * Stateless no-op for places that need a () -> Unit callback.
 */
package com.cydanix.member.info.frament

object EmptyInvokeAction : () -> Unit { override fun invoke() {} }
