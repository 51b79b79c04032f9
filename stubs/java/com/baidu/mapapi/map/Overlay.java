// Stand-in for the Baidu map SDK's Overlay: something drawn on the map, with caller data attached.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {

    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
