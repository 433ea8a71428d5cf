/*
 * Holds a card, a title, an expandable list and an empty-state text as final fields, each set once
 * by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAllstudentAttendanceBinding extends ViewDataBinding {

    public static final int DEFAULT_INCLUDE = 0;

    public final CardView cardView;

    public final TextView emptyText;

    public final ExpandableListView listView;

    public final TextView titleText;

    /**
     * Arguments arrive in the order card, title, list, empty text, which differs from the field
     * order. DEFAULT_INCLUDE, 0, is passed as the base observable field count.
     */
    public FragmentAllstudentAttendanceBinding(Object bindingComponent, View root, CardView cardView, TextView titleText, ExpandableListView listView, TextView emptyText) {
        super(bindingComponent, root, DEFAULT_INCLUDE);
        this.cardView = cardView;
        this.titleText = titleText;
        this.listView = listView;
        this.emptyText = emptyText;
    }
}
