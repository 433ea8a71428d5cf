/*
 * Base for a handover certificate list row. It holds a recycler view and text views for the
 * recipient, remark and date, plus the certificate item that subclasses bind through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.WorkMonitoringHandoverCertificate;

public abstract class ItemWmListHandoverBinding extends ViewDataBinding {

    public final RecyclerView rv;
    public final TextView handoverView;
    public final TextView remarkView;
    public final TextView dateView;

    public WorkMonitoringHandoverCertificate item;

    public ItemWmListHandoverBinding(Object bindingComponent, View root, RecyclerView rv, TextView handoverView, TextView remarkView, TextView dateView) {
        super(bindingComponent, root, 0);
        this.rv = rv;
        this.handoverView = handoverView;
        this.remarkView = remarkView;
        this.dateView = dateView;
    }

    public abstract void setItem(WorkMonitoringHandoverCertificate workMonitoring);
}
