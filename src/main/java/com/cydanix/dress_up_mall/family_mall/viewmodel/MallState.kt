/*
 * Mall state: IdleState initially and during loads, then Success data or Error message.
 */
package com.cydanix.dress_up_mall.family_mall.viewmodel

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListData

/**
 * 家族商城状态
 */
sealed class MallState {
    object IdleState : MallState()
    data class Success(val data: FamilyMallListData) : MallState()
    data class Error(val message: String) : MallState()
}
