// Stand-in for the Baidu map SDK's OverlayOptions: base of the options addOverlay takes.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
