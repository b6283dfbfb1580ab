/*
 * Attaches a LoginCallback to a login component; the nullable parameter lets null be passed.
 */
package app.login

interface LoginListenable {

    fun setListener(listener: LoginCallback?)
}
