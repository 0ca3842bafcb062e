/*
 * Shows each note's title, content and time in a list row, and its picture when one was saved.
 */
package com.seldelix.new_tol_173.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.max.yszy.R;
import com.seldelix.new_tol_173.entitys.WriteEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class WriteAdapter extends BaseRecylerAdapter<WriteEntity> {
    public WriteAdapter(Context context, List<WriteEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(View row, WriteEntity item) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.writeName);
        ((TextView) row.findViewById(R.id.tv_content)).setText(item.writeContent);
        ((TextView) row.findViewById(R.id.tv_time)).setText(item.writeTime);
        ImageView picture = row.findViewById(R.id.iv);
        // An empty writeUrl means the note has no picture; the field must not be null here.
        boolean hasPicture = !item.writeUrl.isEmpty();
        // Set in both cases because rows are recycled and may keep the previous note's visibility;
        // GONE also frees the image's space.
        picture.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
        if (hasPicture) {
            Glide.with(context).load(item.writeUrl).into(picture);
        }
    }
}
