package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

/** The repositories' name for the one result wrapper. */
typealias ApiResult<T> = Resource<T>
