/*
 * Fills each album row with the album's title and loads its picture string into the row's image
 * through Glide.
 */
package com.seldelix.new_tol_173.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.max.yszy.R;
import com.seldelix.new_tol_173.entitys.AlbumJson;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class AlbumAdapter extends BaseRecylerAdapter<AlbumJson> {
    public AlbumAdapter(Context context, List<AlbumJson> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(View row, AlbumJson item) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.getTitle1());
        // Glide loads asynchronously, so the picture may appear after the row is already shown.
        Glide.with(context).load(item.getPicture()).into((ImageView) row.findViewById(R.id.iv));
    }
}
