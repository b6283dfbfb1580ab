/*
 * Reports whether binding succeeded, along with the bankCount and phone number used.
 */
package app.wallet

interface BindFinishCallback {
    fun onBindFinish(isSuccess: Boolean, bankCount: String, phoneNumber: String)
}
