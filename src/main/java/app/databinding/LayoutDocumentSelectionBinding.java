/*
 * Base for a document selection layout with an action button, a list, and title and subtitle
 * texts. It also holds five variables, and subclasses must implement the setters for items, title
 * and subtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.datepicker.ItemActionHandler;

public abstract class LayoutDocumentSelectionBinding extends ViewDataBinding {

    // fields
    public final MaterialButton actionButton;
    public final RecyclerView recyclerList;
    public final TextView titleText;
    public final TextView subtitleText;
    // variables
    public ItemActionHandler mHandler;
    public ItemActionHandler mSelected;
    public String mTitle;
    public String mSubtitle;
    public ItemActionHandler mItems;

    public LayoutDocumentSelectionBinding(Object bindingComponent, View root, MaterialButton actionButton
            , RecyclerView recyclerList
            , TextView titleText
            , TextView subtitleText
    ) {
        // Passing 0 observable fields means the base watches nothing for changes.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItems(ItemActionHandler Items);

    public abstract void setTitle(String Title);

    public abstract void setSubtitle(String Subtitle);

}
