/*
 * Base for a report list layout that exposes a radio group and a list; it declares no variables
 * and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutInspectionReportListBinding extends ViewDataBinding {

    // fields
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerList;

    public LayoutInspectionReportListBinding(Object bindingComponent, View root, RadioGroup radioGroup
            , RecyclerView recyclerList
    ) {
        super(bindingComponent, root, 0);
        this.radioGroup = radioGroup;
        this.recyclerList = recyclerList;
    }

}
