/*
 * Fills a session-history card from a SessionHistoryData. Nine text views get the session code,
 * the date, the conducted value, the duration, the added-on time, the total students, two
 * present/absent pairs and the feedback. setVariable stores the data (id 13, bit 0x1) or the click
 * handler (id 11, bit 0x2). executeBindings redraws the texts only when the data bit or the
 * invalidate-all bit 0x4 is set, and it attaches the click listener on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;
import app.model.SessionHistoryData;

/**
 * Binds one card to a SessionHistoryData owner and a ItemActionHandler item. Clicks on the
 * card come back through onClick.
 */
public final class SessionhistoryListBindingImpl extends ContainerBinding implements ClickListenerImpl.ClickCallback  {

    /**
     * Places the two label views at slots 10 and 11 of the mapped array, after the root and the
     * nine text views at slots 0 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvFormIdLabel, 10);
        sViewsWithIds.put(R.id.tvStudentNameLabel, 11);
    }

    //dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Built once in the constructor around this callback and attached to the card on the first
     * full bind.
     */
    public final ClickListenerImpl mItemOnClickImpl;
    /**
     * mboundView0 is the card that gets the click listener; mboundView1 to mboundView9 receive the
     * nine texts in slot order.
     */
    public final MaterialCardView mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;

    @Override
    public final void onClick() {
        // owner
        SessionHistoryData owner = (SessionHistoryData) this.extraData;
        // item.onItemClick(owner)
        ItemActionHandler item = (ItemActionHandler) this.extraInfo;
        // With no handler the click is dropped; a null data object is passed on as is.
        if ((item != null)) {
            item.onItemClick(owner);
        }
    }

    public SessionhistoryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 to 9 are the root and the text views, and 10 and 11 are the labels
        // placed by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout; the labels with ids go to the base class
    private SessionhistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[10], (TextView) bindings[11]);
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.mboundView0 = materialCardView;
        // Each setTag(null) clears the tag the layout used to mark the view for mapping.
        materialCardView.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.mboundView2 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.mboundView3 = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[4];
        this.mboundView4 = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) bindings[5];
        this.mboundView5 = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) bindings[6];
        this.mboundView6 = textView6;
        textView6.setTag(null);
        TextView textView7 = (TextView) bindings[7];
        this.mboundView7 = textView7;
        textView7.setTag(null);
        TextView textView8 = (TextView) bindings[8];
        this.mboundView8 = textView8;
        textView8.setTag(null);
        TextView textView9 = (TextView) bindings[9];
        this.mboundView9 = textView9;
        textView9.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mItemOnClickImpl = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is the invalidate-all bit; it is part of the 0x5 mask, so the first bind
                // fills every text and also attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind ();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            this.extraData = (SessionHistoryData) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        }
        else if (11 == variableId) {
            this.extraInfo = (ItemActionHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyChange();
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock lets a setter that runs during this
            // pass mark a new bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String secondText = null;
        java.lang.String thirdText = null;
        java.lang.String fourthText = null;
        java.lang.String fifthText = null;
        java.lang.String concatPair = null;
        java.lang.String ninthText = null;
        java.lang.String totalText = null;
        java.lang.String concatPair1 = null;
        java.lang.String feedback = null;
        boolean hasFeedback = false;
        SessionHistoryData owner = (SessionHistoryData) this.extraData;

        // With a null data object, every count stays 0 and every getter-read string stays null, so
        // the total shows "0" and the feedback falls back to the default text.
        if ((dirtyFlags & 0x5L) != 0) {
                int presentSeekh = 0;
                int absentStudents = 0;
                int absentSeekh = 0;
                int presentStudents = 0;
                int totalStudents = 0;
                if (owner != null) {
                    // read owner.sessionDuration
                    thirdText = owner.getSessionDuration();
                    // read owner.presentSeekh
                    presentSeekh = owner.getPresentSeekh();
                    // read owner.feedback
                    feedback = owner.getFeedback();
                    // read owner.formattedAddedOn
                    fifthText = owner.getFormattedAddedOn();
                    // read owner.sessionCode
                    secondText = owner.getSessionCode();
                    // read owner.absentStudents
                    absentStudents = owner.getAbsentStudents();
                    // read owner.absentSeekh
                    absentSeekh = owner.getAbsentSeekh();
                    // read owner.presentStudents
                    presentStudents = owner.getPresentStudents();
                    // read owner.formattedSessionDate
                    fourthText = owner.getFormattedSessionDate();
                    // read owner.totalStudents
                    totalStudents = owner.getTotalStudents();
                    // read owner.sessionConducted
                    ninthText = owner.getSessionConducted();
                }

                // String.valueOf turns each int count into text, for example 25 into "25".
                java.lang.String presentSeekhText = String.valueOf(presentSeekh);
                hasFeedback = (feedback != null);
                java.lang.String absentStudentsText = String.valueOf(absentStudents);
                java.lang.String absentSeekhText = String.valueOf(absentSeekh);
                java.lang.String presentStudentsText = String.valueOf(presentStudents);
                totalText = String.valueOf(totalStudents);
            // Bits 0x10 and 0x8 are local to this pass: 0x10 records that feedback exists and 0x8
            // that it does not. Neither bit is stored back into mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                    if(hasFeedback) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
            }

                // absentStudents + "/" + absentSeekh
                concatPair1 = androidx.activity.i_2.h(absentStudentsText + "/", absentSeekhText);

                // presentStudents + "/" + presentSeekh
                concatPair = androidx.activity.i_2.h(presentStudentsText + "/", presentSeekhText);
        }

        // Keeps the feedback that was read only when the 0x10 bit was set in this pass.
        if ((dirtyFlags & 0x10L) == 0 || feedback == null) {
            feedback = null;
        }

        // shows the feedback, or the default text when there is none
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: feedback "Good" keeps "Good"; a null feedback is replaced by the
            // default_text string resource, read through the feedback view's resources.
            if(!hasFeedback) {
                    feedback = this.mboundView9.getResources().getString(R.string.default_text);
            }
        } else {
            feedback = null;
        }
        // Only a full invalidate attaches the listener; later data or handler changes leave it in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(this.mItemOnClickImpl);
        }
        // The nine texts go to mboundView1 to mboundView9 in this order: code, date, conducted,
        // duration, added-on, total, present pair, absent pair, feedback.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, secondText);
            TextViewBindingAdapter.setText(this.mboundView2, fourthText);
            TextViewBindingAdapter.setText(this.mboundView3, ninthText);
            TextViewBindingAdapter.setText(this.mboundView4, thirdText);
            TextViewBindingAdapter.setText(this.mboundView5, fifthText);
            TextViewBindingAdapter.setText(this.mboundView6, totalText);
            TextViewBindingAdapter.setText(this.mboundView7, concatPair);
            TextViewBindingAdapter.setText(this.mboundView8, concatPair1);
            TextViewBindingAdapter.setText(this.mboundView9, feedback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never request a rebind.
        return false;
    }
}
