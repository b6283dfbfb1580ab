/*
 * Statistics event with the fixed name pull_down_refresh and no extra fields.
 */
package app.uikit

import statistics.BaseEvent

class PullDownRefresh : BaseEvent("pull_down_refresh")
