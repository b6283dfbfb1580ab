/*
 * Waits one second, then has the fragment load the pre-heat activity list.
 */
package com.cydanix.feature.echo.echo_api.ui

import kotlinx.coroutines.delay

public suspend fun PreHeatListLoadCoroutine(fragment: NewCydanixTabFragment) {
  delay(1000)
  fragment.loadPreHeatActivityList()
}
