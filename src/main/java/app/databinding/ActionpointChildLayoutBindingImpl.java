/*
 * Binding for a layout whose ten child views are found by id through viewIndexMap, with the root
 * view in slot 0. The constructor resolves those views, registers itself on the root and calls
 * invalidateAll, which requests a rebind. executeBindings has no variables to apply, so a pass
 * only clears dirtyFlags, and hasPendingBindings reports true until that pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenvetro.worksschememonitoring.R;

public final class ActionpointChildLayoutBindingImpl extends BaseDataBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is kept
     * for the root.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();

        viewIndexMap.put(R.id.container_main, 1);
        viewIndexMap.put(R.id.tv_issue_name, 2);
        viewIndexMap.put(R.id.layout_comment, 3);
        viewIndexMap.put(R.id.tv_comment_label, 4);
        viewIndexMap.put(R.id.tv_comment, 5);
        viewIndexMap.put(R.id.et_new_comment, 6);
        viewIndexMap.put(R.id.spinner_status, 7);
        viewIndexMap.put(R.id.btn_update_status, 8);
        viewIndexMap.put(R.id.history_icon, 9);
        viewIndexMap.put(R.id.info_icon, 10);
    }

    /**
     * Bit set of pending work; it starts fully set, and the constructor's invalidateAll replaces
     * it with 1.
     */
    public long dirtyFlags = -1;

    public ActionpointChildLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 11 covers slot 0 plus the ten mapped ids in slots 1 to 10.
        Object[] bindings =
                mapBindings(bindingComponent, root, 11, null, viewIndexMap);


        Button button = (Button) bindings[8];
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        EditText editText = (EditText) bindings[6];
        ImageView imageView = (ImageView) bindings[9];
        ImageView imageView1 = (ImageView) bindings[10];
        LinearLayout linearLayout1 = (LinearLayout) bindings[3];
        Spinner spinner = (Spinner) bindings[7];
        TextView textView = (TextView) bindings[5];
        TextView textView1 = (TextView) bindings[4];
        TextView textView2 = (TextView) bindings[2];
        LinearLayout linearLayout2 = (LinearLayout) bindings[0];

        linearLayout2.setTag(null);

        // Registers this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);

        // Marks the layout dirty and schedules the first executeBindings pass.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // Only resets the flags, under the same lock the other accessors use; no view values are
        // set here.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
