/*
 * A subclass hands in two cards and a toolbar it has already found, and they are stored once in
 * final fields. The two inflate overloads build the activity_megicbushome view tree through
 * inflateInternal with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base holding two cards and a toolbar, passed in the order first card, second card, toolbar.
 */
public abstract class ActivityMegicbushomeBinding extends ViewDataBinding {
  public final static int defaultId = 0;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final Toolbar toolbar;

  /**
   * Order matters here: the implementation passes the cardSQMF view as firstCard and the
   * cardSession view as secondCard.
   */
  public ActivityMegicbushomeBinding(Object _bindingComponent, View _root,
      MaterialCardView firstCard, MaterialCardView secondCard, Toolbar toolbar) {
    // 0 observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.toolbar = toolbar;
  }

  public static ActivityMegicbushomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the returned root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  public static ActivityMegicbushomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_megicbushome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
