package mall

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListItem

/**
 * One tab of the family mall: the items of one category and that category's type.
 */
class MallTab(val items: List<FamilyMallListItem>, val categoryType: Int)
