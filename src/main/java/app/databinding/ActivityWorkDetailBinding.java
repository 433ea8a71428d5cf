/*
 * Holds typed references to the work detail screen's views, including a nested binding for the
 * included toolbar layout, and a slot for the SanctionDetail shown in them. Subclasses pass the
 * views in the constructor's parameter order and supply setDetail, which takes the model to
 * display. The constructor only stores its arguments and reserves one observed field in the base
 * class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.model.SanctionDetail;

public abstract class ActivityWorkDetailBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below; nothing in this class reads it.
     */
    public static final int NONE;
    /**
     * This class never assigns it; a model only arrives through setDetail, which subclasses
     * implement.
     */
    public SanctionDetail model;
    public final TextView amountText;
    public final com.google.android.material.button.MaterialButton actionButton;
    /**
     * Binding of an included layout, so its views are reached through this object rather than held
     * directly here.
     */
    public final LayoutAddWorkProgressBinding includedToolbarBinding;
    public final NestedScrollView contentScrollView;
    public final TextView remarkText;

    public final TextView statusText;
    public final TextView idText;
    public final Toolbar toolbar;
    public final TextView headerText;
    public final TextView dateText;
    public final TextView typeText;
    public final TextView dateTimeText;

    public final TextView footerText;
    public final TextView codeText;
    public final TextView countText;
    public final TextView noteText;
    public final TextView summaryText;

    public final TextView numberText;

    static {
        NONE = 0;
    }

    /**
     * Parameters come in a different order from the field declarations, with actionButton first
     * and footerText last. Most neighbours are plain TextView, so a caller that swaps two of them
     * still compiles but writes values into the wrong view.
     */
    public ActivityWorkDetailBinding(Object component, View rootView,
                                 MaterialButton actionButton,
                                 LayoutAddWorkProgressBinding includedToolbarBinding,
                                 NestedScrollView contentScrollView,
                                 Toolbar toolbar,
                                 TextView headerText,
                                 TextView dateText,
                                 TextView amountText,
                                 TextView remarkText,
                                 TextView statusText,
                                 TextView numberText,
                                 TextView idText,
                                 TextView codeText,
                                 TextView typeText,
                                 TextView dateTimeText,
                                 TextView countText,
                                 TextView noteText,
                                 TextView summaryText,
                                 TextView footerText) {
        // The 1 reserves one slot in the base class for observing a field or nested binding.
        super(component, rootView, 1);
        this.amountText = amountText;

        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.dateText = dateText;

        this.includedToolbarBinding = includedToolbarBinding;
        this.contentScrollView = contentScrollView;

        this.numberText = numberText;
        this.typeText = typeText;
        this.remarkText = remarkText;
        this.statusText = statusText;

        this.idText = idText;
        this.codeText = codeText;

        this.dateTimeText = dateTimeText;
        this.countText = countText;
        this.noteText = noteText;
        this.summaryText = summaryText;

        this.footerText = footerText;
    }


    /**
     * The only abstract member, so each subclass decides how the model's values reach the views
     * above.
     */
    public abstract void setDetail(SanctionDetail model);

}
