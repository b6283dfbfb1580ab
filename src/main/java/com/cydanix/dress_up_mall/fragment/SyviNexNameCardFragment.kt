package com.cydanix.dress_up_mall.fragment

import contract.DressUpPresenterBase
import syvinex.SyviNexDecorationPresenter

/** The name cards tab of "my dress-up": the titles page over the member's name cards (wide items). */
class SyviNexNameCardFragment : SyviNexTitleFragment() {

    companion object {
        fun newInstance() = SyviNexNameCardFragment()
    }

    override val itemType: Int = 2

    override fun createPresenter(): DressUpPresenterBase =
        SyviNexDecorationPresenter(this, SyviNexDecorationPresenter.KIND_NAME_CARD)
}
