package app.repo

import android.content.Context
import api.ApiService

/**
 * Bundles a Context, which may be null, with the ApiService.
 */
class RepoDependencies(
    val context: Context?,
    val apiService: ApiService
)
