/*
 * Declares a Retrofit endpoint that loads the family member list for one janaadhaar ID.
 */
package api2

import app.model.JanaadhaarMember
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * With a Response return type, HTTP errors do not throw, so callers must check success and the
     * body themselves.
     */
    @GET("action/fetchJayFamily/{janaadhaarId}")
    suspend fun fetchFamily(
        @Path("janaadhaarId") janaadhaarId: String,
        @Query(value = "client_id") clientId: String
    ): Response<List<JanaadhaarMember>>


}
