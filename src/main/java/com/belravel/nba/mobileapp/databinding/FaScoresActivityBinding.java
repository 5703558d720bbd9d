/*
 * Binds the fa_scores_activity layout, whose one required child is the scores_around_ground_list
 * RecyclerView. The inflate overloads create the layout and pass its root to bind. bind finds the
 * list and wraps it together with the LinearLayout root, or throws NullPointerException naming the
 * missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class FaScoresActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView scoresAroundGroundList;

    private FaScoresActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView scoresAroundGroundList) {
        this.rootView = rootView;
        this.scoresAroundGroundList = scoresAroundGroundList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaScoresActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaScoresActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below so that bind
        // receives the new root, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fa_scores_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaScoresActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.scores_around_ground_list;
            RecyclerView scoresAroundGroundList = ViewBindings.findChildViewById(rootView, id);
            if (scoresAroundGroundList == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FaScoresActivityBinding((LinearLayout) rootView, scoresAroundGroundList);
        }
        // Only reachable from the break, when id is R.id.scores_around_ground_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
