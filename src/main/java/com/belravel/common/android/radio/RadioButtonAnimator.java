/*
 * Keeps a radio menu button in step with RadioService by switching its icon between play and stop
 * drawables and pulsing its view while the stream buffers. As a service listener it reacts to
 * start, stop and buffering events; as an animation listener it restarts the pulse after each run
 * while buffering lasts, then settles the icon. setUIElements and the static resource IDs must be
 * set before any event arrives, since icon changes post to the stored Handler and the pulse needs
 * the context, view and animation resource. Only the PULSE type changes the UI; SPIN branches
 * leave it as it is.
 */
package com.belravel.common.android.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.belravel.common.android.util.DLog;

public class RadioButtonAnimator implements Animation.AnimationListener, RadioService.RadioServiceListener {

    private Context mContext;
    private MenuItem mMenuItem;
    private Drawable mPlayView, mStopView, mBufferView;
    private AnimationType mType;

    /**
     * The animation loaded by the latest startRadioAnimation call; onAnimationEnd only acts on
     * this instance.
     */
    private Animation mAnimation;

    private View mView;

    private Handler mHandler;


    /**
     * Animation resource loaded on every pulse start; it must be assigned before a PULSE animator
     * sees buffering.
     */
    public static int RESOURCE_ID_RADIO_ANIMATION;

    /**
     * Color state list resource used to tint every icon that setRadioIcon sets.
     */
    public static int RESOURCE_ID_BUTTON_COLOR_STATE_LIST;

    /**
     * True from a pulse start until it ends or is cancelled; it keeps startRadioAnimation from
     * starting overlapping runs.
     */
    private boolean animating;

    public enum AnimationType{
        SPIN, PULSE
    }

    /**
     * The animator cannot act until setUIElements supplies the context, handler, menu item and
     * view.
     */
    public RadioButtonAnimator(AnimationType type, Drawable playView, Drawable stopView, Drawable bufferView) {
        mType = type;
        mPlayView = playView;
        mStopView = stopView;
        mBufferView = bufferView;
    }

    /**
     * mHandler is used without a null check by setRadioIcon, so this must run before
     * updateRadioButtonState or any service or animation event.
     */
    public void setUIElements(Context context, Handler h, MenuItem item, View v){
        mMenuItem = item;
        mView = v;
        mContext = context;
        mHandler = h;
    }

    /**
     * States are checked in a fixed order: playing first (isPLAYING also requires the service to
     * be running), then the static BUFFERING flag, and stopped otherwise.
     */
    public void updateRadioButtonState(){

        if (RadioService.isPLAYING(mContext)){
            DLog.v("Radio", "Found radio PLAYING and updating.");
            switch(mType) {
                case SPIN:
                    {
                   break;
                }
                case PULSE:
                    setRadioIcon(mStopView);
                    break;
            }
        }
        else if (RadioService.BUFFERING){
            DLog.v("Radio", "Found radio BUFFERING and updating.");
            switch(mType) {
                case SPIN:
                 {
                    break;
                }
                case PULSE:
                    setRadioIcon(mStopView);
                    // Posting the start to the same handler queues it behind the icon change that
                    // setRadioIcon has just posted, so the stop icon is in place before the pulse
                    // begins.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            startRadioAnimation();
                        }
                    });
                    break;
            }
        }
        else{
            DLog.v("Radio", "Found radio NOT PLAYING and updating.");
            switch(mType) {
                case SPIN:
                {
                    break;
                }
                case PULSE:
                    setRadioIcon(mPlayView);
                    break;
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

        //nothing
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Ends of any other animation are ignored, so a cancelled earlier run cannot change the
        // icon or the flag.
        if (animation.equals(mAnimation)) {
            // Clearing the flag first lets startRadioAnimation's guard pass, so each finished run
            // loads and starts a fresh one and the pulse repeats until buffering ends.
            if(RadioService.BUFFERING) {
                switch (mType) {
                    case SPIN:
                        break;
                    case PULSE:
                        animating = false;
                        startRadioAnimation();
                        break;
                }
            }
            else if (RadioService.isPLAYING(mContext)) {
                DLog.v("Radio", "onAnimationEnd in radiobuttonlistener, PLAYING");
                switch(mType) {
                    case SPIN:
                    if (mMenuItem != null) {
                        animating = false;
                    }
                    break;
                    case PULSE:
                        setRadioIcon(mStopView);
                        break;
                }
                animating = false;
            }
            else {
                DLog.v("Radio", "onAnimationEnd in RadioButtonAnimator, NOT PLAYING");
                switch(mType) {
                    case SPIN:
                        if (mMenuItem != null) {
                            animating = false;
                        }
                        break;
                    case PULSE:
                        setRadioIcon(mPlayView);
                        break;
                }
                animating = false;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

        /* nothing */
    }

    @Override
    public void onBufferingStarted() {
        DLog.v("Radio", "onBufferingStarted in Parent RadioButtonAnimator");
        switch (mType) {
            case SPIN:
                break;
            case PULSE:
                setRadioIcon(mStopView);
                // Posted, like in updateRadioButtonState, so the pulse starts after the queued
                // icon change.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startRadioAnimation();
                    }
                });
                break;
        }
    }

    @Override
    public void onStopped(RadioService.RadioStoppageReason reason) {
        switch (mType) {
            case SPIN:
                break;
            case PULSE:
                // A pulse left over from buffering is cancelled and detached from the view before
                // the play icon is shown.
                if (animating && mAnimation != null) {
                    mAnimation.cancel();
                    if (mView != null) {
                        mView.setAnimation(null);
                    }
                    animating = false;
                }
                setRadioIcon(mPlayView);
                break;
        }
        DLog.v("Radio", "onStopped in Parent RadioButtonAnimator: reason: " + reason);
    }

    @Override
    public void onStarted() {
        switch (mType) {
            case SPIN:
                break;
            case PULSE:
                // Playback has begun, so any buffering pulse is stopped and detached before the
                // stop icon is shown.
                if (animating && mAnimation != null) {
                    mAnimation.cancel();
                    if (mView != null) {
                        mView.setAnimation(null);
                    }
                    animating = false;
                }
                setRadioIcon(mStopView);
                break;
        }
        DLog.v("Radio", "onStarted in Parent RadioButtonAnimator");
    }

    /**
     * Starts the radio animation on the view, unless it is already animating.
     */
    private void startRadioAnimation(){
        // Does nothing until setUIElements has supplied a context and view, or while a run is in
        // progress; the flag is set before loading, so the guard holds from here on.
        if(mContext == null || animating || mView == null){
            return;
        }
        animating = true;
        // A new instance is loaded each time, so the equality check in onAnimationEnd matches only
        // the latest run.
        mAnimation = AnimationUtils.loadAnimation(mContext, RESOURCE_ID_RADIO_ANIMATION);
        mAnimation.setAnimationListener(this);
        switch(mType) {
            case SPIN:
                break;
            case PULSE:
                setRadioIcon(mStopView);
                mView.startAnimation(mAnimation);
                break;

        }



    }

    /**
     * All icon work is posted to mHandler, so calls from any thread run in order on that handler;
     * the null checks happen when the runnable runs, not when it is posted.
     */
    private void setRadioIcon(final Drawable drawable){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mMenuItem == null || mView == null){
                    return;
                }
                // The view's own visibility is read before the icon change and re-applied
                // afterwards: a VISIBLE view stays VISIBLE, even while detached or in the
                // background, and any other ends up GONE.
                boolean wasVisible = mView.getVisibility() == View.VISIBLE;
                mMenuItem.setIcon(drawable);
                tintMenuIcon(mContext, mMenuItem);
                mView.setVisibility(wasVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Wraps the icon just set on the item, applies the configured tint list to it and sets it back
     * on the item.
     */
    private static void tintMenuIcon(Context context, MenuItem item) {
        ColorStateList csl = ContextCompat.getColorStateList(context, RESOURCE_ID_BUTTON_COLOR_STATE_LIST);
        Drawable icon = DrawableCompat.wrap(item.getIcon());
        DrawableCompat.setTintList(icon, csl);
        item.setIcon(icon);
    }

    /**
     * Posts the change to the view's own queue; a null view is ignored.
     */
    protected void setViewVisibility(final View v, final int state) {
        if (v == null)
            return;

        v.post(new Runnable() {

            @Override
            public void run() {
                v.setVisibility(state);
            }
        });
    }
}
