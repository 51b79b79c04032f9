/*
 * Collects a group name, a description and a square avatar, asks the user to confirm, then posts
 * them with the current city and fixed group settings to the group-create endpoint. The avatar
 * flow runs through permission request 105, a take-or-pick dialog and a 640x640 crop into cropUri,
 * after which onActivityResult sets filePath and the preview. validateAndConfirm stores the form
 * text in groupName and groupDesc, which the confirm callback reads later. onResponse closes the
 * screen when the create call returns status 0.
 */
package com.selnetix.community.ui.activity.chat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CityEntity;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FileUtils;
import com.selnetix.community.ui.utils.ImageFileUtils;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateGroupFlockActivity extends BaseActivity {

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
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_group_title)
    EditText tvGroupTitle;
    @BindView(R.id.tv_group_des)
    EditText tvGroupDes;
    /**
     * Camera and gallery results both arrive under cameraRequestCode, and the crop result then
     * arrives under cropRequestCode.
     */
    private final int cameraRequestCode = 1005;
    private final int cropRequestCode = 1006;
    private Uri cameraUri;
    private Uri cropUri;
    private String filePath = "";
    /**
     * Filled by validateAndConfirm so the later confirm callback sends the text the user had when
     * they tapped create.
     */
    private String groupName = "";
    private String groupDesc = "";


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Set before initViews, which writes to the title bar views.
        setContentView(R.layout.nm_group_edit);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("编辑资料");
        tvRight.setText("创建");
    }

    @OnClick({R.id.iv_head, R.id.right_LL, R.id.left_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // The choice dialog opens from the @PermissionSuccess(105) handler; if permission
                // is denied, a toast is shown instead.
                PermissionGen.with(this)
                        .addRequestCode(105)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                validateAndConfirm();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen needs this forwarding to call the handlers annotated with the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 105)
    public void onCameraPermissionGranted() { //android 相机权限处理...
        showAvatarChoiceDialog();
    }

    @PermissionFail(requestCode = 105)
    public void onCameraPermissionDenied() {
        showErrorToast("相机权限打开失败！请手动开启相机权限");
    }

    private void showAvatarChoiceDialog() {
        DialogFactory.showPhotoSelectDialog(this, new DialogCallbacks.PhoneSelectListener() {
            @Override
            public void onTakePhoto() {
                openCamera();
            }

            @Override
            public void onPickPhoto() {
                openGallery();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The capture is written to cameraUri, and when the result Intent has no data,
     * onActivityResult falls back to it.
     */
    private void openCamera() {
        Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraUri = ImageFileUtils.createImageUri(this, true);
        iCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            iCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(iCamera, cameraRequestCode);
    }

    /**
     * A gallery pick's data URI replaces cameraUri before cropping, while a capture keeps the URI
     * from openCamera. Each crop gets a fresh cropUri, and only an OK crop result updates filePath
     * and the preview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == cameraRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getData() != null) {
                    cameraUri = data.getData();
                }
                cropUri = ImageFileUtils.createImageUri(this, false);
                cropImage(cameraUri, cropUri, 640, 640, cropRequestCode);
            }
        } else if (requestCode == cropRequestCode) {
            if (resultCode == RESULT_OK) {
                filePath = FileUtils.getPathFromUri(this, cropUri);
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                ivHead.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Saves the URIs so a recreated activity can still find the capture and the crop output.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
        outState.putParcelable("cropUri", cropUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraUri = savedInstanceState.getParcelable("cameraUri");
        cropUri = savedInstanceState.getParcelable("cropUri");
    }

    /**
     * Crops imageUri to a 1:1 box scaled to width by height and writes JPEG to outputUri instead
     * of returning bitmap data; the result arrives under reqCode.
     */
    private void cropImage(Uri imageUri, Uri outputUri, int width, int height, int reqCode) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //加入flag
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cropIntent.setDataAndType(imageUri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);//裁剪框比例
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", width);//输出图片大小
        cropIntent.putExtra("outputY", height);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(cropIntent, reqCode);
    }

    private void openGallery() {
        Intent iGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Sharing cameraRequestCode means picked images are cropped just like captured ones.
        startActivityForResult(iGallery, cameraRequestCode);
    }

    /**
     * Checks the name, the description and the avatar in that order and shows a toast for the
     * first empty one; the confirm dialog appears only when all three are filled.
     */
    private void validateAndConfirm(){
        groupName = tvGroupTitle.getText().toString();
        groupDesc =  tvGroupDes.getText().toString();
        if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(groupName)){
            showErrorToast("请输入群名");
        }else if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(groupDesc)){
            showErrorToast("请输入群简介");
        }else if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(filePath)){
            showErrorToast("请选择群头像");
        }else{
            showCreateConfirmDialog();
        }
    }

    private void showCreateConfirmDialog(){
        DialogFactory.showConfirmDialog(this,"提示", "是否确认创建？", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Passes the values stored by validateAndConfirm, not the current contents of the
                // edit fields.
                createGroup(groupName,groupDesc);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds a multipart request with the avatar file, the two texts, fixed settings and the city
     * from the session, then posts it with the URL as tag and shows a loading dialog. When the
     * session has no city info, nothing is posted and no loader appears.
     */
    private void createGroup(String groupName,String groupDesc){
        RequestParams params = new RequestParams();
        try {
            params.put("filePath",new File(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("groupChatName",groupName);
        params.put("groupChatDesc",groupDesc);
        // These settings are the same for every group: not public, up to 2000 members, approval
        // required, district type 0 and an empty label.
        params.put("groupPublic","false");
        params.put("maxNumber","2000");
        params.put("approval","true");
        params.put("districtType","0");
        params.put("labelId","");
        InfoCityEntity infoCityEntity = session.getCityInfo();
        if (infoCityEntity != null){
            String nowcity = infoCityEntity.getNowcity();
            String nowlat = infoCityEntity.getNowlat();
            String nowlong = infoCityEntity.getNowlnt();
            // The code comes from matching the city name against the session's city list and is
            // empty when nothing matches.
            params.put("cityCode",findCityCode(nowcity));
            params.put("cityName",nowcity);
            params.put("longitude",nowlong);
            params.put("latitude",nowlat);
            params.put("allowinvites",true);
            postRequest(ApiEndpoints.groupCreateUrl,params,ApiEndpoints.groupCreateUrl);
            showLoading(this,"创建中...");
        }
    }

    /**
     * Dismisses the loader for any reply, then acts only on group-create replies. Status 0 shows a
     * toast and closes the screen; any other status goes to handleResponseError.
     */
    @Override
    public void onResponse(int status, JSONObject response, String URL, int tag, Object obj) throws JSONException {
        dismissLoading();
        if (URL.equals(ApiEndpoints.groupCreateUrl)){
            if (status == 0){
                showSuccessToast("创建成功");
                finish();
            }else{
                handleResponseError(status,response);
            }
        }
    }

    /**
     * Scans the whole list without stopping, so when several entries share the name, the last one
     * wins. For entries (A,"1"), (B,"2"), (A,"3") and name A, the result is "3". Returns an empty
     * string for an empty name, a null list or no match.
     */
    private String findCityCode(String city_name){
        List<CityEntity> list = session.getCityList();
        String cityCode = "";
        if (!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(city_name) && list != null){
            for (int i = 0; i < list.size(); i++){
                cityCode = city_name.equals(list.get(i).getCity_name()) ? list.get(i).getCode() : cityCode;
            }
        }
        return cityCode;
    }
}
