/* Stand-in for the StreamAMG play kit (not served): written from the calls in this project only. */
package com.streamamg.amg_playkit.models;

public class AMGControlBuilder {
    private long hideDelay = 5000;
    private boolean trackTimeShowing;
    private boolean fullScreenButtonShown = true;
    private boolean subtitlesSelector;

    public AMGControlBuilder setHideDelay(long hideDelay) {
        this.hideDelay = hideDelay;
        return this;
    }

    public AMGControlBuilder setTrackTimeShowing(boolean showing) {
        this.trackTimeShowing = showing;
        return this;
    }

    public AMGControlBuilder hideFullScreenButton() {
        this.fullScreenButtonShown = false;
        return this;
    }

    public AMGControlBuilder setSubtitlesSelector(boolean shown) {
        this.subtitlesSelector = shown;
        return this;
    }

    public AMGPlayKitStandardControlsConfigurationModel build() {
        return new AMGPlayKitStandardControlsConfigurationModel(hideDelay, trackTimeShowing, fullScreenButtonShown, subtitlesSelector);
    }
}
