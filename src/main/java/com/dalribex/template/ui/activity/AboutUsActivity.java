/*
 * Shows the app's version name on the about screen, with any "-debug" marker removed and a label
 * put in front.
 */
package com.dalribex.template.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;
import com.zalleria.library.util.SystemInfo;

public class AboutUsActivity extends BaseActivity {
    TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // bindView has to run before the setText below, because it is what assigns versionText.
        bindView(null);

        String version = String.valueOf(SystemInfo.getVersionName(this));
        // For example "1.3.0-debug" becomes "1.3.0"; replace drops every occurrence, and a name
        // without the marker passes through unchanged.
        if(version.contains("-debug")){
            version = version.replace("-debug","");
        }
        versionText.setText("版本号"+version);
    }

    @Override
    public void bindView(View view) {
        versionText = (TextView) findViewById(R.id.version_name);
    }
}
