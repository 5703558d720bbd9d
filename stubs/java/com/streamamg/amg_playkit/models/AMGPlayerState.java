/* Stand-in for the StreamAMG play kit (not served): written from the calls in this project only. */
package com.streamamg.amg_playkit.models;

public enum AMGPlayerState {
    Idle, Loading, Loaded, Ready, Playing, Pause, Ended, Error
}
