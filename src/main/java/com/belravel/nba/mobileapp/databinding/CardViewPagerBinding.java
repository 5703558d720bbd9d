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

import com.belravel.nba.mobile.home.cards.pager.PageControl;
import com.belravel.nba.mobile.home.cards.pager.RatioViewPager;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.home.view.CurrentGamesView;
import com.belravel.nba.mobile.home.view.MediaItemGridView;
import com.belravel.nba.mobile.home.view.MediaItemListView;
import com.belravel.nba.mobileapp.R;

public final class CardViewPagerBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardViewButtonFrame;

  @NonNull
  public final ImageView cardViewCarouselBgImage;

  /**
   * This RatioViewPager and cardViewPagerHolder255 are separate views with distinct ids, and both
   * must exist for bind to succeed.
   */
  @NonNull
  public final RatioViewPager cardViewPagerHolder;

  @NonNull
  public final ViewPager cardViewPagerHolder255;

  /**
   * A nested binding rather than a view. Its root is reached through getRoot and its children
   * through its own fields, all taken from the subtree found under card_weather_view.
   */
  @NonNull
  public final CardWeatherLayoutBinding cardWeatherView;

  @NonNull
  public final LinearLayout defaultLinearLayoutParent;

  @NonNull
  public final PageControl detailDots;

  @NonNull
  public final RecyclerView gameTableRecyclerView;

  @NonNull
  public final MediaItemGridView mediaItemGridView;

  @NonNull
  public final MediaItemListView mediaItemListView;

  @NonNull
  public final CurrentGamesView todayGamesView;

  @NonNull
  public final RecyclerView top3MediaItemRecyclerView;

  private CardViewPagerBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardViewButtonFrame, @NonNull ImageView cardViewCarouselBgImage,
      @NonNull RatioViewPager cardViewPagerHolder, @NonNull ViewPager cardViewPagerHolder255,
      @NonNull CardWeatherLayoutBinding cardWeatherView,
      @NonNull LinearLayout defaultLinearLayoutParent, @NonNull PageControl detailDots,
      @NonNull RecyclerView gameTableRecyclerView, @NonNull MediaItemGridView mediaItemGridView,
      @NonNull MediaItemListView mediaItemListView, @NonNull CurrentGamesView todayGamesView,
      @NonNull RecyclerView top3MediaItemRecyclerView) {
    this.rootView = rootView;
    this.cardViewButtonFrame = cardViewButtonFrame;
    this.cardViewCarouselBgImage = cardViewCarouselBgImage;
    this.cardViewPagerHolder = cardViewPagerHolder;
    this.cardViewPagerHolder255 = cardViewPagerHolder255;
    this.cardWeatherView = cardWeatherView;
    this.defaultLinearLayoutParent = defaultLinearLayoutParent;
    this.detailDots = detailDots;
    this.gameTableRecyclerView = gameTableRecyclerView;
    this.mediaItemGridView = mediaItemGridView;
    this.mediaItemListView = mediaItemListView;
    this.todayGamesView = todayGamesView;
    this.top3MediaItemRecyclerView = top3MediaItemRecyclerView;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params and returns the
    // root itself for bind. addView on the parent only runs when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.card_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewPagerBinding bind(@NonNull View rootView) {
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

      id = R.id.card_view_pager_holder;
      RatioViewPager cardViewPagerHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPagerHolder == null) {
        break missingId;
      }

      id = R.id.card_view_pager_holder_255;
      ViewPager cardViewPagerHolder255 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPagerHolder255 == null) {
        break missingId;
      }

      id = R.id.card_weather_view;
      // Looked up as a plain View, because its type is checked by the nested bind, which casts it
      // to LinearLayout.
      View cardWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (cardWeatherView == null) {
        break missingId;
      }
      // Runs before the remaining seven lookups. If the weather subtree lacks one of its four
      // children, CardWeatherLayoutBinding.bind throws its own NullPointerException naming that
      // inner id, and this method's missing-id path never runs.
      CardWeatherLayoutBinding binding_cardWeatherView = CardWeatherLayoutBinding.bind(cardWeatherView);

      id = R.id.default_linear_layout_parent;
      LinearLayout defaultLinearLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (defaultLinearLayoutParent == null) {
        break missingId;
      }

      id = R.id.detail_dots;
      PageControl detailDots = ViewBindings.findChildViewById(rootView, id);
      if (detailDots == null) {
        break missingId;
      }

      id = R.id.game_table_recycler_view;
      RecyclerView gameTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameTableRecyclerView == null) {
        break missingId;
      }

      id = R.id.media_item_grid_view;
      MediaItemGridView mediaItemGridView = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemGridView == null) {
        break missingId;
      }

      id = R.id.media_item_list_view;
      MediaItemListView mediaItemListView = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemListView == null) {
        break missingId;
      }

      id = R.id.today_games_view;
      CurrentGamesView todayGamesView = ViewBindings.findChildViewById(rootView, id);
      if (todayGamesView == null) {
        break missingId;
      }

      id = R.id.top3_media_item_recycler_view;
      RecyclerView top3MediaItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (top3MediaItemRecyclerView == null) {
        break missingId;
      }

      return new CardViewPagerBinding((AnalyticsReportingCardView) rootView, cardViewButtonFrame,
          cardViewCarouselBgImage, cardViewPagerHolder, cardViewPagerHolder255,
          binding_cardWeatherView, defaultLinearLayoutParent, detailDots, gameTableRecyclerView,
          mediaItemGridView, mediaItemListView, todayGamesView, top3MediaItemRecyclerView);
    }
    // For example, if every view exists except top3_media_item_recycler_view, the eleven earlier
    // checks pass and id is left as R.id.top3_media_item_recycler_view. The message ends with its
    // full package:id/top3_media_item_recycler_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
