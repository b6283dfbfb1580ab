/*
 * Statistics event that only passes the name pull_page_up to BaseEvent.
 */
package app.pullup

import statistics.BaseEvent

class PullPageUp : BaseEvent("pull_page_up")
