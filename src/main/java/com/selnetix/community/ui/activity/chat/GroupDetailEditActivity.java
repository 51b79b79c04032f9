/*
 * Lets the user edit a group's name, description and avatar, then posts the changes to the server.
 * initData fills the form from a GroupInfoFourEntity passed in the launching intent. Tapping the
 * avatar first requests storage and camera permissions, and only once they are granted offers the
 * camera or the gallery. Both sources return under the same request code, and the chosen image is
 * then sent to a square crop written to cropUri. The cropped file's path becomes avatarPath and is
 * previewed. Confirm checks the fields, sends a multipart update, and onResponse closes the screen
 * when the reply code is 0.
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

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.GroupInfoFourEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FileUtils;
import com.selnetix.community.ui.utils.ImageFileUtils;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：群资料编辑界面
 */
public class GroupDetailEditActivity extends BaseActivity {

    /**
     * Bound by GroupDetailEditActivity_ViewBinding, which assigns these fields directly, so they
     * must not be private.
     */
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
    // 自定义变量
    private final int REQUEST_CODE_CAMERA = 1005;// 照相
    /**
     * Must differ from REQUEST_CODE_CAMERA so onActivityResult can tell a finished crop from a
     * finished capture or gallery pick.
     */
    private final int REQUEST_CODE_CROP = 1006; // 裁剪照片
    /**
     * cameraUri is the capture target and is replaced by a gallery pick. Both URIs are saved in
     * onSaveInstanceState because this activity can be recreated while the camera or crop screen
     * is open.
     */
    private Uri cameraUri, cropUri; // 拍摄照片的 URI / 裁剪照片的 URI
    /**
     * An empty value means no new avatar was chosen. submitEdit and updateGroup test it to decide
     * validation and whether to attach a file.
     */
    private String avatarPath = ""; // 本地头像文件路径
    private int labelId = 0; // 保存标签id
    /**
     * Replaced in initData by the entity from the intent; submitEdit reads its avatar and
     * updateGroup reads its huanxinId.
     */
    private GroupInfoFourEntity groupInfo = new GroupInfoFourEntity(); // 群组的详细资料

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout is set before initViews and showGroupInfo because both write to views from
        // this layout.
        setContentView(R.layout.nm_group_edit);
        initViews();
        // 获取群信息
        groupInfo = (GroupInfoFourEntity) getIntent().getSerializableExtra("GroupInfoFourEntity");
        // The form is filled only when the caller passed the entity.
        if (groupInfo != null) {
            showGroupInfo(groupInfo);
        }

    }

    /**
     * 显示群资料/为编辑框赋值
     *
     * @param groupInfo
     */
    private void showGroupInfo(GroupInfoFourEntity groupInfo) {
        // 群头像
        Glide.with(this)
                .load(groupInfo.getAvatar())
                .placeholder(R.drawable.shangchuantouxiang)
                .error(R.drawable.shangchuantouxiang)
                .dontAnimate().into(ivHead);
        // 描述
        tvGroupDes.setText("" + groupInfo.getGroupChatDesc());
        // 群名
        tvGroupTitle.setText("" + groupInfo.getGroupChatName());
    }

    private void initViews() {
        tvTitle.setText("修改资料");
        tvRight.setText("确认");
        // Defaults to 0 when the intent carries no labelId extra.
        labelId = getIntent().getIntExtra("labelId", 0);
    }

    /**
     * One handler for three views, chosen by id; the binding class routes each click here.
     */
    @OnClick({R.id.iv_head, R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.iv_head:
                // Request code 105 ties this request to the @PermissionSuccess and @PermissionFail
                // methods below, so all three must change together.
                PermissionGen.with(this).addRequestCode(105).permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                break;
            case R.id.right_LL:
                submitEdit();
                break;
        }
    }

    // 权限申请,公共方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to PermissionGen, which calls the annotated method whose
        // requestCode matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    // 成功回调
    @PermissionSuccess(requestCode = 105)
    public void onCameraPermissionGranted() {
        // The photo dialog is reached only after the permission request succeeds.
        showAvatarDialog();
    }

    // 失败回调
    @PermissionFail(requestCode = 105)
    public void onCameraPermissionDenied() {
        // Called when the permission request is refused; the avatar stays unchanged.
        showErrorToast("相机权限打开失败！请手动开启相机权限");
    }

    // 显示选择更换头像的对话框
    private void showAvatarDialog() {
        // Camera and gallery start their own activities; cancel does nothing and leaves the avatar
        // as it is.
        DialogFactory.showPhotoSelectDialog(this, new DialogCallbacks.PhoneSelectListener() {
            @Override
            public void onTakePhoto() {
                // 拍照
                openCamera();
            }

            @Override
            public void onPickPhoto() {
                // 相册
                openGallery();
            }

            @Override
            public void onCancel() {
                // 取消
            }
        });
    }

    // 打开相机
    private void openCamera() {
        // The capture is written to cameraUri through EXTRA_OUTPUT, so onActivityResult crops
        // cameraUri unless the result intent carries its own data URI.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 创建拍照时的图片路径的保存uri
        cameraUri = ImageFileUtils.createImageUri(this, true);

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

        // 7.0开始授予临时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 增加读权限
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // The gallery uses this same request code, so both flows meet in one branch of
        // onActivityResult.
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Other request codes are ignored, and a cancelled capture, pick or crop leaves the
        // current avatar in place.
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == RESULT_OK) {
                // 从相册选择时使用返回的图片
                if (data != null && data.getData() != null) {
                    // A gallery pick returns the chosen image in data; replacing cameraUri makes
                    // the crop read that image.
                    cameraUri = data.getData();
                }
                // A new crop target is created each time; its path is read back when the crop
                // returns.
                cropUri = ImageFileUtils.createImageUri(this, false);
                // With the 1:1 aspect and 640 by 640 output, the crop yields a square image.
                cropImage(cameraUri, cropUri, 640, 640, REQUEST_CODE_CROP);
            }
        } else if (requestCode == REQUEST_CODE_CROP) {
            if (resultCode == RESULT_OK) {
                // cropUri survives recreation through the saved instance state, so the path can
                // still be resolved after the activity was rebuilt.
                avatarPath = FileUtils.getPathFromUri(this, cropUri);
                // The cropped file is decoded straight for the preview; the same avatarPath is
                // uploaded later in updateGroup.
                Bitmap bitmap = BitmapFactory.decodeFile(avatarPath);
                ivHead.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without these, a recreated activity would hold null URIs when the camera or crop result
        // arrives.
        outState.putParcelable("cameraUri", cameraUri);
        outState.putParcelable("cropUri", cropUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the URIs before onActivityResult needs them.
        cameraUri = savedInstanceState.getParcelable("cameraUri");
        cropUri = savedInstanceState.getParcelable("cropUri");
    }

    // 剪切图片
    private void cropImage(Uri uri, Uri cropUri, int finalOutputWidth, int finalOutputHeight, int requestCode) {
        // The crop action is handled by another app, which reads the extras set below.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        // 7.0开始授予临时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 增加读权限
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);// x方向上的比例
        cropIntent.putExtra("aspectY", 1);// y方向上的比例
        cropIntent.putExtra("outputX", finalOutputWidth);// 裁剪区的宽
        cropIntent.putExtra("outputY", finalOutputHeight);// 裁剪区的高
        cropIntent.putExtra("scale", true);// 是否保留比例
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // With return-data false, the crop result is written to the file at cropUri and is not
        // returned as a bitmap in the intent.
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);
        // Called with REQUEST_CODE_CROP, so the result goes to the crop branch of
        // onActivityResult.
        startActivityForResult(cropIntent, requestCode);
    }

    // 打开相册
    private void openGallery() {
        // ACTION_PICK on external images returns the chosen item's content URI in the result data.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, REQUEST_CODE_CAMERA);
    }


    //修改群资料
    private void submitEdit() {
        // Checks run in the order name, description, avatar, and only the first failure is shown.
        // The avatar passes if the group already has one or a new file was cropped.
        String groupName = tvGroupTitle.getText().toString();
        String groupDes = tvGroupDes.getText().toString();
        if (TextUtil.isEmpty(groupName)) {
            showErrorToast("请输入群名");
        } else if (TextUtil.isEmpty(groupDes)) {
            showErrorToast("请输入群简介");
        } else if (TextUtil.isEmpty(groupInfo.getAvatar()) && TextUtil.isEmpty(avatarPath)) {
            showErrorToast("请选择群头像");

        } else {
            // Reached only when all three checks pass.
            updateGroup(groupName, groupDes);
        }
    }

    // 更新编辑后的资料
    private void updateGroup(String groupName, String groupDes) {
        // Adding a File below makes this a multipart request.
        RequestParams params = new RequestParams();

        params.put("huanxinId", groupInfo.getHuanxinId());
        params.put("groupOrChat", "0");
        params.put("groupChatName", groupName);
        params.put("groupChatDesc", groupDes);
        // 添加头像文件
        try {
            // A file is attached only when a new avatar was cropped; otherwise only the text
            // fields are sent.
            if (!TextUtil.isEmpty(avatarPath)) {
                params.put("file", new File(avatarPath));
            }
        } catch (FileNotFoundException e) {
            // If the file is missing, the trace is printed and the update is still sent without
            // the avatar.
            e.printStackTrace();
        }

        // The URL also serves as the request tag, so onResponse recognises the reply by comparing
        // url.
        postRequest(ApiEndpoints.groupUpdateDetailsUrl, params, ApiEndpoints.groupUpdateDetailsUrl);
        // The loading indicator is dismissed in onResponse, which does so for every reply.
        showLoading(this, "修改中...");
    }

    @Override
    public void onResponse(int code, JSONObject jsonObject, String url, int id, Object retry) throws JSONException {
        super.onResponse(code, jsonObject, url, id, retry);
        dismissLoading();
        if (url.equals(ApiEndpoints.groupUpdateDetailsUrl)) { // 更新资料
            // Code 0 means success and closes the screen. Other codes go to handleResponseError,
            // and the screen stays open so the user can try again.
            if (code == 0) {
                showSuccessToast("修改成功");
                finish();
            } else {
                handleResponseError(code, jsonObject);
            }
        }
    }
}
