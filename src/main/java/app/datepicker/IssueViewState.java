package app.datepicker;

import android.view.View;

/**
 * Handler of the tender and work order rows: a long press selects the row's model for editing, a
 * tap on its work order link opens it.
 */
public interface IssueViewState<T> {
    void onItemSelected(View view, T model);

    default void onItemClick(T model) {
    }
}
