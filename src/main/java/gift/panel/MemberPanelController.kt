/*
 * Sets a member panel's member provider and listener, and whether the new panel is used.
 */
package gift.panel

interface MemberPanelController {

    fun setGiftMemberListProvider(provider: GiftMemberProvider?)

    fun setMemberListener(listener: MemberPanel.MemberListener?)

    fun setUseNewMemberPanel(useNewPanel: Boolean)
}
