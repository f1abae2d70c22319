/* Stand-in for HorizontalCalendar (devs.mulham.horizontalcalendar): a horizontally scrolling strip of dates between two days; tapping or selecting a date reports it to the listener. */
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.util.Calendar;

public final class HorizontalCalendar {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Builder config;
    private final HorizontalCalendarView calendarView;
    private final LinearLayoutManager layoutManager;
    private final int dayCount;
    private int selectedPosition = -1;
    private HorizontalCalendarListener calendarListener;

    private HorizontalCalendar(Builder config) {
        this.config = config;
        this.calendarView = config.calendarView;
        this.dayCount = daysFromStart(config.endDate) + 1;
        // Items land wherever a scroll or fling stops in this stub, because no snap helper is
        // attached and scrolling never changes the selection. The library snaps the date nearest
        // the middle into the centre and reports it to the listener as selected.
        layoutManager = new LinearLayoutManager(config.activity, LinearLayoutManager.HORIZONTAL, false);
        calendarView.setLayoutManager(layoutManager);
        calendarView.setAdapter(new DatesAdapter());
    }

    public HorizontalCalendarListener getCalendarListener() {
        return calendarListener;
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /** Selects date, brings it to the middle (at once when immediate) and reports it. Dates outside the range are ignored. */
    public void selectDate(Calendar date, boolean immediate) {
        int position = daysFromStart(date);
        if (position < 0 || position >= dayCount) {
            return;
        }
        show(position, immediate);
        if (calendarListener != null) {
            calendarListener.onDateSelected(dateAt(position), position);
        }
    }

    private void show(int position, boolean immediate) {
        int previous = selectedPosition;
        selectedPosition = position;
        RecyclerView.Adapter<?> adapter = calendarView.getAdapter();
        if (previous >= 0) {
            adapter.notifyItemChanged(previous);
        }
        adapter.notifyItemChanged(position);
        if (immediate) {
            calendarView.post(() -> layoutManager.scrollToPositionWithOffset(position, (calendarView.getWidth() - cellWidth()) / 2));
        } else {
            calendarView.smoothScrollToPosition(position);
        }
    }

    private int cellWidth() {
        int width = calendarView.getWidth() > 0 ? calendarView.getWidth() : calendarView.getResources().getDisplayMetrics().widthPixels;
        return width / Math.max(1, config.datesNumberOnScreen);
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private int daysFromStart(Calendar date) {
        long diff = startOfDay(date).getTimeInMillis() - startOfDay(config.startDate).getTimeInMillis();
        return (int) Math.floor((diff + DAY_MILLIS / 2.0) / DAY_MILLIS);
    }

    private Calendar dateAt(int position) {
        Calendar date = startOfDay(config.startDate);
        date.add(Calendar.DATE, position);
        return date;
    }

    private static Drawable copy(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) {
            return drawable;
        }
        return drawable.getConstantState().newDrawable().mutate();
    }

    private final class DatesAdapter extends RecyclerView.Adapter<DatesAdapter.DateHolder> {
        final class DateHolder extends RecyclerView.ViewHolder {
            final TextView top;
            final TextView middle;
            final TextView bottom;

            DateHolder(LinearLayout cell) {
                super(cell);
                top = (TextView) cell.getChildAt(0);
                middle = (TextView) cell.getChildAt(1);
                bottom = (TextView) cell.getChildAt(2);
            }
        }

        @Override
        public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new RecyclerView.LayoutParams(cellWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            for (int i = 0; i < 3; i++) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                cell.addView(text);
            }
            return new DateHolder(cell);
        }

        @Override
        public void onBindViewHolder(DateHolder holder, int position) {
            Calendar date = dateAt(position);
            boolean selected = position == selectedPosition;
            int color = selected ? config.selectedTextColor : config.textColor;
            holder.top.setText(DateFormat.format(config.topFormat, date));
            holder.middle.setText(DateFormat.format(config.middleFormat, date));
            holder.bottom.setText(DateFormat.format(config.bottomFormat, date));
            holder.top.setVisibility(config.showTopText ? View.VISIBLE : View.GONE);
            holder.bottom.setVisibility(config.showBottomText ? View.VISIBLE : View.GONE);
            holder.top.setTextColor(color);
            holder.middle.setTextColor(color);
            holder.bottom.setTextColor(color);
            holder.itemView.setBackground(copy(selected ? config.selectedDateBackground : config.dateBackground));
            holder.itemView.setOnClickListener(v -> {
                int clicked = holder.getAdapterPosition();
                if (clicked != RecyclerView.NO_POSITION) {
                    selectDate(dateAt(clicked), false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dayCount;
        }
    }

    public static class Builder {
        final Activity activity;
        final HorizontalCalendarView calendarView;
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar defaultSelectedDate;
        int datesNumberOnScreen = 5;
        String topFormat = "MMM";
        String middleFormat = "dd";
        String bottomFormat = "EEE";
        boolean showTopText = true;
        boolean showBottomText = true;
        Drawable dateBackground;
        Drawable selectedDateBackground;
        int textColor = 0xFF888888;
        int selectedTextColor = 0xFF000000;

        public Builder(Activity activity, HorizontalCalendarView calendarView) {
            this.activity = activity;
            this.calendarView = calendarView;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int count) {
            datesNumberOnScreen = count;
            return this;
        }

        public ConfigBuilder configure() {
            return new ConfigBuilder(this);
        }

        public Builder defaultSelectedDate(Calendar date) {
            defaultSelectedDate = date;
            return this;
        }

        /** The default date (today when none is given) starts selected, without a report. */
        public HorizontalCalendar build() {
            HorizontalCalendar calendar = new HorizontalCalendar(this);
            int position = calendar.daysFromStart(defaultSelectedDate != null ? defaultSelectedDate : Calendar.getInstance());
            if (position >= 0 && position < calendar.dayCount) {
                calendar.show(position, true);
            }
            return calendar;
        }
    }

    public static class ConfigBuilder {
        private final Builder builder;

        ConfigBuilder(Builder builder) {
            this.builder = builder;
        }

        public ConfigBuilder formatTopText(String format) {
            builder.topFormat = format;
            return this;
        }

        public ConfigBuilder formatMiddleText(String format) {
            builder.middleFormat = format;
            return this;
        }

        public ConfigBuilder formatBottomText(String format) {
            builder.bottomFormat = format;
            return this;
        }

        public ConfigBuilder showTopText(boolean show) {
            builder.showTopText = show;
            return this;
        }

        public ConfigBuilder showBottomText(boolean show) {
            builder.showBottomText = show;
            return this;
        }

        /** The selected date is marked by its background here, never by a separate indicator. */
        public ConfigBuilder showBottomIndicator(boolean show) {
            return this;
        }

        public ConfigBuilder dateBackground(Drawable background) {
            builder.dateBackground = background;
            return this;
        }

        public ConfigBuilder selectedDateBackground(Drawable background) {
            builder.selectedDateBackground = background;
            return this;
        }

        public ConfigBuilder textColor(int textColor, int selectedTextColor) {
            builder.textColor = textColor;
            builder.selectedTextColor = selectedTextColor;
            return this;
        }

        public Builder end() {
            return builder;
        }
    }
}
