/*
 * Adapter shared by oneplus, oppo and realme brands, inheriting all base behavior.
 */
package device

class OnePlusDevice : DeviceAdapter() {

}
