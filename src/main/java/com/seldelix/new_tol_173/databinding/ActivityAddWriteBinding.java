/*
 * Holds the note editor's views. Each public field gets the view whose id is the field name in
 * snake case, so rjTit comes from rj_tit.
 */
package com.seldelix.new_tol_173.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.max.yszy.R;

public class ActivityAddWriteBinding extends ViewDataBinding {
    public LayoutTitleBarBinding include2;
    public TextView rjTime;
    public EditText rjTit;
    public EditText rjCon;
    public ImageView userPic;
    public View jia;
    public View tvAdd;
    public FrameLayout container5;

    public void setOnClickListener(View.OnClickListener listener) {
        // One listener serves these four views, so it must tell them apart by id.
        click(listener, R.id.iv_title_back, R.id.con_title_search, R.id.jia, R.id.iv_title_right);
    }
}
