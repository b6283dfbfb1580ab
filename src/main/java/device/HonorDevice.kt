/*
 * Honor adapter that keeps every DeviceAdapter behavior, including the Build.MODEL model lookup.
 */
package device

class HonorDevice : DeviceAdapter() {

}
