/*
 * Shows one of the album lists and plays it. An int type arrives as an intent extra set by start.
 * initView reads it before getData loads every album row on an IO thread. The main-thread observer
 * then keeps the first half of the rows for type 1, the second half for type 2, or all rows for
 * any other type. Tapping a row in type 3 returns that row to the caller; any other tap, or the
 * play button, turns the shown rows into a MusicInfo queue for MusicPlayer.
 */
package com.seldelix.new_tol_173.ui.mime.main.one;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.max.yszy.R;
import com.seldelix.new_tol_173.dao.DataBaseManager;
import com.seldelix.new_tol_173.databinding.ActivityAlbumListBinding;
import com.seldelix.new_tol_173.entitys.AlbumJson;
import com.seldelix.new_tol_173.ui.adapter.AlbumAdapter;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.widget.view.SimplePaddingDecoration;
import com.wm.remusic.activity.BaseMusicActivity;
import com.wm.remusic.info.MusicInfo;
import com.wm.remusic.service.MusicPlayer;
import com.wm.remusic.uitl.PreferencesUtility;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

/**
 * type is read in initView and decides which rows are shown, the list title, what a tap does and
 * the song-id range.
 */
public class AlbumListActivity extends BaseMusicActivity<ActivityAlbumListBinding, BaseViewModel> {

    private AlbumAdapter adapter;
    private int type;

    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<AlbumJson>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AlbumJson>> emitter) throws Throwable {
                emitter.onNext(DataBaseManager.getInstance(getApplicationContext()).getAlbumDao().getAll());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<AlbumJson>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<AlbumJson> albumJsons) {
                // Integer halving gives any odd extra row to the second half: with 5 rows, len is
                // 2, so type 1 shows rows 0 to 1 and type 2 shows rows 2 to 4; with an empty
                // result both halves are empty.
                int len = albumJsons.size() / 2;
                if (type == 1) {
                    adapter.addAllAndClear(albumJsons.subList(0, len));
                } else if (type == 2) {
                    adapter.addAllAndClear(albumJsons.subList(len, albumJsons.size()));
                } else {
                    adapter.addAllAndClear(albumJsons);
                }
                // The count is taken from the adapter after replacement, so it matches the subset
                // actually shown rather than the full query.
                binding.tvNumber.setText(MessageFormat.format("共{0}首", adapter.getItemCount()));
                // The guard skips the cover load when the chosen subset is empty, so getItem(0) is
                // never called on an empty adapter.
                if (adapter.getItemCount() > 0) {
                    Glide.with(mContext).load(adapter.getItem(0).getPicture()).into(binding.iv);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure only the stack trace is printed; the list, count and cover keep
                // whatever they showed before.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AlbumListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public boolean isFirstShowQuickControl() {
        return false;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // This dereferences adapter, so it relies on initView having created the adapter first.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<AlbumJson>() {
            @Override
            public void onItemClick(View view, int position, AlbumJson data) {
                // Type 3 is a picker mode: it puts the tapped AlbumJson under "data", sets
                // RESULT_OK and closes instead of playing.
                if (type == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("data", data);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    playMusic(adapter.getData(), position, type);
                }
            }
        });
    }

    private void playMusic(List<AlbumJson> data, int position, int type) {
        long[] ids = new long[data.size()];
        HashMap<Long, MusicInfo> map = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            MusicInfo info = new MusicInfo();
            AlbumJson album = data.get(i);
            // song ids are offset by the list type so each list gets its own range
            info.songId = type * 10000 + 1001 + i;
            // Removes a fixed bracketed suffix from the title before it is shown as the song name.
            info.musicName = album.getTitle1().replaceAll("（微信订阅号：涂图读书）", "");
            info.data = album.getMp3_url();
            info.songUrl = album.getMp3_url();
            info.coverUrl = album.getPicture();
            info.albumData = album.getPicture();
            ids[i] = info.songId;

            info.islocal=false;
            // Each song's mp3 link is stored under its song id in PreferencesUtility before the
            // queue is handed to the player.
            PreferencesUtility.getInstance(getApplicationContext()).setPlayLink(info.songId, info.data);
            map.put(ids[i], info);
        }
        // The ids array gives the queue order, the map gives each id its MusicInfo, and playback
        // starts at position.
        MusicPlayer.playAll(map, ids, position, false);
        MusicPlayer.setRepeatMode(2);
        showQuickControl(true);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        // Only type 1 gets the first title; every other type, including 3 and the default 0, gets
        // the second.
        binding.includeTitleBar.setTitleStr(type == 1 ? "治愈音乐" : "轻松韵律");
        binding.includeTitleBar.tvTitle.setTextColor(getColor(R.color.white));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.addItemDecoration(new SimplePaddingDecoration(this, SizeUtils.dp2px(16)));

        adapter = new AlbumAdapter(this, null, R.layout.item_album2);
        binding.rv.setAdapter(adapter);

        // getData runs after the adapter is attached, so its result always has an adapter to fill.
        getData();
        AdManager.getInstance().loadBannerAd(this,binding.container);
        AdManager.getInstance().showInterstitialAd(this);
    }

    @Override
    public void onClickCallback(View view) {

        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_play:
                // The play button always starts from the first row currently shown.
                playMusic(adapter.getData(), 0, type);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_album_list);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        showQuickControl(isFirstShowQuickControl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The quick control bar is hidden in onCreate and is shown again on return whenever music
        // is still playing.
        if (MusicPlayer.isPlaying()) {
            showQuickControl(true);
        }
    }
}
