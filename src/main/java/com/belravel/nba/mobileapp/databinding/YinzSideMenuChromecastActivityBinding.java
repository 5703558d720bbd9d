/*
 * Holds typed references to the views of the yinz_side_menu_chromecast_activity layout, so callers
 * can use fields instead of repeated findViewById calls. Either inflate overload builds the view
 * tree from the layout resource and hands its root to bind. bind looks up each required id in a
 * fixed order, wraps two included sub-layouts in their own binding classes, and passes every
 * result to the private constructor. If any id is absent, bind stops at once with a
 * NullPointerException naming that id, so a returned instance never holds a null view field.
 * Nothing is mutable after construction: all fields are final, and getRoot returns the same
 * DrawerLayout that drawerLayout holds.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.ui.menu.YinzToolbar;
import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.ui.videosplash.VideoSplashView;
import com.belravel.nba.mobileapp.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each public field therefore points into the one view tree that bind received, and stays valid
 * for as long as the caller keeps that tree.
 */
public final class YinzSideMenuChromecastActivityBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts its argument to DrawerLayout, so a layout whose root is
   * any other type fails with a ClassCastException before any id is looked up.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both constructor
   * arguments. Code may use either field, but both refer to a single view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout mediaPlayer;

  @NonNull
  public final CoordinatorLayout snackbarTopContainer;

  /**
   * A nested binding object, not a view. bind finds the sso_fragment_frame view and wraps it with
   * FragmentSsoWrapperBinding.bind, so views inside that included layout are reached through this
   * object's own fields.
   */
  @NonNull
  public final FragmentSsoWrapperBinding ssoFragmentFrame;

  /**
   * Another nested binding, built by YinzBottomTabBarBinding.bind from the view found under
   * yinz_activity_tab_bar_layout. Views inside the tab bar layout are reached through it.
   */
  @NonNull
  public final YinzBottomTabBarBinding yinzActivityTabBarLayout;

  /**
   * First of three parallel ad view sets. Each set has a close Button, a RelativeLayout frame, a
   * FrameLayout image frame and a display view. This set and the full-page set display through an
   * ImageView.
   */
  @NonNull
  public final Button yinzMenuActivityAdButtonClose;

  @NonNull
  public final RelativeLayout yinzMenuActivityAdFrame;

  @NonNull
  public final FrameLayout yinzMenuActivityAdImageFrame;

  @NonNull
  public final ImageView yinzMenuActivityAdView;

  @NonNull
  public final FrameLayout yinzMenuActivityFrame;

  @NonNull
  public final RelativeLayout yinzMenuActivityFrameSizeRoot;

  /**
   * The full-page ad set has the same four types as the plain ad set above, bound from the
   * full_page ad ids.
   */
  @NonNull
  public final Button yinzMenuActivityFullPageAdButtonClose;

  @NonNull
  public final RelativeLayout yinzMenuActivityFullPageAdFrame;

  @NonNull
  public final FrameLayout yinzMenuActivityFullPageAdImageFrame;

  @NonNull
  public final ImageView yinzMenuActivityFullPageAdView;

  /**
   * The full-screen ad set differs from the other two ad sets: its display view is a WebView, not
   * an ImageView, so any code that fills it must load content into a web view.
   */
  @NonNull
  public final Button yinzMenuActivityFullScreenAdButtonClose;

  @NonNull
  public final RelativeLayout yinzMenuActivityFullScreenAdFrame;

  @NonNull
  public final FrameLayout yinzMenuActivityFullScreenAdImageFrame;

  @NonNull
  public final WebView yinzMenuActivityFullScreenAdWebView;

  /**
   * A plain FrameLayout bound from its own id. Nothing here puts content in it; it is only exposed
   * for callers.
   */
  @NonNull
  public final FrameLayout yinzMenuActivityFullScreenFragmentLayout;

  @NonNull
  public final RelativeLayout yinzMenuActivityFullScreenOverlay;

  @NonNull
  public final FontTextView yinzMenuActivityFullScreenOverlayLabel;

  @NonNull
  public final FrameLayout yinzMenuActivityModeSwitcher;

  /**
   * The overlay group: a RelativeLayout plus a background image, a header and label text views,
   * and a sponsor image. All five are looked up separately, so a layout missing any one of them
   * fails bind.
   */
  @NonNull
  public final RelativeLayout yinzMenuActivityOverlay;

  @NonNull
  public final ImageView yinzMenuActivityOverlayBackground;

  @NonNull
  public final FontTextView yinzMenuActivityOverlayHeader;

  @NonNull
  public final FontTextView yinzMenuActivityOverlayLabel;

  @NonNull
  public final ImageView yinzMenuActivityOverlaySponsor;

  @NonNull
  public final ImageView yinzMenuActivitySecondsplash;

  @NonNull
  public final ConstraintLayout yinzMenuActivitySlidingRoot;

  /**
   * The loading spinner group is a ProgressSpinner, its RelativeLayout frame and a logo ImageView,
   * each bound from its own id.
   */
  @NonNull
  public final ProgressSpinner yinzMenuActivitySpinner;

  @NonNull
  public final RelativeLayout yinzMenuActivitySpinnerFrame;

  @NonNull
  public final ImageView yinzMenuActivitySpinnerLogo;

  @NonNull
  public final ImageView yinzMenuActivitySplash;

  @NonNull
  public final ImageView yinzMenuActivitySponsorHeader;

  @NonNull
  public final LinearLayout yinzMenuActivitySponsorHeaderContainer;

  /**
   * The only field whose id comes from com.belravel.common.android.R rather than this app's R.
   * Renaming or moving that id in the common library changes which view bind finds here.
   */
  @NonNull
  public final ImageView yinzMenuActivitySponsorHeaderTop;

  @NonNull
  public final YinzToolbar yinzMenuActivityTitlebar;

  /**
   * The VideoSplashView and its FrameLayout container are separate lookups, so both ids must exist
   * even if only one is used.
   */
  @NonNull
  public final VideoSplashView yinzMenuActivityVideoSplash;

  @NonNull
  public final FrameLayout yinzMenuActivityVideoSplashContainer;

  /**
   * The network status group is a LinearLayout container, two ImageViews (offline and online) and
   * a FontTextView. Which one is visible is not decided here.
   */
  @NonNull
  public final LinearLayout yinzNetworkStatusContainer;

  @NonNull
  public final ImageView yinzNetworkStatusOffline;

  @NonNull
  public final ImageView yinzNetworkStatusOnline;

  @NonNull
  public final FontTextView yinzNetworkStatusText;

  /**
   * The ExpandableNavigationMenu and its background ImageView and FrameLayout container are the
   * last three views bind resolves before it constructs the instance.
   */
  @NonNull
  public final ExpandableNavigationMenu yinzSideMenuActivityMenu;

  @NonNull
  public final ImageView yinzSideMenuActivityMenuBg;

  @NonNull
  public final FrameLayout yinzSideMenuActivityMenuContainer;

  /**
   * Stores each argument as it is, with no null checks of its own. The non-null promise on every
   * field depends on bind rejecting missing views before this is called. Argument order must match
   * the field order exactly, because many parameters share a type.
   */
  private YinzSideMenuChromecastActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout mediaPlayer,
      @NonNull CoordinatorLayout snackbarTopContainer,
      @NonNull FragmentSsoWrapperBinding ssoFragmentFrame,
      @NonNull YinzBottomTabBarBinding yinzActivityTabBarLayout,
      @NonNull Button yinzMenuActivityAdButtonClose, @NonNull RelativeLayout yinzMenuActivityAdFrame,
      @NonNull FrameLayout yinzMenuActivityAdImageFrame, @NonNull ImageView yinzMenuActivityAdView,
      @NonNull FrameLayout yinzMenuActivityFrame,
      @NonNull RelativeLayout yinzMenuActivityFrameSizeRoot,
      @NonNull Button yinzMenuActivityFullPageAdButtonClose,
      @NonNull RelativeLayout yinzMenuActivityFullPageAdFrame,
      @NonNull FrameLayout yinzMenuActivityFullPageAdImageFrame,
      @NonNull ImageView yinzMenuActivityFullPageAdView,
      @NonNull Button yinzMenuActivityFullScreenAdButtonClose,
      @NonNull RelativeLayout yinzMenuActivityFullScreenAdFrame,
      @NonNull FrameLayout yinzMenuActivityFullScreenAdImageFrame,
      @NonNull WebView yinzMenuActivityFullScreenAdWebView,
      @NonNull FrameLayout yinzMenuActivityFullScreenFragmentLayout,
      @NonNull RelativeLayout yinzMenuActivityFullScreenOverlay,
      @NonNull FontTextView yinzMenuActivityFullScreenOverlayLabel,
      @NonNull FrameLayout yinzMenuActivityModeSwitcher, @NonNull RelativeLayout yinzMenuActivityOverlay,
      @NonNull ImageView yinzMenuActivityOverlayBackground,
      @NonNull FontTextView yinzMenuActivityOverlayHeader,
      @NonNull FontTextView yinzMenuActivityOverlayLabel,
      @NonNull ImageView yinzMenuActivityOverlaySponsor,
      @NonNull ImageView yinzMenuActivitySecondsplash,
      @NonNull ConstraintLayout yinzMenuActivitySlidingRoot,
      @NonNull ProgressSpinner yinzMenuActivitySpinner,
      @NonNull RelativeLayout yinzMenuActivitySpinnerFrame,
      @NonNull ImageView yinzMenuActivitySpinnerLogo, @NonNull ImageView yinzMenuActivitySplash,
      @NonNull ImageView yinzMenuActivitySponsorHeader,
      @NonNull LinearLayout yinzMenuActivitySponsorHeaderContainer,
      @NonNull ImageView yinzMenuActivitySponsorHeaderTop,
      @NonNull YinzToolbar yinzMenuActivityTitlebar,
      @NonNull VideoSplashView yinzMenuActivityVideoSplash,
      @NonNull FrameLayout yinzMenuActivityVideoSplashContainer,
      @NonNull LinearLayout yinzNetworkStatusContainer, @NonNull ImageView yinzNetworkStatusOffline,
      @NonNull ImageView yinzNetworkStatusOnline, @NonNull FontTextView yinzNetworkStatusText,
      @NonNull ExpandableNavigationMenu yinzSideMenuActivityMenu,
      @NonNull ImageView yinzSideMenuActivityMenuBg,
      @NonNull FrameLayout yinzSideMenuActivityMenuContainer) {
    this.rootView = rootView;
    // Receives the same reference as rootView above. bind passes the root object twice, once as
    // rootView and once as drawerLayout.
    this.drawerLayout = drawerLayout;
    this.mediaPlayer = mediaPlayer;
    this.snackbarTopContainer = snackbarTopContainer;
    this.ssoFragmentFrame = ssoFragmentFrame;
    this.yinzActivityTabBarLayout = yinzActivityTabBarLayout;
    this.yinzMenuActivityAdButtonClose = yinzMenuActivityAdButtonClose;
    this.yinzMenuActivityAdFrame = yinzMenuActivityAdFrame;
    this.yinzMenuActivityAdImageFrame = yinzMenuActivityAdImageFrame;
    this.yinzMenuActivityAdView = yinzMenuActivityAdView;
    this.yinzMenuActivityFrame = yinzMenuActivityFrame;
    this.yinzMenuActivityFrameSizeRoot = yinzMenuActivityFrameSizeRoot;
    this.yinzMenuActivityFullPageAdButtonClose = yinzMenuActivityFullPageAdButtonClose;
    this.yinzMenuActivityFullPageAdFrame = yinzMenuActivityFullPageAdFrame;
    this.yinzMenuActivityFullPageAdImageFrame = yinzMenuActivityFullPageAdImageFrame;
    this.yinzMenuActivityFullPageAdView = yinzMenuActivityFullPageAdView;
    this.yinzMenuActivityFullScreenAdButtonClose = yinzMenuActivityFullScreenAdButtonClose;
    this.yinzMenuActivityFullScreenAdFrame = yinzMenuActivityFullScreenAdFrame;
    this.yinzMenuActivityFullScreenAdImageFrame = yinzMenuActivityFullScreenAdImageFrame;
    this.yinzMenuActivityFullScreenAdWebView = yinzMenuActivityFullScreenAdWebView;
    this.yinzMenuActivityFullScreenFragmentLayout = yinzMenuActivityFullScreenFragmentLayout;
    this.yinzMenuActivityFullScreenOverlay = yinzMenuActivityFullScreenOverlay;
    this.yinzMenuActivityFullScreenOverlayLabel = yinzMenuActivityFullScreenOverlayLabel;
    this.yinzMenuActivityModeSwitcher = yinzMenuActivityModeSwitcher;
    this.yinzMenuActivityOverlay = yinzMenuActivityOverlay;
    this.yinzMenuActivityOverlayBackground = yinzMenuActivityOverlayBackground;
    this.yinzMenuActivityOverlayHeader = yinzMenuActivityOverlayHeader;
    this.yinzMenuActivityOverlayLabel = yinzMenuActivityOverlayLabel;
    this.yinzMenuActivityOverlaySponsor = yinzMenuActivityOverlaySponsor;
    this.yinzMenuActivitySecondsplash = yinzMenuActivitySecondsplash;
    this.yinzMenuActivitySlidingRoot = yinzMenuActivitySlidingRoot;
    this.yinzMenuActivitySpinner = yinzMenuActivitySpinner;
    this.yinzMenuActivitySpinnerFrame = yinzMenuActivitySpinnerFrame;
    this.yinzMenuActivitySpinnerLogo = yinzMenuActivitySpinnerLogo;
    this.yinzMenuActivitySplash = yinzMenuActivitySplash;
    this.yinzMenuActivitySponsorHeader = yinzMenuActivitySponsorHeader;
    this.yinzMenuActivitySponsorHeaderContainer = yinzMenuActivitySponsorHeaderContainer;
    this.yinzMenuActivitySponsorHeaderTop = yinzMenuActivitySponsorHeaderTop;
    this.yinzMenuActivityTitlebar = yinzMenuActivityTitlebar;
    this.yinzMenuActivityVideoSplash = yinzMenuActivityVideoSplash;
    this.yinzMenuActivityVideoSplashContainer = yinzMenuActivityVideoSplashContainer;
    this.yinzNetworkStatusContainer = yinzNetworkStatusContainer;
    this.yinzNetworkStatusOffline = yinzNetworkStatusOffline;
    this.yinzNetworkStatusOnline = yinzNetworkStatusOnline;
    this.yinzNetworkStatusText = yinzNetworkStatusText;
    this.yinzSideMenuActivityMenu = yinzSideMenuActivityMenu;
    this.yinzSideMenuActivityMenuBg = yinzSideMenuActivityMenuBg;
    this.yinzSideMenuActivityMenuContainer = yinzSideMenuActivityMenuContainer;
  }

  /**
   * Satisfies ViewBinding by returning the root DrawerLayout. A caller typically passes this to
   * setContentView or attaches it to a parent.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * container, and the caller must add it to the screen, for example through getRoot.
   */
  @NonNull
  public static YinzSideMenuChromecastActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Turns the layout resource into a view tree and binds it. parent may be null only when
   * attachToParent is false, because the attach branch calls addView on it.
   */
  @NonNull
  public static YinzSideMenuChromecastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment. With false,
    // LayoutInflater returns the inflated layout root itself, and bind needs that root. With true,
    // it would return parent instead. The parent is still passed so the root gets layout params
    // suited to that container.
    View root = inflater.inflate(R.layout.yinz_side_menu_chromecast_activity, parent, false);
    // Attachment is done by hand after inflation. The returned root is then the layout's own
    // DrawerLayout whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so both overloads enforce the same required-view checks.
    return bind(root);
  }

  /**
   * Works on any view whose root is a DrawerLayout and contains every required id; it does not
   * have to come from inflate. It returns a filled instance or throws, and never returns null.
   */
  @NonNull
  public static YinzSideMenuChromecastActivityBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with the id of the missing view.
    int id;
    // The labeled block has two exits. A normal exit only happens through the return at its end.
    // Every break skips to the code after the block, with id holding the resource id that was not
    // found.
    missingId: {
      // The cast happens first and unconditionally. A non-DrawerLayout root throws
      // ClassCastException, not the missing-id NullPointerException below.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      // Lookups run in a fixed order, and only the first missing id is reported. For example, if
      // both media_player and snackbar_top_container are absent, the break here leaves id set to
      // media_player and the second id is never checked.
      id = R.id.media_player;
      LinearLayout mediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayer == null) {
        break missingId;
      }

      id = R.id.snackbar_top_container;
      CoordinatorLayout snackbarTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarTopContainer == null) {
        break missingId;
      }

      id = R.id.sso_fragment_frame;
      // Fetched as a plain View rather than a specific widget type, because only the nested
      // binding below needs it. Its own null check still applies, so a missing include fails with
      // this id.
      View ssoFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (ssoFragmentFrame == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. Its
      // result, not the raw view, is what the constructor stores.
      FragmentSsoWrapperBinding binding_ssoFragmentFrame = FragmentSsoWrapperBinding.bind(ssoFragmentFrame);

      id = R.id.yinz_activity_tab_bar_layout;
      View yinzActivityTabBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (yinzActivityTabBarLayout == null) {
        break missingId;
      }
      // Same pattern as the SSO frame: the tab bar view must exist before
      // YinzBottomTabBarBinding.bind wraps it, and the wrapper is what reaches the field.
      YinzBottomTabBarBinding binding_yinzActivityTabBarLayout = YinzBottomTabBarBinding.bind(yinzActivityTabBarLayout);

      id = R.id.yinz_menu_activity_ad_button_close;
      Button yinzMenuActivityAdButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityAdButtonClose == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_ad_frame;
      RelativeLayout yinzMenuActivityAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityAdFrame == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_ad_image_frame;
      FrameLayout yinzMenuActivityAdImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityAdImageFrame == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_ad_view;
      ImageView yinzMenuActivityAdView = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityAdView == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_frame;
      FrameLayout yinzMenuActivityFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFrame == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_frame_size_root;
      RelativeLayout yinzMenuActivityFrameSizeRoot = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFrameSizeRoot == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_full_page_ad_button_close;
      Button yinzMenuActivityFullPageAdButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFullPageAdButtonClose == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_full_page_ad_frame;
      RelativeLayout yinzMenuActivityFullPageAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFullPageAdFrame == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_full_page_ad_image_frame;
      FrameLayout yinzMenuActivityFullPageAdImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFullPageAdImageFrame == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_full_page_ad_view;
      ImageView yinzMenuActivityFullPageAdView = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFullPageAdView == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_full_screen_ad_button_close;
      Button yinzMenuActivityFullScreenAdButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFullScreenAdButtonClose == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_full_screen_ad_frame;
      RelativeLayout yinzMenuActivityFullScreenAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFullScreenAdFrame == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_full_screen_ad_image_frame;
      FrameLayout yinzMenuActivityFullScreenAdImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFullScreenAdImageFrame == null) {
        break missingId;
      }

      // findChildViewById returns whatever view has this id. If the layout put a different widget
      // type under it, the assignment to WebView would fail with a ClassCastException, not a null
      // result.
      id = R.id.yinz_menu_activity_full_screen_ad_web_view;
      WebView yinzMenuActivityFullScreenAdWebView = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFullScreenAdWebView == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_full_screen_fragment_layout;
      FrameLayout yinzMenuActivityFullScreenFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFullScreenFragmentLayout == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_full_screen_overlay;
      RelativeLayout yinzMenuActivityFullScreenOverlay = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFullScreenOverlay == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_full_screen_overlay_label;
      FontTextView yinzMenuActivityFullScreenOverlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityFullScreenOverlayLabel == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_mode_switcher;
      FrameLayout yinzMenuActivityModeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityModeSwitcher == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_overlay;
      RelativeLayout yinzMenuActivityOverlay = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityOverlay == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_overlay_background;
      ImageView yinzMenuActivityOverlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityOverlayBackground == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_overlay_header;
      FontTextView yinzMenuActivityOverlayHeader = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityOverlayHeader == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_overlay_label;
      FontTextView yinzMenuActivityOverlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityOverlayLabel == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_overlay_sponsor;
      ImageView yinzMenuActivityOverlaySponsor = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityOverlaySponsor == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_secondsplash;
      ImageView yinzMenuActivitySecondsplash = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySecondsplash == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_sliding_root;
      ConstraintLayout yinzMenuActivitySlidingRoot = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySlidingRoot == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_spinner;
      ProgressSpinner yinzMenuActivitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySpinner == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_spinner_frame;
      RelativeLayout yinzMenuActivitySpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySpinnerFrame == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_spinner_logo;
      ImageView yinzMenuActivitySpinnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySpinnerLogo == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_splash;
      ImageView yinzMenuActivitySplash = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySplash == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_sponsor_header;
      ImageView yinzMenuActivitySponsorHeader = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySponsorHeader == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_sponsor_header_container;
      LinearLayout yinzMenuActivitySponsorHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySponsorHeaderContainer == null) {
        break missingId;
      }

      // The id is read from the common library's R class, unlike every other lookup here. A
      // missing view is still reported through the same path, and getResourceName resolves the
      // library's name for it.
      id = com.belravel.common.android.R.id.yinz_menu_activity_sponsor_header_top;
      ImageView yinzMenuActivitySponsorHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySponsorHeaderTop == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_titlebar;
      YinzToolbar yinzMenuActivityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityTitlebar == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_video_splash;
      VideoSplashView yinzMenuActivityVideoSplash = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityVideoSplash == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_video_splash_container;
      FrameLayout yinzMenuActivityVideoSplashContainer = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivityVideoSplashContainer == null) {
        break missingId;
      }

      id = R.id.yinz_network_status_container;
      LinearLayout yinzNetworkStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (yinzNetworkStatusContainer == null) {
        break missingId;
      }

      id = R.id.yinz_network_status_offline;
      ImageView yinzNetworkStatusOffline = ViewBindings.findChildViewById(rootView, id);
      if (yinzNetworkStatusOffline == null) {
        break missingId;
      }

      id = R.id.yinz_network_status_online;
      ImageView yinzNetworkStatusOnline = ViewBindings.findChildViewById(rootView, id);
      if (yinzNetworkStatusOnline == null) {
        break missingId;
      }

      id = R.id.yinz_network_status_text;
      FontTextView yinzNetworkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (yinzNetworkStatusText == null) {
        break missingId;
      }

      id = R.id.yinz_side_menu_activity_menu;
      ExpandableNavigationMenu yinzSideMenuActivityMenu = ViewBindings.findChildViewById(rootView, id);
      if (yinzSideMenuActivityMenu == null) {
        break missingId;
      }

      id = R.id.yinz_side_menu_activity_menu_bg;
      ImageView yinzSideMenuActivityMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (yinzSideMenuActivityMenuBg == null) {
        break missingId;
      }

      id = R.id.yinz_side_menu_activity_menu_container;
      FrameLayout yinzSideMenuActivityMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (yinzSideMenuActivityMenuContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The root is passed twice: once cast as
      // rootView and once as the drawerLayout local, which is the same object.
      return new YinzSideMenuChromecastActivityBinding((DrawerLayout) rootView, drawerLayout,
          mediaPlayer, snackbarTopContainer, binding_ssoFragmentFrame, binding_yinzActivityTabBarLayout,
          yinzMenuActivityAdButtonClose, yinzMenuActivityAdFrame, yinzMenuActivityAdImageFrame,
          yinzMenuActivityAdView, yinzMenuActivityFrame, yinzMenuActivityFrameSizeRoot,
          yinzMenuActivityFullPageAdButtonClose, yinzMenuActivityFullPageAdFrame,
          yinzMenuActivityFullPageAdImageFrame, yinzMenuActivityFullPageAdView,
          yinzMenuActivityFullScreenAdButtonClose, yinzMenuActivityFullScreenAdFrame,
          yinzMenuActivityFullScreenAdImageFrame, yinzMenuActivityFullScreenAdWebView,
          yinzMenuActivityFullScreenFragmentLayout, yinzMenuActivityFullScreenOverlay,
          yinzMenuActivityFullScreenOverlayLabel, yinzMenuActivityModeSwitcher, yinzMenuActivityOverlay,
          yinzMenuActivityOverlayBackground, yinzMenuActivityOverlayHeader, yinzMenuActivityOverlayLabel,
          yinzMenuActivityOverlaySponsor, yinzMenuActivitySecondsplash, yinzMenuActivitySlidingRoot,
          yinzMenuActivitySpinner, yinzMenuActivitySpinnerFrame, yinzMenuActivitySpinnerLogo,
          yinzMenuActivitySplash, yinzMenuActivitySponsorHeader, yinzMenuActivitySponsorHeaderContainer,
          yinzMenuActivitySponsorHeaderTop, yinzMenuActivityTitlebar, yinzMenuActivityVideoSplash,
          yinzMenuActivityVideoSplashContainer, yinzNetworkStatusContainer, yinzNetworkStatusOffline,
          yinzNetworkStatusOnline, yinzNetworkStatusText, yinzSideMenuActivityMenu,
          yinzSideMenuActivityMenuBg, yinzSideMenuActivityMenuContainer);
    }
    // Turns the numeric id left by the last break into its full resource name of the form
    // package:type/entry. That gives an error a developer can match to the layout file; the raw
    // integer would not.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // joined to the resource name. For example, a missing sponsor header container produces a
    // message ending in yinz_menu_activity_sponsor_header_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
