/*
 * Product subtype with no members of its own, so it has every Product field and default.
 */
package com.cydanix.pay.api.bean

class AgentProduct : Product() {
}
