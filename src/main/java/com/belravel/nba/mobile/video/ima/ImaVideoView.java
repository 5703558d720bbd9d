package com.belravel.nba.mobile.video.ima;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The app's video surface: a VideoView whose owner draws the controls. */
public class ImaVideoView extends VideoView {

    public ImaVideoView(Context context) {
        super(context);
    }

    public ImaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Removes the platform media controller; the docked and inline players have their own buttons. */
    public void disableControlls() {
        setMediaController(null);
        setFocusable(false);
    }
}
