/*
 * Holds two images and three texts of a media picker dialog as final fields. It inflates that
 * layout through the default binding component, and the one-argument inflate passes no parent and
 * no attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutDialogMediaPickerBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * In the shown subclass, imageLeft is imgCamera (slot 2) and imageRight is imgDrive (slot 5).
     */
    public final ImageView imageLeft, imageRight;

    /**
     * In the shown subclass, titleText is txtCamera (slot 3), subtitleText is txtCancel (slot 8)
     * and footerText is txtDrive (slot 6).
     */
    public final TextView titleText, subtitleText, footerText;

    static {
        NONE = 0;
    }

    public LayoutDialogMediaPickerBinding(Object component, View root,
                              ImageView imageLeft, ImageView imageRight,
                              TextView titleText, TextView subtitleText, TextView footerText) {
        // Passes zero observable local fields, because the layout binds no variables.
        super(component, root, 0);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static LayoutDialogMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutDialogMediaPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_media_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
