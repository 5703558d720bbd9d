package com.belravel.common.android.bus.events;

/** Posted on the RxBus when a docked player becomes active or inactive (closed). */
public class DockedPlayerActiveEvent {
    public final boolean active;

    public DockedPlayerActiveEvent(boolean active) {
        this.active = active;
    }
}
