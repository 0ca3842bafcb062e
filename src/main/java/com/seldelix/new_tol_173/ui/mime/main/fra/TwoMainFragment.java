/*
 * Drives the relax tab, which has four entry cards. Each card asks for a duration in a date-time
 * picker and then opens SleepActivity. initView builds the picker builder once. Each click on con1
 * to con4 replaces the builder's confirm action with a lambda that captures a fresh Intent and
 * that card's handler, then showDialog builds and shows the dialog. The chosen time in
 * milliseconds is turned into a count of minutes and passed with a type label as extras. Clicks on
 * any other view return before any dialog is shown.
 */
package com.seldelix.new_tol_173.ui.mime.main.fra;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.max.yszy.R;
import com.seldelix.new_tol_173.databinding.FraMain02Binding;
import com.seldelix.new_tol_173.ui.mime.main.two.SleepActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseViewModel;

import java.util.Calendar;

import kotlin.Unit;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BaseViewModel> {

    /**
     * Built once and reused for every card; each click sets a new confirm action on it before a
     * dialog is built from it.
     */
    private CardDatePickerDialog.Builder dialogBuilder;
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }


    /**
     * Reads the hour and minute of the picked moment in the default time zone and ignores the date
     * and seconds, so the picked hour:minute is treated as a duration. For example, 01:30 gives
     * "90", and the largest possible result, from 23:59, is "1439".
     */
    private String extractCountdownTime(long time) {
        // 计算倒计时的小时和分钟
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int totalMinutes = calendar.get(Calendar.HOUR_OF_DAY)*60 + calendar.get(Calendar.MINUTE);
        return String.valueOf(totalMinutes);
    }

    private void initDialogBuilder() {
        // The null check stops a repeated initView from replacing the builder and its settings.
        if (dialogBuilder == null) {
            dialogBuilder = new CardDatePickerDialog.Builder(mContext)
                    .Ll丨1("选择时间")
                    .L丨1丨1丨I(3, 4)
                    .Lil(false)
                    .LlLI1(false)
                    .IL丨丨l(false)
                    .ILL(Color.parseColor("#FF56B5C7"));

            dialogBuilder.I丨iL(0);
        }
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initDialogBuilder();
        AdManager.getInstance().showBannerAd(getActivity(), binding.container);
    }



    @Override
    public void onClickCallback(View v) {
        // A new Intent is made per click, so extras from an earlier selection never carry over
        // into this one.
        Intent intent=new Intent(mContext, SleepActivity.class);
        switch (v.getId()) {
            case R.id.con1:
                // The lambda captures this click's intent and forwards the chosen millis to the
                // sleep handler.
                dialogBuilder.丨il("确定", (millis -> onSleepSelected(intent, millis)));
                break;
            case R.id.con2:
                dialogBuilder.丨il("确定", (millis -> onMeditationSelected(intent, millis)));
                break;
            case R.id.con3:
                dialogBuilder.丨il("确定",(millis -> onBreathingSelected(intent,millis)));
                break;
            case R.id.con4:
                dialogBuilder.丨il("确定", (millis -> onNapSelected(intent, millis)));
                break;
            default:
                // Any view other than the four cards returns here, so no dialog is shown for it.
                return;
        }
        // 显示对话框
        showDialog();
    }



    /**
     * Builds a new Dialog from the shared builder on each call, so it uses the confirm action set
     * just before. The window is resized only after show().
     */
    private void showDialog() {
        Dialog pickerDialog = dialogBuilder.IL1Iii();
        pickerDialog.show();
        Window window = pickerDialog.getWindow(); // 获取对话框窗口
        if (window != null) {
            window.setGravity(Gravity.CENTER); // 设置窗口居中
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1000); // 宽度铺满，高度 1000 像素
        }
    }

    /**
     * The four handlers differ only in the type label. Each stores the minutes string as "min"
     * next to "type" and starts SleepActivity.
     */
    public Unit onBreathingSelected(Intent intent, Long millis) {
        intent.putExtra("min", extractCountdownTime(millis));
        intent.putExtra("type", "呼吸");
        startActivity(intent);
        return null;
    }

    public Unit onSleepSelected(Intent intent, Long millis) {
        intent.putExtra("min", extractCountdownTime(millis));
        intent.putExtra("type", "睡眠");
        startActivity(intent);
        return null;
    }

    public Unit onMeditationSelected(Intent intent, Long millis) {
        intent.putExtra("min", extractCountdownTime(millis));
        intent.putExtra("type", "冥想");
        startActivity(intent);
        return null;
    }

    public Unit onNapSelected(Intent intent, Long millis) {
        intent.putExtra("min", extractCountdownTime(millis));
        intent.putExtra("type", "小憩");
        startActivity(intent);
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().showAd(getActivity(), AdPosition.MAIN_TWO);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }


}
