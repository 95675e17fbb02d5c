/*
 * Shows app information: initWidget titles the screen and fills the version label with the
 * installed version name. The two rows open WebActivity, one on a fixed site address and one on a
 * certificate page built from RetrofitUtils.BASE_URL. Other screens open it through start.
 */
package com.alpha.gather.business.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.network.util.RetrofitUtils;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.activity.home.WebActivity;

import butterknife.InjectView;
import butterknife.OnClick;

public class AboutActivity extends BaseToolBarActivity {
    @InjectView(R.id.versionView)
    TextView versionView;

    public static void start(Activity context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("关于我们");
        // versionView must already be injected when this line runs; an empty result from
        // packageCodeName leaves the label with only its prefix.
        versionView.setText("版本号 " + packageCodeName());
    }

    @OnClick(R.id.llOfficialView)
    public void llOfficialViewClick() {
        WebActivity.start(this, "示例官网", "http://www.vendor.example");
    }

    @OnClick(R.id.llLicenceView)
    public void llLicenceViewClick() {
        WebActivity.start(this, "证照信息", RetrofitUtils.BASE_URL + "member/html/certificate.html");
    }

    /**
     * Asks PackageManager about this app's own package with no extra flags. If the lookup throws
     * NameNotFoundException, the trace is printed and the empty default is returned instead of
     * null.
     */
    public String packageCodeName() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
