/*
 * Collects the fields of a new community activity (title, start and end time, place, type, free or
 * paid, head count, description with photos), checks them, and posts them as one multipart
 * request; a saved draft can refill the form. initData wires the click handlers and, when the
 * "isSave" preference is set, restores the draft. The pickers, the dialog and the place, type and
 * description screens write their results back into fields, the last three through
 * onActivityResult. The confirm button validates in a fixed order and calls postRequest, whose
 * reply reaches onResponse, which clears the draft flag and finishes. Leaving through the back
 * button sets needSaveDraft, so onStop writes a draft.
 */
package com.selnetix.community.ui.activity.service.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ActivityDraft;
import com.selnetix.community.model.ImageInfoPhoto;
import com.selnetix.community.model.PhotoData;
import com.selnetix.community.ui.activity.neighborhood.LocationSearchActivity;
import com.selnetix.community.ui.baiduMap.LocationObject;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.LogUtils;
import com.selnetix.community.ui.utils.FileUtils;
import com.selnetix.community.ui.utils.ImageCompressor;
import com.selnetix.community.ui.utils.DraftUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.widget.AutoHeightGridView;
import com.selnetix.community.ui.widget.SensitiveWordChecker;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 创建活动界面
 */
public class AddActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.left_LL)
    LinearLayout leftLL;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.right_LL)
    LinearLayout rightLL;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.edit_activityname)
    EditText editActivityname;

    @BindView(R.id.starttime)
    TextView starttime;

    @BindView(R.id.start)
    LinearLayout start;

    @BindView(R.id.endtime)
    TextView endtime;

    @BindView(R.id.end)
    LinearLayout end;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.addr)
    LinearLayout addr;

    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.types)
    LinearLayout types;

    @BindView(R.id.charge)
    TextView charge;

    @BindView(R.id.charges)
    LinearLayout charges;

    @BindView(R.id.person)
    EditText person;

    @BindView(R.id.enter)
    LinearLayout enter;

    @BindView(R.id.intro)
    LinearLayout intro;

    @BindView(R.id.introduce)
    TextView introduce;

    @BindView(R.id.gridView)
    AutoHeightGridView gridView;

    /**
     * Epoch milliseconds of the chosen start and end; 0 means not chosen, which restoreDraft and
     * finishIfEmpty both rely on.
     */
    private long startTime;
    private long endTime;
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the returning screens
     * apart by them, so each must stay distinct.
     */
    private static int REQUEST_TYPE = 120;
    private static int REQUEST_LOCATION = 140;
    private static int REQUEST_INTRO = 160;
    private static int REQUEST_EXTRA = 180;
    /**
     * Photos as returned by the description screen, handed back to it on its next opening;
     * photoList holds the compressed files built from them and is what the grid shows and the
     * request uploads.
     */
    private ArrayList<ImageInfoPhoto> introPhotos = new ArrayList<>();
    private ArrayList<PhotoData> photoList = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private LocationObject location;
    private String pendingText, introduction;
    /**
     * isCharge is 1 for paid and 0 for free; activityType holds one of the type codes mapped in
     * updateTypeLabel.
     */
    private int activityType, isCharge;
    private String nowText;
    private Date currentDate;
    private ImageSize imageSize;

    SimpleDateFormat dateFormat;
    private TimeSelector timeSelector;

    /**
     * Taken once in initData, so the start-time check on confirm compares against the moment the
     * screen opened, not against the clock at submit.
     */
    private long nowMillis;
    private boolean hasSavedDraft;
    /**
     * Set only by the back button; onStop saves a draft only when it is true, so finishing after a
     * successful post writes none.
     */
    private boolean needSaveDraft;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private ActivityDraft draft = new ActivityDraft();
    /**
     * Built at field initialisation with the activity as context; it shrinks each description
     * photo into a file.
     */
    private ImageCompressor compressor = new ImageCompressor(this);

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_add);
        hideKeyboard();
        tvTitle.setText("创建活动");
        tvRight.setText("确定");

        // The "isSave" flag in this private preference file says whether a draft is waiting;
        // onStop sets it and a successful post clears it.
        prefs = getSharedPreferences("pushAsave", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        hasSavedDraft = prefs.getBoolean("isSave", false);

        // The adapter is attached here, before restoreDraft fills photoList, so restored photos
        // are what the grid first draws.
        bindListeners();

        // restoreDraft formats with FormatUtils.dateTimeFormat, so it does not need dateFormat,
        // which is only created below.
        if (hasSavedDraft) {
            restoreDraft();
        }

        // Pattern used to read picker results and the time labels back into milliseconds; a string
        // in any other form raises ParseException.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        currentDate = new Date();
        nowMillis = currentDate.getTime();
        nowText = dateFormat.format(currentDate);
        // Target decode size for the grid thumbnails: a square whose side is the px_124 dimension.
        int dim = (int) getResources().getDimension(R.dimen.px_124);
        imageSize = new ImageSize(dim, dim);
    }

    /**
     * Copies a saved ActivityDraft back into fields and labels; an empty draft leaves the form as
     * laid out. Times of 0 keep their labels blank, and a charge value other than 0 or 1 leaves
     * the charge label unchanged.
     */
    private void restoreDraft() {
        draft = DraftUtils.loadDraft(this);
        if (!draft.isEmpty()) {
            editActivityname.setText(draft.getActivityName());
            introduction = draft.getActivityDes();
            startTime = draft.getStart();
            endTime = draft.getEnd();
            if (startTime != 0) {
                starttime.setText(FormatUtils.dateTimeFormat.format(new Date(startTime)));
            }
            if (endTime != 0) {
                endtime.setText(FormatUtils.dateTimeFormat.format(new Date(endTime)));
            }
            location = draft.getLocationObject();
            // A missing or empty place name leaves the address blank, which the confirm checks
            // treat as no place chosen.
            if ("".equals(draft.getLocationName()) || draft.getLocationName() == null) {
                address.setText("");
            } else {
                address.setText(draft.getLocationName());
            }
            // Restored photos are appended, so photoList has to be empty at this point, as it is
            // on first creation.
            photoList.addAll(draft.getPhotos());
            isCharge = draft.getIsCharge();
            if (isCharge == 0) {
                charge.setText("免费");
            } else if (isCharge == 1) {
                charge.setText("收费");
            }
            activityType = draft.getType();
            updateTypeLabel(activityType);
            // A draft saved without a parsable head count holds 0, so the field then shows "0".
            person.setText(draft.getPerson() + "");
        }
    }

    /**
     * Attaches the grid adapter and wires the form rows: the two time rows open pickers, the
     * place, type and description rows open other screens for a result, and the charge row opens a
     * yes/no dialog.
     */
    private void bindListeners() {
        photoAdapter = new PhotoAdapter();
        gridView.setAdapter(photoAdapter);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker offers times from now up to 2100-01-01 00:00. Its result updates the
                // label at once, while startTime changes only if the text parses with dateFormat;
                // otherwise it keeps its earlier value.
                timeSelector = new TimeSelector(AddActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        starttime.setText(time);
                        try {
                            //更改时间字符串格式
                            Date dates = dateFormat.parse(time);
                            startTime = dates.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, FormatUtils.currentDateTime(), "2100-01-01 00:00"
                );
                timeSelector.show();
            }
        });
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the start picker but for endTime; the order of the two times is checked
                // only on confirm.
                timeSelector = new TimeSelector(AddActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        endtime.setText(time);
                        try {
                            //更改时间字符串格式
                            Date dates = dateFormat.parse(time);
                            endTime = dates.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, FormatUtils.currentDateTime(), "2100-01-01 00:00"
                );
                timeSelector.show();
            }
        });

        addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAddr = new Intent(AddActivity.this, LocationSearchActivity.class);
                // The request code goes in both as the "flag" extra and as the result key.
                intentAddr.putExtra("flag", REQUEST_LOCATION);
                startActivityForResult(intentAddr, REQUEST_LOCATION);
            }
        });

        types.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAct = new Intent(AddActivity.this, ActivityTypesActivity.class);
                startActivityForResult(intentAct, REQUEST_TYPE);
            }
        });

        charges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming marks the activity paid (isCharge 1) and cancelling marks it free
                // (0); the label follows the choice.
                DialogFactory.showFreeDialog(AddActivity.this, "是否收费?", "",
                        new DialogCallbacks.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                charge.setText("收费");
                                isCharge = 1;
                            }

                            @Override
                            public void onCancel() {
                                charge.setText("免费");
                                isCharge = 0;
                            }
                        });
            }
        });

        intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentIntro = new Intent(AddActivity.this, AddIntroduceActivity.class);
                // The current description and photos are passed in so the description screen
                // starts from what was already chosen.
                intentIntro.putExtra("introduce", introduction);
                intentIntro.putExtra("data", introPhotos);
                startActivityForResult(intentIntro, REQUEST_INTRO);
            }
        });
    }

    public void startBackgroundTask() {
        new Thread(new Runnable() {
            @Override
            public void run() {

            }
        }).start();
    }

    //根据类别设定显示内容
    public void updateTypeLabel(int typeValue) {
        // The label is picked from the activityType field; codes run from 0 to 30 in steps of 5,
        // and any other value leaves label null, which blanks the text.
        String label = null;
        switch (activityType) {
            case 0:
                label = "全部";
                break;
            case 5:
                label = "交友";
                break;
            case 10:
                label = "教育";
                break;
            case 15:
                label = "亲子";
                break;
            case 20:
                label = "兴趣";
                break;
            case 25:
                label = "公益";
                break;
            case 30:
                label = "其他";
                break;
        }
        type.setText(label);
    }

    /**
     * Routes each returning screen by request code; a result other than RESULT_OK changes nothing,
     * apart from the grid refresh in the description branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        if (requestCode == REQUEST_TYPE) {
            if (resultCode == RESULT_OK) {
                // The type screen returns its code under "type"; a missing extra counts as 0.
                activityType = data.getIntExtra("type", 0);
                updateTypeLabel(activityType);
            }
        } else if (requestCode == REQUEST_LOCATION) {
            if (resultCode == RESULT_OK) {
                // The place screen returns a serialized LocationObject under "data"; its name
                // becomes the visible address, and the whole object is kept for the poi fields of
                // the request.
                location = (LocationObject) data.getSerializableExtra("data");
                address.setText(location.name);
            }
        } else if (requestCode == REQUEST_INTRO) {
            if (resultCode == RESULT_OK) {
                introduction = data.getStringExtra("introduce");
                //将返回的简介显示在界面上
                introduce.setText(introduction);
                //提取图片路径
                photoList.clear();
                // photoList was just cleared, so it is rebuilt from scratch: each photo path is
                // parsed as a Uri and compressed to a file. If one compression throws, the loop
                // stops and the list keeps only the photos done so far, e.g. 2 of 3.
                try {
                    introPhotos = (ArrayList<ImageInfoPhoto>) data.getSerializableExtra("data");
                    for (ImageInfoPhoto introPhoto : introPhotos) {
                        Uri uri = Uri.parse(introPhoto.path);
                        File file = compressor.compress(uri, this);
                        photoList.add(new PhotoData(file, introPhoto));
                    }
                } catch (Exception e) {
                    showErrorToast("缩放图片失败");
                }
            }
            //刷新GridView中的图片内容
            photoAdapter.notifyDataSetChanged();
        }
        // Passed on for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //判断多项内容是否为空 隐藏键盘
    public void finishIfEmpty() {
        // When title, both times, place and head count are all empty, the soft keyboard is hidden
        // before finishing; otherwise the screen finishes directly. Either way onStop then saves a
        // draft, since the back button set needSaveDraft first.
        if (editActivityname.getText().toString().isEmpty() &&
                startTime == 0 &&
                endTime == 0 &&
                address.getText().toString().isEmpty() &&
                person.getText().toString().isEmpty()) {
            if (getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onResponse(int statusCode, final JSONObject response, final String tag, int responseEvent, Object userData) throws JSONException {
        // Loading is dismissed for every reply. Only status 0 for the activity URL with the
        // success msg goes on; another msg at status 0 does nothing more, and a nonzero status
        // goes to handleResponseError.
        dismissLoading();
        if (statusCode == 0) {
            if (tag.equals(ApiEndpoints.activityUrl)) {
                // response.get throws JSONException when "msg" is absent, and that leaves
                // onResponse through its throws clause.
                if (response.get("msg").equals("成功")) {
                    startBackgroundTask();
                    Toast.makeText(this, "创建活动成功！", Toast.LENGTH_SHORT).show();
                    // commit() stores the flag before finish(), so the next open starts empty.
                    prefsEditor.putBoolean("isSave", false).commit();
                    Intent intent = new Intent();
                    // The chosen type goes back to the caller along with RESULT_OK.
                    intent.putExtra("type", activityType);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else {
            handleResponseError(statusCode, response);
        }
        super.onResponse(statusCode, response, tag, responseEvent, userData);
    }


    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                // Has to be set before finishIfEmpty, because finishing leads to onStop, which
                // reads this flag.
                needSaveDraft = true;
                finishIfEmpty();
                break;
            //判断时间是否合理
            case R.id.right_LL:
                // Times are re-read from the labels, which also covers times restored from a
                // draft. An empty start label throws at the first parse, so neither field changes
                // and the empty-label check below rejects the form.
                try {
                    Date startDate = dateFormat.parse(starttime.getText().toString());
                    Date endDate = dateFormat.parse(endtime.getText().toString());
                    startTime = startDate.getTime();
                    endTime = endDate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String personText = person.getText().toString();
                String title = editActivityname.getText().toString();
                // Checks run in a fixed order, and each failure shows one toast and stops: times
                // set, start not in the past, start not after end, title of 4 to 30 chars,
                // description present, title free of flagged words, at least one photo, place
                // chosen, head count a nonzero integer.
                if (!"".equals(starttime.getText().toString().trim()) && !"".equals(endtime.getText().toString().trim())) {
                    // Allows 500000 ms (8 min 20 s) of slack: with nowMillis at 10:00:00, a start
                    // of 09:52 passes (09:52:00 + 8:20 = 10:00:20), while 09:51 fails (09:59:20 is
                    // before 10:00:00).
                    if (nowMillis > startTime + 500000L) {
                        Toast.makeText(AddActivity.this, "开始时间不能小于现在时间", Toast.LENGTH_SHORT).show();
                    } else if (startTime > endTime) {
                        Toast.makeText(AddActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    } else {
                        // Length counts Java chars, so 4 and 30 both pass.
                        if (title.length() >= 4 && title.length() <= 30) {
                            if (introduce != null && introduction != null && !"".equals(introduction)) {
                                //判断含有敏感字符是否发送
                                if (SensitiveWordChecker.containsSensitiveWords(this, title)) {
                                    Toast.makeText(this, "标题中不能添加表情", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (photoList.size() == 0) {
                                    Toast.makeText(AddActivity.this, "请选择描述图片！", Toast.LENGTH_SHORT).show();
                                } else if (address.getText().toString().trim() != null && !"".equals(address.getText().toString().trim())) {
                                    if (personText != null && !"".equals(personText)) {
                                        int personNum;
                                        try {
                                            // Text that is not an integer, such as "abc" or a
                                            // number beyond int range, is treated like an empty
                                            // field.
                                            personNum = Integer.parseInt(personText);
                                        } catch (NumberFormatException e) {
                                            Toast.makeText(this, "请输入活动人数！", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        if (personNum == 0) {
                                            Toast.makeText(this, "活动人数不能少于一人！", Toast.LENGTH_SHORT).show();
                                        } else {
                                            RequestParams params = new RequestParams();
                                            params.put("description", introduction);
                                            // One File per photo, in photoList order, each built
                                            // from the path resolved from its Uri; a
                                            // FileNotFoundException stops the post before any
                                            // request is sent.
                                            File[] newList = new File[photoList.size()];
                                            try {
                                                int i = 0;
                                                while (i < photoList.size()) {
                                                    String path = FileUtils.getPathFromUri(AddActivity.this, photoList.get(i).getUri());
                                                    newList[i] = new File(path);
                                                    i++;
                                                }
                                                params.put("activityImg", newList);
                                            } catch (FileNotFoundException e) {
                                                //这里捕捉到了一个File类需要处理的异常
                                                LogUtils.e("" + e);
                                                showErrorToast("图片读取失败");
                                                return;
                                            }
                                            params.put("title", title);
                                            params.put("isFree", isCharge);
                                            params.put("type", activityType);
                                            params.put("startDate", startTime);
                                            params.put("endDate", endTime);
                                            // poiTitle takes the visible address text, while the
                                            // other poi fields and the coordinates come from
                                            // location, so location must be non-null here.
                                            params.put("poiTitle", address.getText().toString());
                                            params.put("poiAddress", location.address);
                                            params.put("poiUid", location.id);
                                            params.put("longitude", location.longitude);
                                            params.put("latitude", location.latitude);
                                            params.put("parts", person.getText().toString());
                                            // The tag equals the URL, which is how onResponse
                                            // recognises this reply; the loading dialog is shown
                                            // right after the request is queued.
                                            postRequest(ApiEndpoints.activityUrl, params, ApiEndpoints.activityUrl);
                                            showLoading(AddActivity.this, "正在发表活动...");
                                        }
                                    } else {
                                        Toast.makeText(this, "请输入活动人数！", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(AddActivity.this, "请选择活动地点！", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(AddActivity.this, "活动描述不能为空！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "活动标题应在4-30字符之间！", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    //保存创建的草稿
    @Override
    protected void onStop() {
        // Runs on every stop, but saves only after the back button; a head count that does not
        // parse is stored as 0.
        if (needSaveDraft) {
            // 保存全部信息
            // An untouched form gives an empty draft (no text, no place), which restoreDraft skips.
            int draftPerson = 0;
            try {
                draftPerson = Integer.parseInt(person.getText().toString());
            } catch (NumberFormatException e) {
                // no head count typed
            }
            String place = address.getText().toString();
            // An empty address is stored as null and a missing description as an empty string;
            // restoreDraft treats a null or empty place name alike and leaves the label blank.
            draft = new ActivityDraft(editActivityname.getText().toString(), introduction == null ? "" : introduction,
                    startTime, endTime, photoList, isCharge, activityType, draftPerson, location, "".equals(place) ? null : place);
            DraftUtils.saveDraft(this, draft);
            // commit writes the flag synchronously, so the next initData sees it even if the
            // process ends soon after.
            prefsEditor.putBoolean("isSave", true).commit();
        }
        super.onStop();
    }

    /**
     * Feeds photoList to the grid, one ImageView per photo, with thumbnails loaded asynchronously
     * at imageSize.
     */
    private class PhotoAdapter extends BaseAdapter {
        class ViewHolder {
            ImageView imageView;
            /**
             * URL the holder's view should show now; the load callback compares against it so a
             * recycled view does not get a bitmap meant for its earlier photo.
             */
            String imageUrl = "";
        }

        public int getCount() {
            return photoList.size();
        }

        public Object getItem(int i) {
            return photoList.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Every holder inflated so far, scanned by each load callback; it grows by one per newly
         * inflated view.
         */
        List<ViewHolder> viewHolders = new ArrayList<ViewHolder>();

        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) getLayoutInflater().inflate(
                        R.layout.image_make_tweet, viewGroup, false);
                viewHolders.add(viewHolder);
                // The holder is stored as the view's tag so a recycled view finds its holder
                // again.
                viewHolder.imageView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.imageView.setVisibility(View.VISIBLE);
            Uri uri = photoList.get(i).getUri();
            // Updated on every bind, before the load starts, so a late callback for the old URL no
            // longer matches this holder.
            viewHolder.imageUrl = uri.toString();
            ImageLoader.getInstance().loadImage(uri.toString(), imageSize, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Every holder still expecting this URL gets the bitmap; one that has moved on
                    // to another photo no longer matches and is skipped.
                    for (ViewHolder viewHolder2 : viewHolders) {
                        if (viewHolder2.imageUrl.equals(imageUri)) {
                            viewHolder2.imageView.setImageBitmap(loadedImage);
                        }
                    }
                }
            });
            return viewHolder.imageView;
        }

        @Override
        public void notifyDataSetChanged() {
            // The base refresh runs first, then visibility follows the new count, so an empty list
            // also hides the grid.
            super.notifyDataSetChanged();
            //没有图片时隐藏图片网格
            gridView.setVisibility(this.getCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
