/*
 * Lets the user pick one group interest tag from up to eight server-provided tags, then opens
 * group creation with the chosen label id. initData sets the layout and fires the tag request.
 * onResponse parses the reply into groupInterestTags, whose item i-1 backs view tv i, and showTags
 * fills and reveals that many views. Clicks go through onViewClicked to toggleTag, which keeps the
 * list's onSelect flags, backgrounds, scale animations and selectedLabelId in step. The next
 * button reads selectedLabelId. groupInterestTags and the label ids stored as view tags must be
 * loaded before any tag click is useful.
 */
package com.selnetix.community.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.GroupInterestTagsEntitly;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 选择兴趣标签
 */
public class GroupInterestTagsActivity extends BaseActivity {
	//标题栏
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

	@BindView(R.id.tv_1)
	TextView tv1;
	@BindView(R.id.tv_2)
	TextView tv2;
	@BindView(R.id.tv_3)
	TextView tv3;
	@BindView(R.id.tv_4)
	TextView tv4;
	@BindView(R.id.tv_5)
	TextView tv5;
	@BindView(R.id.tv_6)
	TextView tv6;
	@BindView(R.id.tv_7)
	TextView tv7;
	@BindView(R.id.tv_8)
	TextView tv8;

	//上次点击的兴趣标签的序号(1-8,0表示未点击)
	private int selectedIndex = 0;

	//当前选中的兴趣标签的labelId,0表示未选中
	private int selectedLabelId = 0;

	/**
	 * Replaced wholesale by onResponse. toggleTag indexes it as tagIndex - 1, so it must hold at
	 * least as many items as the highest visible tag number.
	 */
	private List<GroupInterestTagsEntitly> groupInterestTags = new ArrayList<>();

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// initTitle writes to the title views, so the layout has to be set before it runs.
		setContentView(R.layout.nm_group_tags);

		initTitle();

		//加载群兴趣标签
		loadTags();
	}

	private void initTitle() {
		tvTitle.setText("选择兴趣标签");
		tvRight.setText("下一步");
	}

	/**
	 * tagIndex is the tag just clicked (1-8) and index is the previously clicked one (0 for none).
	 * Each flag is read before it is flipped, and that pre-flip value is what setTagBackground and
	 * animateTagSelection receive. For example, with tag 2 on and tag 5 clicked, both states
	 * differ, so tag 2 is turned off first (plain background, scale down, selectedLabelId = 0).
	 * Then tag 5 is turned on (on background, scale up, selectedLabelId = tv5's tag).
	 */
	private void toggleTag(int tagIndex, int index) {
		//当前点击的兴趣标签状态(未选、选择)
		boolean isSelected = groupInterestTags.get(tagIndex - 1).isOnSelect();
		//上一个点击的兴趣标签状态(已选、未选)
		boolean selected = false;
		// Clicking the same tag again, or clicking with no earlier click, leaves no other tag to
		// undo; false keeps the next check from firing.
		if (index == 0 || tagIndex == index) {
			selected = false;
		} else {
			selected = groupInterestTags.get(index - 1).isOnSelect();
		}
		//如果本次上个兴趣标签状态和当前点击的不一致,则说明需要变回上个的兴趣标签的状态
		if (selected != isSelected && index != 0 && tagIndex != index) {
			setTagBackground(index, selected);
			animateTagSelection(selected, index);
			groupInterestTags.get(index - 1).setOnSelect(!selected);
		}

		//点击的兴趣标签在切换背景的同时也要进行缩放处理
		setTagBackground(tagIndex, isSelected);
		animateTagSelection(isSelected, tagIndex);
		groupInterestTags.get(tagIndex - 1).setOnSelect(isSelected ? false : true);

		// Remembered even when the click turned the tag off; the next click then reads that tag's
		// false flag and skips undoing it.
		selectedIndex = tagIndex;
	}

	/**
	 * 根据选择状态设置标签背景
	 */
	private void setTagBackground(int tagNum, boolean selected) {
		// The flag passed in is the state before the click. true means the tag is turning off and
		// gets the plain drawable; false means it is turning on and gets the matching "on"
		// drawable. Numbers outside 1-8 change nothing.
		switch (tagNum) {
			case 1:
				if (selected) {
					tv1.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_1));
				} else {
					tv1.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_1on));
				}
				break;
			case 2:
				if (selected) {
					tv2.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_4));
				} else {
					tv2.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_4on));
				}
				break;
			case 3:
				if (selected) {
					tv3.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_3));
				} else {
					tv3.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_3on));
				}
				break;
			case 4:
				if (selected) {
					tv4.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_2));
				} else {
					tv4.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_2on));
				}
				break;
			case 5:
				if (selected) {
					tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_6));
				} else {
					tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_6on));
				}
				break;
			case 6:
				if (selected) {
					tv6.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_5));
				} else {
					tv6.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_5on));
				}
				break;
			case 7:
				if (selected) {
					tv7.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_7));
				} else {
					tv7.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_7on));
				}
				break;
			case 8:
				if (selected) {
					tv8.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_8));
				} else {
					tv8.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingqubiaoqian_8on));
				}
				break;
		}
	}

	/**
	 * Also the only writer of selectedLabelId: turning a tag off clears it to 0, and turning one
	 * on copies the label id that bindTagN stored as the view's tag.
	 */
	private void animateTagSelection(boolean selected, int index) {
		if (selected) {
			scaleDown(getTagView(index));
			selectedLabelId = 0;
		} else {
			scaleUp(getTagView(index));
			selectedLabelId = (int) getTagView(index).getTag();
		}
	}

	/**
	 * Any index outside 1-8 falls back to tv1 rather than null.
	 */
	private TextView getTagView(int index) {
		TextView tvTag = tv1;
		switch (index) {
			case 1:
				tvTag = tv1;
				break;
			case 2:
				tvTag = tv2;
				break;
			case 3:
				tvTag = tv3;
				break;
			case 4:
				tvTag = tv4;
				break;
			case 5:
				tvTag = tv5;
				break;
			case 6:
				tvTag = tv6;
				break;
			case 7:
				tvTag = tv7;
				break;
			case 8:
				tvTag = tv8;
				break;
			default:
				break;
		}
		return tvTag;
	}

	/**
	 * 加载兴趣标签
	 */
	private void loadTags() {
		// The endpoint string is also the value onResponse compares requestTag against to
		// recognise this reply.
		onMessage2(ApiEndpoints.groupInterestLabelUrl, ApiEndpoints.groupInterestLabelUrl);
		showLoading(this, "");
	}

	@Override
	public void onResponse(int returnCode, JSONObject jsonObject, String requestTag, int tag, Object object) throws JSONException {
		// Dismissed before the tag check, so the loading indicator closes for every response,
		// including failed or unrelated ones.
		dismissLoading();
		if (requestTag.equals(ApiEndpoints.groupInterestLabelUrl)) {
			// Only returnCode 0 is parsed; any other code leaves the previous list and all tag
			// views unchanged.
			if (returnCode == 0) {
				groupInterestTags = JsonUtils.parseList(jsonObject, GroupInterestTagsEntitly.class);
				// An empty or null result shows nothing, which also keeps showTags away from size
				// 0.
				if (groupInterestTags != null && groupInterestTags.size() > 0) {
					showTags(groupInterestTags);
				}
			}
		}
	}

	/**
	 * 展示所有带下来的兴趣标签
	 */
	private void showTags(List<GroupInterestTagsEntitly> interestTagsEntitlyList) {
		// Size n binds and reveals tv1 through tvn. For example, 3 tags fill tv1-tv3, and tv4-tv8
		// keep whatever visibility the layout gives them.
		switch (interestTagsEntitlyList.size()) {
			case 1:
				bindTag1(interestTagsEntitlyList);
				showTag1();
				break;
			case 2:
				bindTag1(interestTagsEntitlyList);
				bindTag2(interestTagsEntitlyList);
				showTag1();
				showTag2();
				break;
			case 3:
				bindTag1(interestTagsEntitlyList);
				bindTag2(interestTagsEntitlyList);
				bindTag3(interestTagsEntitlyList);
				showTag1();
				showTag2();
				showTag3();
				break;
			case 4:
				bindTag1(interestTagsEntitlyList);
				bindTag2(interestTagsEntitlyList);
				bindTag3(interestTagsEntitlyList);
				bindTag4(interestTagsEntitlyList);
				showTag1();
				showTag2();
				showTag3();
				showTag4();
				break;
			case 5:
				bindTag1(interestTagsEntitlyList);
				bindTag2(interestTagsEntitlyList);
				bindTag3(interestTagsEntitlyList);
				bindTag4(interestTagsEntitlyList);
				bindTag5(interestTagsEntitlyList);
				showTag1();
				showTag2();
				showTag3();
				showTag4();
				showTag5();
				break;
			case 6:
				bindTag1(interestTagsEntitlyList);
				bindTag2(interestTagsEntitlyList);
				bindTag3(interestTagsEntitlyList);
				bindTag4(interestTagsEntitlyList);
				bindTag5(interestTagsEntitlyList);
				bindTag6(interestTagsEntitlyList);
				showTag1();
				showTag2();
				showTag3();
				showTag4();
				showTag5();
				showTag6();
				break;
			case 7:
				bindTag1(interestTagsEntitlyList);
				bindTag2(interestTagsEntitlyList);
				bindTag3(interestTagsEntitlyList);
				bindTag4(interestTagsEntitlyList);
				bindTag5(interestTagsEntitlyList);
				bindTag6(interestTagsEntitlyList);
				bindTag7(interestTagsEntitlyList);
				showTag1();
				showTag2();
				showTag3();
				showTag4();
				showTag5();
				showTag6();
				showTag7();
				break;
			case 8:
				bindTag1(interestTagsEntitlyList);
				bindTag2(interestTagsEntitlyList);
				bindTag3(interestTagsEntitlyList);
				bindTag4(interestTagsEntitlyList);
				bindTag5(interestTagsEntitlyList);
				bindTag6(interestTagsEntitlyList);
				bindTag7(interestTagsEntitlyList);
				bindTag8(interestTagsEntitlyList);
				showTag1();
				showTag2();
				showTag3();
				showTag4();
				showTag5();
				showTag6();
				showTag7();
				showTag8();
				break;
			default:
				//超过8个标签时只展示前8个
				bindTag1(interestTagsEntitlyList);
				bindTag2(interestTagsEntitlyList);
				bindTag3(interestTagsEntitlyList);
				bindTag4(interestTagsEntitlyList);
				bindTag5(interestTagsEntitlyList);
				bindTag6(interestTagsEntitlyList);
				bindTag7(interestTagsEntitlyList);
				bindTag8(interestTagsEntitlyList);
				showTag1();
				showTag2();
				showTag3();
				showTag4();
				showTag5();
				showTag6();
				showTag7();
				showTag8();
				break;
		}
	}

	/**
	 * Each bindTagN reads list position N-1, so it must only be called when the list has at least
	 * N items, as showTags ensures.
	 */
	private void bindTag1(List<GroupInterestTagsEntitly> interestTagsEntitlyList) {
		GroupInterestTagsEntitly entitly = interestTagsEntitlyList.get(0);
		tv1.setText(formatTitle(entitly.getTitle()));
		// The label id stored as the view tag is what animateTagSelection later returns as the
		// selection.
		tv1.setTag(entitly.getLabelId());
	}

	private void showTag1() {
		tv1.setVisibility(View.VISIBLE);
	}

	private void bindTag2(List<GroupInterestTagsEntitly> interestTagsEntitlyList) {
		GroupInterestTagsEntitly entitly = interestTagsEntitlyList.get(1);
		tv2.setText(formatTitle(entitly.getTitle()));
		tv2.setTag(entitly.getLabelId());
	}

	private void showTag2() {
		tv2.setVisibility(View.VISIBLE);
	}

	private void bindTag3(List<GroupInterestTagsEntitly> interestTagsEntitlyList) {
		GroupInterestTagsEntitly entitly = interestTagsEntitlyList.get(2);
		tv3.setText(formatTitle(entitly.getTitle()));
		tv3.setTag(entitly.getLabelId());
	}

	private void showTag3() {
		tv3.setVisibility(View.VISIBLE);
	}

	private void bindTag4(List<GroupInterestTagsEntitly> interestTagsEntitlyList) {
		GroupInterestTagsEntitly entitly = interestTagsEntitlyList.get(3);
		tv4.setText(formatTitle(entitly.getTitle()));
		tv4.setTag(entitly.getLabelId());
	}

	private void showTag4() {
		tv4.setVisibility(View.VISIBLE);
	}

	private void bindTag5(List<GroupInterestTagsEntitly> interestTagsEntitlyList) {
		GroupInterestTagsEntitly entitly = interestTagsEntitlyList.get(4);
		tv5.setText(formatTitle(entitly.getTitle()));
		tv5.setTag(entitly.getLabelId());
	}

	private void showTag5() {
		tv5.setVisibility(View.VISIBLE);
	}

	private void bindTag6(List<GroupInterestTagsEntitly> interestTagsEntitlyList) {
		GroupInterestTagsEntitly entitly = interestTagsEntitlyList.get(5);
		tv6.setText(formatTitle(entitly.getTitle()));
		tv6.setTag(entitly.getLabelId());
	}

	private void showTag6() {
		tv6.setVisibility(View.VISIBLE);
	}

	private void bindTag7(List<GroupInterestTagsEntitly> interestTagsEntitlyList) {
		GroupInterestTagsEntitly entitly = interestTagsEntitlyList.get(6);
		tv7.setText(formatTitle(entitly.getTitle()));
		tv7.setTag(entitly.getLabelId());
	}

	private void showTag7() {
		tv7.setVisibility(View.VISIBLE);
	}

	private void bindTag8(List<GroupInterestTagsEntitly> interestTagsEntitlyList) {
		GroupInterestTagsEntitly entitly = interestTagsEntitlyList.get(7);
		tv8.setText(formatTitle(entitly.getTitle()));
		tv8.setTag(entitly.getLabelId());
	}

	private void showTag8() {
		tv8.setVisibility(View.VISIBLE);
	}

	/**
	 * 格式化兴趣标签的title,4-6个字符的标题分两行显示
	 */
	private String formatTitle(String groupInterestTagTitle) {
		// Splits by length. "abcd" becomes "ab\ncd" (2+2), a 5-character title is split 3+2, a
		// 6-character title 3+3, and shorter or longer titles pass through unchanged.
		if (groupInterestTagTitle.length() == 4) {
			groupInterestTagTitle = groupInterestTagTitle.substring(0, 2) + "\n" + groupInterestTagTitle.substring(2, 4);
		} else if (groupInterestTagTitle.length() > 4 && groupInterestTagTitle.length() <= 6) {
			groupInterestTagTitle = groupInterestTagTitle.substring(0, 3) + "\n" + groupInterestTagTitle.substring(3);
		}
		return groupInterestTagTitle;
	}

	@OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// Back closes the screen without passing anything on.
			case R.id.left_LL:
				finish();
				break;
			// The next button relies on selectedLabelId, which is 0 whenever no tag is currently
			// on.
			case R.id.right_LL:
				goToCreateGroupEdit(selectedLabelId);
				break;
			// selectedIndex is passed in so toggleTag can undo the previously clicked tag.
			case R.id.tv_1:
				toggleTag(1, selectedIndex);
				break;
			case R.id.tv_2:
				toggleTag(2, selectedIndex);
				break;
			case R.id.tv_3:
				toggleTag(3, selectedIndex);
				break;
			case R.id.tv_4:
				toggleTag(4, selectedIndex);
				break;
			case R.id.tv_5:
				toggleTag(5, selectedIndex);
				break;
			case R.id.tv_6:
				toggleTag(6, selectedIndex);
				break;
			case R.id.tv_7:
				toggleTag(7, selectedIndex);
				break;
			case R.id.tv_8:
				toggleTag(8, selectedIndex);
				break;
		}
	}

	private void goToCreateGroupEdit(int selectedInterestTagLabelId) {
		// 0 means nothing is selected, so the user gets an error toast and stays on this screen.
		if (selectedInterestTagLabelId == 0) {
			showErrorToast("请选择一类兴趣标签");
		} else {
			Intent intent = new Intent();
			// The next screen receives the choice only through the "labelId" extra.
			intent.putExtra("labelId", selectedInterestTagLabelId);
			intent.setClass(this, CreateGroupEditActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 设置放大动画
	 */
	private void scaleUp(TextView tv) {
		// Grows the view from 1.0 to 1.2 about its centre over 200 ms. A new set starts with
		// fillAfter false, so flipping it to true keeps the enlarged scale after the animation
		// ends.
		AnimationSet set = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(200);
		set.addAnimation(scaleAnimation);
		set.setFillAfter(!set.getFillAfter());
		tv.startAnimation(set);
	}

	/**
	 * 设置缩小动画
	 */
	private void scaleDown(TextView tv) {
		AnimationSet set = new AnimationSet(true);
		// Mirror of scaleUp: shrinks from 1.2 back to 1.0 about the centre in 200 ms, and the
		// flipped fillAfter holds the normal size at the end.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(200);
		set.addAnimation(scaleAnimation);
		set.setFillAfter(!set.getFillAfter());
		tv.startAnimation(set);
	}
}
