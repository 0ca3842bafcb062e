/*
 * Shows a countdown that refreshes once a second by reposting a Runnable on the time label, and
 * stops reposting when the screen is destroyed.
 */
package com.seldelix.new_tol_173.ui.mime.main.two;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.max.yszy.R;

import java.util.Locale;

/** Counts the "min" extra's minutes down to zero under the "type" extra's name. */
public class SleepActivity extends Activity {
    private TextView time;
    private long secondsLeft;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Hours are not wrapped, so 90 minutes starts at 01:30:00; Locale.ROOT keeps the
            // digits ASCII.
            time.setText(String.format(Locale.ROOT, "%02d:%02d:%02d",
                    secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60));
            // The check uses the value before the decrement, so the text reaches 00:00:00 and then
            // no further tick is posted.
            if (secondsLeft-- > 0) {
                time.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("type"));
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        time = findViewById(R.id.tv_time);
        // A missing or non-numeric extra makes parseLong throw.
        secondsLeft = Long.parseLong(getIntent().getStringExtra("min")) * 60;
        tick.run();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending tick so it cannot run after the screen is gone.
        time.removeCallbacks(tick);
        super.onDestroy();
    }
}
