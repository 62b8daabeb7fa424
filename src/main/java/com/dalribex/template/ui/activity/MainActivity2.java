package com.dalribex.template.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.dalribex.template.R;
import com.dalribex.template.base.HomeBaseActivity;
import com.dalribex.template.panel.PanelController;
import com.dalribex.template.utils.DateUtils;

/**
 * 首页。工具栏左侧的菜单图标打开侧边菜单，其余页面都从菜单进入。
 */
public class MainActivity2 extends HomeBaseActivity {

    private PanelController panelController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2, true);
        // Created before anything else uses it, since the menu button, Back and onDestroy all call
        // panelController.
        panelController = new PanelController(this);
        // Must come before getSupportActionBar, which is set up from this toolbar.
        setSupportActionBar(toolbar);
        onCreateCustomToolBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The up arrow is replaced by the menu icon, because the home button opens the side panel.
        getSupportActionBar().setHomeAsUpIndicator(DateUtils.getMenuIcon());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the side panel instead of closing the screen.
        if (item.getItemId() == android.R.id.home) {
            panelController.open();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open panel first.
        if (panelController.isOpen()) {
            panelController.close();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called by MainActivity2DialogCallback on a dialog's confirm button; the dialog closes
     * itself and nothing else follows.
     */
    public void onDialogConfirmed() {
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the activity is still intact.
        panelController.release();
        super.onDestroy();
    }
}
