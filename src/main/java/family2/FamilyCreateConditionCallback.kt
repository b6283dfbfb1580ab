/*
 * Callback receiving a possibly null family creation condition to show.
 */
package family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition

interface FamilyCreateConditionCallback {
    fun showCreateCondition(condition: FamilyCreateCondition?)
}
