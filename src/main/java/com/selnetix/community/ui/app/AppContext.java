/*
 * Keeps the app's session state in one process-wide instance. The current user, city choices,
 * saved bank card numbers and notification settings go to SharedPreferences in the app_context
 * file, while the cart and a countdown live only in fields. The private read and write helpers
 * store objects as JSON text through Gson, and a null is written as an empty string so that read
 * returns null for it. The current user is cached and read again only when nothing is cached or
 * the context has changed; city codes are looked up by name in a separately saved city list.
 */
package com.selnetix.community.ui.app;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnetix.community.model.CityEntity;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.GwcEntity;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.SharedPrefs;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 会话：当前用户、城市与设置，保存在SharedPreferences中
 */
public class AppContext extends Observable {

    private static final String PREFS = "app_context";
    private static final String KEY_USER = "user";
    private static final String KEY_INFO_CITY = "infoCity";
    private static final String KEY_HIS_CITY = "hisCitySelected";
    private static final String KEY_CITY_JSON = "cityJson";
    private static final String KEY_PROVINCE = "province";
    private static final String KEY_CITY = "city";
    private static final String KEY_COUNTY = "county";
    private static final String KEY_CITY_CODE = "cityCode";
    private static final String KEY_BANK_CARDS = "bankCards";
    private static final String KEY_NEW_NOTICE = "newNotice";
    private static final String KEY_MSG_NOTIFY = "messageNotify";
    private static final String KEY_VOICE_NOTIFY = "voiceNotify";
    private static final String KEY_LOGGED_IN = "loggedIn";
    private static final String KEY_GUIDE_SHOWN = "guideShown";

    /**
     * Created on first use by the synchronized getInstance and kept for the life of the process.
     */
    private static AppContext instance;

    private final Gson gson = new Gson();
    // the same user object is handed out until it is saved or cleared
    private Cuser user;
    // the application the cached user was read in
    private Context userContext;
    private GwcEntity cartEntity;
    private long countDownMillis;
    private boolean running;

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    // 用户

    public Cuser getCurrentUser() {
        // When no user is stored, user stays null and every call reads preferences again.
        if (user == null || userContext != context()) {
            user = read(KEY_USER, Cuser.class);
            userContext = context();
        }
        return user;
    }

    public void saveUser(Cuser cuser) {
        user = cuser;
        userContext = context();
        // The cache and the stored JSON are updated together, so the next getCurrentUser returns
        // this same object.
        write(KEY_USER, cuser == null ? "" : gson.toJson(cuser));
    }

    public void clearUser() {
        saveUser(null);
    }

    /**
     * The user's own info for the chat screen, copied from the current user.
     */
    public PersonInfoEntity getPersonInfo() {
        Cuser cuser = getCurrentUser();
        if (cuser == null) {
            return null;
        }
        // The JSON round trip copies the fields whose names match into a separate
        // PersonInfoEntity, so editing it does not change the user.
        return gson.fromJson(gson.toJson(cuser), PersonInfoEntity.class);
    }

    public void setLoggedIn(boolean loggedIn) {
        SharedPrefs.putBoolean(context(), PREFS, KEY_LOGGED_IN, loggedIn);
    }

    // 城市

    public InfoCityEntity getCityInfo() {
        return read(KEY_INFO_CITY, InfoCityEntity.class);
    }

    public void saveInfoCity(InfoCityEntity entity) {
        write(KEY_INFO_CITY, entity == null ? "" : gson.toJson(entity));
    }

    /**
     * True when the user picked a city by hand (the "his" city), false to follow the location.
     */
    public boolean isHisCitySelected() {
        return SharedPrefs.getBoolean(context(), PREFS, KEY_HIS_CITY);
    }

    public void setHisCitySelected(boolean selected) {
        SharedPrefs.putBoolean(context(), PREFS, KEY_HIS_CITY, selected);
    }

    public void saveCityJson(JSONObject json) {
        write(KEY_CITY_JSON, json == null ? "" : json.toString());
    }

    public List<CityEntity> getCityList() {
        String json = SharedPrefs.getString(context(), PREFS, KEY_CITY_JSON);
        if (TextUtil.isEmpty(json)) {
            return null;
        }
        // The whole list is parsed on every call; malformed stored JSON gives null, the same as
        // when nothing is stored.
        try {
            return JsonUtils.parseList(new JSONObject(json), CityEntity.class);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getNowCityId() {
        String code = SharedPrefs.getString(context(), PREFS, KEY_CITY_CODE);
        // A code set by setCityCode wins; otherwise the located city name is looked up in the
        // saved list, and getCityInfo is read and parsed from preferences twice along the way.
        if (TextUtil.isEmpty(code) && getCityInfo() != null) {
            code = findCityCode(getCityInfo().getNowcity());
        }
        return code;
    }

    public String getHisCityId() {
        // Returns an empty string, not null, when no city info is stored or the name is not found.
        return getCityInfo() == null ? "" : findCityCode(getCityInfo().getHiscity());
    }

    private String findCityCode(String cityName) {
        List<CityEntity> cities = getCityList();
        if (cities == null || cityName == null) {
            return "";
        }
        // The first exact name match wins, so of two entries with the same name the earlier code
        // is returned.
        for (CityEntity city : cities) {
            if (cityName.equals(city.getCity_name())) {
                return city.getCode();
            }
        }
        return "";
    }

    public void setCityCode(String cityCode) {
        write(KEY_CITY_CODE, cityCode);
    }

    public String getProvince() {
        return SharedPrefs.getString(context(), PREFS, KEY_PROVINCE);
    }

    public void setProvince(String province) {
        write(KEY_PROVINCE, province);
    }

    public String getCity() {
        return SharedPrefs.getString(context(), PREFS, KEY_CITY);
    }

    public void setCity(String city) {
        write(KEY_CITY, city);
    }

    public String getCounty() {
        return SharedPrefs.getString(context(), PREFS, KEY_COUNTY);
    }

    public void setCounty(String county) {
        write(KEY_COUNTY, county);
    }

    // 信用卡号

    public List<String> getBankCardList() {
        // Gson returns null for a missing or empty string, hence the fallback to a new empty list.
        List<String> list = gson.fromJson(SharedPrefs.getString(context(), PREFS, KEY_BANK_CARDS),
                new TypeToken<List<String>>() {
                }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    public void saveBankCardList(List<String> cards) {
        write(KEY_BANK_CARDS, gson.toJson(cards));
    }

    public boolean deleteBankCard(int position) {
        List<String> cards = getBankCardList();
        // With two cards, positions 0 and 1 are removed and saved, while 2 or -1 returns false and
        // writes nothing.
        if (position < 0 || position >= cards.size()) {
            return false;
        }
        cards.remove(position);
        saveBankCardList(cards);
        return true;
    }

    // 设置

    public boolean hasNewNotice() {
        return SharedPrefs.getBoolean(context(), PREFS, KEY_NEW_NOTICE);
    }

    public boolean isMessageNotifyEnabled() {
        // Passes true as the fallback value, where the other flags pass none.
        return SharedPrefs.getBoolean(context(), PREFS, KEY_MSG_NOTIFY, true);
    }

    public void setMessageNotifyEnabled(boolean enabled) {
        SharedPrefs.putBoolean(context(), PREFS, KEY_MSG_NOTIFY, enabled);
    }

    public boolean isVoiceNotifyEnabled() {
        return SharedPrefs.getBoolean(context(), PREFS, KEY_VOICE_NOTIFY, true);
    }

    public void setVoiceNotifyEnabled(boolean enabled) {
        SharedPrefs.putBoolean(context(), PREFS, KEY_VOICE_NOTIFY, enabled);
    }

    public boolean isGuideShown() {
        return SharedPrefs.getBoolean(context(), PREFS, KEY_GUIDE_SHOWN);
    }

    public void setGuideShown(boolean shown) {
        SharedPrefs.putBoolean(context(), PREFS, KEY_GUIDE_SHOWN, shown);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    // 购物车、红包倒计时（只在内存中）

    public GwcEntity getCartEntity() {
        return cartEntity;
    }

    public void setCartEntity(GwcEntity cartEntity) {
        this.cartEntity = cartEntity;
    }

    public long getCountDownMillis() {
        return countDownMillis;
    }

    public void setCountDownMillis(long countDownMillis) {
        this.countDownMillis = countDownMillis;
    }

    private Context context() {
        return SampleApplicationLike.getContext();
    }

    private <T> T read(String key, Class<T> type) {
        // Each call goes back to preferences and parses again; only the user is cached.
        String json = SharedPrefs.getString(context(), PREFS, key);
        if (TextUtil.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    private void write(String key, String value) {
        SharedPrefs.putString(context(), PREFS, key, value);
    }
}
