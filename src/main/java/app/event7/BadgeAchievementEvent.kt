package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.badge.BadgeBean

/**
 * A badge was lit up; shown as a global float.
 */
class BadgeAchievementEvent(val badge: BadgeBean) : EventBase()
