/*
 * Wolves variant of the FA application: it sets font paths, runs the shared setup, then installs
 * an Accept-Language header, modern onboarding, radio and title flags, a custom headline box score
 * view and a radio listener, all as static hooks on shared classes. The onboarding methods all go
 * through the ModernOnboardingManager that onCreate initialises.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.radio.RadioButtonAnimator;
import com.belravel.common.android.radio.Stream;
import com.belravel.common.android.ui.menu.KalturaRadioListener;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.fa.wol.R;
import com.belravel.lfp.home.WolvesCustomHeadlineViewholder;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.WatchListenClickHandler;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.home.fragment.NBAHomeFragment;
import com.belravel.nba.mobile.kaltura.KalturaActivity;
import com.belravel.nba.mobile.kaltura.WolvesSubscriptionCheckActivity;
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;

import java.util.Locale;

public class WolvesApplication extends FaApplication implements ProvideOnboardingConfig {

    @Override
    public void onCreate() {
        // Runs before super.onCreate so the font paths are already in Config while the base setup
        // runs.
        setUpFontsConfig();

        super.onCreate();

        // Built from the default locale with underscores turned into hyphens, so en_US becomes
        // en-US, and put into ConnectionFactory's default headers.
        ConnectionFactory.DEFAULT_HEADERS.put("Accept-Language", Locale.getDefault().toString().replace("_", "-"));

        // Initialised here with the config base URL; provideInstance and onboardingNeedsShown read
        // ModernOnboardingManager.getInstance().
        ModernOnboardingManager.init(this, getString(R.string.config_base_url));

        YinzMenuActivity.IS_KALTURA_RADIO = true;
        RadioButtonAnimator.RESOURCE_ID_RADIO_ANIMATION = android.R.anim.fade_in;
        RadioButtonAnimator.RESOURCE_ID_BUTTON_COLOR_STATE_LIST = android.R.color.white;

        YinzMenuActivity.SET_CUSTOM_TITLE_TEXT_LOWERCASE = true;

        YinzMenuActivity.SET_CUSTOM_TITLE_TEXT_FONT = true;

        // Every home headline box score is inflated from fa_wol_custom_headline_all_states and
        // bound by WolvesCustomHeadlineViewholder; attachToRoot is false, so the view comes back
        // unattached to parent.
        NBAHomeFragment.customBoxScore = new NBAHomeFragment.CustomizeHeadlineBoxScoreView() {
            @Override
            public View getView(ViewGroup parent, BoxScoreData headlineValue, HomeData data, WatchListenClickHandler watchListenClickHandler) {
                View headlineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fa_wol_custom_headline_all_states, parent, false);

                WolvesCustomHeadlineViewholder holder = new WolvesCustomHeadlineViewholder(headlineView);
                holder.bind(headlineValue, data, watchListenClickHandler);

                return headlineView;
            }
        };

        // Each radio selection toggles. If a radio stream is running, it is paused and the static
        // player state is cleared; otherwise playback is started. Exclusive streams require an
        // authenticated user, else the account landing page opens, and authenticated users go
        // through WolvesSubscriptionCheckActivity rather than straight to KalturaActivity.
        YinzMenuActivity.mKalturaListener = new KalturaRadioListener() {
            @Override
            public void setKalturaRadioStream(Stream radio_stream) {
                //check if exclusive stream and if user has account

                KalturaActivity.isRadioStream = true;

               if (radio_stream.item.exclusive) {
                    if(BelravelAccountManager.isUserAuthenticated()){
                        // The null checks walk the chain to the media control, and pause is called
                        // only while it is playing; the flags are cleared whether or not a player
                        // existed.
                        if (KalturaActivity.isRadioStreamRunning) {
                            if (KalturaActivity.mPlayerViewRadio != null) {
                                if (KalturaActivity.mPlayerViewRadio.getMediaControl() != null) {
                                    if (KalturaActivity.mPlayerViewRadio.getMediaControl().isPlaying()) {
                                        KalturaActivity.mPlayerViewRadio.getMediaControl().pause();
                                    }
                                }
                            }

                            KalturaActivity.isRadioStreamRunning = false;
                            KalturaActivity.mPlayerViewRadio = null;

                        } else {
                            // The stream's video_id and title are passed under these literal key
                            // strings.
                            Intent radioIntent = new Intent(getApplicationContext(), WolvesSubscriptionCheckActivity.class);

                            radioIntent.putExtra("Wolves Subscription Check activity extra url", radio_stream.item.video_id);
                            radioIntent.putExtra("Wolves Subscription Check activity extra title", radio_stream.item.title);
                            // An activity started from the application context rather than an
                            // activity needs FLAG_ACTIVITY_NEW_TASK; the other two launches add it
                            // for the same reason.
                            radioIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            startActivity(radioIntent);
                        }
                    }else{
                        Intent intent = BelravelAccountManager.initLandingPage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.default_exclusive_media_sso_feature), null, false);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }else{
                    if (KalturaActivity.isRadioStreamRunning) {
                        if (KalturaActivity.mPlayerViewRadio != null) {
                            if (KalturaActivity.mPlayerViewRadio.getMediaControl() != null) {
                                if (KalturaActivity.mPlayerViewRadio.getMediaControl().isPlaying()) {
                                    KalturaActivity.mPlayerViewRadio.getMediaControl().pause();
                                }
                            }
                        }
                        KalturaActivity.isRadioStreamRunning = false;
                        KalturaActivity.mPlayerViewRadio = null;

                    } else {
                        startActivity(KalturaActivity.buildIntent(getApplicationContext(), radio_stream).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            }
        };
    }


    /**
     * Sets every primary and title font slot to weights of one font family, and the custom regular
     * slot to a separate file, all as asset-relative paths.
     */
    private void setUpFontsConfig() {
        Config.FONT_PRIMARY_BOLD = "fonts/FSAlbertPro-ExtraBold.ttf";
        Config.FONT_PRIMARY_BOLD_ITALIC = "fonts/FSAlbertPro-BoldItalic.ttf";
        Config.FONT_PRIMARY_REGULAR = "fonts/FSAlbertPro.ttf";
        Config.FONT_PRIMARY_ITALIC ="fonts/FSAlbertPro-Italic.ttf";

        Config.FONT_TITLE_REGULAR =  "fonts/FSAlbertPro.ttf";
        Config.FONT_TITLE_BOLD = "fonts/FSAlbertPro-ExtraBold.ttf";
        Config.FONT_TITLE_ITALIC = "fonts/FSAlbertPro-Italic.ttf";
        Config.FONT_TITLE_BOLD_ITALIC = "fonts/FSAlbertPro-BoldItalic.ttf";

        Config.FONT_CUSTOM_REGULAR = "fonts/Wolves.otf";
    }

    @Override
    public Intent getOnboardingIntent(Context context) {
        return ModernOnboardingActivity.createIntent(context);
    }

    @Override
    public boolean onboardingNeedsShown() {
        // Unlike the base version, no instanceof check is needed; the manager is asked directly.
        return ModernOnboardingManager.getInstance().hasOnBoardingPagesToShow();
    }

    @Override
    public OnboardingConfig provideInstance() {
        return ModernOnboardingManager.getInstance();
    }
}
