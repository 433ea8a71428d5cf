/*
 * Holds the views of the student attendance screen and the showSummary variable.
 * FragmentStudentAttendanceBindingImpl supplies the views from mapBindings. Its setShowSummary
 * stores the value, sets dirty bit 0x80 and requests a rebind. executeBindings then makes
 * floatingButton and summaryCard clickable only when showSummary is true.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Base of the student attendance screen's binding (fragment_student_attendance): the submit button,
 * the summary card, seven class rows, the hostel texts and the date.
 */
public abstract class FragmentStudentAttendanceBinding extends ViewDataBinding {

    public final ExtendedFloatingActionButton floatingButton;

    public final CardView summaryCard;

    /**
     * The subclass fills the rows from slots 7, 4, 5, 6, 8, 9 and 10, in that order. On a full
     * rebind it titles them class IX, VI, VII, VIII, X, XI and XII, so rowOne holds IX.
     */
    public final LayoutClassAttendanceBinding rowOne;

    public final LayoutClassAttendanceBinding rowTwo;

    public final LayoutClassAttendanceBinding rowThree;

    public final LayoutClassAttendanceBinding rowFour;

    public final LayoutClassAttendanceBinding rowFive;

    public final LayoutClassAttendanceBinding rowSix;

    public final LayoutClassAttendanceBinding rowSeven;

    /**
     * This is the root view, from slot 0.
     */
    public final NestedScrollView scrollView;

    public final TextView txtDate;

    public final TextView txtHostelAddress;

    public final TextView txtHostelInfo;

    /**
     * When bound, a null value counts as false. Set it through setShowSummary so that a rebind is
     * scheduled.
     */
    public Boolean showSummary;

    public FragmentStudentAttendanceBinding(Object bindingComponent, View root, ExtendedFloatingActionButton floatingButton,
            CardView summaryCard, LayoutClassAttendanceBinding rowOne, LayoutClassAttendanceBinding rowTwo, LayoutClassAttendanceBinding rowThree, LayoutClassAttendanceBinding rowFour,
            LayoutClassAttendanceBinding rowFive, LayoutClassAttendanceBinding rowSix, LayoutClassAttendanceBinding rowSeven, NestedScrollView scrollView,
            TextView txtDate, TextView txtHostelAddress, TextView txtHostelInfo) {
        super(bindingComponent, root, 7);
        this.floatingButton = floatingButton;
        this.summaryCard = summaryCard;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.scrollView = scrollView;
        this.txtDate = txtDate;
        this.txtHostelAddress = txtHostelAddress;
        this.txtHostelInfo = txtHostelInfo;
    }

    /**
     * The implementation sets dirty bit 0x80, notifies and requests a rebind. Writing the field
     * directly does none of these.
     */
    public abstract void setShowSummary(Boolean showSummary);
}
