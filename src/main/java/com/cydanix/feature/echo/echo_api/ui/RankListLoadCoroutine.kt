/*
 * Suspends for 500 milliseconds, then has the fragment load the rank list.
 */
package com.cydanix.feature.echo.echo_api.ui

import kotlinx.coroutines.delay

public suspend fun RankListLoadCoroutine(fragment: NewCydanixTabFragment) {
  delay(500)
  fragment.loadRankList()
}
