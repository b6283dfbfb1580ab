/*
 * Subclassing Gson's TypeToken exposes the String type object used for injection.
 */
package com.cydanix.member.info.frament

import com.google.gson.reflect.TypeToken

class MemberInfoDialogInjectionIdType : TypeToken<String>() {
}
