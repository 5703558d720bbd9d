package com.belravel.common.android.ui

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Makes the view gone: it takes no space in its parent. */
fun View.hide() {
    visibility = View.GONE
}
