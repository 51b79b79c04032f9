/*
 * Holds every server endpoint as a public static String that callers read directly. The static
 * block runs once when the class loads and passes the two system properties, or their defaults, to
 * setBaseUrl and setNewsHost. setBaseUrl derives communityHost, then communityAppBase, then
 * apiBaseUrl, and rebuilds each endpoint from them, so one call replaces the whole set. The news
 * host is separate: setBaseUrl never touches newsHost, and setNewsHost changes nothing else. Many
 * entries end in "/" or "=" or contain %s slots, so they are incomplete until a segment or
 * argument is added.
 */
package com.selnetix.community.httpUtils;

/**
 * 接口地址
 * Every URL is built from one base URL, read from the system property "community.baseUrl"
 * (default: the production host). The news service host comes from "community.newsUrl".
 * setBaseUrl / setNewsHost rebuild the fields when the address changes.
 */
public class ApiEndpoints {

    /**
     * Read only in the static block, so setting this property takes effect only if it is set
     * before the class first loads; after that, only a call to setBaseUrl changes the host.
     */
    public static final String BASE_URL_PROPERTY = "community.baseUrl";
    /**
     * Also read only once, in the static block; changing it later has no effect unless setNewsHost
     * is called.
     */
    public static final String NEWS_URL_PROPERTY = "community.newsUrl";

    // true: requests carry authToken, false: apiKey
    public static boolean debugEnabled = false;
    public static String authToken = "AUTH_TOKEN_PLACEHOLDER";
    public static String apiKey = "API_KEY_PLACEHOLDER";

    // 服务器
    public static String communityHost;
    /**
     * Web page addresses in the last section are built directly on this value, so they carry no
     * "/api" segment.
     */
    public static String communityAppBase;
    /**
     * Derived from communityAppBase on every setBaseUrl call, so the two always change together.
     */
    public static String apiBaseUrl;
    // 新闻头条
    public static String newsHost;

    // 用户
    public static String loginUrl, loginByWeChatUrl, loginByAliUrl, logoutUrl, requestSmsCodeUrl,
            userIsExistUrl, userAliIsExistUrl, weChatBindUserUrl, aliBindUserUrl,
            userIsBindByOpenIdUrl, userIsBindByUserIdUrl, userInfoV2Url, userKeyUrl,
            userSelectUrl, userPhoneTransferUrl, userHisTransferUrl, wechatInfoByPhoneUrl,
            aliInfoByPhoneUrl, airlinesInfoUrl, grantByUserIdUrl, shareCodeUrl, versionUrl,
            selectShowCitiesUrl, userUpdateUrl;
    public static String registerUrl, resetPasswordUrl;
    // 邻里圈
    public static String publicTweetsUrl, userTweetsUrl, tweetUrl, tweetDetailUrl, tweetDeleteUrl,
            tweetByIdsUrl, tweetCommentUrl, tweetReplyUrl, tweetCommentDeleteUrl,
            tweetReportUrl, chatUserUrl, friendDeleteUrl, friendPublicUrl;
    public static String friendAddUrl, friendApplyListUrl, friendAgreeUrl;
    // 小区
    public static String poiDetailInfoUrl, poiDetailUrl, poiBindUrl, poiByCityUrl, poiByLocationUrl,
            poiSelectV3Url, poiMemberPublicUrl, membersUrl, headlineUrl, headlineByIdUrl,
            headlinesByCategoriesUrl, areaSpotUrl, areaSpotListUrl;
    // 服务
    public static String lifeOtherUrl, lifeOtherSecondUrl, lifeOtherSecondContentUrl, lifeRoomDeleteUrl,
            roomListUrl, roomDetailUrl, activityUrl, activityPublicUrl, activityDetailUrl,
            activityEnterUrl, activityReportUrl, craftEventRootUrl,
            craftEventPublicCategoryUrl, craftEventRemoveUrl, secondHandUrl,
            secondHandPublicUrl, secondHandDeleteUrl, secondHandClassesCategory2Url, cooperationUrl;
    public static String secondHandClassesCategory1Url, secondHandReportUrl, lifeRoomAddUrl, lawyerListUrl, petListUrl;
    /**
     * activityUserUrl is declared apart from the service list but is built in the same section,
     * with two %s slots to fill.
     */
    public static String activityUserUrl;
    // 商圈
    public static String storeUrl, storeSelectUrl, storeListStoUrl, storeListPrdUrl, storeClothesUrl,
            storeFavoriteUrl, storeFavoritePublicUrl, storeFreightUrl, STORE_IOU_PAY,
            prdCateUrl, productUrl, cartsUrl, cartsUpdateUrl, cartsDeleteUrl,
            orderConfirmUrl, orderSubmitUrl, orderDetailUrl, orderPublicUrl, iousSelectUrl,
            iousPayUrl, iousMemberInfoUrl, iousApplyUrl, addressUrl, addressAddUrl;
    // 支付
    public static String paymentBase, PAY_URL, SERVICE_URL, paymentChannelUrl, weChatPayUrl, aliPayUrl,
            weChatChargeUrl, aliChargeUrl, purewaterLsPayUrl, commissionBillCategoriesUrl, commissionBillUrl,
            creditcardPlansUrl, creditcardClearPlanUrl, creditcardProjectDetailsUrl,
            creditcardRechangeUrl, creditcardReplacementUrl, creditcardStatusUrl;
    // 红包
    public static String bonusNearbyUrl, bonusGrabUrl, bonusLifeCircleUrl, bonusAllReceiversUrl,
            bonusCommentsUrl, bonusDrawUrl, bonusDrawAliUrl, bonusDrawStatusUrl,
            bonusEnergyAfterSharedUrl, bonusEnergyCollectUrl, bonusEnergySearchUrl,
            bonusEnergyStateUrl, bonusGiveHideUrl, bonusGiveListUrl, bonusGiveTotalUrl,
            bonusReceiveDetailUrl, bonusReceiveListUrl, bonusReceiveTotalUrl,
            bonusSearchQuestionUrl, likeCommentCommentUrl, likeCommentLikeUrl,
            likeCommentRemoveUrl, likeCommentReportTypesUrl, likeCommentReportUrl;
    public static String bonusGiveUrl, bonusRenewUrl;
    // 群组
    public static String groupCreateUrl, groupSearchUrl, groupMyChatsUrl, groupInterestLabelUrl,
            groupUpdateDetailsUrl, groupAddUsersUrl, groupRemoveUsersUrl, groupAddMuteUrl,
            groupRemoveMuteUrl, groupAdminToNormalUrl, groupBatchBlockUrl,
            groupSelectAllMembersUrl, groupSelectFourMembersUrl, groupSetStickUrl;
    public static String groupDetailUrl;
    // 违章代缴
    public static String violationQueryUrl, violationNearbyBusinessUrl, violationOrdersUrl,
            violationOrderDetailUrl, violationSubmitOrderUrl, violationTrustOrderUrl,
            violationVehiclesUrl, violationVehicleUrl, violationVehicleAddUrl,
            violationVehicleUpdateUrl, violationVehicleDeleteUrl, violationVehicleTypeUrl,
            violationVpPrefixUrl;
    /**
     * Like several violation entries, violationListUrl ends in "/", so a segment has to be
     * appended before use.
     */
    public static String violationListUrl;
    // 净水机
    public static String purewaterListUrl, purewaterDepositUrl, purewaterRechargeListUrl, purewaterRechargeUrl;
    // 网页
    public static String eventBeginActivityUrl, eventToQuestionUrl, eventToActivesUrl, eventToAgree1Url,
            eventToAgree2Url, eventToAgree3Url, eventToTaskUrl, eventToTaskDetailUrl,
            eventMinimallyInvasiveUrl, eventActivityAgreementUrl, eventPurchasePlatformUrl,
            bonusMemberRightUrl, bonusRuleUrl, bonusTypeSummaryUrl,
            bonusReceiveIntroduceUrl, bonusReceiveDetailH5Url, sameNameCardMemberRightUrl;

    static {
        // With no property set, the default host applies. A trailing slash in the value is removed
        // by setBaseUrl, so "host/" and "host" produce the same URLs.
        setBaseUrl(System.getProperty(BASE_URL_PROPERTY, "http://api.community.example"));
        // Set separately from the base URL, so news requests do not follow a change of
        // community.baseUrl.
        setNewsHost(System.getProperty(NEWS_URL_PROPERTY, "http://toutiao-ali.juheapi.com"));
    }

    /**
     * Only newsHost changes, because no other field is derived from it.
     */
    public static void setNewsHost(String host) {
        newsHost = trimSlash(host);
    }

    /**
     * Rebuilds every endpoint from one base. Example: "base/" is trimmed to "base", which gives
     * communityAppBase "base/communityapp", apiBaseUrl "base/communityapp/api" and loginUrl
     * "base/communityapp/api/user/login". A null baseUrl throws NullPointerException inside
     * trimSlash before any field is assigned.
     */
    public static void setBaseUrl(String baseUrl) {
        communityHost = trimSlash(baseUrl);
        // Must follow the communityHost assignment and come before apiBaseUrl, because each line
        // reads the field set just before it. Reordering would build on the previous host, or on
        // null during first load, producing "null/communityapp".
        communityAppBase = communityHost + "/communityapp";
        apiBaseUrl = communityAppBase + "/api";

        // 用户
        loginUrl = apiBaseUrl + "/user/login";
        loginByWeChatUrl = apiBaseUrl + "/user/login/wechat";
        loginByAliUrl = apiBaseUrl + "/user/login/ali";
        logoutUrl = apiBaseUrl + "/user/logout";
        requestSmsCodeUrl = apiBaseUrl + "/user/sms/code";
        userIsExistUrl = apiBaseUrl + "/user/isExist";
        userAliIsExistUrl = apiBaseUrl + "/user/ali/isExist";
        weChatBindUserUrl = apiBaseUrl + "/user/wechat/bind";
        aliBindUserUrl = apiBaseUrl + "/user/ali/bind";
        userIsBindByOpenIdUrl = apiBaseUrl + "/user/isBind/openId";
        userIsBindByUserIdUrl = apiBaseUrl + "/user/isBind/userId";
        userInfoV2Url = apiBaseUrl + "/v2/user/info";
        // Unlike its neighbours, userKeyUrl ends in "/", so a key segment is appended to it.
        userKeyUrl = apiBaseUrl + "/user/key/";
        userSelectUrl = apiBaseUrl + "/user/select";
        userPhoneTransferUrl = apiBaseUrl + "/user/transfer/phone";
        userHisTransferUrl = apiBaseUrl + "/user/transfer/history";
        wechatInfoByPhoneUrl = apiBaseUrl + "/user/wechat/info";
        aliInfoByPhoneUrl = apiBaseUrl + "/user/ali/info";
        airlinesInfoUrl = apiBaseUrl + "/user/service";
        grantByUserIdUrl = apiBaseUrl + "/user/grant";
        shareCodeUrl = apiBaseUrl + "/user/shareCode";
        // versionUrl, selectShowCitiesUrl and airlinesInfoUrl sit in the user section, but their
        // paths are not "/user/..." paths except the last.
        versionUrl = apiBaseUrl + "/version";
        selectShowCitiesUrl = apiBaseUrl + "/city/show";
        userUpdateUrl = apiBaseUrl + "/user/update";
        registerUrl = apiBaseUrl + "/user/register";
        resetPasswordUrl = apiBaseUrl + "/user/password/reset";
        // 邻里圈
        publicTweetsUrl = apiBaseUrl + "/tweet/public/%s/%s";
        // Entries ending in "/" (user tweets, detail, delete, comment delete) expect one segment
        // appended. Entries with %s need format arguments: two for public, like and reply, one for
        // comment.
        userTweetsUrl = apiBaseUrl + "/tweet/user/";
        tweetUrl = apiBaseUrl + "/tweet";
        tweetDetailUrl = apiBaseUrl + "/tweet/detail/";
        tweetDeleteUrl = apiBaseUrl + "/tweet/delete/";
        tweetByIdsUrl = apiBaseUrl + "/tweet/like/%s/%s";
        tweetCommentUrl = apiBaseUrl + "/tweet/comment/%s";
        tweetReplyUrl = apiBaseUrl + "/tweet/reply/%s/%s";
        tweetCommentDeleteUrl = apiBaseUrl + "/tweet/comment/delete/";
        tweetReportUrl = apiBaseUrl + "/tweet/report";
        // chatUserUrl and the friend endpoints belong to this section, but their paths are under
        // "/friend".
        chatUserUrl = apiBaseUrl + "/friend/user/";
        friendDeleteUrl = apiBaseUrl + "/friend/delete/";
        friendPublicUrl = apiBaseUrl + "/friend/public";
        friendAddUrl = apiBaseUrl + "/friend/add";
        friendApplyListUrl = apiBaseUrl + "/friend/apply/list";
        friendAgreeUrl = apiBaseUrl + "/friend/agree/";
        // 小区
        poiDetailInfoUrl = apiBaseUrl + "/poi/detail/info";
        poiDetailUrl = apiBaseUrl + "/poi/detail";
        poiBindUrl = apiBaseUrl + "/poi/bind";
        poiByCityUrl = apiBaseUrl + "/poi/city";
        poiByLocationUrl = apiBaseUrl + "/poi/location";
        poiSelectV3Url = apiBaseUrl + "/v3/poi/select/";
        poiMemberPublicUrl = apiBaseUrl + "/poi/member/public";
        membersUrl = apiBaseUrl + "/poi/members";
        headlineUrl = apiBaseUrl + "/headline/";
        headlineByIdUrl = apiBaseUrl + "/headline/id/";
        // Ends in a query key, so the category id is appended as the query value, not as a path
        // segment.
        headlinesByCategoriesUrl = apiBaseUrl + "/headline/categories?categoryId=";
        areaSpotUrl = apiBaseUrl + "/area/spot/";
        areaSpotListUrl = apiBaseUrl + "/area/spot/list";
        // 服务
        lifeOtherUrl = apiBaseUrl + "/life/other/";
        lifeOtherSecondUrl = apiBaseUrl + "/life/other/second/";
        lifeOtherSecondContentUrl = apiBaseUrl + "/life/other/second/content/";
        lifeRoomDeleteUrl = apiBaseUrl + "/life/room/delete";
        // Ends with "%s?", so after the one slot is formatted, query parameters are appended
        // directly without another "?".
        roomListUrl = apiBaseUrl + "/life/room/list/%s?";
        roomDetailUrl = apiBaseUrl + "/life/room/detail/";
        activityUrl = apiBaseUrl + "/activity";
        // One %s slot is followed by "/", so a further segment is appended after formatting.
        activityPublicUrl = apiBaseUrl + "/activity/public/%s/";
        activityDetailUrl = apiBaseUrl + "/activity/detail/";
        activityEnterUrl = apiBaseUrl + "/activity/enter/";
        activityReportUrl = apiBaseUrl + "/activity/report";
        activityUserUrl = apiBaseUrl + "/activity/user/%s/%s";
        craftEventRootUrl = apiBaseUrl + "/craftEvent";
        craftEventPublicCategoryUrl = apiBaseUrl + "/craftEvent/public/%s/%s";
        craftEventRemoveUrl = apiBaseUrl + "/craftEvent/remove";
        secondHandUrl = apiBaseUrl + "/secondHand";
        secondHandPublicUrl = apiBaseUrl + "/secondHand/public/%s/%s";
        secondHandDeleteUrl = apiBaseUrl + "/secondHand/delete";
        secondHandClassesCategory2Url = apiBaseUrl + "/secondHand/classes/category2";
        cooperationUrl = apiBaseUrl + "/cooperation";
        secondHandClassesCategory1Url = apiBaseUrl + "/secondHand/classes/category1";
        secondHandReportUrl = apiBaseUrl + "/secondHand/report";
        lifeRoomAddUrl = apiBaseUrl + "/life/room/add";
        lawyerListUrl = apiBaseUrl + "/lawyer/list/";
        petListUrl = apiBaseUrl + "/pet/list";
        // 商圈
        storeUrl = apiBaseUrl + "/store/";
        storeSelectUrl = apiBaseUrl + "/store/select";
        storeListStoUrl = apiBaseUrl + "/store/list/sto";
        storeListPrdUrl = apiBaseUrl + "/store/list/prd";
        storeClothesUrl = apiBaseUrl + "/store/clothes/";
        storeFavoriteUrl = apiBaseUrl + "/store/favorite/";
        storeFavoritePublicUrl = apiBaseUrl + "/store/favorite/public";
        storeFreightUrl = apiBaseUrl + "/store/freight";
        // Named in upper case but as mutable as every other field here; it is rebuilt on each
        // setBaseUrl call.
        STORE_IOU_PAY = apiBaseUrl + "/store/iou/pay";
        prdCateUrl = apiBaseUrl + "/product/category";
        productUrl = apiBaseUrl + "/product/";
        cartsUrl = apiBaseUrl + "/carts";
        cartsUpdateUrl = apiBaseUrl + "/carts/update";
        cartsDeleteUrl = apiBaseUrl + "/carts/delete";
        orderConfirmUrl = apiBaseUrl + "/order/confirm";
        orderSubmitUrl = apiBaseUrl + "/order/submit";
        orderDetailUrl = apiBaseUrl + "/order/detail/";
        orderPublicUrl = apiBaseUrl + "/order/public";
        iousSelectUrl = apiBaseUrl + "/ious/select";
        iousPayUrl = apiBaseUrl + "/ious/pay";
        iousMemberInfoUrl = apiBaseUrl + "/ious/member/info";
        iousApplyUrl = apiBaseUrl + "/ious/apply";
        addressUrl = apiBaseUrl + "/address";
        addressAddUrl = apiBaseUrl + "/address/add";
        // 支付
        paymentBase = apiBaseUrl + "/payment";
        // PAY_URL and SERVICE_URL extend paymentBase, while weChatPayUrl and aliPayUrl below use
        // the separate "/pay" path.
        PAY_URL = apiBaseUrl + "/payment/pay";
        SERVICE_URL = apiBaseUrl + "/payment/service";
        paymentChannelUrl = apiBaseUrl + "/payment/channel";
        weChatPayUrl = apiBaseUrl + "/pay/wechat";
        aliPayUrl = apiBaseUrl + "/pay/ali";
        weChatChargeUrl = apiBaseUrl + "/charge/wechat";
        aliChargeUrl = apiBaseUrl + "/charge/ali";
        // The deposit and recharge endpoints in the water section extend this "/pay/purewater"
        // path, while the water list endpoints use "/purewater".
        purewaterLsPayUrl = apiBaseUrl + "/pay/purewater";
        commissionBillCategoriesUrl = apiBaseUrl + "/commission/bill/categories";
        commissionBillUrl = apiBaseUrl + "/commission/bill";
        creditcardPlansUrl = apiBaseUrl + "/creditcard/plans";
        creditcardClearPlanUrl = apiBaseUrl + "/creditcard/plan/clear";
        creditcardProjectDetailsUrl = apiBaseUrl + "/creditcard/project/details";
        creditcardRechangeUrl = apiBaseUrl + "/creditcard/rechange";
        creditcardReplacementUrl = apiBaseUrl + "/creditcard/replacement";
        creditcardStatusUrl = apiBaseUrl + "/creditcard/status";
        // 红包
        bonusNearbyUrl = apiBaseUrl + "/bonus/nearby";
        bonusGrabUrl = apiBaseUrl + "/bonus/grab";
        bonusLifeCircleUrl = apiBaseUrl + "/bonus/lifeCircle";
        bonusAllReceiversUrl = apiBaseUrl + "/bonus/receivers";
        bonusCommentsUrl = apiBaseUrl + "/bonus/comments";
        bonusDrawUrl = apiBaseUrl + "/bonus/draw";
        bonusDrawAliUrl = apiBaseUrl + "/bonus/draw/ali";
        bonusDrawStatusUrl = apiBaseUrl + "/bonus/draw/status";
        bonusEnergyAfterSharedUrl = apiBaseUrl + "/bonus/energy/shared";
        bonusEnergyCollectUrl = apiBaseUrl + "/bonus/energy/collect";
        bonusEnergySearchUrl = apiBaseUrl + "/bonus/energy/search";
        bonusEnergyStateUrl = apiBaseUrl + "/bonus/energy/state";
        // bonusGiveUrl and bonusRenewUrl are declared separately from the bonus list but are built
        // here; renew, hide, list and total are all sub-paths of give.
        bonusGiveUrl = apiBaseUrl + "/bonus/give";
        bonusRenewUrl = apiBaseUrl + "/bonus/give/renew";
        bonusGiveHideUrl = apiBaseUrl + "/bonus/give/hide";
        bonusGiveListUrl = apiBaseUrl + "/bonus/give/list";
        bonusGiveTotalUrl = apiBaseUrl + "/bonus/give/total";
        bonusReceiveDetailUrl = apiBaseUrl + "/bonus/receive/detail";
        bonusReceiveListUrl = apiBaseUrl + "/bonus/receive/list";
        bonusReceiveTotalUrl = apiBaseUrl + "/bonus/receive/total";
        bonusSearchQuestionUrl = apiBaseUrl + "/bonus/question";
        likeCommentCommentUrl = apiBaseUrl + "/likeComment/comment";
        likeCommentLikeUrl = apiBaseUrl + "/likeComment/like";
        likeCommentRemoveUrl = apiBaseUrl + "/likeComment/remove";
        likeCommentReportTypesUrl = apiBaseUrl + "/likeComment/report/types";
        likeCommentReportUrl = apiBaseUrl + "/likeComment/report";
        // 群组
        groupCreateUrl = apiBaseUrl + "/group/create";
        groupSearchUrl = apiBaseUrl + "/group/search";
        groupMyChatsUrl = apiBaseUrl + "/group/myChats";
        groupInterestLabelUrl = apiBaseUrl + "/group/interestLabel";
        groupUpdateDetailsUrl = apiBaseUrl + "/group/update";
        groupAddUsersUrl = apiBaseUrl + "/group/users/add";
        groupRemoveUsersUrl = apiBaseUrl + "/group/users/remove";
        groupAddMuteUrl = apiBaseUrl + "/group/mute/add";
        groupRemoveMuteUrl = apiBaseUrl + "/group/mute/remove";
        groupAdminToNormalUrl = apiBaseUrl + "/group/admin/normal";
        groupBatchBlockUrl = apiBaseUrl + "/group/block";
        groupSelectAllMembersUrl = apiBaseUrl + "/group/members";
        groupSelectFourMembersUrl = apiBaseUrl + "/group/members/four";
        groupSetStickUrl = apiBaseUrl + "/group/stick";
        groupDetailUrl = apiBaseUrl + "/group/detail";
        // 违章代缴
        violationQueryUrl = apiBaseUrl + "/violation/query";
        violationNearbyBusinessUrl = apiBaseUrl + "/violation/nearby";
        // Trailing "/" entries in this section (orders, vehicle, vehicle update, list) each take a
        // segment appended.
        violationOrdersUrl = apiBaseUrl + "/violation/orders/";
        violationOrderDetailUrl = apiBaseUrl + "/violation/order/detail";
        violationSubmitOrderUrl = apiBaseUrl + "/violation/order/submit";
        violationTrustOrderUrl = apiBaseUrl + "/violation/order/trust";
        violationVehiclesUrl = apiBaseUrl + "/violation/vehicles";
        violationVehicleUrl = apiBaseUrl + "/violation/vehicle/";
        violationVehicleAddUrl = apiBaseUrl + "/violation/vehicle/add";
        violationVehicleUpdateUrl = apiBaseUrl + "/violation/vehicle/update/";
        violationVehicleDeleteUrl = apiBaseUrl + "/violation/vehicle/delete";
        violationVehicleTypeUrl = apiBaseUrl + "/violation/vehicle/type";
        violationVpPrefixUrl = apiBaseUrl + "/violation/vpPrefix";
        violationListUrl = apiBaseUrl + "/violation/list/";
        // 净水机
        purewaterListUrl = apiBaseUrl + "/purewater/list";
        purewaterDepositUrl = apiBaseUrl + "/pay/purewater/deposit";
        purewaterRechargeListUrl = apiBaseUrl + "/purewater/recharge/list/";
        purewaterRechargeUrl = apiBaseUrl + "/pay/purewater/recharge";
        // 网页
        eventBeginActivityUrl = communityAppBase + "/event/beginActivity.html";
        // From here on, pages hang off communityAppBase, e.g.
        // "base/communityapp/event/question.html".
        eventToQuestionUrl = communityAppBase + "/event/question.html";
        eventToActivesUrl = communityAppBase + "/event/actives.html";
        eventToAgree1Url = communityAppBase + "/event/agree1.html";
        eventToAgree2Url = communityAppBase + "/event/agree2.html";
        eventToAgree3Url = communityAppBase + "/event/agree3.html";
        eventToTaskUrl = communityAppBase + "/event/task.html";
        eventToTaskDetailUrl = communityAppBase + "/event/taskDetail.html";
        eventMinimallyInvasiveUrl = communityAppBase + "/event/minimallyInvasive.html";
        eventActivityAgreementUrl = communityAppBase + "/event/agreement.html";
        // The only page address here without an ".html" suffix.
        eventPurchasePlatformUrl = communityAppBase + "/event/purchase";
        bonusMemberRightUrl = communityAppBase + "/bonus/memberRight.html";
        bonusRuleUrl = communityAppBase + "/bonus/rule.html";
        bonusTypeSummaryUrl = communityAppBase + "/bonus/typeSummary.html";
        bonusReceiveIntroduceUrl = communityAppBase + "/bonus/introduce.html";
        // Ends with the bonusGiveId query key, so the id is appended directly as its value.
        bonusReceiveDetailH5Url = communityAppBase + "/bonus/receiveDetail.html?bonusGiveId=";
        sameNameCardMemberRightUrl = communityAppBase + "/card/memberRight.html";
    }

    /**
     * Removes at most one trailing "/", so "base//" becomes "base/". A null url throws
     * NullPointerException from endsWith.
     */
    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
