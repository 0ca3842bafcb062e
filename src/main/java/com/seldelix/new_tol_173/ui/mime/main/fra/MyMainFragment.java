/*
 * Drives the profile/settings tab. It has a personalised-ads switch, a cache row that shows and
 * clears cached data, and rows that open the feedback, about, user-agreement and privacy-policy
 * screens. initView syncs the switch with AdManager's stored setting and hides the
 * privacy-settings row. bindEvent routes clicks on the layout into onClickCallback, which branches
 * on the view id. Each onResume recomputes the cache size bound into the layout and shows the
 * MAIN_MY ad. Clearing the cache goes through the same initCacheSize path, so the figure updates
 * at once.
 */
package com.seldelix.new_tol_173.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.max.yszy.R;
import com.seldelix.new_tol_173.common.App;
import com.seldelix.new_tol_173.databinding.FraMainMyBinding;
import com.seldelix.new_tol_173.utils.CacheDataManager;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.PrivacySettingDialog;
import com.viterbi.common.util.ToastUtil;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BaseViewModel> {


    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The switch is set from the stored value before its listener is attached, so this first
        // sync does not call setPersonalizedEnabled back.
        binding.stGxh.setChecked(AdManager.getInstance().isPersonalizedEnabled(getActivity()));
        // Each later toggle writes the new state straight to AdManager; this fragment never reads
        // it again except on the next initView.
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdManager.getInstance().setPersonalizedEnabled(getActivity(),isChecked);
            }
        });
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_mine_clear:
                CacheDataManager.clearAllCache(requireContext());
                // The size is recalculated right after clearing, so the shown figure drops without
                // waiting for the next onResume.
                initCacheSize();
                ToastUtil.show("已经清理干净了");
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            // The agreement and privacy cases open the same screen. They differ in the type name
            // and in the extras: agreement passes App.appTerms, while privacy passes
            // App.channelType and App.appPrivacy.
            case R.id.ll_mine_tiaokuan:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.DocumentType.agreement.name());
                intent.putExtra("replayCompanyName", "示例网络工作室");
                intent.putExtra("replayAppName", "夜色之音");
                intent.putExtra("app_terms", App.appTerms);
                startActivity(intent);
                break;
            case R.id.ll_yinsi_setting:
                new PrivacySettingDialog(getActivity()).showDialog();
                break;
            case R.id.ll_mine_yinsi:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.DocumentType.privacy.name());
                intent.putExtra("replayCompanyName", "示例网络工作室");
                intent.putExtra("replayAppName", "夜色之音");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);

                startActivity(intent);
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume so that cache written while other screens were open is
        // reflected here.
        initCacheSize();
        AdManager.getInstance().showAd(getActivity(), AdPosition.MAIN_MY);
    }




    /**
     * Binds the total cache size as a display string. If the lookup throws, the fallback "0.0M" is
     * bound instead of leaving the previous value on screen.
     */
    private void initCacheSize() {
        String totalCacheSize = "0.0M";
        try {
            totalCacheSize = CacheDataManager.getTotalCacheSize(requireContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.setTotalCacheSize(totalCacheSize);
    }




    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }




}
