/*
 * Abstract binding that exposes one ExpandableListView and passes a local field count of zero to
 * ViewDataBinding, so it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ExpandableListView expandableList;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExpandableListBinding2(Object obj, View view, ExpandableListView expandableListView) {
        super(obj, view, 0);
        this.expandableList = expandableListView;
    }
}
