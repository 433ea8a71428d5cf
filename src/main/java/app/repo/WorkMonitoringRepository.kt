/*
 * Holds a context and ApiService but declares no calls.
 */
package app.repo

import android.content.Context
import api.ApiService

class WorkMonitoringRepository(
    val context: Context,
    val apiServices: ApiService
)
