/*
 * Plays the Kaltura test entry from the string resources in the layout's player view, with
 * autoplay on. Its position is kept in milliseconds in the default SharedPreferences, keyed by the
 * entry id. onViewCreated loads the player into the host activity and registers a state listener
 * that seeks to the saved position on READY. Only then does it apply the configuration.
 * onDestroyView stores the current time before releasing the player.
 */
package com.belravel.nba.mobile.kaltura;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.KalturaFragmentFromTestBinding;
import android.preference.PreferenceManager;

import com.kaltura.playersdk.KPPlayerConfig;
import com.kaltura.playersdk.events.KPlayerState;

/**
 * The Kaltura test screen (FragmentActivity): plays the test entry (R.string.kaltura_test_entry_id)
 * in a bare PlayerViewController, with autoplay, resuming where it was last closed (ms, in default
 * SharedPreferences under the entry id).
 */
public class KalturaFragmentfromTest extends Fragment {
    private KalturaFragmentFromTestBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = KalturaFragmentFromTestBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.player.loadPlayerIntoActivity(requireActivity());
        // seek takes seconds, so the stored milliseconds are divided by 1000: a stored 90500 gives
        // seek(90.5), and nothing stored gives seek(0).
        binding.player.setOnKPStateChangedEventListener((player, state) -> {
            if (state == KPlayerState.READY) {
                player.getMediaControl().seek(PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt(key(), 0) / 1000.0);
            }
        });
        binding.player.initWithConfiguration(new KPPlayerConfig(getString(R.string.kaltura_server_url),
                getString(R.string.kaltura_ui_conf_id), getString(R.string.kaltura_partner_id))
                .setEntryId(getString(R.string.kaltura_test_entry_id))
                .setAutoPlay(true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The time is read while binding and the player still exist, so this comes before the
        // release and before binding is cleared; seconds ×1000 are truncated to int, so 12.5 s is
        // stored as 12500.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putInt(key(), (int) (binding.player.getCurrentPlaybackTime() * 1000)).apply();
        binding.player.releaseAndSavePosition();
        binding = null;
    }

    /**
     * The saved position is keyed by the played entry id itself, so the save and the seek use the
     * same key.
     */
    private String key() {
        return getString(R.string.kaltura_test_entry_id);
    }
}
