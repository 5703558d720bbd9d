/*
 * A compound view that shows a countdown as two-digit days, hours, minutes and seconds. Each
 * constructor inflates the layout, binds the seven text views and gives them the branding font.
 * startCountdown stores the remaining milliseconds, paints once, then subscribes to a one-second
 * RxJava interval whose ticks reach the main thread, where each subtracts a second and repaints
 * until zero. mTimeMs is shared by the stop check on the interval's thread and the tick handler on
 * the main thread. Detaching from the window cancels the subscription.
 */
package com.belravel.nba.mobile.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravel.common.android.util.FontService;
import com.belravel.fa.wol.R;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class CountdownClock extends LinearLayout {

    @BindView(R.id.days_value)
    TextView mDays;

    @BindView(R.id.hours_value)
    TextView mHours;

    @BindView(R.id.minutes_value)
    TextView mMinutes;

    @BindView(R.id.seconds_value)
    TextView mSeconds;

    @BindView(R.id.divider_1)
    TextView mDivider1;

    @BindView(R.id.divider_2)
    TextView mDivider2;

    @BindView(R.id.divider_3)
    TextView mDivider3;

    /**
     * Handle to the running countdown, replaced on each startCountdown and unsubscribed on restart
     * or detach.
     */
    private Subscription mCountDownTimer;

    // Read by the stop check on the interval's thread, written on the main thread.
    private volatile long mTimeMs;

    public CountdownClock(Context context) {
        super(context);
        init();
    }

    public CountdownClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountdownClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout has to be inflated before binding, because binding looks up the seven views by id
     * inside it, and fonts can only be applied once the fields are set.
     */
    private void init() {
        inflate(getContext(), R.layout.countdown_clock, this);
        ButterKnife.bind(this);

        FontService.applyTypeface(getContext(), getContext().getResources().getString(R.string.custom_branding_font), mDays, Typeface.NORMAL);
        FontService.applyTypeface(getContext(), getContext().getResources().getString(R.string.custom_branding_font), mHours, Typeface.NORMAL);
        FontService.applyTypeface(getContext(), getContext().getResources().getString(R.string.custom_branding_font), mMinutes, Typeface.NORMAL);
        FontService.applyTypeface(getContext(), getContext().getResources().getString(R.string.custom_branding_font), mSeconds, Typeface.NORMAL);
        FontService.applyTypeface(getContext(), getContext().getResources().getString(R.string.custom_branding_font), mDivider1, Typeface.NORMAL);
        FontService.applyTypeface(getContext(), getContext().getResources().getString(R.string.custom_branding_font), mDivider2, Typeface.NORMAL);
        FontService.applyTypeface(getContext(), getContext().getResources().getString(R.string.custom_branding_font), mDivider3, Typeface.NORMAL);
    }

    public void startCountdown(Date startDate) {
        // A null date counts as no time left. A date in the past gives a negative duration, which
        // the long overload clamps to zero.
        startCountdown(startDate != null ? startDate.getTime() - System.currentTimeMillis() : 0);
    }

    public void startCountdown(long milliseconds) {
        // Negative input becomes zero, so repaint never shows negative digits.
        mTimeMs = Math.max(milliseconds, 0);
        // Paints at once so the display is right before the first tick, a second later.
        repaint();

        // A countdown still running from an earlier call stops, so only one ticks.
        if (mCountDownTimer != null) {
            mCountDownTimer.unsubscribe();
        }
        mCountDownTimer = Observable
                .interval(1, TimeUnit.SECONDS)
                .takeUntil(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return mTimeMs <= 0;
                    }
                })
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // For example, a start of 1500 ms goes to 500 on the first tick, then to
                        // -500 on the second, which is clamped to 0.
                        mTimeMs -= 1000;
                        if (mTimeMs <= 0) {
                            mTimeMs = 0;
                        }
                        repaint();
                    }
                });
    }

    /**
     * Example: 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, shown as 01 01 01 01. Days
     * have no upper cap, and %02d sets only a minimum width, so 100 days shows as 100.
     */
    public void repaint() {

        int seconds = (int) (mTimeMs / 1000) % 60 ;
        int minutes = (int) ((mTimeMs / (1000*60)) % 60);
        int hours   = (int) ((mTimeMs / (1000*60*60)) % 24);
        // The largest factor, 1000*60*60*24 = 86400000, still fits in an int.
        int days    = (int) (mTimeMs / (1000*60*60*24));

        // Locale.US keeps the digits ASCII whatever the device locale is.
        mDays.setText(String.format(Locale.US,"%02d", days));
        mHours.setText(String.format(Locale.US,"%02d", hours));
        mMinutes.setText(String.format(Locale.US,"%02d", minutes));
        mSeconds.setText(String.format(Locale.US,"%02d", seconds));
    }

    /**
     * Stops the interval so ticks no longer update a view that has left the window; a later
     * startCountdown starts a fresh one.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCountDownTimer != null) {
            mCountDownTimer.unsubscribe();
        }
    }
}
