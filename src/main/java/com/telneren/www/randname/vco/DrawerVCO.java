/*
 * Wires an activity's navigation drawer: bindView looks up the drawer, its navigation view, a
 * toggle button and the header label, and registers this object as the menu listener. Menu taps
 * switch MainActivity fragments, share the app, or launch or offer to install a companion app,
 * then close the drawer. The group stored by setGroupMO is the state the draw-lot item reads.
 * bindView must run before any other method, since every view field stays null until then.
 */
package com.telneren.www.randname.vco;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.telneren.www.randname.MainActivity;
import com.telneren.www.randname.R;
import com.telneren.www.randname.base.App;
import com.telneren.www.randname.base.BaseActivity;
import com.telneren.www.randname.common.CommonUtil;
import com.telneren.www.randname.model.GroupMO;
import com.telneren.www.randname.model.NameMO;
import com.telneren.www.randname.util.Util;

import java.util.List;

public class DrawerVCO implements NavigationView.OnNavigationItemSelectedListener {

    private BaseActivity activity;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private ImageView btnDrawer;
    private ViewGroup layoutButton;
    private GroupMO groupMO;

    /**
     * activity 바인딩
     */
    public void bindView(BaseActivity activity) {
        // Kept for the menu handlers, which cast it to MainActivity, so the bound activity must be
        // a MainActivity or those casts throw ClassCastException.
        this.activity = activity;

        drawer = activity.findViewById(R.id.drawer_layout);
        navigationView = activity.findViewById(R.id.nav_view);
        // Routes every menu tap to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        btnDrawer = activity.findViewById(R.id.btnDrawer);
        btnDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
            }
        });

        this.layoutButton = activity.findViewById(R.id.layoutButton);

        TextView txtAppNameVersion = navigationView.getHeaderView(0).findViewById(R.id.txtAppNameVersion);
        // Builds the header label from the app name and version, e.g. a version of 1.2 gives the
        // app name followed by " (ver. 1.2)".
        txtAppNameVersion.setText(activity.getString(R.string.app_name) + " (ver. " + App.getAppVersion() + ")");
    }

    public void showDrawer() {
        // Toggles only the button that opens the drawer, not the panel itself; GONE also removes
        // the button's space from the layout.
        this.btnDrawer.setVisibility(View.VISIBLE);
    }

    public void hideDrawer() {
        this.btnDrawer.setVisibility(View.GONE);
    }

    public void setGroupMO(GroupMO groupMO) {
        this.groupMO = groupMO;
    }

    public boolean isShowDrawer() {
        // Reports the button's visibility as set by showDrawer and hideDrawer, not whether the
        // panel is open, which isOpenDrawer answers.
        return this.btnDrawer.getVisibility() == View.VISIBLE;
    }

    public void openDrawer() {
        drawer.openDrawer(navigationView);
    }

    /**
     * Closes by START gravity while openDrawer and isOpenDrawer target navigationView directly, so
     * they act on the same panel only if that view sits at the start edge.
     */
    public void closeDrawer() { drawer.closeDrawer(GravityCompat.START); }

    public boolean isOpenDrawer() { return drawer.isDrawerOpen(navigationView); }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Every branch that does not return early falls through to closeDrawer, and returning true
        // marks the tapped item as selected.
        if (id == R.id.nav_home) {
            ((MainActivity) activity).fragmentReplace(MainActivity.FragmentType.MENU_HOME);
        } else if (id == R.id.nav_draw_lot) {
            // The names of the group given by setGroupMO, the one the home screen shows.
            List<NameMO> listNames = groupMO.getList();
            // An empty group shows a message and returns before closeDrawer, so the drawer stays
            // open and the fragment is not switched; setGroupMO must have been called before this
            // item is chosen.
            if (listNames.size() <= 0) {
                activity.showMessage("추첨할 이름이 존재하지 않습니다.");
                return true;
            }

            ((MainActivity) activity).fragmentReplace(MainActivity.FragmentType.MENU_MAKE_NAME);
        } else if (id == R.id.nav_slideshow || id == R.id.nav_manage) {
            // these items only close the drawer
        } else if (id == R.id.nav_share) {
            // Plain-text send intent with a subject and a store link, shown through a chooser so
            // the user picks the target app.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "이름추첨기 다운로드");
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "플레이스토어에서 '이름추첨기'를 확인하세요. https://play.google.com/store/apps/details?id=com.telneren.www.randname"
            );
            Intent intent = Intent.createChooser(shareIntent, "친구에게 공유하기");
            activity.startActivity(intent);
        } else if (id == R.id.nav_numbermaker) {
            // When CommonUtil.getPackageList returns true for the companion package, that app is
            // started from its launch intent; otherwise the download dialog is shown instead.
            if (CommonUtil.getPackageList(activity, "com.telneren.www.randnumber")) {
                Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.telneren.www.randnumber");
                // Starts the companion app in its own task rather than on top of this activity's
                // task.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(launchIntent);
            }
            else {
                showDownloadDialog();
            }
        }

        closeDrawer();
        return true;
    }

    private void showDownloadDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download_app);
        // Passes the three button ids and a handler to Util.onClick, so
        // onDownloadDialogButtonClick receives the dialog and the clicked view.
        Util.onClick(dialog, new int[]{R.id.btnGoToNumberMaker, R.id.btnCancel, R.id.btnFinish},
                view -> onDownloadDialogButtonClick(dialog, view));
        dialog.show();
    }

    private void onDownloadDialogButtonClick(final Dialog dialog, final View view) {
        // Cancel only dismisses; the finish and go buttons share one path that opens the store
        // page, and any other id does nothing.
        switch (view.getId()) {
            case R.id.btnCancel:
                dialog.dismiss();
                break;
            case R.id.btnFinish:
            case R.id.btnGoToNumberMaker:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.telneren.www.randnumber"));
                    // The market: URI needs an app that handles it; if startActivity throws, the
                    // catch opens the same page as a web URL.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telneren.www.randnumber"));
                    activity.startActivity(intent);
                }
                // Dismissed after either store attempt, so the dialog closes whether the market:
                // or the web URL was used.
                dialog.dismiss();
        }
    }
}
