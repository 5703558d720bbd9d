/* Stand-in for the Kaltura player SDK (not served): written from the calls in this project only. */
package com.kaltura.playersdk;

/** What to play: server, ui conf and partner, then the entry, an optional KS and autoplay. */
public class KPPlayerConfig {
    private final String serverUrl;
    private final String partnerId;
    private String entryId;
    private String ks;
    private boolean autoPlay;

    public KPPlayerConfig(String serverUrl, String uiConfId, String partnerId) {
        this.serverUrl = serverUrl;
        this.partnerId = partnerId;
    }

    public KPPlayerConfig setEntryId(String entryId) {
        this.entryId = entryId;
        return this;
    }

    public KPPlayerConfig setKS(String ks) {
        this.ks = ks;
        return this;
    }

    public KPPlayerConfig setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public String getEntryId() { return entryId; }
    public boolean isAutoPlay() { return autoPlay; }

    /** The media file of the entry: server url / partner id / entry id (plus ?ks= when a KS is set). */
    public String getMediaUrl() {
        String url = serverUrl + "/" + partnerId + "/" + entryId;
        return ks == null || ks.isEmpty() ? url : url + "?ks=" + android.net.Uri.encode(ks);
    }
}
