/*
 * Routes element-removed notifications from the core listener to a MutableListImpl or an
 * ObservableListFlow, chosen by the kind set at construction. The stored target is cast to that
 * type and passed, with the removed element's index and value, to that type's static
 * onElementRemoved handler.
 */
package com.sytenix.internal.collections;

import com.sytenix.internal.jni.CoreElement;
import com.sytenix.internal.jni.CoreElementRemovedCallbackListener;

public final class ElementRemovedCallback implements CoreElementRemovedCallbackListener
{
    public final int kind;
    public final Object target;

    /**
     * kind and target must agree, because the cast in onElementRemoved depends on how they are
     * paired.
     */
    public ElementRemovedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onElementRemoved(
            long index,
            CoreElement element) {
        // kind 0 targets a MutableListImpl, any other kind an ObservableListFlow
        switch(kind) {
            case 0:
                MutableListImpl.onElementRemoved(
                    (MutableListImpl)target,
                    index,
                    element);
                break;
            default:
                // Every non-zero kind lands here, so the target must be an ObservableListFlow or
                // the cast throws ClassCastException.
                ObservableListFlow.onElementRemoved(
                    (ObservableListFlow)target,
                    index,
                    element);
                break;
        }
    }
}
