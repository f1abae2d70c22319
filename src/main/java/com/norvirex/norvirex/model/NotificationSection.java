/*
 * Wraps NotificationModel entries for a sectioned list adapter, where header rows carry only a
 * header string.
 */
package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class NotificationSection extends SectionEntity<NotificationModel> implements Comparable<NotificationSection> {
    public NotificationSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public NotificationSection(NotificationModel t) {
        super(t);
    }

    /**
     * Ordering is case-sensitive while equals ignores case, so "Today" and "today" are equal yet
     * compare non-zero; both need non-null headers.
     */
    @Override
    public int compareTo(NotificationSection another) {
        return this.header.compareTo(another.header);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof NotificationSection)) {
            return false;
        }

        NotificationSection date = (NotificationSection) obj;
        return this.header.equalsIgnoreCase(date.header);
    }
}
