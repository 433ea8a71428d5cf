/*
 * Binds the login screen layout to fields of its superclass. The static table gives ten view ids
 * their slots in the array that view mapping fills. The private constructor hands four of those
 * views to the superclass: btnSignIn, half_circle, tietPassword and tietSSOId. No variables or
 * expressions are bound, so the rebind cycle only raises and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenvetro.worksschememonitoring.R;

public final class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Maps each view id to its index in the bindings array. Index 0 is kept for the root, so ids
     * start at 1 and mapBindings is asked for 11 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     * The invalidateAll call in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.half_circle, 1);
        sViewsWithIds.put(R.id.imgLogo, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.login_card, 4);
        sViewsWithIds.put(R.id.txtTitleLogin, 5);
        sViewsWithIds.put(R.id.tilSSOId, 6);
        sViewsWithIds.put(R.id.tietSSOId, 7);
        sViewsWithIds.put(R.id.tilPassword, 8);
        sViewsWithIds.put(R.id.tietPassword, 9);
        sViewsWithIds.put(R.id.btnSignIn, 10);
    }

    public ActivityLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ExtendedFloatingActionButton) bindings[10]
                , (View) bindings[1]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under the R.id.dataBinding key lets a lookup from the root view
        // return it. invalidateAll then schedules the first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, because nothing is bound. hasPendingBindings then
        // returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
