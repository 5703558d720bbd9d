/*
 * Binds the views of the bulls_news_article_fragment layout to typed, final fields, so callers can
 * reach each child without doing their own lookups. Callers either inflate the layout through one
 * of the inflate overloads or hand an already inflated root to bind, and both paths end in bind.
 * bind resolves every required id under the root in a fixed order and only then calls the private
 * constructor, so an instance always holds all twenty-three children plus the root. If any id is
 * absent, the method throws instead of returning a partly filled binding.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and
 * nothing here changes the view tree after binding.
 */
public final class BullsNewsArticleFragmentBinding implements ViewBinding {
  /**
   * The inflated root itself; it is kept private and exposed through getRoot, which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout newsAllButWebview;

  @NonNull
  public final TextView newsArticleTextLarger;

  @NonNull
  public final TextView newsArticleTextSmaller;

  @NonNull
  public final TextView newsAuthor;

  @NonNull
  public final ImageView newsAuthorImage;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final WebView newsContentHtml;

  @NonNull
  public final ScrollView newsContentScrollview;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsDisclaimer;

  @NonNull
  public final TextView newsEstimatedReadTime;

  @NonNull
  public final LinearLayout newsHeader;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final ConstraintLayout newsInfoContainer;

  @NonNull
  public final LinearLayout newsRelatedItemsContainer;

  @NonNull
  public final TextView newsRelatedItemsHeader;

  @NonNull
  public final ImageView newsShareButton;

  @NonNull
  public final TextView newsSubtitle;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ImageView newsWebButton;

  /**
   * Declared as plain View, so whatever class the layout uses for view5 is accepted without a
   * narrowing cast.
   */
  @NonNull
  public final View view5;

  /**
   * Private, so bind is the only way to build an instance, which guarantees that every argument
   * was checked for null first.
   */
  private BullsNewsArticleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull LinearLayout newsAllButWebview,
      @NonNull TextView newsArticleTextLarger, @NonNull TextView newsArticleTextSmaller,
      @NonNull TextView newsAuthor, @NonNull ImageView newsAuthorImage,
      @NonNull TextView newsContent, @NonNull WebView newsContentHtml,
      @NonNull ScrollView newsContentScrollview, @NonNull TextView newsDate,
      @NonNull TextView newsDisclaimer, @NonNull TextView newsEstimatedReadTime,
      @NonNull LinearLayout newsHeader, @NonNull ImageView newsImage,
      @NonNull ConstraintLayout newsInfoContainer,
      @NonNull LinearLayout newsRelatedItemsContainer, @NonNull TextView newsRelatedItemsHeader,
      @NonNull ImageView newsShareButton, @NonNull TextView newsSubtitle, @NonNull TextView newsTime,
      @NonNull TextView newsTitle, @NonNull ImageView newsWebButton, @NonNull View view5) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.newsAllButWebview = newsAllButWebview;
    this.newsArticleTextLarger = newsArticleTextLarger;
    this.newsArticleTextSmaller = newsArticleTextSmaller;
    this.newsAuthor = newsAuthor;
    this.newsAuthorImage = newsAuthorImage;
    this.newsContent = newsContent;
    this.newsContentHtml = newsContentHtml;
    this.newsContentScrollview = newsContentScrollview;
    this.newsDate = newsDate;
    this.newsDisclaimer = newsDisclaimer;
    this.newsEstimatedReadTime = newsEstimatedReadTime;
    this.newsHeader = newsHeader;
    this.newsImage = newsImage;
    this.newsInfoContainer = newsInfoContainer;
    this.newsRelatedItemsContainer = newsRelatedItemsContainer;
    this.newsRelatedItemsHeader = newsRelatedItemsHeader;
    this.newsShareButton = newsShareButton;
    this.newsSubtitle = newsSubtitle;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.newsWebButton = newsWebButton;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BullsNewsArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BullsNewsArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested: with true, inflate
    // would return the parent rather than the layout root, and bind would search the wrong view.
    // The parent, when given, still supplies layout params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.bulls_news_article_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException. The
    // view is attached before bind runs, so it stays attached to parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BullsNewsArticleFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Each id is written to id before its lookup, so whichever check fails, the error path after
    // this block reads the right one.
    missingId: {
      id = R.id.buttons;
      // findChildViewById is generic, so assigning its result to a LinearLayout local inserts a
      // cast. A view with this id but another class throws ClassCastException here rather than
      // being reported as missing.
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.news_all_but_webview;
      LinearLayout newsAllButWebview = ViewBindings.findChildViewById(rootView, id);
      if (newsAllButWebview == null) {
        break missingId;
      }

      id = R.id.news_article_text_larger;
      TextView newsArticleTextLarger = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleTextLarger == null) {
        break missingId;
      }

      id = R.id.news_article_text_smaller;
      TextView newsArticleTextSmaller = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleTextSmaller == null) {
        break missingId;
      }

      id = R.id.news_author;
      TextView newsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (newsAuthor == null) {
        break missingId;
      }

      id = R.id.news_author_image;
      ImageView newsAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (newsAuthorImage == null) {
        break missingId;
      }

      id = R.id.news_content;
      TextView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.news_content_html;
      WebView newsContentHtml = ViewBindings.findChildViewById(rootView, id);
      if (newsContentHtml == null) {
        break missingId;
      }

      id = R.id.news_content_scrollview;
      ScrollView newsContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (newsContentScrollview == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_disclaimer;
      TextView newsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (newsDisclaimer == null) {
        break missingId;
      }

      id = R.id.news_estimated_read_time;
      TextView newsEstimatedReadTime = ViewBindings.findChildViewById(rootView, id);
      if (newsEstimatedReadTime == null) {
        break missingId;
      }

      id = R.id.news_header;
      LinearLayout newsHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsHeader == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_info_container;
      ConstraintLayout newsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsInfoContainer == null) {
        break missingId;
      }

      id = R.id.news_related_items_container;
      LinearLayout newsRelatedItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsRelatedItemsContainer == null) {
        break missingId;
      }

      id = R.id.news_related_items_header;
      TextView newsRelatedItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsRelatedItemsHeader == null) {
        break missingId;
      }

      id = R.id.news_share_button;
      ImageView newsShareButton = ViewBindings.findChildViewById(rootView, id);
      if (newsShareButton == null) {
        break missingId;
      }

      id = R.id.news_subtitle;
      TextView newsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (newsSubtitle == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_web_button;
      ImageView newsWebButton = ViewBindings.findChildViewById(rootView, id);
      if (newsWebButton == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast requires the root passed in
      // to be a RelativeLayout, else ClassCastException.
      return new BullsNewsArticleFragmentBinding((RelativeLayout) rootView, buttons,
          newsAllButWebview, newsArticleTextLarger, newsArticleTextSmaller, newsAuthor,
          newsAuthorImage, newsContent, newsContentHtml, newsContentScrollview, newsDate,
          newsDisclaimer, newsEstimatedReadTime, newsHeader, newsImage, newsInfoContainer,
          newsRelatedItemsContainer, newsRelatedItemsHeader, newsShareButton, newsSubtitle,
          newsTime, newsTitle, newsWebButton, view5);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that callers never receive a binding with a null field; the fields carry NonNull
    // annotations on the strength of this check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
