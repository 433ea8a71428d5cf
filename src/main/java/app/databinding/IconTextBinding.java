package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public static final int NONE;
    public final ImageView imageLeft, imageRight;

    public final TextView titleText, subtitleText, footerText;

    static {
        NONE = 0;
    }

    public IconTextBinding(Object component, View root,
                              ImageView imageLeft, ImageView imageRight,
                              TextView titleText, TextView subtitleText, TextView footerText) {
        super(component, root, 0);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
