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

public final class CardWeatherIconLayoutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView weatherForecastIcon;

  @NonNull
  public final AutoResizeFontTextView weatherForecastText;

  private CardWeatherIconLayoutsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView weatherForecastIcon,
      @NonNull AutoResizeFontTextView weatherForecastText) {
    this.rootView = rootView;
    this.weatherForecastIcon = weatherForecastIcon;
    this.weatherForecastText = weatherForecastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherIconLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherIconLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but returns the new root itself. Attaching
    // only happens when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.card_weather_icon_layouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherIconLayoutsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.weather_forecast_icon;
      ImageView weatherForecastIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherForecastIcon == null) {
        break missingId;
      }

      id = R.id.weather_forecast_text;
      AutoResizeFontTextView weatherForecastText = ViewBindings.findChildViewById(rootView, id);
      if (weatherForecastText == null) {
        break missingId;
      }

      return new CardWeatherIconLayoutsBinding((LinearLayout) rootView, weatherForecastIcon,
          weatherForecastText);
    }
    // For example, a view with only the icon leaves id at R.id.weather_forecast_text, and the
    // message ends with package:id/weather_forecast_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
