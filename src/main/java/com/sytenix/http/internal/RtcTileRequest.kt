package com.sytenix.http.internal

import com.sytenix.httpcore.Response
import com.sytenix.internal.jni.CoreTileRequest
import java.util.concurrent.ConcurrentHashMap

/**
 * RTC network resource request for an items that inherits from [CoreTileRequest]
 */
internal class RtcTileRequest(
    coreTileRequest: CoreTileRequest
): RtcRequest(coreTileRequest) {

    private val coreTileRequest: CoreTileRequest = coreTileRequest

    /**
     * The cache is shared by every tile request in the process and keyed by host, so each host
     * keeps only its latest no-data ETag; a later no-data tile from that host overwrites it.
     */
    companion object {
        // No-data ETag cache.
        internal val noDataETags = ConcurrentHashMap<String, String>()
    }

    override fun handleResponse(result: Result<Response>) {
        val response = result.getOrNull()
        response?.let {
            // Use the No-data ETag optimization if a response has an ETag value.
            // If there is no ETag, default to standard network code path.
            if (it.eTag.isNotEmpty()) {
                if (coreTileRequest.isNoDataTile) {
                    // An ETag associated with a requested no-data tile. Add the ETag to a no-data ETag cache.
                    noDataETags[it.host] = it.eTag
                    super.handleResponse(result)
                } else {
                    // An ETag associated with a requested regular tile. Check if it exists in a no-data ETag cache.
                    val noDataETagExists = noDataETags[it.host]?.let { noDataETag -> noDataETag == it.eTag }
                    // No cached ETag for the host gives null, which takes the same standard path
                    // as a mismatch.
                    if (noDataETagExists == true) {
                        // No data tile data found. Silently replace response with a no-data image.
                        coreTileRequest.handleResponseNoDataTile()
                    } else {
                        super.handleResponse(result)
                    }
                }
            } else {
                super.handleResponse(result)
            }
        } ?: super.handleResponse(result)
    }
}
