/* Stand-in for the StreamAMG play kit (not served): written from the calls in this project only. */
package com.streamamg.amg_playkit.models;

public class AMGPlayKitState {
    private AMGPlayerState state;
    private long duration;

    public AMGPlayKitState(AMGPlayerState state, long duration) {
        this.state = state;
        this.duration = duration;
    }

    public AMGPlayKitState(AMGPlayerState state) {
        this(state, -1);
    }

    public AMGPlayerState getState() {
        return state;
    }

    public void setState(AMGPlayerState state) {
        this.state = state;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
