package com.fenvetro.worksschememonitoring.app.common

/**
 * The result that repositories, view models and screens pass around: a status, the data and the
 * server's message. The factories return the matching subtype, so callers may test either
 * `status` or `is Resource.Success`.
 */
open class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val message: String? = null
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    class Success<out T>(data: T?, message: String? = null) : Resource<T>(Status.SUCCESS, data, message)
    class Error<out T>(message: String?, data: T? = null) : Resource<T>(Status.ERROR, data, message)
    class Loading<out T>(data: T? = null) : Resource<T>(Status.LOADING, data)

    companion object {
        @JvmStatic @JvmOverloads
        fun <T> success(data: T?, message: String? = null): Resource<T> = Success(data, message)
        @JvmStatic @JvmOverloads
        fun <T> error(msg: String?, data: T? = null): Resource<T> = Error(msg, data)
        @JvmStatic @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Loading(data)
    }
}
