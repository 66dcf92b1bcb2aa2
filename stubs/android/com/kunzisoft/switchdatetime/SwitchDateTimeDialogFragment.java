// Stand-in for SwitchDateTime's dialog (com.kunzisoft.switchdatetime, served only by JitPack): a DatePicker and a TimePicker under a header that shows the chosen day and time and switches between them; the buttons hand the chosen date to the listener.
package com.kunzisoft.switchdatetime;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SwitchDateTimeDialogFragment extends DialogFragment {
    public interface OnButtonClickListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);
    }

    public static class SimpleDateMonthAndDayFormatException extends Exception {
        SimpleDateMonthAndDayFormatException(String message) {
            super(message);
        }
    }

    private int alertStyle;
    private boolean startAtCalendar;
    private boolean is24Hours;
    private Date defaultDateTime = new Date();
    private SimpleDateFormat monthAndDayFormat = new SimpleDateFormat("MMMM dd", Locale.getDefault());
    private OnButtonClickListener listener;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private TextView header;

    public static SwitchDateTimeDialogFragment newInstance(String title, String positiveButton, String negativeButton) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("positive", positiveButton);
        arguments.putString("negative", negativeButton);
        SwitchDateTimeDialogFragment fragment = new SwitchDateTimeDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setAlertStyle(int styleId) {
        alertStyle = styleId;
    }

    public void startAtCalendarView() {
        startAtCalendar = true;
    }

    public void set24HoursMode(boolean is24Hours) {
        this.is24Hours = is24Hours;
    }

    public void setDefaultDateTime(Date date) {
        defaultDateTime = date;
    }

    /** The header's day and month; the format may hold nothing else. */
    public void setSimpleDateMonthAndDayFormat(SimpleDateFormat format) throws SimpleDateMonthAndDayFormatException {
        if (!format.toPattern().matches("(?:[dM\\s.,/-]|'[^']*')*")) {
            throw new SimpleDateMonthAndDayFormatException(format.toPattern() + " is not a day and month format");
        }
        monthAndDayFormat = format;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), alertStyle);
        Calendar start = Calendar.getInstance();
        start.setTime(defaultDateTime);
        datePicker = new DatePicker(builder.getContext());
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> showChoice());
        timePicker = new TimePicker(builder.getContext());
        timePicker.setIs24HourView(is24Hours);
        timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(start.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener((view, hour, minute) -> showChoice());
        header = new TextView(builder.getContext());
        header.setTextSize(20);
        header.setPadding(48, 24, 48, 24);
        header.setOnClickListener(v -> showPage(datePicker.getVisibility() != View.VISIBLE));
        LinearLayout content = new LinearLayout(builder.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(header);
        content.addView(datePicker);
        content.addView(timePicker);
        showPage(startAtCalendar);
        showChoice();
        return builder.setTitle(requireArguments().getString("title"))
                .setView(content)
                .setPositiveButton(requireArguments().getString("positive"), (dialog, which) -> {
                    if (listener != null) listener.onPositiveButtonClick(chosen());
                })
                .setNegativeButton(requireArguments().getString("negative"), (dialog, which) -> {
                    if (listener != null) listener.onNegativeButtonClick(chosen());
                })
                .create();
    }

    private void showPage(boolean calendar) {
        datePicker.setVisibility(calendar ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(calendar ? View.GONE : View.VISIBLE);
    }

    private void showChoice() {
        Date date = chosen();
        header.setText(monthAndDayFormat.format(date) + "  "
                + DateFormat.format(is24Hours ? "HH:mm" : "hh:mm a", date));
    }

    private Date chosen() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute());
        return date.getTime();
    }
}
