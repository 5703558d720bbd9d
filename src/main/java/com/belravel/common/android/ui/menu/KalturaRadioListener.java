package com.belravel.common.android.ui.menu;

import com.belravel.common.android.radio.Stream;

/**
 * Called by the menu's radio control when the radio plays through the Kaltura player.
 */
public interface KalturaRadioListener {
    void setKalturaRadioStream(Stream stream);
}
