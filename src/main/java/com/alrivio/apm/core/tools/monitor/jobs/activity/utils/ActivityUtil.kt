/*
 * Declares an internal singleton with no members.
 */
package com.alrivio.apm.core.tools.monitor.jobs.activity.utils

internal object ActivityUtil
