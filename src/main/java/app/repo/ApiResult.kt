package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

/** The result the request classes in this package return: the app's one result wrapper. */
typealias ApiResult<T> = Resource<T>
