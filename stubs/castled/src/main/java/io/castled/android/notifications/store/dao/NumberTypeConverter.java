// Stand-in for the Castled Android SDK (io.castled.android.notifications.store.dao.NumberTypeConverter):
// stores a Number as a nullable Double.
package io.castled.android.notifications.store.dao;

public class NumberTypeConverter {
    public Double fromNumber(Number number) {
        return number == null ? null : number.doubleValue();
    }

    public Number toNumber(Double value) {
        return value;
    }
}
