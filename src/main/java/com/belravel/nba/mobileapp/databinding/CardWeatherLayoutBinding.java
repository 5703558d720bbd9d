package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardWeatherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardWeatherBgImage;

  /**
   * Typed as a LinearLayout, so children can be added to or removed from it directly.
   */
  @NonNull
  public final LinearLayout cardWeatherForecastsContainer;

  @NonNull
  public final AutoResizeFontTextView cardWeatherSubtitle;

  @NonNull
  public final AutoResizeFontTextView cardWeatherTitle;

  private CardWeatherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardWeatherBgImage, @NonNull LinearLayout cardWeatherForecastsContainer,
      @NonNull AutoResizeFontTextView cardWeatherSubtitle,
      @NonNull AutoResizeFontTextView cardWeatherTitle) {
    this.rootView = rootView;
    this.cardWeatherBgImage = cardWeatherBgImage;
    this.cardWeatherForecastsContainer = cardWeatherForecastsContainer;
    this.cardWeatherSubtitle = cardWeatherSubtitle;
    this.cardWeatherTitle = cardWeatherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params and returns the
    // root itself for bind. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.card_weather_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.card_weather_bg_image;
      ImageView cardWeatherBgImage = ViewBindings.findChildViewById(rootView, id);
      if (cardWeatherBgImage == null) {
        break missingId;
      }

      id = R.id.card_weather_forecasts_container;
      LinearLayout cardWeatherForecastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardWeatherForecastsContainer == null) {
        break missingId;
      }

      id = R.id.card_weather_subtitle;
      AutoResizeFontTextView cardWeatherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardWeatherSubtitle == null) {
        break missingId;
      }

      id = R.id.card_weather_title;
      AutoResizeFontTextView cardWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardWeatherTitle == null) {
        break missingId;
      }

      return new CardWeatherLayoutBinding((LinearLayout) rootView, cardWeatherBgImage,
          cardWeatherForecastsContainer, cardWeatherSubtitle, cardWeatherTitle);
    }
    // For example, a tree missing only card_weather_subtitle stops after two lookups with id at
    // R.id.card_weather_subtitle. When reached from CardViewPagerBinding, this message is the one
    // the caller sees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
