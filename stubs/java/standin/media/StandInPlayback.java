/*
 * Stand-in playback clock shared by the player stand-ins (Kaltura PlayerViewController, StreamAMG
 * AMGPlayKit). It renders nothing: it fetches the configured media over HTTP on a worker thread,
 * reads the duration from the file (a PCM WAV header: data size / byte rate), then, on the main
 * looper, keeps a playhead that advances in real (or Robolectric-clock) time while playing and
 * reports ready, playhead (every 250 ms, before the end), ended and error to one listener.
 */
package standin.media;

import android.os.Handler;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Play does nothing until load has set a duration above zero. Each tick adds the uptime since
 * lastTick, capped at the duration, so pause runs one last tick to count that time before
 * stopping, and seek resets lastTick so time before the seek is not added on the next tick. After
 * release, play and any pending ready or error post do nothing, though seek still moves the
 * position. A failed load reports the HTTP status, 415 for a bad WAV, or -1 for other I/O errors.
 */
public class StandInPlayback {

    public interface Listener {
        void onReady(long durationMs);
        void onPlayhead(long positionMs);
        void onEnded();
        void onError(int code, String message);
    }

    static final long TICK_MS = 250;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private long durationMs;
    private long positionMs;
    private boolean playing;
    private boolean released;
    private long lastTick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || released) return;
            long now = android.os.SystemClock.uptimeMillis();
            positionMs = Math.min(durationMs, positionMs + (now - lastTick));
            lastTick = now;
            if (positionMs >= durationMs) {
                playing = false;
                listener.onEnded();
            } else {
                listener.onPlayhead(positionMs);
                main.postDelayed(this, TICK_MS);
            }
        }
    };

    public StandInPlayback(Listener listener) {
        this.listener = listener;
    }

    /** Fetches the media at url on a worker thread; ready or error arrives on the main looper. */
    public void load(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final long d = probe(url);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (released) return;
                            durationMs = d;
                            positionMs = 0;
                            listener.onReady(d);
                        }
                    });
                } catch (final MediaException e) {
                    postError(e.code, e.getMessage());
                } catch (final IOException e) {
                    postError(-1, String.valueOf(e));
                }
            }
        }, "StandInPlayback").start();
    }

    private void postError(final int code, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!released) listener.onError(code, message);
            }
        });
    }

    static class MediaException extends IOException {
        final int code;
        MediaException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Duration in ms of the PCM WAV file at url. */
    static long probe(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        try {
            int status = c.getResponseCode();
            if (status != 200) throw new MediaException(status, "HTTP " + status + " for " + url);
            return wavDurationMs(c.getInputStream());
        } finally {
            c.disconnect();
        }
    }

    static long wavDurationMs(InputStream in) throws IOException {
        DataInputStream d = new DataInputStream(in);
        byte[] id = new byte[4];
        d.readFully(id);
        if (!"RIFF".equals(new String(id, "US-ASCII"))) throw new MediaException(415, "not a RIFF file");
        d.readInt();
        d.readFully(id);
        if (!"WAVE".equals(new String(id, "US-ASCII"))) throw new MediaException(415, "not a WAVE file");
        long byteRate = 0;
        while (true) {
            d.readFully(id);
            long size = Integer.reverseBytes(d.readInt()) & 0xffffffffL;
            String chunk = new String(id, "US-ASCII");
            if (chunk.equals("fmt ")) {
                byte[] fmt = new byte[(int) size];
                d.readFully(fmt);
                byteRate = (fmt[8] & 0xff) | (fmt[9] & 0xff) << 8 | (fmt[10] & 0xff) << 16 | (long) (fmt[11] & 0xff) << 24;
            } else if (chunk.equals("data")) {
                if (byteRate <= 0 || size == 0) throw new MediaException(415, "empty or malformed WAVE file");
                return size * 1000 / byteRate;
            } else {
                d.skipBytes((int) size);
            }
        }
    }

    public void play() {
        if (playing || released || durationMs <= 0) return;
        if (positionMs >= durationMs) positionMs = 0;
        playing = true;
        lastTick = android.os.SystemClock.uptimeMillis();
        main.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (!playing) return;
        tick.run();
        playing = false;
        main.removeCallbacks(tick);
    }

    public void seek(long ms) {
        positionMs = Math.max(0, Math.min(durationMs, ms));
        lastTick = android.os.SystemClock.uptimeMillis();
    }

    public void release() {
        pause();
        released = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public long getPositionMs() {
        return positionMs;
    }
}
