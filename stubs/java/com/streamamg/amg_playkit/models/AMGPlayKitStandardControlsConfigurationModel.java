/* Stand-in for the StreamAMG play kit (not served): written from the calls in this project only. */
package com.streamamg.amg_playkit.models;

/** The standard controls' settings; the stand-in draws no controls and only keeps them. */
public class AMGPlayKitStandardControlsConfigurationModel {
    public final long hideDelay;
    public final boolean trackTimeShowing;
    public final boolean fullScreenButtonShown;
    public final boolean subtitlesSelector;

    public AMGPlayKitStandardControlsConfigurationModel(long hideDelay, boolean trackTimeShowing,
            boolean fullScreenButtonShown, boolean subtitlesSelector) {
        this.hideDelay = hideDelay;
        this.trackTimeShowing = trackTimeShowing;
        this.fullScreenButtonShown = fullScreenButtonShown;
        this.subtitlesSelector = subtitlesSelector;
    }
}
