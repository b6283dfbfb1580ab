// Short package name standing for Retrofit's HTTP annotations (retrofit2.http).
package Et

typealias a_2 = retrofit2.http.Body
typealias Body = retrofit2.http.Body
typealias b_2 = retrofit2.http.DELETE
typealias c_2 = retrofit2.http.Field
typealias Field = retrofit2.http.Field
typealias e_2 = retrofit2.http.FormUrlEncoded
typealias FormUrlEncoded = retrofit2.http.FormUrlEncoded
typealias f_2 = retrofit2.http.GET
typealias GET = retrofit2.http.GET
typealias i_2 = retrofit2.http.Header
typealias l = retrofit2.http.Multipart
typealias o_2 = retrofit2.http.POST
typealias POST = retrofit2.http.POST
typealias p = retrofit2.http.PUT
typealias PUT = retrofit2.http.PUT
typealias q_2 = retrofit2.http.Part
typealias s_2 = retrofit2.http.Path
typealias t_2 = retrofit2.http.Query
typealias Query = retrofit2.http.Query
typealias u_2 = retrofit2.http.QueryMap
