/*
 * Holds the album list screen's views, found by the snake-case form of each field name;
 * includeTitleBar becomes a nested title-bar binding.
 */
package com.seldelix.new_tol_173.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.max.yszy.R;

public class ActivityAlbumListBinding extends ViewDataBinding {
    public LayoutTitleBarBinding includeTitleBar;
    public TextView tvNumber;
    public ImageView iv;
    public RecyclerView rv;
    public FrameLayout container;

    public void setOnClickListener(View.OnClickListener listener) {
        // The back arrow and the play button share one listener.
        click(listener, R.id.iv_title_back, R.id.tv_play);
    }
}
