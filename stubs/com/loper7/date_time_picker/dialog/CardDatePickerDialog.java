// Stand-in for the loper7 date-time picker, not served here: a dialog to pick an hour and a minute.
// The members whose meaning the caller does not show take their value and do nothing.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardDatePickerDialog {
    public static class Builder {
        private final Context context;
        private String title, buttonText;
        private Function1<Long, Unit> onChoose;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder Ll丨1(String title) {
            this.title = title;
            return this;
        }

        /**
         * This stub ignores the display types and always shows a 24-hour hour-and-minute picker,
         * whereas the loper7 picker uses them to choose which date and time columns the dialog
         * shows.
         */
        public Builder L丨1丨1丨I(int... displayTypes) {
            return this;
        }

        public Builder Lil(boolean value) {
            return this;
        }

        public Builder LlLI1(boolean value) {
            return this;
        }

        public Builder IL丨丨l(boolean value) {
            return this;
        }

        public Builder ILL(int color) {
            return this;
        }

        public Builder I丨iL(int value) {
            return this;
        }

        /** The button's text, and what it is told of the picked time in millis. */
        public Builder 丨il(String text, Function1<Long, Unit> onChoose) {
            buttonText = text;
            this.onChoose = onChoose;
            return this;
        }

        public Dialog IL1Iii() {
            Dialog dialog = new Dialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            TimePicker picker = new TimePicker(context);
            picker.setIs24HourView(true);
            Button button = new Button(context);
            button.setText(buttonText);
            button.setOnClickListener(v -> {
                dialog.dismiss();
                Calendar time = Calendar.getInstance();
                time.set(Calendar.HOUR_OF_DAY, picker.getHour());
                time.set(Calendar.MINUTE, picker.getMinute());
                onChoose.invoke(time.getTimeInMillis());
            });
            layout.addView(titleView);
            layout.addView(picker);
            layout.addView(button);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
