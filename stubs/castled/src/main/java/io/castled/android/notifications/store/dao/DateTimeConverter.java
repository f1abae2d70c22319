// Stand-in for the Castled Android SDK (io.castled.android.notifications.store.dao.DateTimeConverter):
// stores a Date as its epoch milliseconds.
package io.castled.android.notifications.store.dao;

import java.util.Date;

public final class DateTimeConverter {
    public static final DateTimeConverter INSTANCE = new DateTimeConverter();

    private DateTimeConverter() {
    }

    public Long fromDateTime(Date date) {
        return date == null ? 0L : date.getTime();
    }

    public Date toDateTime(long millis) {
        return new Date(millis);
    }
}
