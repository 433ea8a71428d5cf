/*
 * Mirrors the three core polygon detail levels as singleton public objects. Each object carries
 * its core value, which setters pass down, while Factory maps core values back to the objects.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreServiceAreaPolygonDetail

/**
 * Used in network service area parameters to specfy how detailed the displayed service area polygon is.
 */
public sealed class ServiceAreaPolygonDetail(
    internal val coreServiceAreaPolygonDetail : CoreServiceAreaPolygonDetail
) {
    public object Generalized : ServiceAreaPolygonDetail(CoreServiceAreaPolygonDetail.GENERALIZED)
    public object Standard : ServiceAreaPolygonDetail(CoreServiceAreaPolygonDetail.STANDARD)
    public object High : ServiceAreaPolygonDetail(CoreServiceAreaPolygonDetail.HIGH)
    /**
     * Each core value maps to exactly one object, so a level read back after being set is the same
     * instance that was set.
     */
    internal object Factory {
        fun convertToPublic(
            coreServiceAreaPolygonDetail: CoreServiceAreaPolygonDetail
        ) : ServiceAreaPolygonDetail = when (coreServiceAreaPolygonDetail) {
            CoreServiceAreaPolygonDetail.GENERALIZED -> Generalized
            CoreServiceAreaPolygonDetail.STANDARD -> Standard
            CoreServiceAreaPolygonDetail.HIGH -> High
        }
    }
}
