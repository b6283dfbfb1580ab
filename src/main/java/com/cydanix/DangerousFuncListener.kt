package com.cydanix

/**
 * Told by DangerousFuncChecker about the server's switches for functions that are hidden while
 * the app is under review (coin and diamond icons, wallet, task panel, red packets, real-person
 * check, elf). Each change is sent to every registered listener; a listener overrides only the
 * switches it shows.
 */
interface DangerousFuncListener {

    fun onNotReviewingChanged(notReviewing: Boolean) {}

    fun onWalletAccessChanged(opened: Boolean) {}

    fun onTaskPanelAccessChanged(opened: Boolean) {}

    fun onDiamondIconChanged(opened: Boolean) {}

    fun onCoinIconChanged(opened: Boolean) {}

    /** Hours left before the wallet tip is dismissed; 0 or less means no tip. */
    fun onDismissWalletHourChanged(hour: Int) {}

    fun onRedPacketAccessChanged(opened: Boolean) {}

    fun onRealHumanChanged(opened: Boolean) {}

    fun onElfAccessChanged(opened: Boolean) {}
}
