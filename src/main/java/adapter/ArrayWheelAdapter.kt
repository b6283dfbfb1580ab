package adapter

/** The picker wheel's list adapter, under the name the profile picker uses. */
typealias ArrayWheelAdapter<T> = com.contrarywind.adapter.ArrayWheelAdapter<T>
