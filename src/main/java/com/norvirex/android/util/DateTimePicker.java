/*
 * Shows Android date and time picker dialogs and hands the chosen value, formatted with a
 * caller-supplied SimpleDateFormat pattern, to a DateTimePickerListener. Every field is static, so
 * the instance methods only store the listener, patterns and mode flag where the two nested dialog
 * fragments can read them when the user confirms. The constructor must run first, because it
 * stores the activity that every show method casts to AppCompatActivity. In combined mode the date
 * fragment saves the picked day in the static fields and opens the time fragment, which merges
 * both values and calls onDateTimePicked. Otherwise each fragment reports on its own through
 * onDatePicked or onTimePicked.
 */
package com.norvirex.android.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimePicker {
    /**
     * Shared by all instances, so a newer DateTimePicker replaces the activity and listener used
     * by any dialog still open.
     */
    static Activity myActivity;
    static int selectedDay, selectedMonth, selectedYear;
    static String simpleDateFormat, simpleTimeFormat, simpleDateTimeFormat;
    /**
     * True selects the date-then-time chain; showDatePicker sets it false and showDateTimePicker
     * sets it true.
     */
    static boolean isShowDateTimePicker;
    static DateTimePickerListener dateTimePickerListener;

    /**
     * Also forces English on the activity's configuration and as the process default locale, which
     * affects any later default-locale formatting.
     */
    public DateTimePicker(Activity mActivity) {
        this.myActivity = mActivity;
        Configuration config = myActivity.getResources().getConfiguration();
        Locale locale = Locale.ENGLISH;
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        myActivity.createConfigurationContext(config);
        // Reads back the configuration that setLocale has just changed, so the default becomes
        // English.
        Locale.setDefault(myActivity.getResources().getConfiguration().locale);
    }

    /**
     * minDate, maxDate and initDate are epoch milliseconds; DatePickerFragment leaves each one
     * unset when it is 0 or less.
     */
    public void showDatePicker(DateTimePickerListener dateTimePickerListener, String simpleDateFormat, long minDate, long maxDate, long initDate) {
        this.dateTimePickerListener = dateTimePickerListener;
        this.simpleDateFormat = simpleDateFormat;
        this.isShowDateTimePicker = false;
        AppCompatActivity activity = (AppCompatActivity) myActivity;
        DialogFragment dialogFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("extra_min_date", minDate);
        bundle.putLong("extra_max_date", maxDate);
        bundle.putLong("extra_init_date", initDate);
        dialogFragment.setArguments(bundle);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A transaction committed with commitAllowingStateLoss does not throw if the activity has
        // already saved its state, unlike the show calls used elsewhere.
        fragmentTransaction.add(dialogFragment, "Date Picker");
        fragmentTransaction.commitAllowingStateLoss();


    }

    /**
     * Called by DatePickerFragment in combined mode. It passes no start time, so the clock opens
     * at the current time in 12-hour mode.
     */
    public static void showTimePicker(String simpleTimeFormat) {
        DateTimePicker.simpleTimeFormat = simpleTimeFormat;
        AppCompatActivity activity = (AppCompatActivity) myActivity;
        DialogFragment newFragment = new TimePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_24_hour", false);
        newFragment.setArguments(bundle);
        newFragment.show(activity.getSupportFragmentManager(), "Time Picker");
    }

    /**
     * The dialog receives is24Hour and initDate through its arguments. The reported value carries
     * today's date fields, since only hour and minute are set.
     */
    public void showTimePicker(DateTimePickerListener dateTimePickerListener, String simpleTimeFormat, long minDate, boolean is24Hour, long initDate) {
        this.dateTimePickerListener = dateTimePickerListener;
        this.simpleTimeFormat = simpleTimeFormat;
        AppCompatActivity activity = (AppCompatActivity) myActivity;
        DialogFragment newFragment = new TimePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_24_hour", is24Hour);
        bundle.putLong("extra_init_date", initDate);
        newFragment.setArguments(bundle);
        newFragment.show(activity.getSupportFragmentManager(), "Time Picker");
    }

    /**
     * Starts the date-then-time chain: only the date dialog opens here, and the time dialog
     * follows from onDateSet.
     */
    public void showDateTimePicker(DateTimePickerListener dateTimePickerListener, String simpleDateFormat, String simpleTimeFormat,
                                   long minDate, long maxDate, long initDate) {

        this.dateTimePickerListener = dateTimePickerListener;
        this.simpleDateFormat = simpleDateFormat;
        this.simpleTimeFormat = simpleTimeFormat;
        this.isShowDateTimePicker = true;

        AppCompatActivity activity = (AppCompatActivity) myActivity;
        DialogFragment newFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("extra_min_date", minDate);
        bundle.putLong("extra_max_date", maxDate);
        bundle.putLong("extra_init_date", initDate);
        newFragment.setArguments(bundle);
        newFragment.show(activity.getSupportFragmentManager(), "Date Picker");

    }

    /**
     * Reads its limits from the arguments bundle rather than from fields, so they survive if the
     * fragment is recreated.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            final long minDate = getArguments().getLong("extra_min_date", 0);
            final long maxDate = getArguments().getLong("extra_max_date", 0);
            long initDate = getArguments().getLong("extra_init_date", 0);
            final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);


            // Without a positive initDate the dialog opens on today.
            if (initDate > 0) {
                Logger.d("minDate " + minDate);
                Logger.d("initDate " + initDate);
                Logger.d("maxDate " + maxDate);
                calendar.setTimeInMillis(initDate);
            }


            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH);
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, y, m, d);

            if (minDate > 0)
                datePickerDialog.getDatePicker().setMinDate(minDate);

            if (maxDate > 0)
                datePickerDialog.getDatePicker().setMaxDate(maxDate);

            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // onTimeSet replaces this with the combined pattern when the chain continues.
            simpleDateTimeFormat = simpleDateFormat;
            Logger.d("Month " + monthOfYear);
            // Only year, month and day are set. The current time of day stays in the calendar and
            // shows only if the pattern prints time fields.
            final Calendar selectedCal = Calendar.getInstance(Locale.ENGLISH);
            selectedCal.set(Calendar.YEAR, year);
            selectedCal.set(Calendar.MONTH, monthOfYear);
            selectedCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Combined mode saves the date for TimePickerFragment instead of reporting it now.
            if (isShowDateTimePicker) {
                selectedYear = year;
                selectedMonth = monthOfYear;
                selectedDay = dayOfMonth;
                showTimePicker(simpleTimeFormat);
            } else {
                // Nothing is reported when Utils.isEmptyString rejects the pattern or no listener
                // is set.
                if (!Utils.isEmptyString(simpleDateFormat)) {
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(simpleDateFormat, Locale.ENGLISH);
                    simpleDateFormat1.setTimeZone(TimeZone.getDefault());
                    String formattedDate = simpleDateFormat1.format(selectedCal.getTime());
                    if (dateTimePickerListener != null) {
                        dateTimePickerListener.onDatePicked(formattedDate);
                    }
                }
            }


        }
    }

    /**
     * Opens at initDate's hour and minute when initDate is positive, otherwise at the current
     * time.
     */
    public static class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            boolean is24hour = getArguments().getBoolean("extra_is_24_hour", false);
            long initDate = getArguments().getLong("extra_init_date", 0);

            if (initDate > 0) {
                Logger.d("initTime " + initDate);
                calendar.setTimeInMillis(initDate);
            }
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            return new TimePickerDialog(getActivity(), this, hour, minute, is24hour);
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            final Calendar selectedCal = Calendar.getInstance(Locale.ENGLISH);
            selectedCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            selectedCal.set(Calendar.MINUTE, minute);


            String formattedTime;

            // For example, the patterns "dd-MM-yyyy" and "hh:mm a" are joined with one space into
            // "dd-MM-yyyy hh:mm a".
            if (isShowDateTimePicker) {
                Logger.d("simpleDateFormat  " + simpleDateFormat);
                Logger.d("simpleTimeFormat  " + simpleTimeFormat);
                simpleDateTimeFormat = String.format("%s %s", simpleDateFormat, simpleTimeFormat);
                Logger.d("simpleDateTimeFormat  " + simpleDateTimeFormat);

                // Rebuilds the full moment from the date saved in onDateSet; seconds and
                // milliseconds keep the current clock values.
                selectedCal.set(selectedYear, selectedMonth, selectedDay, hourOfDay, minute);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(simpleDateTimeFormat, Locale.ENGLISH);
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                formattedTime = simpleDateFormat.format(selectedCal.getTime());
                dateTimePickerListener.onDateTimePicked(formattedTime);

            } else if (dateTimePickerListener != null && !Utils.isEmptyString(simpleTimeFormat)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(simpleTimeFormat, Locale.ENGLISH);
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                formattedTime = simpleDateFormat.format(selectedCal.getTime());
                dateTimePickerListener.onTimePicked(formattedTime);
            }


        }
    }

    /**
     * Each show path reports through one of these callbacks: date-only through onDatePicked,
     * combined through onDateTimePicked, time-only through onTimePicked.
     */
    public interface DateTimePickerListener {

        void onDatePicked(String pickedDate);

        void onDateTimePicked(String pickedDateTime);

        void onTimePicked(String pickedTime);
    }

}
