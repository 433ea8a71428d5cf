/*
 * A shared no-argument function that does nothing, for use wherever some action must be supplied.
 */
package com.fenvetro.worksschememonitoring.ui.activity

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
