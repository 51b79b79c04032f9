/*
 * Builds an invite card from the session user's name and avatar, plus a QR code of the intent's
 * "url" extra. The QR image is written to a cache file and then decoded back into the image view.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.zxing.encoding.QrCodeEncoder;

import java.io.File;

/**
 * 我的邀请卡: the user's avatar and name with a QR code of the invite link (extra "url").
 */
public class MyShareCardActivity extends BaseActivity {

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
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_my_share_card);
        tvTitle.setText("我的邀请卡");
        Cuser cuser = getCurrentUser();
        if (cuser != null) {
            // Skipped when there is no session user, so the name and avatar keep their layout
            // content.
            tvName.setText("来自" + cuser.getUserName() + "的邀请");
            loadImage(ivHead, cuser.getLavatar());
        }
        // The same cache file name is reused on each opening, so each new code replaces the last
        // one.
        File file = new File(getCacheDir(), "share_card.png");
        // Encodes at 600 by 600 pixels. When createQrImage returns false, the code view keeps its
        // layout image.
        if (QrCodeEncoder.createQrImage(getIntent().getStringExtra("url"), 600, 600, null, file.getPath())) {
            ivCode.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            // A click on the right container is bound but does nothing.
            case R.id.right_LL:
                break;
        }
    }
}
