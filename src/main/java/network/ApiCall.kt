package network

/**
 * The HTTP call of the API interfaces, with its callback and response: Retrofit's own types.
 */
typealias ApiCall<T> = retrofit2.Call<T>

typealias Callback2<T> = retrofit2.Callback<T>

typealias Response2<T> = retrofit2.Response<T>
