package app.net

import okhttp3.internal.closeQuietly
import okhttp3.internal.concurrent.Task
import app.net.RealConnection
import okhttp3.internal.connection.RealConnectionPool

/**
 * Periodic pool cleanup: evicts the longest idle connection once it has been idle for the
 * keep-alive duration or the pool holds more idle connections than allowed, and otherwise
 * returns the delay in nanoseconds until the next run (-1 when the pool is empty).
 */
class IdleConnectionCleaner(
    val pool: RealConnectionPool,
    name: String,
) : Task(
    name = name,
    cancelable = true
) {
    override fun runOnce(): Long {
        return with(pool) {
            // One timestamp serves the whole pass, and the recheck before eviction compares
            // against this same value.
            val now = System.nanoTime()
            var idleCount = 0
            var inUseCount = 0
            var longestIdleConnection: RealConnection? = null
            // Starts below any real idle duration, so the first idle connection seen always
            // becomes the candidate.
            var longestIdleDurationNs = Long.MIN_VALUE

            // Find either a connection to evict, or the time that the next eviction is due.
            for (connection in connections) {
                synchronized(connection) {
                    // If the connection is in use, keep searching.
                    if (pruneAndGetAllocationCount(connection, now) > 0) {
                        inUseCount++
                        return@synchronized
                    }

                    idleCount++

                    // Track the connection that has been idle the longest.
                    val idleDurationNs = now - connection.idleAtNs
                    if (idleDurationNs > longestIdleDurationNs) {
                        longestIdleDurationNs = idleDurationNs
                        longestIdleConnection = connection
                    }
                }
            }

            when {
                // The longest idle connection is due for eviction now.
                longestIdleDurationNs >= this.keepAliveDurationNs ||
                        idleCount > this.maxIdleConnections -> {
                    val connection = longestIdleConnection!!
                    synchronized(connection) {
                        // Give up if the connection is no longer idle or no longer the longest idle one.

                        if (connection.calls.isNotEmpty()) return 0L

                        // idleAtNs changes if the connection was used and released after the scan,
                        // so the sum no longer equals now and the pass reruns instead of evicting.
                        if (connection.idleAtNs + longestIdleDurationNs != now) {
                            return 0L
                        }

                        // Set before removal so no new exchange starts on a connection that is
                        // about to be closed.
                        connection.noNewExchanges = true
                        connections.remove(connection)
                    }
                    // The socket is closed outside the connection lock.
                    connection.socket!!.closeQuietly()
                    if (connections.isEmpty()) cleanupQueue.cancelAll()

                    // Zero asks for an immediate rerun, since another connection may also be
                    // evictable.
                    return 0L
                }

                // A connection will be ready to evict later.
                idleCount > 0 -> {
                    // With a 300 s keep-alive and 120 s longest idle, the next run is due in 180
                    // s.
                    return keepAliveDurationNs - longestIdleDurationNs
                }

                // All connections are in use. It'll be at least the keep alive duration 'til we run again.
                inUseCount > 0 -> {
                    return keepAliveDurationNs
                }

                else -> {
                    return -1L
                }
            }
        }
    }

}
