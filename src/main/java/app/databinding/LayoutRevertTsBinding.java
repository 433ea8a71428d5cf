/*
 * Declares the view fields of a dialog layout with an input field and confirm and cancel buttons;
 * it tracks no observable fields and holds no data variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LayoutRevertTsBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final EditText inputField;

    public LayoutRevertTsBinding(Object component, View root, MaterialButton confirmButton, MaterialButton cancelButton, EditText inputField) {
        super(component, root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputField = inputField;
    }
}
