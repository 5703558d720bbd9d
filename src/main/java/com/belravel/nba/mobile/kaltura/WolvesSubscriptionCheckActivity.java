package com.belravel.nba.mobile.kaltura;

import android.text.TextUtils;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.Popup;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays an exclusive Kaltura radio stream once the account server grants the signed-in user a video
 * token for it (the subscription check). A 401 opens the sign-in landing page and closes this screen;
 * any other refusal shows the server's title and message, and its OK closes this screen. Started with
 * EXTRA_URL (the stream's entry id) and EXTRA_TITLE.
 */
public class WolvesSubscriptionCheckActivity extends KalturaActivity {
    public static final String EXTRA_URL = "Wolves Subscription Check activity extra url";
    public static final String EXTRA_TITLE = "Wolves Subscription Check activity extra title";

    @Override
    protected MediaItem readMediaItem() {
        String entryId = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(entryId)) {
            return null;
        }
        MediaItem item = new MediaItem();
        item.id = entryId;
        item.video_id = entryId;
        item.title = getIntent().getStringExtra(EXTRA_TITLE);
        item.type = MediaItem.Type.AUDIO;
        item.exclusive = true;
        return item;
    }

    @Override
    protected boolean isRadio() {
        return true;
    }

    @Override
    protected void startPlayer() {
        Map<String, String> params = new HashMap<>();
        params.put("video_id", mediaItem.video_id);
        BelravelAccountManager.getSubscriptionVideoToken(params, new BelravelAccountManager.AccountRequestListener() {
            @Override
            public void onSuccess(AccountRequestType type, Object response) {
                runOnUiThread(() -> {
                    if (!isFinishing()) {
                        WolvesSubscriptionCheckActivity.super.startPlayer();
                    }
                });
            }

            @Override
            public void onFailure(AccountRequestType type, int httpReturnCode, SSOErrorResponse error) {
                runOnUiThread(() -> refused(httpReturnCode, error));
            }
        });
    }

    private void refused(int httpReturnCode, SSOErrorResponse error) {
        if (httpReturnCode == 401) {
            startActivity(BelravelAccountManager.initLandingPage(this,
                    getString(R.string.default_exclusive_media_sso_feature), null, false));
            finish();
        } else {
            String message = error != null && !TextUtils.isEmpty(error.errorMessage)
                    ? error.errorMessage : getString(R.string.subscription_check_refused);
            Popup.actionPopup(this, error == null ? null : error.errorTitle, message, this::finish, "OK");
        }
    }
}
