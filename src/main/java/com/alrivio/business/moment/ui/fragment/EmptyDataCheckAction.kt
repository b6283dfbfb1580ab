/*
 * Wraps a deferred call that reads the message and list from their shared refs only when invoked
 * and passes them to the fragment's checkEmptyData.
 */
package com.alrivio.business.moment.ui.fragment

import kotlin.jvm.internal.Ref

internal class EmptyDataCheckAction(private val fragment: com.alrivio.business.moment.ui.fragment.MemberDetailFragment, private val message: Ref.ObjectRef<String>, private val list: Ref.ObjectRef<ArrayList<Any>>) : () -> Unit {

    override fun invoke() {
        fragment.checkEmptyData(message.element, list.element)
    }
}
