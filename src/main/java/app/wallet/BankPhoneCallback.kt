/*
 * Callback invoked on submission with the entered bankCount and phone number.
 */
package app.wallet

interface BankPhoneCallback {
    fun onSubmit(bankCount: String, phoneNumber: String)
}
