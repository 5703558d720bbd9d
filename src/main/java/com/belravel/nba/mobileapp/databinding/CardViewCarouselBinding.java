/*
 * Binds the card_view_carousel layout, whose root is an AnalyticsReportingCardView, to typed
 * references for seven child views. Either inflate overload inflates the layout and hands the new
 * root to bind. bind looks each child up by id in a fixed order and builds the instance only when
 * all are found; otherwise it throws, naming the first id that was absent. Every field is final
 * and set once by the private constructor, so a binding always reflects the single view tree it
 * was built from.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belravel.nba.mobile.home.cards.carousel.ReactiveHorizontalScrollView;
import com.belravel.nba.mobile.home.cards.pager.PageControl;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardViewCarouselBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardViewButtonFrame;

  @NonNull
  public final ImageView cardViewCarouselBgImage;

  @NonNull
  public final LinearLayout cardViewCarouselFrame;

  @NonNull
  public final ViewPager cardViewPagerHolder;

  @NonNull
  public final PageControl detailDots;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ReactiveHorizontalScrollView scrollView;

  private CardViewCarouselBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardViewButtonFrame, @NonNull ImageView cardViewCarouselBgImage,
      @NonNull LinearLayout cardViewCarouselFrame, @NonNull ViewPager cardViewPagerHolder,
      @NonNull PageControl detailDots, @NonNull RecyclerView recyclerView,
      @NonNull ReactiveHorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.cardViewButtonFrame = cardViewButtonFrame;
    this.cardViewCarouselBgImage = cardViewCarouselBgImage;
    this.cardViewCarouselFrame = cardViewCarouselFrame;
    this.cardViewPagerHolder = cardViewPagerHolder;
    this.detailDots = detailDots;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root has
    // none until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater make layout params for the root from it. The false
    // keeps the inflater from attaching, so it returns the new root rather than the parent, which
    // is what bind must receive. Attaching happens in the next step, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.card_view_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewCarouselBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.card_view_button_frame;
      LinearLayout cardViewButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardViewButtonFrame == null) {
        break missingId;
      }

      id = R.id.card_view_carousel_bg_image;
      ImageView cardViewCarouselBgImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCarouselBgImage == null) {
        break missingId;
      }

      id = R.id.card_view_carousel_frame;
      LinearLayout cardViewCarouselFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCarouselFrame == null) {
        break missingId;
      }

      id = R.id.card_view_pager_holder;
      ViewPager cardViewPagerHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPagerHolder == null) {
        break missingId;
      }

      id = R.id.detail_dots;
      PageControl detailDots = ViewBindings.findChildViewById(rootView, id);
      if (detailDots == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ReactiveHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new CardViewCarouselBinding((AnalyticsReportingCardView) rootView, cardViewButtonFrame,
          cardViewCarouselBgImage, cardViewCarouselFrame, cardViewPagerHolder, detailDots,
          recyclerView, scrollView);
    }
    // For example, if only detail_dots is absent, the first four lookups succeed and id ends as
    // R.id.detail_dots. The message then ends with that id's full resource name, in the
    // package:id/detail_dots form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
