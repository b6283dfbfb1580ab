/*
 * Result event of a purchase: Success carries the bought item, Error carries a message.
 */
package com.cydanix.dress_up_mall.family_mall.viewmodel

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListItem

/**
 * 购买结果
 */
sealed class BuyResult {
    data class Success(val item: FamilyMallListItem) : BuyResult()
    data class Error(val message: String) : BuyResult()
}
