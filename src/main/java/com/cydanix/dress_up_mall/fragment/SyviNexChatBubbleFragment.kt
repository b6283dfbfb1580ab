package com.cydanix.dress_up_mall.fragment

import contract.DressUpPresenterBase
import syvinex.SyviNexDecorationPresenter

/** The chat bubbles tab of "my dress-up": the titles page over the member's chat bubbles (wide items). */
class SyviNexChatBubbleFragment : SyviNexTitleFragment() {

    companion object {
        fun newInstance() = SyviNexChatBubbleFragment()
    }

    override val itemType: Int = 2

    override fun createPresenter(): DressUpPresenterBase =
        SyviNexDecorationPresenter(this, SyviNexDecorationPresenter.KIND_CHAT_BUBBLE)
}
