package event

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListItem

/**
 * Posted by a family mall tab after an item was bought with family coins. It is a
 * [BuySuccessEvent], so the mall page's balance refresh receives it too.
 */
class FamilyMallBuyEvent(val item: FamilyMallListItem?) : BuySuccessEvent()
