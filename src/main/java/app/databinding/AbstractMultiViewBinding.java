/*
 * Abstract binding base that holds four view references and two label objects. Each constructor
 * gives the root to ViewDataBinding with no observable fields. It then routes its four view
 * arguments into groupFirst, viewTwo, groupSecond and viewFour in its own order, so which field
 * holds which view depends on the constructor used.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMultiViewBinding extends ViewDataBinding {
    public final View viewFour;

    public final View groupFirst;

    public final View viewTwo;

    public final View groupSecond;

    public Object labelTop;

    public Object labelBottom;

    /**
     * Only this constructor fills labelTop and labelBottom; the other three leave both null.
     */
    public AbstractMultiViewBinding(Object _bindingComponent, View _root, ViewGroup groupFirst, View viewTwo, ViewGroup groupSecond, View viewFour, TextView labelTop, View labelBottom) {
        super(_bindingComponent, _root, 0);
        this.groupFirst = groupFirst;
        this.viewTwo = viewTwo;
        this.groupSecond = groupSecond;
        this.viewFour = viewFour;
        this.labelTop = labelTop;
        this.labelBottom = labelBottom;
    }

    /**
     * Every constructor must assign all four final view fields, or the class will not compile;
     * here they are filled in argument order.
     */
    public AbstractMultiViewBinding(Object _bindingComponent, View _root, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, 0);
        this.groupFirst = firstText;
        this.viewTwo = secondText;
        this.groupSecond = thirdText;
        this.viewFour = fourthText;
    }

    /**
     * The first view argument goes to viewFour and the three texts fill the other fields in order,
     * so argument position does not match field position.
     */
    public AbstractMultiViewBinding(Object _bindingComponent, View _root, View firstView, TextView secondText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, 0);
        this.viewFour = firstView;
        this.groupFirst = secondText;
        this.viewTwo = thirdText;
        this.groupSecond = fourthText;
    }

    /**
     * The two icons land in groupSecond and viewFour, and the texts land in groupFirst and
     * viewTwo.
     */
    public AbstractMultiViewBinding(Object _bindingComponent, View _root, AppCompatImageView firstIcon, AppCompatImageView secondIcon, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, 0);
        this.groupSecond = firstIcon;
        this.viewFour = secondIcon;
        this.groupFirst = thirdText;
        this.viewTwo = fourthText;
    }
}
