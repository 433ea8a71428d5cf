/*
 * Exposes the card, header binding and label of fragment_monthly_reporting as final fields, and
 * inflates that layout through ViewDataBinding.inflateInternal with the default binding component.
 * FragmentMonthlyReportingBindingImpl builds the instance: it fills these fields from mapBindings
 * slots 3, 1 and 5 and sets the header's title and subtitle on a full rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a card with an included header binding and a label.
 */
public abstract class FragmentMonthlyReportingBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The fields are set once here. The subclass passes the month selector card as cardView and
     * txtMonth as labelView.
     */
    public FragmentMonthlyReportingBinding(Object obj, View view0, CardView cardView0, LayoutShowMsgBtnBinding itemHeaderBaseBinding0, TextView textView0) {
        // Passes one local field, so ViewDataBinding keeps one tracked observable slot.
        super(obj, view0, 1);
        this.cardView = cardView0;
        this.headerBinding = itemHeaderBaseBinding0;
        this.labelView = textView0;
    }

    public final CardView cardView;
    public final LayoutShowMsgBtnBinding headerBinding;
    public final TextView labelView;

    /**
     * Inflates with no parent and without attaching, so the caller adds the root view to a
     * hierarchy itself.
     */
    public static FragmentMonthlyReportingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout id chooses which generated binding DataBindingUtil builds.
     */
    public static FragmentMonthlyReportingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monthly_reporting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
