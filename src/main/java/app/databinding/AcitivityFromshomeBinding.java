/*
 * Abstract data-binding base that keeps the two MaterialCardView references and the Toolbar
 * supplied by a subclass as final fields. It passes zero as the local field count to
 * ViewDataBinding, so it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AcitivityFromshomeBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public AcitivityFromshomeBinding(Object obj, View view0, MaterialCardView materialCardView0, MaterialCardView materialCardView1, Toolbar toolbar0) {
        super(obj, view0, 0);
        this.firstCard = materialCardView0;
        this.secondCard = materialCardView1;
        this.toolbar = toolbar0;
    }

    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final Toolbar toolbar;
}
