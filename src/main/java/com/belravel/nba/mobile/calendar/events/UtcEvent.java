/*
 * Base of the calendar event records: the event's start as a UTC date, read from the node's Date
 * attribute or, without one, from its Date child's Timestamp (both ISO 8601 in UTC); null when the
 * node has neither.
 */
package com.belravel.nba.mobile.calendar.events;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

public class UtcEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    public Date date;

    public UtcEvent(Node node) throws ParseException {
        String timestamp = node.hasAttributeWithName("Date")
                ? node.getAttributeWithName("Date")
                : node.getChildWithName("Date").getAttributeWithName("Timestamp");
        if (!timestamp.isEmpty()) {
            date = DateFormatter.parseIso8601(timestamp);
        }
    }
}
