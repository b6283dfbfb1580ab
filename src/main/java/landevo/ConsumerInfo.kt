/*
 * Keeps a consumer class with its name, reloads it by name when the reference is null, and builds
 * CallConsumer instances from it.
 */
package landevo

import routing.CallConsumer

class ConsumerInfo(clazz: Class<*>) {

    var clazz: Class<*>? = clazz
    var classname: String = clazz.name

    /**
     * 获取类信息
     */
    fun getConsumerClass(): Class<*> {
        if (clazz == null) {
            clazz = Class.forName(classname)
        }
        return clazz!!
    }

    fun newConsumer(): CallConsumer {
        // Needs a public no-argument constructor and a class implementing CallConsumer, otherwise
        // this throws.
        return getConsumerClass().getConstructor().newInstance() as CallConsumer
    }

    override fun toString(): String {
        return "ConsumerInfo(classname=$classname)"
    }
}
