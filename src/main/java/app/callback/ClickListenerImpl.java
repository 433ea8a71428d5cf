package app.callback;

import android.view.View;

/**
 * The click listener that a binding sets on its views: it hands each click on to the binding. The
 * number tells the binding's click sources apart.
 */
public final class ClickListenerImpl implements View.OnClickListener {

    public interface ClickCallback {
        void onClick();
    }

    private final ClickCallback callback;
    final int sourceId;

    public ClickListenerImpl(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick();
    }
}
