/*
 * Collects a group name, a description and a square avatar, then hands them with a label id to
 * CreateGroupSelectAreaActivity. Tapping the avatar asks for storage and camera permissions, and
 * PermissionGen routes the outcome to the request-code-105 handlers, which open a take-or-pick
 * dialog. Camera and gallery results both come back under cameraRequestCode and go to the system
 * crop action. The crop result, under cropRequestCode, sets filePath and the preview. cameraUri
 * and cropUri are shared between the launching methods and onActivityResult, and they are saved
 * across recreation so the chain survives while another app is in front.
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
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FileUtils;
import com.selnetix.community.ui.utils.ImageFileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CreateGroupEditActivity extends BaseActivity{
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
     * Both codes steer onActivityResult, and openGallery also uses cameraRequestCode, so picked
     * and captured images take the same crop path.
     */
    private final int cameraRequestCode = 1005;
    private final int cropRequestCode = 1006;
    private Uri cameraUri;
    private Uri cropUri;
    /**
     * Holds the path of the cropped avatar and stays empty until a crop succeeds; submitGroupInfo
     * will not continue while it is empty.
     */
    private String filePath = "";
    /**
     * Read from the launching Intent in initViews, with 0 when the extra is absent, and passed on
     * unchanged to the next screen.
     */
    private int labelId = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout has to be set before initViews, which writes to the title bar views.
        setContentView(R.layout.nm_group_edit);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("编辑资料");
        tvRight.setText("下一步");
        labelId = getIntent().getIntExtra("labelId",0);
    }

    @OnClick({R.id.iv_head, R.id.right_LL,R.id.left_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                submitGroupInfo();
                break;
            case R.id.iv_head:
                // Request code 105 ties this request to the @PermissionSuccess and @PermissionFail
                // handlers below; the choice dialog opens from the success handler.
                PermissionGen.with(this)
                        .addRequestCode(105)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to PermissionGen, which calls the annotated method that matches
        // the request code; without this override neither handler would run.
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

    /**
     * Checks the name, then the description, then the avatar path, shows a toast for the first one
     * that is empty and stops there. Only when all three are present does it start the next screen
     * with the four values. This activity is not finished, so pressing back returns to the filled
     * form.
     */
    private void submitGroupInfo(){
        String groupName = tvGroupTitle.getText().toString();
        String groupDes = tvGroupDes.getText().toString();
       if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(groupName)){
            showErrorToast("请输入群名");
       }else if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(groupDes)){
           showErrorToast("请输入群简介");
       }else if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(filePath)){
           showErrorToast("请选择群头像");
       }else{
           Intent intent = new Intent();
           intent.setClass(this,CreateGroupSelectAreaActivity.class);
           intent.putExtra("filePath",filePath);
           intent.putExtra("labelId",labelId);
           intent.putExtra("groupName",groupName);
           intent.putExtra("groupDes",groupDes);
           startActivity(intent);
       }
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
     * The camera writes the full photo to cameraUri through EXTRA_OUTPUT, so the result Intent may
     * carry no data, and onActivityResult then falls back to this stored URI.
     */
    private void openCamera() {
        Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraUri = ImageFileUtils.createImageUri(this, true);
        iCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // On Android N and later, the camera app is given read access to the URI through this
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            iCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(iCamera, cameraRequestCode);
    }

    /**
     * A gallery pick returns its image as data.getData(), which replaces cameraUri; a capture
     * usually returns no data, so the URI from openCamera is kept. Either way a new cropUri is
     * made and the image goes to a 640x640 crop. An OK crop result resolves cropUri to a path,
     * stores it in filePath and shows the decoded bitmap. Cancelled steps leave filePath as it
     * was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == cameraRequestCode){
            if (resultCode == RESULT_OK) {
                if (data != null && data.getData() != null) {
                    cameraUri = data.getData();
                }
                cropUri = ImageFileUtils.createImageUri(this, false);
                cropImage(cameraUri, cropUri, 640, 640, cropRequestCode);
            }
        }else if (requestCode == cropRequestCode){
            if (resultCode == RESULT_OK) {
                filePath = FileUtils.getPathFromUri(this,cropUri);
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                ivHead.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Keeps both URIs if the activity is destroyed while the camera or crop app is open, so
     * onActivityResult can still find its file.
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
     * Runs the system crop on imageUri with a 1:1 box, scaled to width by height and written as
     * JPEG to outputUri. Setting return-data to false keeps the bitmap out of the result Intent,
     * so only outputUri carries the image back under reqCode.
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
        // Sharing cameraRequestCode sends the picked image through the same crop branch.
        Intent iGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(iGallery, cameraRequestCode);
    }
}
