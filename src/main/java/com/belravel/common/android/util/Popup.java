package com.belravel.common.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.belravel.common.android.social.twitter.Shareable;
import com.belravel.fa.wol.R;

/**
 * Simple alert dialogs: a message with OK, or a message whose button runs an action.
 */
public class Popup {

    /**
     * Shows title and message with an OK button that only closes the dialog.
     */
    public static void popup(Context context, String title, String msg) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Like {@link #actionPopup(Activity, String, String, Runnable, String)}, posted to the handler,
     * so it may be called from any thread.
     */
    public static void actionPopup(final Activity activity, Handler handler, final String title, final String msg,
                                   final Runnable onOk, final String okLabel) {
        if (handler == null) {
            actionPopup(activity, title, msg, onOk, okLabel);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                actionPopup(activity, title, msg, onOk, okLabel);
            }
        });
    }

    /**
     * Shows title and message with one button labelled okLabel; pressing it closes the dialog and
     * runs onOk. Runs on the activity's UI thread.
     */
    public static void actionPopup(final Activity activity, final String title, final String msg,
                                   final Runnable onOk, final String okLabel) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(msg)
                        .setCancelable(false)
                        .setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (onOk != null) {
                                    onOk.run();
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Asks where to share: Facebook, email, a text message or the system share sheet, and hands
     * the choice to the shareable content.
     */
    public static void sharePopup(final Activity activity, final Shareable shareable) {
        if (activity == null || shareable == null || activity.isFinishing()) {
            return;
        }
        String[] choices = {
                activity.getString(R.string.share_popup_facebook),
                activity.getString(R.string.share_popup_email),
                activity.getString(R.string.share_popup_text_message),
                activity.getString(R.string.share_popup_more)
        };
        new AlertDialog.Builder(activity)
                .setTitle(R.string.share_popup_title)
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                shareable.shareOnFacebook();
                                break;
                            case 1:
                                shareable.shareInEmail();
                                break;
                            case 2:
                                shareable.shareInTextMessage();
                                break;
                            default:
                                shareable.systemShare();
                                break;
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
