package network

/**
 * The HTTP call of the API interfaces: Retrofit's own type.
 */
typealias ApiCall<T> = retrofit2.Call<T>
