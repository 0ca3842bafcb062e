/*
 * Lets the user write a note with an optional picture and save it to the local database. Tapping
 * the picker area asks for storage permission and then opens EasyPhotos. The first returned
 * photo's I1I value becomes url and is shown as a preview. Saving runs only inside the reward-ad
 * callback. It checks the title and content, then stores them with url and the displayed date
 * label through the write DAO.
 */
package com.seldelix.new_tol_173.ui.mime.main.three;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.max.yszy.R;
import com.seldelix.new_tol_173.dao.DataBaseManager;
import com.seldelix.new_tol_173.databinding.ActivityAddWriteBinding;
import com.seldelix.new_tol_173.entitys.WriteEntity;
import com.seldelix.new_tol_173.utils.GlideEngine;
import com.seldelix.new_tol_173.utils.VTBStringUtils;
import com.seldelix.new_tol_173.utils.VTBTimeUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.util.PermissionUtil;
import com.viterbi.common.util.ToastUtil;
import com.wm.remusic.activity.BaseMusicActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AddWriteActivity extends BaseMusicActivity<ActivityAddWriteBinding, BaseViewModel> {
    /**
     * url starts as the empty string from initView, so a note saved without picking a picture
     * stores "".
     */
    private String url;

    private void startEditImage() {
        // Both read and write external storage are requested; if either is refused, a toast is
        // shown and the picker does not open.
        PermissionUtil.requestPermissions(AddWriteActivity.this, true, true, "", "当前功能需要使用存储权限,点击确定查看授权详细信息和服务的具体功能用途", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
            @Override
            public void onResult(boolean isAllPassed) {
                if (isAllPassed) {
                    EasyPhotos.createAlbum(mContext, false, true, new GlideEngine()).Ilil(1)
                            .setFileProviderAuthority("com.max.yszy.fileProvider")
                            .start(new SelectCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                    // Only the first selected photo is used; if its I1I is null,
                                    // url becomes null, the preview is hidden and the placeholder
                                    // and add label come back.
                                    url = resultPhotos.get(0).I1I;
                                    if (url != null) {
                                        binding.userPic.setVisibility(View.VISIBLE);
                                        binding.jia.setVisibility(View.GONE);
                                        binding.tvAdd.setVisibility(View.GONE);
                                        Glide.with(mContext).load(url).into(binding.userPic);
                                    }else {
                                        binding.userPic.setVisibility(View.GONE);
                                        binding.jia.setVisibility(View.VISIBLE);
                                        binding.tvAdd.setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                } else {
                    Toast.makeText(mContext, "未获取到权限，请前往设置手动配置权限", Toast.LENGTH_SHORT).show();
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        url = "";
        // The label is today's date as yyyy/MM/dd followed by VTBTimeUtils.formatDate of that same
        // string; the whole label text is later saved as the note's time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(System.currentTimeMillis());
        binding.rjTime.setText(sdf.format(date) + " " + VTBTimeUtils.formatDate(sdf.format(date)));
        binding.include2.setTitleStr("编辑笔记");
        binding.include2.ivTitleRight.setVisibility(View.VISIBLE);
        showQuickControl(isFirstShowQuickControl());
        AdManager.getInstance().loadNativeAd(this,binding.container5);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.con_title_search:
            // The title search area and the jia placeholder both open the same picker.
            case R.id.jia:
                startEditImage();
                break;
            case R.id.iv_title_right:
                // Validation and saving happen only when the reward ad reports finished, so
                // nothing is checked or stored before that callback.
                AdManager.getInstance().showRewardAd(this, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        String title=binding.rjTit.getText().toString();
                        String content=binding.rjCon.getText().toString();
                        // Only an exactly empty string is rejected, so whitespace-only text
                        // passes; on rejection the screen stays open with the input kept.
                        if (title.equals("")){
                            ToastUtil.show("请输入标题");
                            return;
                        }
                        if (content.equals("")){
                            ToastUtil.show("请输入内容");
                            return;
                        }
                        WriteEntity writeEntity=new WriteEntity();
                        writeEntity.setWriteContent(content);
                        writeEntity.setWriteName(title);
                        writeEntity.setWriteUrl(url);
                        writeEntity.setWriteTime(binding.rjTime.getText().toString());
                        // The insert is called directly inside the ad callback; the success toast
                        // and finish follow it in order.
                        DataBaseManager.getInstance(mContext).getWriteDao().insert(writeEntity);
                        ToastUtil.show("保存成功");
                        finish();

                    }
                });
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is bound right after super.onCreate, before the rest of setup uses binding.
        setDataBindingLayout(R.layout.activity_add_write);
    }
}
