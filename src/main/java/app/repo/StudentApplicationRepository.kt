/*
 * Bundles the context and API service used by StudentApplicationListFetch.
 */
package app.repo

import android.content.Context
import api.ApiService

class StudentApplicationRepository(
    val applicationContext: Context,
    val apiService: ApiService
)
