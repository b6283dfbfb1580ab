package app.event9

import statistics.BaseEvent

/**
 * 激活
 */

class InstallEvent : BaseEvent("AppInstall")
