/*
 * Abstract binding with two view references fixed at construction and two untyped extra fields.
 * Only the second constructor fills the extra fields, so after the first constructor extraData and
 * extraInfo stay null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final View contentView;
    public final View footerView;

    public Object extraData;

    public Object extraInfo;

    public ContainerBinding(Object component, View root, View content, View footer) {
        super(component, root, 0);
        this.contentView = content;
        this.footerView = footer;
    }

    public ContainerBinding(Object component, View root, View content, View footer, View data, View info) {
        super(component, root, 0);
        this.contentView = content;
        this.footerView = footer;
        this.extraData = data;
        this.extraInfo = info;
    }
}
