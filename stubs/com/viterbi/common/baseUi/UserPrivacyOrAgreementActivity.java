// Stand-in for the maker's base library, not served here: shows the agreement or privacy policy passed in.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {
    public enum DocumentType {agreement, privacy}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean agreement = DocumentType.agreement.name().equals(intent.getStringExtra("type"));
        String text = intent.getStringExtra(agreement ? "app_terms" : "app_privacy");
        TextView view = new TextView(this);
        view.setPadding(48, 48, 48, 48);
        view.setText((agreement ? "用户协议\n\n" : "隐私政策\n\n") + text
                .replace("{company}", intent.getStringExtra("replayCompanyName"))
                .replace("{app}", intent.getStringExtra("replayAppName")));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }
}
