/*
 * Reports true exactly when the home strong guide should not be shown.
 */
package com.cydanix.home

import guide.StrongGuideManager

object InverseStateProvider : () -> Boolean {
    override fun invoke(): Boolean = !StrongGuideManager.shouldShowHomeGuide()
}
