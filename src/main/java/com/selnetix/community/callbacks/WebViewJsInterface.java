package com.selnetix.community.callbacks;

/**
 * Methods the member web page calls through JavaScript
 */
public interface WebViewJsInterface {
    void rule();

    void cooperate(String money);

    void selectNumberStage(String stageId, String time);

    void joinUs(String type);

    void minimalInvasiveActivityProtocolClick();

    void activityProtocolClick();

    void moreRealnamePerson();
}
