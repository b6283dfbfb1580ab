package http

/**
 * The Retrofit annotations and types that the API interfaces name here.
 */
typealias GetRequest = retrofit2.http.GET

typealias HttpPost = retrofit2.http.POST

typealias HttpPut = retrofit2.http.PUT

typealias Query = retrofit2.http.Query

typealias Query2 = retrofit2.http.Query

typealias Field = retrofit2.http.Field

typealias Field2 = retrofit2.http.Field

typealias Body = retrofit2.http.Body

typealias FormUrlEncoded = retrofit2.http.FormUrlEncoded

typealias FormEncoded = retrofit2.http.FormUrlEncoded

typealias Multipart = retrofit2.http.Multipart

typealias Part = retrofit2.http.Part

typealias HttpException = retrofit2.HttpException
