package com.velneto.register.sex

import androidx.annotation.StringRes

/**
 * One gender choice of the register page: its id (0 male, 1 female, as the presenter's gender),
 * the label shown and whether it is the chosen one.
 */
data class SexItem(
    val id: Int,
    @StringRes val titleRes: Int,
    var isSelected: Boolean = false
)
