/*
 * A suspend wrapper that runs notifyDataSetChanged on the caller's context without switching
 * dispatcher.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

suspend fun FamilyMemberTabAdapter.notifyDataSetChangedCoroutine() {
    notifyDataSetChanged()
}
