/*
 * Creates the ViewModel for an MVVMComponent by using reflection to find which concrete class
 * fills its third type argument. The component's class hierarchy is walked up to MVVMComponent,
 * and at each level type variables are replaced by the concrete classes they stand for. The result
 * is cached per component class, so the walk happens once per class. The ViewModel is then
 * obtained through the component's own viewModelStore.
 */
package component.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.exception.AppException
import viewmodel.createViewModelLazy
import com.alrivio.base.component.MVVMComponent
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ViewModelResolver {

    /**
     * Keyed by the concrete component class; entries are never removed.
     */
    private val typeCache = ConcurrentHashMap<Class<*>, GenericType>()

    fun <VM : ViewModel> resolve(component: MVVMComponent<*, *, *>): VM {
        val time = System.nanoTime()
        val componentClazz = component.javaClass
        val genericType = getCachedGenericType(componentClazz)
            ?: throw AppException("无法解析泛型类型: $componentClazz")
        // Index 2 is the ViewModel slot, so MVVMComponent<MyView, MyModel, MyVM> yields MyVM; the
        // cast to KClass<VM> is unchecked.
        val viewModelClass = genericType.actualTypeArguments[2].kotlin as KClass<VM>
        // NewInstanceFactory needs the ViewModel class to have a public no-argument constructor.
        val viewModel = createViewModelLazy(
            viewModelClass,
            { component.viewModelStore },
            { ViewModelProvider.NewInstanceFactory() }).value
        val costTime = (System.nanoTime() - time) / 1E6
        // Timing message; it is built but not written anywhere
        "time-end-1: $costTime, component=$component, genericType=$genericType"
        return viewModel
    }

    /**
     * Recursively carries concrete arguments up the superclass chain. Returns null only if the
     * chain ends without reaching MVVMComponent, and throws if a class on the way has no
     * parameterized superclass.
     */
    private fun findGenericType(clazz: Class<*>?, actualTypeArguments: Array<Class<*>>): GenericType? {
        clazz ?: return null
        if (clazz == MVVMComponent::class.java) {
            return GenericType(clazz, actualTypeArguments)
        }
        val genericSuperNode = clazz.genericSuperclass
        if (genericSuperNode !is ParameterizedType) {
            throw AppException("无法获取泛型超类: $clazz")
        }
        val typeVariables = clazz.typeParameters
        val typeArguments = genericSuperNode.actualTypeArguments
        // Example: for BaseComp<V, M, VM> : MVVMComponent<V, M, VM> with arguments [MyView,
        // MyModel, MyVM], the super arguments resolve to the same three classes, and the next call
        // reaches MVVMComponent.
        val resolveTypeArguments = resolveTypeArguments(typeVariables, actualTypeArguments, typeArguments)
        return findGenericType(clazz.superclass, resolveTypeArguments)
    }

    private fun getCachedGenericType(componentClazz: Class<*>): GenericType? {
        // The lambda runs only on a miss; a thrown AppException stores nothing, so a failing class
        // is re-parsed on every call.
        return typeCache.getOrPut(componentClazz) {
            // Cache-miss message; it is built but not written anywhere
            "未命中缓存，componentClazz=$componentClazz"
            parseGenericType(componentClazz)
        }
    }

    /**
     * Returns the lowest class whose direct superclass declares type parameters, e.g. MyComp when
     * MyComp extends BaseComp<...>.
     */
    private fun findGenericBaseClass(clazz: Class<*>): Class<*> {
        return if (clazz.superclass.typeParameters.isEmpty()) {
            findGenericBaseClass(clazz.superclass)
        } else clazz
    }

    private fun parseGenericType(componentClazz: Class<*>): GenericType {
        val baseClazz = findGenericBaseClass(componentClazz)
        val isParameterizedType = baseClazz.genericSuperclass is ParameterizedType
        if (!isParameterizedType) {
            throw AppException("无法获取泛型超类: $baseClazz")
        }
        val genericSuperNode = baseClazz.genericSuperclass as ParameterizedType
        // Only concrete classes are accepted at this first level; a type variable or a
        // parameterized argument such as List<String> throws.
        val typeArguments = genericSuperNode.actualTypeArguments.map {
            when (it) {
                is Class<*> -> it
                is TypeVariable<*> -> throw AppException("无法解析泛型类型变量: $it")
                else -> throw AppException("未知的泛型类型: $it")
            }
        }
        return findGenericType(baseClazz.superclass, typeArguments.toTypedArray())
            ?: throw AppException("无法找到 MVVMComponent 的泛型类型: $componentClazz")
    }

    private fun resolveTypeArguments(
        typeParameters: Array<out TypeVariable<*>>,
        actualTypeArguments: Array<Class<*>>,
        superTypeArguments: Array<Type>
    ): Array<Class<*>> {
        // Pairs parameters with arguments by position, so actualTypeArguments needs at least as
        // many entries as typeParameters.
        val typeVariablesMap = typeParameters.mapIndexed { index, classTypeVariable ->
            classTypeVariable.name to actualTypeArguments[index]
        }.toMap()
        val classType = superTypeArguments.map {
            when (it) {
                is Class<*> -> it
                is TypeVariable<*> -> typeVariablesMap[it.name]
                    ?: throw AppException("无法解析泛型类型变量: $it")
                else -> throw AppException("未知的泛型类型: $it")
            }
        }
        return classType.toTypedArray()
    }

    /**
     * Arrays compare by identity, so equality and hashing use their contents.
     */
    class GenericType(val clazz: Class<*>, val actualTypeArguments: Array<Class<*>>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as GenericType
            if (clazz != other.clazz) return false
            if (!actualTypeArguments.contentEquals(other.actualTypeArguments)) return false
            return true
        }

        override fun hashCode(): Int {
            var result = clazz.hashCode()
            result = 31 * result + actualTypeArguments.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "clazz={$clazz}, actualTypeArguments={${actualTypeArguments.contentToString()}}"
        }
    }
}
