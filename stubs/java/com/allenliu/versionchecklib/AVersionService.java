// Stand-in for AllenVersionChecker (versionchecklib 1.x) AVersionService. The update server can't
// be reached here, so the check finds no update: onResponses is never called and the service stops.
package com.allenliu.versionchecklib;

import android.app.Service;
import android.content.Intent;

public abstract class AVersionService extends Service {

    protected VersionParams versionParams;
    // Read from the starting intent's "downloadUrl", "text" and "title" extras
    protected String downloadUrl;
    protected String updateMsg;
    protected String title;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            versionParams = (VersionParams) intent.getSerializableExtra("VERSION_PARAMS_KEY");
            downloadUrl = intent.getStringExtra("downloadUrl");
            updateMsg = intent.getStringExtra("text");
            title = intent.getStringExtra("title");
        }
        // No update found
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Called with the update server's reply when the check finds one.
     */
    public abstract void onResponses(AVersionService service, String response);

    /**
     * Opens the params' dialog activity with the "downloadUrl", "title" and "text" extras.
     */
    public void showVersionDialog(String downloadUrl, String title, String updateMsg) {
        if (versionParams == null || versionParams.customDownloadActivityClass == null) {
            return;
        }
        Intent intent = new Intent(this, versionParams.customDownloadActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("title", title);
        intent.putExtra("text", updateMsg);
        intent.putExtra("VERSION_PARAMS_KEY", versionParams);
        startActivity(intent);
    }
}
