/*
 * Holds the dashboard fragment's four bar charts, its scroll container, a title and eleven nested
 * bindings for included layouts, and inflates the fragment_dashboard layout into it. Both inflate
 * overloads go through ViewDataBinding.inflateInternal with the default binding component. The
 * one-argument form passes no parent and does not attach. The constructor only stores its
 * arguments, so which view lands in which field depends entirely on argument position.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block; nothing in this class reads it.
     */
    public static final int NONE;
    public final BarChart chartDaily;
    public final BarChart chartWeekly;
    public final BarChart chartMonthly;
    public final BarChart chartYearly;
    public final NestedScrollView scrollView;


        /**
         * The include field names do not match their types; for example, includeHeader holds a
         * LayoutFundTransferPendingHintBinding and includeStatus a LayoutShowMsgBtnBinding. Go by
         * the type when wiring views.
         */
        public final LayoutFundTransferPendingHintBinding includeHeader;
        public final LayoutFundTransferCountHintBinding includeFilter;
        public final LayoutDashboardFilterBinding includeSummary;
        public final LayoutInspectionResponseAlertBinding includeStats;
        public final LayoutShowMsgBtnBinding includeStatus;

        /**
         * These four fields share one type, so which included card each one holds depends only on
         * constructor argument order.
         */
        public final LayoutHeaderCardBinding cardRevenue, cardExpense, cardProfit, cardBalance;

        public final LayoutWorkPendingHintBinding includeLegend;
        public final LayoutWorkProgressHintBinding includeFooter;
        public final MaterialTextView titleText;

    static {
        NONE = 0;
    }

    /**
     * The constructor arguments follow the order below. Swapping two same-typed arguments, such as
     * two LayoutHeaderCardBinding cards, compiles but misassigns them.
     */
    public FragmentDashboardBinding(
            Object component, View root,
            BarChart chartDaily, BarChart chartWeekly,
            BarChart chartMonthly, BarChart chartYearly,
            NestedScrollView scrollView,
            LayoutFundTransferPendingHintBinding includeHeader,
            LayoutFundTransferCountHintBinding includeFilter,
            LayoutDashboardFilterBinding includeSummary,
            LayoutInspectionResponseAlertBinding includeStats,
            LayoutShowMsgBtnBinding includeStatus,
            LayoutHeaderCardBinding cardRevenue,
            LayoutHeaderCardBinding cardExpense,
            LayoutHeaderCardBinding cardProfit,
            LayoutHeaderCardBinding cardBalance,
            LayoutWorkPendingHintBinding includeLegend,
            LayoutWorkProgressHintBinding includeFooter,
            MaterialTextView titleText
    ) {
        // 11 equals the number of nested binding arguments: five include fields, four cards,
        // includeLegend and includeFooter. That gives one observed slot per nested binding.
        super(component, root, 11);
        this.chartDaily = chartDaily;
        this.chartWeekly = chartWeekly;
        this.chartMonthly = chartMonthly;
        this.chartYearly = chartYearly;
        this.scrollView = scrollView;
        this.includeHeader = includeHeader;
        this.includeFilter = includeFilter;
        this.includeSummary = includeSummary;
        this.includeStats = includeStats;
        this.includeStatus = includeStatus;

        this.cardRevenue = cardRevenue;
        this.cardExpense = cardExpense;
        this.cardProfit = cardProfit;
        this.cardBalance = cardBalance;

        this.includeLegend = includeLegend;
        this.includeFooter = includeFooter;

        this.titleText = titleText;
    }

    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent ViewGroup, the inflated root has no parent whose layout params it could
        // use, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return type lets this return the binding created for fragment_dashboard
        // without a cast. With attachToRoot true, the inflated tree is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
