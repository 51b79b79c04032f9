package com.selnetix.community.ui.utils;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.allenliu.versionchecklib.AVersionService;

/**
 * 版本更新服务
 */

public class DemoService extends AVersionService {
    /**
     * Public no-argument constructor, so the system can instantiate the service.
     */
    public DemoService() {
    }



    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Logs the new version name, then passes it back with the text 检测到新版本 appended to the title.
     */
    @Override
    public void onResponses(AVersionService versionService, String newVersionName) {
        Log.e("DemoService",newVersionName);
        versionService.showVersionDialog(downloadUrl, title + "检测到新版本", updateMsg);
    }
}
