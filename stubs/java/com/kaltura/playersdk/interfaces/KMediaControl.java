/* Stand-in for the Kaltura player SDK (not served): written from the calls in this project only. */
package com.kaltura.playersdk.interfaces;

/** Playback controls of a configured player; times in ms except seek (seconds). */
public interface KMediaControl {
    void start();
    void pause();
    void seek(double seconds);
    boolean isPlaying();
    int getDuration();
    int getCurrentPosition();
}
