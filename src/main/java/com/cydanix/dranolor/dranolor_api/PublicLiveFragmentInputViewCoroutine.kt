/*
 * Collects the fragment's input-view flow through throttleFirst(duration) and hands each value's
 * inputInfo that gets through to updateInputViewUI.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.kotlin_ext.throttleFirst

class PublicLiveFragmentInputViewCoroutine(
    private val fragment: PublicLiveFragment,
    private val duration: Long
) {
    suspend fun collectInputView() {
        fragment.inputViewFlow
            .throttleFirst(duration)
            .collect { inputView ->
                fragment.updateInputViewUI(inputView.inputInfo)
            }
    }

}
