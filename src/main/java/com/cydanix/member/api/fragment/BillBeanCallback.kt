/*
 * Function object that hands each BillBean it is invoked with, null included, to handleBill
 * unchanged.
 */
package com.cydanix.member.api.fragment

import com.cydanix.feature.member.member_wallet.bean.BillBean

object BillBeanCallback :(BillBean?)->Unit{
    override fun invoke(bean: BillBean?) {
        handleBill(bean)
    }

    fun handleBill(bean: BillBean?){
    }

}
