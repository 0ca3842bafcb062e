// Stand-in for the music library, not served here: an activity with a quick control bar at the bottom.
package com.wm.remusic.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.wm.remusic.service.MusicPlayer;

public class BaseMusicActivity<VDB extends ViewDataBinding, VM> extends AppCompatActivity {
    protected VDB binding;
    protected AppCompatActivity mContext = this;
    private LinearLayout quickControl;
    private TextView songName, playPause;

    public void setDataBindingLayout(int layoutId) {
        LinearLayout frame = new LinearLayout(this);
        frame.setOrientation(LinearLayout.VERTICAL);
        View content = getLayoutInflater().inflate(layoutId, frame, false);
        frame.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        quickControl = new LinearLayout(this);
        quickControl.setBackgroundColor(Color.DKGRAY);
        quickControl.setVisibility(View.GONE);
        songName = new TextView(this);
        playPause = new TextView(this);
        for (TextView text : new TextView[]{songName, playPause}) {
            text.setTextColor(Color.WHITE);
            text.setPadding(32, 32, 32, 32);
        }
        playPause.setOnClickListener(v -> {
            MusicPlayer.playOrPause();
            refresh();
        });
        quickControl.addView(songName, new LinearLayout.LayoutParams(0, -2, 1));
        quickControl.addView(playPause);
        frame.addView(quickControl);
        setContentView(frame);
        binding = ViewDataBinding.bind(this, content);
        initView();
        bindEvent();
    }

    public void initView() {
    }

    public void bindEvent() {
    }

    public void onClickCallback(View view) {
    }

    public boolean isFirstShowQuickControl() {
        return true;
    }

    public void showQuickControl(boolean show) {
        quickControl.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            MusicPlayer.listener = this::refresh;
        }
        refresh();
    }

    private void refresh() {
        songName.setText(MusicPlayer.getTrackName());
        playPause.setText(MusicPlayer.isPlaying() ? "暂停" : "播放");
    }
}
