/*
 * A FrameLayout row that shows a scheduled video's next alarm time, its title and an on/off
 * switch, and hands every decision to a ScheduleVideoRowPresenter built from app-wide managers.
 * User actions leave through three small handler classes: a click on the time text asks the
 * presenter to open a picker, and both a picked time and a switch toggle go to the presenter. The
 * presenter answers through the ScheduleVideoRowContract methods, which set texts, colours and the
 * switch. Window attach and detach are forwarded so the presenter can start and stop following
 * theme changes.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Calendar;

import kotlin.TypeCastException;

import org.jetbrains.annotations.NotNull;

/**
 * 定时视频行：显示下次提醒时间、视频标题和开关
 */
public final class ScheduleVideoRow extends FrameLayout implements ScheduleVideoRowContract {


    /**
     * Assigned once in the constructor. The nested handlers reach it through their row reference
     * when an event fires.
     */
    @NonNull
    public final ScheduleRowPresenter presenter;


    private final TextView nextAlarmTextView;
    private final TextView titleTextView;
    private final Switch enableSwitch;

    /**
     * Forwards the id to the presenter and keeps no copy in the view.
     */
    public final void setVideoId(@Nullable String videoId) {
        presenter.setVideoId(videoId);
    }


    @Override
    public void setVideoTitle(@NotNull String title) {
        titleTextView.setText(title);
    }


    @Override
    public void setTextPrimaryColorRes(@ColorRes int colorRes) {
        // Resolves the resource id to a colour int against this view's context, then gives both
        // text views the same colour.
        int color = ContextCompat.getColor(getContext(), colorRes);
        nextAlarmTextView.setTextColor(color);
        titleTextView.setTextColor(color);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after super, so the presenter refreshes and themes a view that is already attached.
        presenter.onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter stops listening to theme changes before the view itself detaches.
        presenter.onDetached();
        super.onDetachedFromWindow();
    }

    /**
     * The listener is off while the state is set, so only a user's toggle reaches the presenter.
     */
    @Override
    public void setSwitchOnOffChecked(boolean checked) {
        enableSwitch.setOnCheckedChangeListener(null);
        enableSwitch.setChecked(checked);
        enableSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this));
    }

    @Override
    public void setNextAlarmTimeText(@NotNull String text) {
        nextAlarmTextView.setText(text);
    }

    @Override
    public void showTimePicker() {
        // The context must be an Activity: null throws TypeCastException, and any other
        // non-Activity context fails the cast below with ClassCastException.
        Context context = this.getContext();
        if (context == null) {
            throw new TypeCastException(Deobfuscator$sources$Release.a(-461791559646324L));
        } else {
            Activity activity = (Activity) context;
            Calendar cal = Calendar.getInstance();
            // The picker opens at the current hour and minute and uses 12- or 24-hour display from
            // the device setting. The chosen time is passed to TimeSetHandler.
            TimePickerDialog dialog = new TimePickerDialog(activity, new TimeSetHandler(this), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), DateFormat.is24HourFormat(activity));
            dialog.show();
        }
    }

    /**
     * Passes the picked hour-of-day (0–23) and minute to the presenter, which schedules a daily
     * alarm and refreshes the row.
     */
    static final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {

        @Override
        public final void onTimeSet(TimePicker picker, int hour, int minute) {
            this.row.presenter.onTimeSet(hour, minute);
        }

        TimeSetHandler(ScheduleVideoRow row) {
            this.row = row;
        }

        final ScheduleVideoRow row;
    }

    /**
     * A toggle of the switch schedules or cancels.
     */
    static final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

        final ScheduleVideoRow row;

        CheckedChangeHandler(ScheduleVideoRow row) {
            this.row = row;
        }

        @Override
        public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            this.row.presenter.onSwitchToggled(isChecked);
        }
    }

    /**
     * Attached to the alarm-time text, so tapping the time asks the presenter to open the time
     * picker.
     */
    static final class ClickHandler implements OnClickListener {
        ClickHandler(ScheduleVideoRow row) {
            this.row = row;
        }

        final ScheduleVideoRow row;

        @Override
        public final void onClick(View view) {
            this.row.presenter.openTimePicker();
        }
    }

    /**
     * Fills in defaults by bit mask: bit 2 drops the attribute set and bit 4 zeroes the style. For
     * example, mask 6 becomes (context, null, 0).
     */
    public ScheduleVideoRow(Context context, @Nullable AttributeSet attr, int defStyle, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : defStyle);
    }

    /**
     * The presenter gets this row as its view, the schedule and theme managers from
     * ApplicationGraph.provider, and the video repository from the YApp app object.
     */
    private final ScheduleRowPresenter createPresenter() {
        MainComponent comp = YApp.Companion.getAppObject();
        ApplicationGraph.GraphAccessor graph = ApplicationGraph.provider;
        return new ScheduleVideoRowPresenter(this, graph.provideScheduleVideoManager(), comp.getVideoRepository(), graph.provideThemeManager());
    }

    public ScheduleVideoRow(Context context, @Nullable AttributeSet attr, int defStyle) {


        super(context, attr, defStyle);
        // The layout is inflated into this FrameLayout, so the three child views are found under
        // it.
        View v = inflate(context, R.layout.jv, this);
        nextAlarmTextView = (TextView) v.findViewById(R.id.e6);
        titleTextView = (TextView) v.findViewById(R.id.e9);
        enableSwitch = (Switch) v.findViewById(R.id.e7);
        // The presenter is built before the listeners are attached, because both listeners forward
        // straight to it.
        presenter = createPresenter();
        nextAlarmTextView.setOnClickListener(new ClickHandler(this));
        enableSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this));

    }
}
