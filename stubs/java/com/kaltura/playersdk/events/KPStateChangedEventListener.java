/* Stand-in for the Kaltura player SDK (not served): written from the calls in this project only. */
package com.kaltura.playersdk.events;

import com.kaltura.playersdk.PlayerViewController;

public interface KPStateChangedEventListener {
    void onKPlayerStateChanged(PlayerViewController playerViewController, KPlayerState state);
}
