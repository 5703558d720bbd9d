package com.belravel.nba.mobile.onboarding.modern;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.OnboardingPageActionFactory;
import com.belravel.common.android.onboarding.interfaces.OnboardingSettingsChecker;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.onboarding.modern.PageAction;
import com.belravel.common.android.onboarding.modern.Style;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingPageActionFactory;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingSettingsChecker;
import com.belravel.nba.mobile.onboarding.EmbeddableFragmentListener;
import com.belravel.nba.mobile.onboarding.modern.listener.OnboardingPageInteractionListener;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the onboarding pages of ModernOnboardingManager one after another, starting with the first.
 * Buttons go to their target page (else the page's nextPageId, else the next page in order); skip
 * goes to the page's nextPageId and ends onboarding when it has none. A page action that stands for
 * a screen (push opt-in, sign-in, sign-up) replaces the page with that screen, which moves on
 * through EmbeddableFragmentListener; a URL action opens its link. When no page is left, onboarding
 * is recorded as shown and the home screen comes back.
 */
public class ModernOnboardingActivity extends AppCompatActivity
        implements OnboardingPageInteractionListener, EmbeddableFragmentListener {

    private static final String STATE_HISTORY = "modern onboarding history";
    private static final String STATE_EMBEDDED_NEXT = "modern onboarding embedded next";

    /** Ids of the pages shown, the current one last. */
    private ArrayList<String> history = new ArrayList<>();
    /** Where an embedded step goes when it is done. */
    private String embeddedNextPageId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ModernOnboardingManager manager;
    private OnboardingSettingsChecker settingsChecker;
    private OnboardingPageActionFactory actionFactory;

    public static Intent createIntent(Context context) {
        return new Intent(context, ModernOnboardingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modern_onboarding_activity);
        manager = ModernOnboardingManager.getInstance();
        LegacyOnboardingConfig setup = LegacyOnboardingConfig.getInstance();
        settingsChecker = setup != null && setup.settingsChecker != null
                ? setup.settingsChecker : new DefaultOnboardingSettingsChecker(getApplication());
        actionFactory = setup != null && setup.pageActionFactory != null
                ? setup.pageActionFactory : new DefaultOnboardingPageActionFactory();

        if (savedInstanceState != null) {
            history = savedInstanceState.getStringArrayList(STATE_HISTORY);
            embeddedNextPageId = savedInstanceState.getString(STATE_EMBEDDED_NEXT);
            return;
        }
        List<Page> pages = manager == null ? new ArrayList<Page>() : manager.getPages();
        if (pages.isEmpty()) {
            finishOnboarding();
        } else {
            showPage(pages.get(0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_HISTORY, history);
        outState.putString(STATE_EMBEDDED_NEXT, embeddedNextPageId);
    }

    private Page currentPage() {
        return history.isEmpty() || manager == null ? null : manager.getPage(history.get(history.size() - 1));
    }

    private void showPage(Page page) {
        history.add(page.id);
        embeddedNextPageId = null;
        Style style = manager.getStyleForPage(page);
        Fragment fragment = style != null && Style.TEMPLATE_GENERIC.equals(style.template)
                ? OnboardingPageFragment.Companion.newInstance(page)
                : WolvesOnboardingFragment.Companion.newInstance(page);
        show(fragment);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.modern_onboarding_container, fragment)
                .commitAllowingStateLoss();
    }

    /** Shows the page with that id, or ends onboarding when there is none. */
    private void goTo(String pageId) {
        Page page = pageId == null || manager == null ? null : manager.getPage(pageId);
        if (page == null) {
            finishOnboarding();
        } else {
            showPage(page);
        }
    }

    /** The current page's nextPageId, else the page after it in order; null at the end. */
    private String nextPageId() {
        Page current = currentPage();
        if (current == null) {
            return null;
        }
        if (current.nextPageId != null) {
            return current.nextPageId;
        }
        Page after = manager.getPageAfter(current);
        return after == null ? null : after.id;
    }

    /**
     * Runs the actions: opens URL links and shows the first screen an unsettled action stands for.
     * Returns true when a screen is shown; it moves on to nextPageId when done.
     */
    private boolean runActions(List<? extends PageAction> actions, String nextPageId) {
        if (actions == null) {
            return false;
        }
        for (PageAction action : actions) {
            if (settingsChecker.isAlreadySettled(action)) {
                DLog.v("Onboarding", "Action already settled: " + action.type);
                continue;
            }
            if (PageAction.TYPE_URL.equals(action.type)) {
                YCUrlResolver.get().resolveUrl(new YCUrl(action.value), this);
                continue;
            }
            final Fragment fragment = actionFactory.createFragment(action);
            if (fragment != null) {
                embeddedNextPageId = nextPageId;
                // Page fragments ask for this from their onCreate, inside a running transaction.
                handler.post(() -> {
                    if (!isFinishing() && !isDestroyed()) {
                        show(fragment);
                    }
                });
                return true;
            }
        }
        return false;
    }

    @Override
    public void onLaunchActions(String nextPageId, List<? extends PageAction> actions) {
        runActions(actions, nextPageId != null ? nextPageId : nextPageId());
    }

    @Override
    public void onSkipClick(String nextPageId) {
        goTo(nextPageId);
    }

    @Override
    public void onButtonClick(String targetPageId, List<? extends PageAction> actions) {
        String target = targetPageId != null ? targetPageId : nextPageId();
        if (!runActions(actions, target)) {
            goTo(target);
        }
    }

    @Override
    public void embeddedSendToNextPage() {
        goTo(embeddedNextPageId != null ? embeddedNextPageId : nextPageId());
    }

    /** Back to the page before the one that opened the step; without one, on to the next page. */
    @Override
    public void embeddedReturnToPreviousPage() {
        if (history.size() > 1) {
            goBack();
        } else {
            embeddedSendToNextPage();
        }
    }

    private void goBack() {
        history.remove(history.size() - 1);
        String previous = history.remove(history.size() - 1);
        goTo(previous);
    }

    @Override
    public void onBackPressed() {
        if (history.size() > 1) {
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void finishOnboarding() {
        if (manager != null) {
            manager.markOnboardingShown();
        }
        if (isTaskRoot()) {
            Intent home = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (home != null) {
                startActivity(home);
            }
        }
        finish();
    }
}
