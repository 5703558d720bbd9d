/*
 * Plays a radio stream URL through an ExoPlayer inside a foreground service, keeping global
 * playback state in static fields that other classes read and passing start, stop and buffering
 * events to registered listeners. playMediaItem fills the static stream fields and starts the
 * service. onStartCommand then builds a fresh player, and a player listener routes its state
 * changes into the MediaPlayer-style onPrepared and onCompletion callbacks. Playback pauses on
 * audio focus loss and on a ringing call, and resumes once that call ends. killPlayer saves the
 * position for each media item, so the next playMediaItem call for that item can resume there.
 */
package com.belravel.common.android.radio;

import android.Manifest;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belravel.common.android.media.MediaSessionHelper;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DLog;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class RadioService extends Service implements 
    MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener {

    private static final String TAG = "Radio";

    /**
     * Intent action that makes onStartCommand stop the service instead of starting playback.
     */
    private static final String ACTION_STOP_SERVICE = "com.belravel.nba.radio.STOP";

    public static int APP_ICON_ID = 0;

    public static int RESOURCE_ID_URL = 0;

    public static int STOP_ICON_ID = 0;

    /**
     * Id under which the service's foreground notification is shown.
     */
    public static final int NOTIFICATION_ID = 43;

    /**
     * Set when startPlayer gets a URL and cleared in onDestroy; the phone listener ignores call
     * events while it is false.
     */
    public static boolean RUNNING = false;
    /**
     * Set when the player becomes ready and cleared on completion, killPlayer and onDestroy;
     * isPLAYING only trusts it while the service is running.
     */
    public static boolean PLAYING = false;
    /**
     * Set right after a player is built and cleared when it becomes ready, errors, completes or is
     * killed.
     */
    public static boolean BUFFERING = false;

    /**
     * Stream fields filled by playMediaItem before the service starts; onCreate and makePlayer
     * read them, and killPlayer clears streamName.
     */
    public static String url;
    public static String image;
    public static volatile String streamName;
    public static String streamId;

    /**
     * Preference key for the saved playback position, built as title plus id; startPlayer hands it
     * to the player it builds.
     */
    public static String mediaItemKey;

    /**
     * Key of the item the current player plays; killPlayer clears it after saving, so each
     * playback saves its position once, under its own item's key even when playMediaItem has
     * already set the next item's.
     */
    private static String playerItemKey;

    /**
     * An optional argument to direct the player to the given point in the media.
     */
    public static int seekTo = -1;

    /**
     * Static, so it outlives a single service instance; startPlayer releases any previous player
     * before building a new one.
     */
    protected static ExoPlayer player;
    /**
     * Set only when a ringing call paused active playback, so an idle call state resumes only what
     * the phone listener itself paused.
     */
    private static boolean pausedForCall = false;
    private static PhoneStateListener phoneListener = null;
    /**
     * Created lazily by whichever registration method runs first; the copy-on-write list lets
     * callbacks iterate while listeners are added or removed.
     */
    private static CopyOnWriteArrayList<RadioServiceListener> radioServiceListeners;

    private static final int REQ_CODE_PI_HOME = 44;
    private static final int REQ_CODE_PI_RADIOSERVICE = 45;

    /**
     * Notification channel id registered by createRadioNotificationChannel.
     */
    public static final String RADIO_CHANNEL_ID = "46";


    public enum RadioStoppageReason {
        COMPLETION, ERROR, KILLED
    }

    public interface RadioServiceListener {
        public void onStarted();

        public void onStopped(RadioStoppageReason reason);

        public void onBufferingStarted();
    }

    /**
     * Created in onCreate and cleared in onDestroy; it owns the media session, the foreground
     * notification and the session's stop requests.
     */
    RadioMediaSessionHelper sessionHelper;

    /**
     * Pauses on permanent or transient focus loss and on AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE;
     * other changes, such as a duck request, leave playback running.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = focusChange -> {
        Log.e("Audio_focus", "" + focusChange);
        if(focusChange != AudioManager.AUDIOFOCUS_GAIN) {
            if ((focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS ||
                    focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                    && player != null) {
                // The pause waits 300 ms on a background thread and is then posted to the main
                // looper; player is checked again there because startPlayer may have replaced it
                // meanwhile.
                new Thread(() -> {
                    try {
                        Thread.sleep(300);
                    } catch (Exception ignored) {
                    }
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (player != null) {
                            player.pause();
                        }
                        if(sessionHelper != null) {
                            sessionHelper.setPlaying(false);
                        }
                    });
                }).start();
            }
        }
    };

    /**
     * Gets the media item to play, stores it and grabs the last known playback position.
     * To be called outside of radio service scope.
     * @param context Context to start service
     * @param mediaItem Media item to play back.
     * @param positionInStream Optional position to start stream
     */
    public static void playMediaItem(@NonNull Context context, MediaItem mediaItem, int positionInStream){
        // A null item leaves the current stream fields and the service untouched.
        if(mediaItem == null){
            return;
        }

        url = mediaItem.url;
        streamName = mediaItem.title;
        mediaItemKey = mediaItem.title + mediaItem.id; //construct identifier for mediaItem
        image = mediaItem.fullImageUrl;
        // A positive position wins; otherwise the saved value is used. Example: a position of 0
        // with 90000 saved under this item's key resumes at 90000 ms, and with nothing saved
        // seekTo stays -1, so the stream starts from the beginning.
        if(positionInStream > 0){
            seekTo = positionInStream;
        } else {
            seekTo = PreferenceManager.getDefaultSharedPreferences(context).getInt(mediaItem.title + mediaItem.id, -1);
        }
        Intent playbackIntent = new Intent(context, RadioService.class);
        // The service must go foreground soon after this call, which onCreate does through
        // sessionHelper.startForeground.
        context.startForegroundService(playbackIntent);
    }

    /**
     * Position in milliseconds, or 0 with no player; a position beyond int range makes toIntExact
     * throw and also yields 0.
     */
    public static int currentPosition() {
        if (player != null) {
            try {
                return Math.toIntExact(player.getCurrentPosition());
            } catch (Exception e) {
                DLog.v(TAG, "Integer overflow getting radio position. Setting position to 0.");
                return 0;
            }
        }
        return 0;
    }

    /**
     * Checks to see if the radio service is running
     */
    public static boolean isRunning(@NonNull Context c) {
        // Asks the system for the running services and matches this class name; the static RUNNING
        // flag is not consulted.
        ActivityManager manager = (ActivityManager) c.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (RadioService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks to see if the RadioService is running, if it is, asks if it's PLAYING
     */
    public static boolean isPLAYING(@NonNull Context c) {
        if (isRunning(c)) {
            return PLAYING;
        } else
            return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The session helper reads streamName and image here, so playMediaItem must set them
        // before the service is created.
        sessionHelper = new RadioMediaSessionHelper(this);
        sessionHelper.setTitle(streamName);
        sessionHelper.setBackgroundUrl(image);
        // Stop request from the media session: pause, leave foreground and stop the service, after
        // which onDestroy does the full teardown.
        sessionHelper.setStopListener(() -> {
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
            if (player != null) {
                player.pause();
            }
            stopSelf();
            return null;
        });
        // The channel is registered before startForeground so the foreground notification has a
        // channel to post to.
        createRadioNotificationChannel();
        sessionHelper.startForeground(this);
        setupAudioFocusListener();
    }

    private void setupAudioFocusListener() {
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Requests full media focus and accepts a delayed grant; every later focus change goes to
        // audioFocusChangeListener.
        AudioFocusRequest focusRequest =
                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build())
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(audioFocusChangeListener)
                        .build();
        mAudioManager.requestAudioFocus(focusRequest);
    }

    private void removeAudioFocusListener(){
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Gives up focus for the same listener that setupAudioFocusListener registered.
        mAudioManager.abandonAudioFocus(audioFocusChangeListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Three kinds of start: the stop action, intents aimed at the media session helper, and
        // any other intent, which (re)starts playback from the static stream fields.
        if (ACTION_STOP_SERVICE.equals(intent.getAction())) {
            stopForeground(true);
            stopSelf();
        } else if (MediaSessionHelper.class.getName().equals(intent.getAction())) {
            sessionHelper.handleIntent(intent);
        } else {
            // The phone listener is built once and kept in a static field, so later starts of
            // this service reuse it; onDestroy drops it, since it calls this instance's helper.
            if (phoneListener == null) {
                phoneListener = new PhoneStateListener() {

                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {

                        if (!RUNNING) {
                            return;
                        }
                        DLog.v(TAG, "Received stat callback for phone: " + state);
                        switch (state) {
                            case TelephonyManager.CALL_STATE_RINGING:
                                try {
                                    // Only a player that is ready and set to play is paused, so a
                                    // call during buffering or after a user pause does not cause
                                    // an automatic resume later.
                                    if (player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady()) {
                                        pausedForCall = true;
                                        player.setPlayWhenReady(false);
                                        sessionHelper.setPlaying(false);
                                    }

                                } catch (IllegalStateException e) {
                                    DLog.v(TAG, "Caught ISE pausing player in phone Listener: " + e.getMessage());
                                    e.printStackTrace();
                                }
                                break;
                            case TelephonyManager.CALL_STATE_IDLE:
                                try {
                                    if (state == TelephonyManager.CALL_STATE_IDLE) {
                                        if (player != null && pausedForCall) {
                                            pausedForCall = false;
                                            player.setPlayWhenReady(true);
                                            sessionHelper.setPlaying(true);
                                        }
                                    }
                                } catch (IllegalStateException e) {
                                    DLog.v(TAG, "Caught ISE pausing player in phone Listener: " + e.getMessage());
                                    e.printStackTrace();
                                }
                                break;
                        }
                        super.onCallStateChanged(state, incomingNumber);
                    }

                };
            }

            startPlayer();
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated until started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {

        // Flags are cleared and listeners told KILLED before the player is released, so listeners
        // that query the state see it as stopped.
        RUNNING = false;
        PLAYING = false;
        BUFFERING = false;

        if (radioServiceListeners != null) {
            for (RadioServiceListener listener : radioServiceListeners) {
                if (listener != null) {
                    listener.onStopped(RadioStoppageReason.KILLED);
                }
            }
        }

        // Saves the position under playerItemKey and releases the player; dropping it keeps the
        // next start from saving the released player's position under the next item's key.
        killPlayer();
        player = null;
        unregisterTelephonyListener();
        phoneListener = null;

        sessionHelper.onDestroy();
        sessionHelper = null;

        stopForeground(true);
        removeAudioFocusListener();
        stopSelf();

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new RadioBinder wrapping this service.
        return new RadioBinder(this);
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Runs on every switch to the ready state, including after a rebuffer; seekTo is reset
        // after its first use, so only the first ready state seeks, while listeners get onStarted
        // each time.
        PLAYING = true;
        BUFFERING = false;

        if(seekTo > -1) {
            if (player != null) {
                player.seekTo(seekTo);
            }
            seekTo = -1;
        }
        if (radioServiceListeners != null) {
            for (RadioServiceListener listener : radioServiceListeners) {
                if (listener != null)
                    listener.onStarted();
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled; PLAYING is left as it is and the service
        // keeps running.
        BUFFERING = false;
        DLog.v(TAG, "RadioService onError: what: " + what + " extra: " + extra);
        if (radioServiceListeners != null) {
            for (RadioServiceListener listener : radioServiceListeners) {
                if (listener != null)
                    listener.onStopped(RadioStoppageReason.ERROR);
            }
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        PLAYING = false;
        BUFFERING = false;

        // The position is saved before listeners hear COMPLETION, and serviceStopSelf also stops
        // call-state listening.
        killPlayer();

        if (radioServiceListeners != null) {
            for (RadioServiceListener listener : radioServiceListeners) {
                if (listener != null)
                    listener.onStopped(RadioStoppageReason.COMPLETION);
            }
        }

        serviceStopSelf();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {


    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }


    /**
     * Saves the position before stopping, since release ends the player. Example: 125000 ms played
     * is stored under the current key, which is then cleared so a later call does not overwrite
     * it; an item played to its end stores -1, so its next playback starts from the beginning.
     */
    protected void killPlayer() {
        BUFFERING = false;
        PLAYING = false;
        streamName = null;
        if (player != null) {
            try {
                if (playerItemKey != null) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                            .putInt(playerItemKey, player.getPlaybackState() == Player.STATE_ENDED
                                    ? -1 : (int) player.getCurrentPosition())
                            .apply();
                    playerItemKey = null;
                }
                // Stop and release have separate try blocks, so a failed stop still lets release
                // run.
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            try {
                player.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bridges ExoPlayer states into this class's callbacks: ready calls onPrepared, ended calls
     * onCompletion, and buffering calls onBufferingUpdate, which does nothing.
     */
    private void makePlayer() {
        player = new ExoPlayer.Builder(this).build();
        sessionHelper.setExoPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_BUFFERING:
                        RadioService.this.onBufferingUpdate(null, player.getBufferedPercentage());
                        break;
                    case Player.STATE_READY:
                        RadioService.this.onPrepared(null);
                        break;
                    case Player.STATE_ENDED:
                        RadioService.this.onCompletion(null);
                        break;
                }
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // The playback exception is wrapped in an Error with the original attached as
                // suppressed and recorded in Crashlytics before listeners hear ERROR.
                Error e = new Error(error.getMessage());
                e.addSuppressed(error);
                FirebaseCrashlytics.getInstance().recordException(e);
                if(radioServiceListeners != null) {
                    for (RadioServiceListener l : radioServiceListeners) {
                        l.onStopped(RadioStoppageReason.ERROR);
                    }
                }
                stopSelf();
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }
        });
        // The source is set after the listener is attached, so the first state changes reach it;
        // with playWhenReady true, playback begins as soon as enough is buffered.
        MediaSessionHelper.Companion.setVideoSource(url, this, player);
        player.setPlayWhenReady(true);
        sessionHelper.setPlaying(true);
    }

    public void startPlayer() {
        try {
            // Without a URL there is nothing to play, so the service stops itself rather than stay
            // in the foreground.
            if (url == null) {
                DLog.v("Url was found to be null. Calling stopSelf()");
                serviceStopSelf();
                return;
            }
            RUNNING = true;
            // A player left from an earlier start is saved and released before the new one is
            // built.
            if (player != null) {
                killPlayer();
                player = null;
            }

            playerItemKey = mediaItemKey;
            makePlayer();

            // Set after makePlayer so listeners told onBufferingStarted see BUFFERING as true.
            BUFFERING = true;

            if (radioServiceListeners != null) {
                for (RadioServiceListener listener : radioServiceListeners) {
                    if (listener != null)
                        listener.onBufferingStarted();
                }
            }
        } catch (Exception e) {
            DLog.v("Caught exception in startPlayer()");
            serviceStopSelf();
            return;
        }

        // Call-state listening starts with each playback start and ends in serviceStopSelf.
        registerTelephonyListener();
    }

    public void seekTo(long position) {
        if(player != null) {
            player.seekTo(position);
        }
    }

    /**
     * Every path that ends playback from within the service goes through here, so the phone
     * listener is detached before stopping.
     */
    protected void serviceStopSelf() {
        unregisterTelephonyListener();
        super.stopSelf();
    }

    public void registerTelephonyListener() {
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (tm != null) {
            // On Android 12 and later, call-state listening needs READ_PHONE_STATE; without that
            // permission the radio does not pause for calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                    tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            } else {
                tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } else
            DLog.v(TAG, "No Telephony Manager found in radio service");
    }


    public void unregisterTelephonyListener() {
        // LISTEN_NONE detaches the shared phone listener; if it was never created, nothing is
        // done.
        if (phoneListener != null) {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (tm != null)
                tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            else
                DLog.v(TAG, "No Telephony Manager found in radio service");
        }
    }


    /*
    Replace the listeners with the given ones
     */
    public static void setRadioListeners(@NonNull RadioServiceListener... listeners) {
        // Replaces all listeners with the given ones, skipping nulls; an empty call leaves no
        // listeners.
        if (radioServiceListeners == null) {
            radioServiceListeners = new CopyOnWriteArrayList();
        }

        radioServiceListeners.clear();
        for (RadioServiceListener listener : listeners) // for each listener passed in
        {
            if (listener != null) // if listener is not null
            {
                radioServiceListeners.add(listener); // add our listener
            }
        }
    }

    /**
     * Same replacement as the varargs form, taking the listeners from a list.
     */
    public static void setRadioListeners(ArrayList<RadioService.RadioServiceListener> radioListeners) {
        if (radioServiceListeners == null) {
            radioServiceListeners = new CopyOnWriteArrayList();
        }

        radioServiceListeners.clear();
        for (RadioService.RadioServiceListener listener : radioListeners) // for each listener passed in
        {
            if (listener != null) // if listener is not null
            {
                radioServiceListeners.add(listener); // add our listener
            }
        }
    }

    /*
        Add another listener to permanent listeners list
     */
    public static void addRadioListener(@NonNull RadioServiceListener RSL) {
        // Duplicates are not filtered, so a listener added twice is called twice per event.
        if (radioServiceListeners == null) {
            radioServiceListeners = new CopyOnWriteArrayList();
        }

        radioServiceListeners.add(RSL);
    }

    /*
        Clear all listeners from permanent listeners list
     */
    public static void clearRadioListeners() {
        // Leaves an empty list either way, so later iteration finds no listeners.
        if (radioServiceListeners == null) {
            radioServiceListeners = new CopyOnWriteArrayList();
        } else {
            radioServiceListeners.clear();
        }
    }

    /*
        Clear given listener from permanent listeners list
     */
    public static void removeRadioListener(@NonNull RadioServiceListener RSL) {
        // Removes one occurrence of the listener; with no list yet, nothing is done.
        if (radioServiceListeners == null) {
        } else if (isRegisteredListener(RSL)) {
            radioServiceListeners.remove(RSL);
        }
    }

    /*
        Check if listener is already registered
     */
    public static boolean isRegisteredListener(@Nullable RadioServiceListener RSL) {
        if (radioServiceListeners == null) {
            return false;
        } else {
            return radioServiceListeners.contains(RSL);
        }
    }

    private String createNotificationTitle() {
        if (!TextUtils.isEmpty(streamName)) {
            return "Now Playing: " + streamName;
        }
        return "Playing Radio";
    }

    /**
     * Runs on every onCreate; registering the same id again keeps the channel that already exists.
     */
    private void createRadioNotificationChannel() {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = new NotificationChannel(RADIO_CHANNEL_ID, "Radio", importance);

        mChannel.setDescription("For radio playback");

        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        NotificationManager nManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.createNotificationChannel(mChannel);
    }

}
