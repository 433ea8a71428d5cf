package app.repo

import android.content.Context
import api.ApiService

/**
 * Shared by WardenActionPointFetch and ActionPointUpdate; its nullable context goes to
 * safeApiCall.
 */
class ActionPointRepository(
    val context: Context?,
    val apiService: ApiService
)
