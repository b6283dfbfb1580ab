package com.velneto.ui.res.jackpot

/** The "jackpot_pool_update" push: the same pool state as the jackpot info request returns. */
typealias JackpotPoolUpdateBean = JackpotInfoBean
