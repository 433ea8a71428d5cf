/*
 * Builds a saved-state Bundle for one of five owners chosen by a. Branch 0 stores the activity
 * result registry in parallel lists, and branch 1 moves its lifecycle to ON_STOP and returns an
 * empty bundle. Branches 2 and 3 hand off to the owner's own method. The last branch saves the
 * navigation graph id.
 */
package androidx.activity

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.a0_2
import androidx.lifecycle.g0_2
import androidx.navigation.fragment.NavHostFragment

import java.util.ArrayList

/**
 * Saved state provider that builds the state of [b]; [a] selects how.
 */
class f_2(@JvmField val a: Int, @JvmField val b: Any?) : androidx.savedstate.a_2.b_2 {
    override fun a(): Bundle {
        when (a) {
            0 -> {
                val activity = b as ComponentActivity
                val bundle = Bundle()
                val registry = activity.B
                val keysToRequestCodes = registry.b
                // Both lists come from the same map's values and keys, so position i in one
                // matches position i in the other.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                    ArrayList(keysToRequestCodes.values))
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", ArrayList(keysToRequestCodes.keys))
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", ArrayList(registry.d))
                // The pending results are cloned, so later changes to the registry do not alter
                // the saved bundle.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", registry.g.clone() as Bundle)
                return bundle
            }
            1 -> {
                val fragmentActivity = b as androidx.fragment.app.r_2
                // Keeps calling s with a fresh r() until it returns false; the loop has no body.
                while (androidx.fragment.app.r_2.s(fragmentActivity.r())) {
                }
                fragmentActivity.K.f(androidx.lifecycle.j_2.a_2.ON_STOP)
                return Bundle()
            }
            2 -> {
                return (b as a0_2).U()
            }
            3 -> {
                return g0_2.a(b as g0_2)
            }
            else -> {
                val fragment = b as NavHostFragment
                val graphId = fragment.q0
                // A graph id of 0 means there is no graph to save, so the shared empty bundle is
                // returned.
                return if (graphId != 0) {
                    bundleOf("android-support-nav:fragment:graphId" to graphId)
                } else {
                    Bundle.EMPTY
                }
            }
        }
    }
}
