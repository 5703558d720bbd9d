/* Stand-in for the Kaltura player SDK (not served): written from the calls in this project only. */
package com.kaltura.playersdk.events;

public enum KPlayerState {
    UNKNOWN, LOADED, READY, PLAYING, PAUSED, ENDED
}
