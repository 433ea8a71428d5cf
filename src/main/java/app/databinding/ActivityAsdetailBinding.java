/*
 * Holds typed references to every view and nested binding of a detail screen so callers reach them
 * without view lookups. These are a card, four included detail sections, eight header rows sharing
 * one binding type, a header include, a list include, a scroll view, a recycler view, a toolbar
 * and five labels. All of them are final and fixed once the constructor runs; only viewModel can
 * change afterwards. Storing a model in viewModel and pushing its data into the views is left to a
 * concrete subclass through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SanctionDetail;

public abstract class ActivityAsdetailBinding extends ViewDataBinding
{
    public final CardView cardView;
    /**
     * The only non-final field, so it may be null until a subclass's setViewModel stores a
     * SanctionDetail in it.
     */
    public SanctionDetail viewModel;
    public final LayoutAsDetailBinding includeFirst;
    public final LayoutFsDetailBinding includeSecond;
    public final LayoutGoiSanctionDetailBinding includeThird;
    public final LayoutGorSanctionDetailBinding includeFourth;
    public final ItemHeaderWithArrowBinding row1;
    public final ItemHeaderWithArrowBinding row2;
    public final ItemHeaderWithArrowBinding row3;
    public final ItemHeaderWithArrowBinding row4;
    public final ItemHeaderWithArrowBinding row5;
    public final ItemHeaderWithArrowBinding row6;
    public final ItemHeaderWithArrowBinding row7;
    public final ItemHeaderWithArrowBinding row8;
    public final LayoutTsDetailBinding includeHeader;
    public final LayoutItemWorkDetailBinding includeList;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public static final int DEFAULT_INDEX = 0;
    
    /**
     * Several parameters share a type, such as the eight ItemHeaderWithArrowBinding rows and the five
     * TextViews. Swapped arguments compile but bind the wrong views, so callers must keep this
     * order.
     */
    public ActivityAsdetailBinding(final Object o, final View view, final CardView cardView, final LayoutAsDetailBinding includeFirst, final LayoutFsDetailBinding includeSecond, final LayoutGoiSanctionDetailBinding includeThird, final LayoutGorSanctionDetailBinding includeFourth, final ItemHeaderWithArrowBinding row1, final ItemHeaderWithArrowBinding row2, final ItemHeaderWithArrowBinding row3, final ItemHeaderWithArrowBinding row4, final ItemHeaderWithArrowBinding row5, final ItemHeaderWithArrowBinding row6, final ItemHeaderWithArrowBinding row7, final ItemHeaderWithArrowBinding row8, final LayoutTsDetailBinding includeHeader, final LayoutItemWorkDetailBinding includeList, final NestedScrollView scrollView, final RecyclerView recyclerView, final Toolbar toolbar, final TextView label1, final TextView label2, final TextView label3, final TextView label4, final TextView label5) {
        // The third argument is the local field count the base class reserves for observable
        // fields; 14 slots are set aside here, and any observable field ids a subclass uses index
        // into those slots.
        super(o, view, 14);
        this.cardView = cardView;
        this.includeFirst = includeFirst;
        this.includeSecond = includeSecond;
        this.includeThird = includeThird;
        this.includeFourth = includeFourth;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.includeHeader = includeHeader;
        this.includeList = includeList;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }
    
    /**
     * Declared here so code holding only this abstract type can hand over a SanctionDetail; how it
     * reaches the views is up to the implementation.
     */
    public abstract void setViewModel(final SanctionDetail viewModel);
}
