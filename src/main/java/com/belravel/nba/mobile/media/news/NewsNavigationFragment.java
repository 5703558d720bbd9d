package com.belravel.nba.mobile.media.news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The navigation bar shown under a news article. Once laid out it reports its height to the
 * listener that the article screen registers, so the page can leave room for it.
 */
public class NewsNavigationFragment extends Fragment {

    public interface NewsNavigationHeightListener {
        void onNavigationHeightReceived(int height);
    }

    private static NewsNavigationHeightListener heightListener;

    public static void setNewsNavigationHeightListener(NewsNavigationHeightListener listener) {
        heightListener = listener;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(new Runnable() {
            @Override
            public void run() {
                if (heightListener != null) {
                    heightListener.onNavigationHeightReceived(view.getHeight());
                }
            }
        });
    }
}
