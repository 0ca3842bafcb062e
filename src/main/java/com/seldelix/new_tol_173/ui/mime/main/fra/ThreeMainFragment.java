/*
 * Drives the notes tab, which lists WriteEntity records from the local database and deletes one
 * when it is tapped and confirmed. showList reloads the list and is called from onResume, so notes
 * added on AddWriteActivity, opened by the add button, appear on return. Tapping an item opens a
 * confirmation dialog. Confirming deletes that record through the write DAO, reloads the list and
 * shows a toast. Reads run on an io thread, and their results reach the adapter on the main
 * thread.
 */
package com.seldelix.new_tol_173.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.max.yszy.R;
import com.seldelix.new_tol_173.dao.DataBaseManager;
import com.seldelix.new_tol_173.databinding.FraMain03Binding;
import com.seldelix.new_tol_173.entitys.WriteEntity;
import com.seldelix.new_tol_173.ui.adapter.WriteAdapter;
import com.seldelix.new_tol_173.ui.mime.main.three.AddWriteActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.DialogListener;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BaseViewModel> {

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    /**
     * Created in initView; bindEvent attaches the item listener to it, so initView must have run
     * before bindEvent.
     */
    private WriteAdapter adapter;
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<WriteEntity>() {
            @Override
            public void onItemClick(View view, int position, WriteEntity writeEntity) {
                // Cancelling does nothing and the note stays; only onConfirm touches the database.
                DialogUtil.showConfirmDialog(mContext, "", "点击确定即可删除该笔记",
                        new DialogListener.ConfirmCallback() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void onConfirm() {
                                // The delete is called directly inside the confirm callback,
                                // before showList queues the reload on the io thread.
                                DataBaseManager.getInstance(mContext).getWriteDao().delete(writeEntity);
                                showList();
                                ToastUtil.show("删除成功");
                            }
                        });
            }
        });
    }

    /**
     * Emits the whole table once and completes, and addAllAndClear replaces the adapter's items
     * with it. A failed read reaches the empty error consumer, so the previous list stays on
     * screen.
     */
    private void showList() {
        Observable.create(new ObservableOnSubscribe<List<WriteEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<WriteEntity>> emitter) throws Exception {
                        emitter.onNext(DataBaseManager.getInstance(mContext).getWriteDao().getAll());
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WriteEntity>>() {
                    @Override
                    public void accept(List<WriteEntity> writeEntities) throws Exception {
                        adapter.addAllAndClear(writeEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void initView() {
        binding.writeRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        binding.writeRec.addItemDecoration(new ItemDecorationPading(10));
        adapter=new WriteAdapter(mContext,null, R.layout.rec_item_write);
        binding.writeRec.setAdapter(adapter);
        // The banner is placed once in initView, while the full-screen ad for this tab is
        // requested on each resume.
        AdManager.getInstance().showBannerAd(getActivity(), binding.container);
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ic_add:
                skipAct(AddWriteActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume is what brings newly added notes into view; initView does not
        // load the list itself.
        showList();
        AdManager.getInstance().showAd(getActivity(), AdPosition.MAIN_THREE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }




}
