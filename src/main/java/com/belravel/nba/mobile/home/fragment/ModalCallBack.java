package com.belravel.nba.mobile.home.fragment;

/**
 * Implemented by a modal sheet whose title its content can set.
 */
public interface ModalCallBack {
    void setModalTitle(String title);
}
