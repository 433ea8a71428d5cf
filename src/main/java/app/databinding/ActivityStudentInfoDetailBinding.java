/*
 * Declares the toolbar and the two text views of the student detail screen, which subclasses must
 * supply. Its inflate helpers turn the activity_student_info_detail layout into a binding through
 * the data binding library's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.model.StudentDetail;

public abstract class ActivityStudentInfoDetailBinding extends ViewDataBinding {

    public static final int FLAGS_NONE = 0;
    /**
     * Public and never assigned in this class, so whoever holds the binding sets it directly.
     */
    public StudentDetail viewModel;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialTextView subtitleText;

    public ActivityStudentInfoDetailBinding(Object _bindingComponent, View _root, MaterialTextView titleText
            , Toolbar toolbar, MaterialTextView subtitleText) {
        // FLAGS_NONE passes zero as the count of locally observed fields, so this binding tracks
        // no observable of its own.
        super(_bindingComponent, _root, FLAGS_NONE);
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }

    public static ActivityStudentInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false. The returned root view is therefore
        // detached and has no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityStudentInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_info_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
