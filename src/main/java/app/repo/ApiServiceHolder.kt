package app.repo

import android.content.Context
import api.ApiService

// Holds the context and the API service
class ApiServiceHolder(val context: Context, val apiService: ApiService)
