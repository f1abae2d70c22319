/* Stand-in for KontactPicker (com.deepakkumardk.kontactpickerlib): reads the phone contacts (name and number) from the device contacts provider. */
package com.deepakkumardk.kontactpickerlib;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.deepakkumardk.kontactpickerlib.model.MyContacts;

import java.util.ArrayList;
import java.util.List;

public final class KontactPicker {
    public interface OnContactsLoaded {
        void onLoaded(List<MyContacts> contacts);
    }

    private KontactPicker() {
    }

    /**
     * Reads every phone number in the contacts provider, sorted by name, on a background thread,
     * and hands the list to callback on the main thread. The caller holds READ_CONTACTS.
     */
    public static void getAllKontactsWithUri(Context context, OnContactsLoaded callback) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<MyContacts> contacts = new ArrayList<>();
            String[] projection = {Phone.DISPLAY_NAME, Phone.NUMBER};
            try (Cursor cursor = app.getContentResolver().query(Phone.CONTENT_URI, projection, null, null, Phone.DISPLAY_NAME + " ASC")) {
                while (cursor != null && cursor.moveToNext()) {
                    contacts.add(new MyContacts(cursor.getString(0), cursor.getString(1)));
                }
            }
            main.post(() -> callback.onLoaded(contacts));
        }).start();
    }
}
