package app.repo

import android.content.Context
import api.ApiService

/**
 * Holds the Context that wraps each call and the service the calls use.
 */
class AuthRepository(
    val context: Context,
    val apiServices: ApiService
)
