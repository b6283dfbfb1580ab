// Short package name standing for Retrofit's core types (retrofit2).
package Bt

typealias b_2<T> = retrofit2.Call<T>
typealias Call<T> = retrofit2.Call<T>
typealias d_2<T> = retrofit2.Callback<T>
typealias E_2<T> = retrofit2.Response<T>
typealias F_2 = retrofit2.Retrofit
typealias i_2<F, T> = retrofit2.Converter<F, T>
