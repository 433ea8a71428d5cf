/*
 * Routes warning-change notifications from the core listener to one of two owners, chosen by the
 * kind fixed at construction. The stored target is cast to the owner type that matches kind, then
 * handed with the warning to that type's static onWarningChanged handler.
 */
package com.sytenix.geotriggers;

import com.sytenix.internal.jni.CoreError;
import com.sytenix.internal.jni.CoreWarningChangedCallbackListener;
import com.sytenix.location.IndoorsLocationDataSource;

public final class WarningChangedCallback implements CoreWarningChangedCallbackListener
{
    public final int kind;
    public final Object target;

    /**
     * kind and target must agree, because the cast in warningChanged depends on how they are
     * paired.
     */
    public WarningChangedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void warningChanged(
            CoreError warning) {
        // kind 0 targets a GeotriggerMonitor, any other kind an IndoorsLocationDataSource
        switch(kind) {
            case 0:
                GeotriggerMonitor.onWarningChanged(
                    (GeotriggerMonitor)target,
                    warning);
                break;
            default:
                // Every non-zero kind lands here, so the target must be an
                // IndoorsLocationDataSource or the cast throws ClassCastException.
                IndoorsLocationDataSource.onWarningChanged(
                    (IndoorsLocationDataSource)target,
                    warning);
                break;
        }
    }
}
