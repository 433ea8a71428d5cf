/*
 * Holds view references for two different layouts through two constructors, each filling a
 * different subset of fields. The first takes a content view and six text views. The second puts
 * two AppCompatEditText views into the textViewN and textViewO slots and stores two Guidelines as
 * plain Objects.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

// Shared by two layouts; fields that a constructor does not set stay null.
public abstract class TextFieldsBinding extends ViewDataBinding {

    /**
     * Both constructors set these final fields.
     */
    public final TextView textViewI;
    public final TextView textViewJ;
    public final TextView textViewK;
    public final TextView textViewL;

    public final TextView textViewN;
    public final TextView textViewO;

    /**
     * Each of these is set by only one constructor: contentView by the first, and the guidelines
     * by the second.
     */
    public View contentView;
    public Object guidelineP;
    public Object guidelineQ;

    public TextFieldsBinding(Object _bindingComponent, View _root, View contentView, TextView textViewI, TextView textViewJ, TextView textViewK, TextView textViewL, TextView textViewN, TextView textViewO) {
        // The 0 is the local field count; no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.contentView = contentView;
        this.textViewI = textViewI;
        this.textViewJ = textViewJ;
        this.textViewK = textViewK;
        this.textViewL = textViewL;
        this.textViewN = textViewN;
        this.textViewO = textViewO;
    }

    public TextFieldsBinding(Object _bindingComponent, View _root, AppCompatEditText editTextN, AppCompatEditText editTextO, Guideline guidelineP, Guideline guidelineQ, TextView textViewI, TextView textViewJ, TextView textViewK, TextView textViewL) {
        super(_bindingComponent, _root, 0);
        // This assignment compiles because AppCompatEditText is a TextView subclass. Code that
        // reads these fields as TextView therefore works with both layouts.
        this.textViewN = editTextN;
        this.textViewO = editTextO;
        // Stored as Object, so a caller needs a cast back to Guideline before using them as
        // guidelines.
        this.guidelineP = guidelineP;
        this.guidelineQ = guidelineQ;
        this.textViewI = textViewI;
        this.textViewJ = textViewJ;
        this.textViewK = textViewK;
        this.textViewL = textViewL;
    }

}
