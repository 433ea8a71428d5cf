package com.sytenix.portal

/**
 * Used to make a suspendable method call.
 */
internal class PortalLoadCoroutine(private val portal: Portal) {

    suspend fun run() {
        // Suspends the caller for as long as portal.load() suspends.
        portal.load()
    }

}
