// Stand-in for AllenVersionChecker (versionchecklib 1.x) VersionParams: where the check asks,
// where the APK goes, and which activity shows the update dialog. Passed to the service as the
// "VERSION_PARAMS_KEY" extra.
package com.allenliu.versionchecklib;

import java.io.Serializable;

public class VersionParams implements Serializable {

    String requestUrl;
    String downloadAPKPath;
    Class<?> customDownloadActivityClass;

    public VersionParams setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public VersionParams setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public VersionParams setCustomDownloadActivityClass(Class<?> customDownloadActivityClass) {
        this.customDownloadActivityClass = customDownloadActivityClass;
        return this;
    }
}
