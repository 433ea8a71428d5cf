package app.callback;

import android.view.View;

/** The long click listener that a binding sets on its views: it hands each long click on to it. */
public final class LongClickListener implements View.OnLongClickListener {

    public interface LongClickCallback {
        boolean onLongClick(View view);
    }

    private final LongClickCallback callback;

    public LongClickListener(LongClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View view) {
        return callback.onLongClick(view);
    }
}
