package com.selnetix.community.ui.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnetix.community.R;
import com.selnetix.community.model.LikeUsersVo;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the like block of a post's header: one avatar per user who liked it. The block is
 * hidden while nobody has.
 */
public class LikeHelper {

    private final LinearLayout likesLayout;
    private final LinearLayout usersLayout;
    private final Context context;
    private final DisplayUtils imageLoader;
    private final View.OnClickListener clickListener;

    public LikeHelper(View header, int likes, Context context, DisplayUtils imageLoader,
                      View.OnClickListener clickListener) {
        this.likesLayout = (LinearLayout) header.findViewById(R.id.likesAllLayout);
        this.usersLayout = (LinearLayout) header.findViewById(R.id.likeUsersLayout);
        this.context = context;
        this.imageLoader = imageLoader;
        this.clickListener = clickListener;
        likesLayout.setVisibility(likes > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Each avatar carries its LikeUsersVo as tag (key R.id.likeUsersLayout).
     */
    public void setLikeUsers(List<LikeUsersVo> users) {
        usersLayout.removeAllViews();
        int size = DisplayUtils.dpToPx(30);
        int margin = DisplayUtils.dpToPx(4);
        for (LikeUsersVo user : users) {
            ImageView avatar = new CircleImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = margin;
            avatar.setLayoutParams(params);
            // Glide keeps its request in the plain tag, so the user goes under a key.
            avatar.setTag(com.selnetix.community.R.id.likeUsersLayout, user);
            avatar.setOnClickListener(clickListener);
            imageLoader.displayImage(avatar, user.getLavatar());
            usersLayout.addView(avatar);
        }
        likesLayout.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
