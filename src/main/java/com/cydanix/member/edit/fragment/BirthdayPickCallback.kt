/*
 * Passes a birthday from the dialog to the fragment's updateBirthDay, dropping values that
 * isNullish rejects.
 */
package com.cydanix.member.edit.fragment

import app.text.isNullish

class BirthdayPickCallback(private val fragment: MemberEditFragment) : Function1<String?, Unit> {
    override fun invoke(birthday: String?) {
        if (!birthday.isNullish()) {
            fragment.updateBirthDay(birthday)
        }
    }
}
