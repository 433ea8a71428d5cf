/*
 * Holds two instances of the same ApiService interface under separate names for callers.
 */
package api2

class ApiServices(
    val jsonApiService: ApiService,
    val rawXmlApiService: ApiService
)
