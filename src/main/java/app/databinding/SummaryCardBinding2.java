/*
 * Abstract binding for a scrolling summary card holding a floating action button, a CardView,
 * seven included LayoutClassAttendanceBinding rows, a NestedScrollView and three TextViews, all
 * set once in the constructor. The mShow flag has an abstract setter, setShow, that a subclass
 * must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class SummaryCardBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ExtendedFloatingActionButton floatingButton;

    /**
     * A boxed Boolean, so it can hold null as well as true or false; nothing in this class writes
     * it, and its setter is left abstract.
     */
    public Boolean mShow;

    public final TextView noteText;

    public final TextView labelText;

    public final TextView valueText;

    public final CardView summaryCard;

    public final LayoutClassAttendanceBinding rowOne;

    public final LayoutClassAttendanceBinding rowSix;

    public final LayoutClassAttendanceBinding rowTwo;

    public final LayoutClassAttendanceBinding rowThree;

    public final LayoutClassAttendanceBinding rowFour;

    public final LayoutClassAttendanceBinding rowFive;

    public final LayoutClassAttendanceBinding rowSeven;

    public final NestedScrollView scrollView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Rows bind by position, titleBinding to rowOne through titleBinding7 to rowSeven. The three
     * TextViews map in order to labelText, valueText and noteText, which differs from the order
     * the fields are declared in, so swapping two arguments of the same type swaps the views
     * without any error.
     */
    public SummaryCardBinding2(Object obj, View view, ExtendedFloatingActionButton extendedFloatingActionButton, CardView cardView, LayoutClassAttendanceBinding titleBinding, LayoutClassAttendanceBinding titleBinding2, LayoutClassAttendanceBinding titleBinding3, LayoutClassAttendanceBinding titleBinding4, LayoutClassAttendanceBinding titleBinding5, LayoutClassAttendanceBinding titleBinding6, LayoutClassAttendanceBinding titleBinding7, NestedScrollView nestedScrollView, TextView textView, TextView textView2, TextView textView3) {
        // The count of 7 matches the seven LayoutClassAttendanceBinding rows. Keep the two in step when a row is
        // added or removed.
        super(obj, view, 7);
        this.floatingButton = extendedFloatingActionButton;
        this.summaryCard = cardView;
        this.rowOne = titleBinding;
        this.rowTwo = titleBinding2;
        this.rowThree = titleBinding3;
        this.rowFour = titleBinding4;
        this.rowFive = titleBinding5;
        this.rowSix = titleBinding6;
        this.rowSeven = titleBinding7;
        this.scrollView = nestedScrollView;
        this.labelText = textView;
        this.valueText = textView2;
        this.noteText = textView3;
    }

    /**
     * Abstract here; each concrete binding decides how the value is stored and applied.
     */
    public abstract void setShow(Boolean show);
}
