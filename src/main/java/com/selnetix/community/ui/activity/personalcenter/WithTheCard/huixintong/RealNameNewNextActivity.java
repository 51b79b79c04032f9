/*
 * Collects a user's name, ID number, phone number and bank card number, plus three ID-card photos
 * (front, back and one held in hand), and submits them as one real-name verification request. Each
 * photo slot follows the same path: a tap sets pickTarget and asks for storage and camera
 * permissions, a granted request opens a camera-or-gallery dialog, and onActivityResult sends the
 * chosen image to the system cropper before storing its file path and showing a preview. submit
 * encodes the three stored paths as Base64, checks every field, and posts them under a tag that
 * onResponse matches to mark the session user as verified.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Base64;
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
import com.selnetix.community.model.AddCxkEntity;
import com.selnetix.community.model.MineMoneyEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.ImageFileUtils;
import com.selnetix.community.ui.utils.FileUtils;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */
public class RealNameNewNextActivity extends BaseActivity {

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
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.iv_idcard_z)
    RoundedImageView ivIdcardZ;
    @BindView(R.id.iv_idcard_b)
    RoundedImageView ivIdcardB;
    @BindView(R.id.iv_scsfz)
    RoundedImageView ivScsfz;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.ed_bankNum)
    EditText edBankNum;

    /**
     * Both the camera and the gallery report back under REQUEST_CAPTURE, so onActivityResult
     * handles them in one branch; every crop reports back under REQUEST_CROP.
     */
    private final int REQUEST_CAPTURE = 1005;
    private final int REQUEST_CROP = 1006;
    /**
     * Source image URIs per slot, set either by openCamera as the camera's output target or by a
     * gallery pick in onActivityResult, and then passed to cropImage.
     */
    private Uri frontUri, backUri, handheldUri;
    /**
     * Local file paths of the finished crops; they start empty so submit can tell which slots are
     * still missing a photo.
     */
    private String frontPath = "", backPath = "",handheldPath="";
    // 选择类型, 1:正面、2:反面、3:手持
    private int pickTarget = 0;
    /**
     * Crop output URIs, created just before each crop starts and resolved to file paths once the
     * crop returns RESULT_OK.
     */
    private Uri frontCropUri,backCropUri,handheldCropUri;
    /**
     * Supplies the bank, branch, address and email values that submit reads; it is never null
     * after initData.
     */
    private AddCxkEntity cxkEntity = null;
    private String type = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.with_addcxk_sfz);
        tvTitle.setText("实名认证");
        // An entity passed in by the caller pre-fills and locks the name and ID fields; without
        // one, a fresh entity gets placeholder values.
        cxkEntity = (AddCxkEntity) getIntent().getSerializableExtra("entity");
        if (cxkEntity != null) {
            fillUserInfo(cxkEntity);
        }else{
            // Dash placeholders and the default branch code make the bank-name, branch-code, email
            // and address checks in submit pass when no entity was passed.
            cxkEntity = new AddCxkEntity();
            cxkEntity.setEmail(DASH);
            cxkEntity.setBankName(DASH);
            cxkEntity.setHjAddress(DASH);
            cxkEntity.setHjxxAddressCode(DASH);
            cxkEntity.setBankchildName(DASH);
            cxkEntity.setBankchildNameCode(DEFAULT_BANK_CODE);
        }
        // type is sent unchanged as p9 in submit, with "04" used in its place when TextUtil.isEmpty(type)
        // holds.
        type = getIntent().getStringExtra("type");
        if (TextUtil.isEmpty(type)){
            type = "04";
        }
    }

    /**
     * Shows the entity's name and ID number; removing the key listeners makes both fields
     * read-only, so these values are sent unchanged.
     */
    private void fillUserInfo(AddCxkEntity entity) {
        edName.setText("" + entity.getName());
        edIdcard.setText("" + entity.getIdcard());
        edName.setKeyListener(null);
        edIdcard.setKeyListener(null);
    }

    /**
     * Dismisses the loading dialog first so it closes on every outcome, then reacts only to the
     * response tagged with the same string submit used.
     */
    @Override
    public void onResponse(int from, JSONObject object, String tag, int id, Object paser) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.paymentBase + "2100")) {
            // from 0 is success, 9 shows the message carried in paser, and any other value goes to
            // the shared error handler.
            if (from == 0) {
                //实名认证成功，状态设置为已认证
                MineMoneyEntity.RespbodyBean.AccountinfoBean user = session.getCurrentUser().getPsrsonInfoMoney();
                if (user != null) user.setCardnum("1");
                session.getCurrentUser().setPsrsonInfoMoney(user);
                session.getCurrentUser().setIsAuthName(1);
                showSuccessToast("成功");
                // Result code 1312 lets the calling screen tell that verification finished before
                // this screen closes.
                setResult(1312);
                finish();
            } else if (from == 9) {
                showErrorToast("" + paser);
            } else {
                handleResponseError(from, object);
            }

        }
    }

    /**
     * 将本地图片转成base64编码字符串
     *
     * @param filePath 你本地图片的地址
     * @return base64位编码
     */
    private String encodeImageToBase64(String filePath) {
        // 将图片转化为位图
        Bitmap mBitmap = BitmapFactory.decodeFile(filePath, decodeOptions(2));
        // An unreadable or missing file yields an empty string, which submit then reports as a
        // missing photo.
        if (mBitmap == null) {
            return "";
        }
        // 创建一个字节数组输出流
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // 将位图压缩至输出流中
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        // 将整个输出流转换为byte数组
        byte[] imageBytes = outputStream.toByteArray();
        // 将该byte数组编码
        String encodeImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
        return encodeImage;
    }

    /**
     * inSampleSize halves each side when scale is 2, so a 675x450 crop decodes to roughly 337x225
     * pixels before the PNG encode in encodeImageToBase64.
     */
    private BitmapFactory.Options decodeOptions(int scale) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = scale;
        return options;
    }

    /**
     * Every image tap records its slot in pickTarget before requesting permissions; pickTarget
     * must still hold that slot when the camera, gallery and crop results arrive, because those
     * results are routed by it.
     */
    @OnClick({R.id.left_LL, R.id.right_LL, R.id.btn_next, R.id.iv_idcard_z, R.id.iv_idcard_b, R.id.iv_scsfz})
    public void onViewClicked(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.iv_idcard_z:
                pickTarget = 1;//设置正面
                PermissionGen.with(this)
                        .addRequestCode(105)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.iv_idcard_b:
                pickTarget = 2;//设置反面
                PermissionGen.with(this)
                        .addRequestCode(105)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.iv_scsfz:
                pickTarget = 3;//设置手持
                PermissionGen.with(this)
                        .addRequestCode(105)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();
                break;

            // Tapping the right title area reaches this switch but matches no case, so it does
            // nothing.
            case R.id.btn_next:
                submit();
                break;
            default:
        }
    }

    /**
     * Passes the result to PermissionGen, which calls whichever annotated method below matches
     * request code 105.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs only once all three permissions are granted; a refusal goes to onCameraPermissionDenied
     * instead.
     */
    @PermissionSuccess(requestCode = 105)
    public void onCameraPermissionGranted() {
        // 打开相机和相册权限成功后开始选择图片
        showPhotoDialog();
    }

    @PermissionFail(requestCode = 105)
    public void onCameraPermissionDenied() {
        showErrorToast("相机权限打开失败！请手动开启相机权限");
    }

    private final static String DASH = "-";
    private static final String DEFAULT_BANK_CODE = "01000000";//默认支行名称编码

    /**
     * The three photos are encoded before any field is checked, so the photo checks below test the
     * encoded strings; a stored path whose file cannot be decoded fails in the same way as no
     * photo at all.
     */
    private void submit() {
        String name = edName.getText().toString();
        String idcard = edIdcard.getText().toString();
        String phone = edPhone.getText().toString();
        String bankNum = edBankNum.getText().toString();
        String bankName = cxkEntity.getBankName();//银行名称
        String childBankNane = cxkEntity.getBankchildName();//支行名称
        String bankCode = cxkEntity.getBankchildNameCode();//支行名称编码
        String hjAddress = cxkEntity.getHjxxAddressCode();//户籍地址编码
        String email = cxkEntity.getEmail();//邮箱
        String picf = "",picz="",picsc="";
        if (!TextUtil.isEmpty(frontPath)) {
            File file = new File(frontPath);
            picf = encodeImageToBase64(file.getPath());
        }
        if (!TextUtil.isEmpty(backPath)){
            File file = new File(backPath);
            picz = encodeImageToBase64(file.getPath());
        }

        if (!TextUtil.isEmpty(handheldPath)){
            File file = new File(handheldPath);
            picsc = encodeImageToBase64(file.getPath());
        }

        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // message per tap: name, ID, phone, card number, bank name, branch code, email, address,
        // then the hand-held, front and back photos.
        if (TextUtil.isEmpty(name)) {
            showErrorToast("请输入姓名");
            return;
        }

        if (TextUtil.isEmpty(idcard)) {
            showErrorToast("请输入是身份证号");
            return;
        }

        if (TextUtil.isEmpty(phone)) {
            showErrorToast("请您校验手机号码");
            return;
        }

        if (TextUtil.isEmpty(bankNum)) {
            showErrorToast("请输入银行卡号码");
            return;
        }
        if (TextUtil.isEmpty(bankNum)) {
            showErrorToast("请输入银行卡号码");
            return;
        }

        if (TextUtil.isEmpty(bankName)) {
            showErrorToast("请您填写银行名称");
            return;
        }

        if (TextUtil.isEmpty(bankCode)) {
            showErrorToast("请您填写支行名称");
            return;
        }

        if (TextUtil.isEmpty(email)) {
            showErrorToast("请输入邮箱");
            return;
        }

        if (TextUtil.isEmpty(hjAddress)) {
            showErrorToast("请输入户籍地址");
            return;
        }

        if (TextUtil.isEmpty(picsc)) {
            showErrorToast("请上传手持身份证照");
            return;
        }

        if (TextUtil.isEmpty(picf)) {
            showErrorToast("请上传身份证正面");
            return;
        }

        if (TextUtil.isEmpty(picz)) {
            showErrorToast("请上传身份证反面");
            return;
        }


        // Photos go as p4 (front), p5 (back) and p10 (hand-held); p6 carries the branch code and
        // p9 the type resolved in initData.
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2100");
        params.put("name", name);
        params.put("idCard", idcard);
        params.put("account", bankNum);
        params.put("tel", phone);
        params.put("p1", bankName);
        params.put("p2", childBankNane);
        params.put("p3", "01");
        params.put("p4", picf);
        params.put("p5", picz);
        params.put("p6", bankCode);
        params.put("p7", hjAddress);
        params.put("p8", email);
        params.put("p9", type);
        params.put("p10", picsc);
        // The tag passed here is the value onResponse compares against, so both must stay the same
        // string.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2100");

        // The loading dialog opened here stays up until onResponse dismisses it.
        showLoading(this, "提交中...");
    }

    /**
     * 展示多类型资源选择dialog
     */
    private void showPhotoDialog() {
        // 选择是拍照，还是从相册选择
        DialogFactory.showPhotoSelectDialog(this, new DialogCallbacks.PhoneSelectListener() {
            // Both choices start an activity under REQUEST_CAPTURE; cancelling leaves pickTarget
            // set, but nothing else happens.
            @Override
            public void onTakePhoto() {
                //点击拍照
                openCamera();
            }

            @Override
            public void onPickPhoto() {
                //点击相册
                openGallery();
            }

            @Override
            public void onCancel() {
                //点击取消
            }
        });
    }

    /**
     * When pickTarget is 1, 2 or 3, a new URI is created for that slot and given to the camera as
     * its output, so a photo taken this way is found through the slot's field rather than through
     * the returned Intent.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        if (pickTarget == 1) {
            frontUri = ImageFileUtils.createImageUri(this, true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, frontUri);
        } else if (pickTarget == 2) {
            backUri = ImageFileUtils.createImageUri(this, true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, backUri);
        }else if (pickTarget == 3){
            handheldUri = ImageFileUtils.createImageUri(this, true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, handheldUri);
        }
        // From Android N on, the camera app is granted read access to the URI through this flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // With pickTarget at 0 no output URI is set, and onActivityResult will then start no crop.
        startActivityForResult(intent, REQUEST_CAPTURE); //打开相机
    }

    /**
     * Two-stage flow: a capture or pick result starts a crop, and the crop result stores the path
     * and shows the preview; any result other than RESULT_OK stops the flow without changing
     * stored state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAPTURE) {
            if (resultCode == RESULT_OK) {
                //如果是直接从相册获取
                if (data != null && data.getData() != null) {
                    // A gallery pick returns its image URI in data and replaces the slot's URI; a
                    // camera shot usually returns no data, so the URI set in openCamera is kept.
                    if (pickTarget == 1) {
                        frontUri = data.getData();
                    } else if (pickTarget == 2) {
                        backUri = data.getData();
                    }else if (pickTarget == 3){
                        handheldUri = data.getData();
                    }
                }
                //调用剪切功能
                if (pickTarget == 1) {
                    // A fresh output URI is made for each crop, so repeating a slot replaces its
                    // previous crop instead of reusing it.
                    frontCropUri = ImageFileUtils.createImageUri(this, false);
                    cropImage(frontUri, frontCropUri, 675, 450, REQUEST_CROP);
                } else if (pickTarget == 2) {
                    backCropUri = ImageFileUtils.createImageUri(this, false);
                    cropImage(backUri, backCropUri, 675, 450, REQUEST_CROP);
                }else if (pickTarget == 3){
                    handheldCropUri = ImageFileUtils.createImageUri(this, false);
                    cropImage(handheldUri, handheldCropUri, 675, 450, REQUEST_CROP);
                }
            }
        } else if (requestCode == REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // Only the slot named by pickTarget is updated, so its path and preview come from
                // the same crop.
                if (pickTarget == 1) {
                    frontPath = FileUtils.getPathFromUri(this, frontCropUri);
                    // This preview decodes the crop at full size, while the upload in
                    // encodeImageToBase64 decodes it at half size.
                    Bitmap bimap = BitmapFactory.decodeFile(frontPath);
                    ivIdcardZ.setImageBitmap(bimap);
                } else if (pickTarget == 2) {
                    backPath = FileUtils.getPathFromUri(this, backCropUri);
                    Bitmap bimap = BitmapFactory.decodeFile(backPath);
                    ivIdcardB.setImageBitmap(bimap);
                }else if (pickTarget == 3){
                    handheldPath = FileUtils.getPathFromUri(this, handheldCropUri);
                    Bitmap bimap = BitmapFactory.decodeFile(handheldPath);
                    ivScsfz.setImageBitmap(bimap);
                }
            }
        }
    }

    /**
     * @param uri       原图片uri
     * @param outUri    剪切完输出的uri
     * @param outWidth  剪切完图片的宽
     * @param outHeight 剪切完图片的高
     * @param code      请求码
     */
    private void cropImage(Uri uri, Uri outUri, int outWidth, int outHeight, int code) {
        // Sends an implicit crop Intent; how the output is handled depends on whichever app on the
        // device answers it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // From Android N on, the cropper is granted read access to the source URI through the flag
        // added above.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Using the output size as the aspect ratio fixes the crop box at 675:450, which is 3:2.
        intent.putExtra("aspectX", outWidth); //裁剪框的宽高比
        intent.putExtra("aspectY", outHeight);
        intent.putExtra("outputX", outWidth);
        intent.putExtra("outputY", outHeight);
        intent.putExtra("scale", true);
        //将剪切的图片保存到目标 Uri中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // The crop is written to outUri and not returned in the Intent, which is why
        // onActivityResult reads it from the crop URI field.
        intent.putExtra("return-data", false); //不返回 Bitmap 数据
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // face detection
        startActivityForResult(intent, code); //执行剪切
    }

    /**
     * The pick is reported under REQUEST_CAPTURE, so it follows the same crop path as a camera
     * shot, with the picked URI taken from the returned data.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }
}
