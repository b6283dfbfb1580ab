/*
 * Suspends while the LanteTec config is requested from its repository.
 */
package com.cydanix.home

import lantetec.repository.LanteTecConfigRepository

object UpdateTabsCoroutine {
    suspend fun run() {
        LanteTecConfigRepository.requestLanteTecConfig()
    }
}
