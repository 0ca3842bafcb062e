/*
 * Drives the home tab, which shows stored albums in two lists and starts online playback through
 * MusicPlayer. initView builds a horizontal list, a vertical list and a native ad. getData then
 * loads every AlbumJson from the local database on an io thread and splits the result between the
 * two adapters on the main thread. Tapping an album hands that adapter's whole list to playMusic,
 * which turns each entry into a MusicInfo with a list-specific id and starts playback at the
 * tapped index. Fixed genre buttons call playMusic2 to do the same for MusicSource's list.
 * onResume re-shows the quick-control bar if something is already playing.
 */
package com.seldelix.new_tol_173.ui.mime.main.fra;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.max.yszy.R;
import com.seldelix.new_tol_173.common.MusicSource;
import com.seldelix.new_tol_173.dao.DataBaseManager;
import com.seldelix.new_tol_173.databinding.FraMain01Binding;
import com.seldelix.new_tol_173.entitys.AlbumJson;
import com.seldelix.new_tol_173.entitys.MusicEntity;
import com.seldelix.new_tol_173.ui.adapter.AlbumAdapter;
import com.seldelix.new_tol_173.ui.mime.main.one.AlbumListActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.widget.view.ItemDecorationPading;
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

import java.util.HashMap;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMain01Binding, BaseViewModel> {
    /**
     * adapter1 backs the horizontal rv02 and adapter2 the vertical rv03. Both are created in
     * initView, so bindEvent relies on initView having run first.
     */
    private AlbumAdapter adapter1;
    private AlbumAdapter adapter2;
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter1.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<AlbumJson>() {
            @Override
            public void onItemClick(View view, int position, AlbumJson obj) {

                // The whole list is queued, not just the tapped item, so the tapped position
                // indexes into the ids passed to playAll.
                playMusic(adapter1.getData(), position, 1);
            }
        });

        adapter2.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<AlbumJson>() {
            @Override
            public void onItemClick(View view, int position, AlbumJson obj) {
                playMusic(adapter2.getData(), position, 2);
            }
        });
    }

    /**
     * Builds two parallel structures for MusicPlayer.playAll: ids holds the song ids in list
     * order, and the map resolves each id to its MusicInfo. position must therefore be a valid
     * index into datas. Each play link is registered with PreferencesUtility under the same id
     * before playback starts.
     */
    private void playMusic(List<AlbumJson> datas, int position, int type) {
        long[] ids = new long[datas.size()];
        HashMap<Long, MusicInfo> musicInfoHashMap = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            MusicInfo musicInfo = new MusicInfo();
            AlbumJson album = datas.get(i);
            // 按列表编号划分 songId，避免不同列表的歌曲 id 冲突
            musicInfo.songId = type * 10000 + 1001 + i;
            // A fixed parenthesised suffix is stripped from the title before it becomes the song
            // name; titles without it pass through unchanged.
            musicInfo.musicName = album.getTitle1().replaceAll("（微信订阅号：涂图读书）", "");
            // The MP3 URL fills both data and songUrl, and the picture fills both coverUrl and
            // albumData.
            musicInfo.data = album.getMp3_url();
            musicInfo.songUrl = album.getMp3_url();
            musicInfo.coverUrl = album.getPicture();
            musicInfo.albumData = album.getPicture();
            ids[i] = musicInfo.songId;
            musicInfo.islocal = false;
            PreferencesUtility.getInstance(requireContext().getApplicationContext()).setPlayLink(ids[i], musicInfo.data);
            musicInfoHashMap.put(ids[i], musicInfo);
        }
        MusicPlayer.playAll(musicInfoHashMap, ids, position, false);
        // Album playback uses repeat mode 2, while playMusic2 uses 1.
        MusicPlayer.setRepeatMode(2);
        // The quick-control bar is shown only when the host activity is a BaseMusicActivity; under
        // any other host, playback starts without it.
        if (getActivity() instanceof BaseMusicActivity) {
            ((BaseMusicActivity) getActivity()).showQuickControl(true);
        }

    }

    /**
     * Does the same conversion as playMusic but over MusicSource's fixed list: no cover art, type
     * 3 ids and repeat mode 1. position comes from the button tapped.
     */
    private void playMusic2(int position, int type) {
        List<MusicEntity> datas = MusicSource.INSTANCE.getMusicList();
        long[] ids = new long[datas.size()];
        HashMap<Long, MusicInfo> musicInfoHashMap = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            MusicInfo musicInfo = new MusicInfo();
            MusicEntity music = datas.get(i);
            musicInfo.songId = type * 10000 + 1001 + i;
            musicInfo.musicName = music.getName();
            musicInfo.data = music.getUrl();
            musicInfo.songUrl = music.getUrl();
            ids[i] = musicInfo.songId;
            musicInfo.islocal = false;
            PreferencesUtility.getInstance(requireContext().getApplicationContext()).setPlayLink(ids[i], musicInfo.data);
            musicInfoHashMap.put(ids[i], musicInfo);
        }
        MusicPlayer.playAll(musicInfoHashMap, ids, position, false);
        MusicPlayer.setRepeatMode(1);
        if (getActivity() instanceof BaseMusicActivity) {
            ((BaseMusicActivity) getActivity()).showQuickControl(true);
        }
    }

    /**
     * Reads on Schedulers.io and updates the adapters on the main thread. Errors are only printed,
     * which leaves both lists as they were.
     */
    public void getData() {
        Observable.create(new ObservableOnSubscribe<List<AlbumJson>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AlbumJson>> emitter) throws Throwable {
                emitter.onNext(DataBaseManager.getInstance(
                        requireContext().getApplicationContext()).getAlbumDao().getAll());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlbumJson>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<AlbumJson> albumJsons) {
                        // The first half, rounded down, goes to adapter1 and the rest to adapter2.
                        // With 7 albums, adapter1 gets indices 0 to 2 and adapter2 gets 3 to 6; an
                        // empty result clears both.
                        int listNum = albumJsons.size();
                        adapter1.addAllAndClear(albumJsons.subList(0, listNum / 2));

                        adapter2.addAllAndClear(albumJsons.subList(listNum / 2, albumJsons.size()));

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initView() {

        adapter1 = new AlbumAdapter(mContext, null, R.layout.item_album);
        binding.rv02.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rv02.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only a right-hand offset is set, which puts a 10dp gap after each horizontal
                // card.
                outRect.right = SizeUtils.dp2px(10f);
            }
        });
        binding.rv02.setAdapter(adapter1);
        adapter2 = new AlbumAdapter(mContext, null, R.layout.item_album2);
        binding.rv03.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rv03.addItemDecoration(new ItemDecorationPading(20));
        binding.rv03.setAdapter(adapter2);
        // The native ad is placed into container5 once per initView, not on every resume.
        AdManager.getInstance().showNativeAd(getActivity(),binding.container5 );
        getData();
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Each genre button plays the fixed list from its own start index, 0 for img1 through
            // 6 for hl.
            case R.id.img1:
                playMusic2(0, 3);
                break;
            case R.id.xy:
                playMusic2(1, 3);
                break;
            case R.id.gf:
                playMusic2(2, 3);
                break;
            case R.id.dl:
                playMusic2(3, 3);
                break;
            case R.id.cm:
                playMusic2(4, 3);
                break;
            case R.id.dw:
                playMusic2(5, 3);
                break;
            case R.id.hl:
                playMusic2(6, 3);
                break;
            case R.id.see_more2:
                // The see-more buttons pass 1 or 2, the same numbers that playMusic receives as
                // type for the matching list.
                AlbumListActivity.start(mContext, 1);
                break;
            case R.id.see_more3:
                AlbumListActivity.start(mContext, 2);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the quick-control bar back when returning while playback is already running. In
        // this fragment it is otherwise shown only when playback is started here.
        if (MusicPlayer.isPlaying()) {
            if (getActivity() instanceof BaseMusicActivity) {
                ((BaseMusicActivity) getActivity()).showQuickControl(true);
            }
        }
        AdManager.getInstance().showAd(getActivity(),AdPosition.MAIN_ONE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }


}
