/*
 * Thin wrappers over framework calls: a typed parcelable read from a bundle, and registration of a
 * back callback.
 */
package app.listeners;

import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.model.TenderAssignmentDetail;

public final class CompatUtil {
    /**
     * Returns null when the "args_tender_data" key is absent; a null bundle throws
     * NullPointerException.
     */
    public static Object getTenderData(Bundle arguments) {
        return arguments.getParcelable("args_tender_data", TenderAssignmentDetail.class);
    }
    /**
     * Overlay priority puts this callback ahead of default-priority back callbacks.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher getOnBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        getOnBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, onBackInvokedCallback);
    }
}
