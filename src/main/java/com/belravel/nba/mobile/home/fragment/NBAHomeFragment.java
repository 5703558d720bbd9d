package com.belravel.nba.mobile.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.WatchListenClickHandler;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

/**
 * The home screen. It loads the home data from the feed server (R.string.config_base_url +
 * R.string.home_data_path) off the main thread and fills its headline with the match that the
 * data names, drawn by {@link #customBoxScore} when the application has set one.
 */
public class NBAHomeFragment extends Fragment implements WatchListenClickHandler {

    /** Set by the application to draw the headline match itself. */
    public static CustomizeHeadlineBoxScoreView customBoxScore;

    public interface CustomizeHeadlineBoxScoreView {
        View getView(ViewGroup parent, BoxScoreData headlineValue, HomeData data, WatchListenClickHandler watchListenClickHandler);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ViewGroup headlineParent;
    private ViewGroup headlineContainer;
    private TextView headlineArea;
    private HomeData homeData;

    public NBAHomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nba_home_fragment, container, false);
        headlineParent = view.findViewById(R.id.home_headline_parent);
        headlineContainer = view.findViewById(R.id.home_headline_container);
        headlineArea = view.findViewById(R.id.home_headline_area);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String url = getString(R.string.config_base_url) + getString(R.string.home_data_path);
        new Thread(() -> {
            final HomeData data = loadHomeData(url);
            mainHandler.post(() -> showHomeData(data));
        }, "home-data").start();
    }

    /** Blocking: the home data at url, or null when it cannot be had or read. */
    static HomeData loadHomeData(String url) {
        Connection connection = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET,
                null, null, null, true, true, false, false, 30000, 30000, false);
        if (!connection.successfulResponse() || connection.data.length == 0) {
            DLog.v("NBAHomeFragment", "no home data at " + url);
            return null;
        }
        Node node = NodeFactory.nodeFromBytes(connection.data);
        return node == null ? null : new HomeData(node);
    }

    private void showHomeData(HomeData data) {
        if (getView() == null) {
            return;
        }
        homeData = data;
        headlineContainer.removeAllViews();
        BaseApplication app = (BaseApplication) requireActivity().getApplication();
        BoxScoreData headline = data == null ? null : data.headline;
        if (headline == null) {
            // No match to show: the parent goes away only when the application asks for it.
            headlineArea.setVisibility(View.GONE);
            if (app.makeHeadlineParentGoneWhenNeeded()) {
                headlineParent.setVisibility(View.GONE);
            }
            return;
        }
        headlineParent.setVisibility(View.VISIBLE);
        if (customBoxScore != null) {
            headlineContainer.addView(customBoxScore.getView(headlineContainer, headline, data, this));
        }
        // The match is the headline at position 0; its text area shows unless the app hides it.
        if (app.hideHeadlineArea(0) || TextUtils.isEmpty(data.headlineTitle)) {
            headlineArea.setVisibility(View.GONE);
        } else {
            headlineArea.setText(data.headlineTitle);
            headlineArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The home screen's handler: a watch/listen button opens the stream or page its link names in
     * its "url" parameter, or the link itself when it names none.
     */
    @Override
    public void onWatchListenClick(YCUrl url, BoxScoreData data) {
        if (getContext() == null) {
            return;
        }
        String target = url.getQueryParameter("url");
        YCUrlResolver.get().resolveUrl(TextUtils.isEmpty(target) ? url : new YCUrl(target), getContext(),
                URLResolver.LaunchType.PUSH_TOP);
    }
}
