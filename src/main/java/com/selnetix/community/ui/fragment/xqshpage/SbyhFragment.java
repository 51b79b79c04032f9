/*
 * Shows a paged feed of second-hand posts with an overlay for the loading, empty and error states.
 * initView binds the views, then initListeners sets up the adapter and load-more hook and requests
 * the first page. Each page arrives in onResponse, which appends it to secondHandList and moves
 * the lastHandId cursor to the last item's id. MiniParttimeAdapter draws rows straight from that
 * same list, so every change to the list is followed by notifyDataSetChanged. Rows open the
 * author's profile, an image pager or the post's detail, and the signed-in author also gets a
 * delete confirmation that drops the row at once and posts the deletion.
 */
package com.selnetix.community.ui.fragment.xqshpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.SecondHandVo;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity;
import com.selnetix.community.ui.activity.service.secondhand.SecondHandActivity;
import com.selnetix.community.ui.activity.service.secondhand.SecondHandDetailActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.view.MyListView;
import com.selnetix.community.ui.view.sbyh.CustomViewPager1;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SbyhFragment extends BaseFragment {
	private MiniParttimeAdapter adapter;
	@BindView(R.id.ll_null_view)
	LinearLayout llNullView;
	@BindView(R.id.lv_loading)
	XHLoadingView lvLoading;
	@BindView(R.id.mlistview)
	MyListView mlistview;
	@BindView(R.id.rl_top)
	RelativeLayout rlTop;
	/**
	 * Paging cursor put into each list request. 99999999 marks a first-page request, and
	 * onResponse uses that to decide whether to clear the list before appending.
	 */
	private int lastHandId = 99999999;
	/**
	 * Set per row in getView while binding, so it only holds the ownership result of the row drawn
	 * last.
	 */
	private boolean isOwner = false;
	private List<SecondHandVo> secondHandList = new ArrayList<SecondHandVo>();
	/**
	 * True only after a page came back full (20 items); it gates load-more requests.
	 */
	private boolean hasMore = false;
	private String filterText = "";

	/**
	 * Matches by substring and tests in a fixed order, so a string containing several keywords
	 * takes the first branch reached, and a string matching none leaves the overlay unchanged.
	 */
	private void showState(String loadingState) {
		if (loadingState.contains("loading")) {
			lvLoading.setVisibility(View.VISIBLE);
			lvLoading.setState(LoadingState.STATE_LOADING);
		} else if (loadingState.contains("empty")) {
			lvLoading.setVisibility(View.VISIBLE);
			lvLoading.setState(LoadingState.STATE_EMPTY);
		} else if (loadingState.contains("nonet")) {

			lvLoading.setVisibility(View.VISIBLE);
			lvLoading.setState(LoadingState.STATE_NO_NET);
		} else if (loadingState.contains("error")) {
			lvLoading.setVisibility(View.VISIBLE);
			lvLoading.setState(LoadingState.STATE_ERROR);

		} else if (loadingState.contains("success")) {
			lvLoading.setVisibility(View.GONE);
			lvLoading.setState(LoadingState.STATE_ERROR);

		}
	}

	/**
	 * Fills the endpoint's format placeholders with the current cursor and 0, so the same method
	 * serves the first page and every later one.
	 */
	private String buildUrl() {
		return String.format(ApiEndpoints.secondHandPublicUrl, lastHandId, 0);
	}

	/**
	 * Resetting the cursor first makes onResponse treat the reply as a fresh first page and clear
	 * the old rows.
	 */
	private void loadFirstPage() {
		lastHandId = 99999999;
		onMessage2(buildUrl(), ApiEndpoints.secondHandPublicUrl);
	}

	@Override
	public int getLayoutId() {
		return R.layout.sbyh_fragment;
	}

	private void initListeners() {
		rlTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity3(SecondHandActivity.class);
			}
		});

		// The adapter has to exist before loadFirstPage below, since onResponse calls
		// notifyDataSetChanged on it.
		adapter = new MiniParttimeAdapter(getActivity());
		mlistview.setAdapter(adapter);
		mlistview.setLoadMoreListener(new MyListView.LoadMoreListener() {
			@Override
			public void onLoadMore(int pos) {
				// Requests after the last page are skipped. The cursor is not advanced when a
				// short page arrives, so such a request would repeat the previous one exactly.
				if (hasMore)
					onMessage2(buildUrl(), ApiEndpoints.secondHandPublicUrl);
			}
		});
		initLoadingView();
		loadFirstPage();
	}

	private CustomViewPager1 viewPager;

	/**
	 * Android re-creates fragments through a public no-argument constructor. A fragment built this
	 * way has no pager, and initView then skips the pager registration.
	 */
	public SbyhFragment() {
	}

	/**
	 * Keeps the pager so initView can register this fragment's root view with it at position 0.
	 */
	@SuppressLint("ValidFragment")
	public SbyhFragment(CustomViewPager1 viewPager) {
		this.viewPager = viewPager;

	}

	@Override
	public void initView(View view) {
		// Views must be bound before initListeners, which attaches listeners and the adapter to
		// them.
		bindViews(view);
		if (viewPager != null)
			viewPager.setObjectForPosition(view, 0);
		initListeners();
	}

	/**
	 * Row adapter that reads the fragment's secondHandList directly, so its count and items follow
	 * that list's current contents.
	 */
	public class MiniParttimeAdapter extends BaseAdapter {

		private Context context;
		/**
		 * Holder of the row currently being bound; reassigned on every getView call.
		 */
		ViewHolder holder;
		/**
		 * Rebuilt on each image tap to carry all of the post's picture URLs to the pager.
		 */
		List<String> imageUrls;

		public MiniParttimeAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return secondHandList.size();
		}

		@Override
		public Object getItem(int position) {
			return secondHandList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A fresh row stores its holder as the tag and is scaled once, while a recycled row
			// reuses its holder. Every branch below must therefore overwrite whatever the row
			// showed before.
			if (convertView == null) {
				convertView = View.inflate(getActivity(),
						R.layout.activity_esxz_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
				AutoUtils.autoSize(convertView);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final SecondHandVo hand = secondHandList.get(position);
			// The tap handlers read the author from hand when tapped rather than copying the id
			// now.
			if (hand.getCuser() != null) {
				Glide.with(getActivity())
						.load(hand.getCuser().getLavatar()).dontAnimate()
						.into(holder.ivMnjzHead);
				holder.tvTitle.setText(hand.getCuser().getUserName() + "");

				holder.ivMnjzHead.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), UserDetailActivity.class);
						intent.putExtra("userId", hand.getCuser().getUserId());
						startActivity(intent);
					}
				});
				holder.tvTitle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), UserDetailActivity.class);
						intent.putExtra("userId", hand.getCuser().getUserId());
						startActivity(intent);
					}
				});

			} else {
				// Resets avatar, name and tap handlers so a recycled row that showed an author
				// does not keep that author's picture or link.
				Glide.clear(holder.ivMnjzHead);
				holder.ivMnjzHead.setImageResource(R.drawable.image_placeholder);
				holder.tvTitle.setText("");
				holder.ivMnjzHead.setOnClickListener(null);
				holder.tvTitle.setOnClickListener(null);
			}

			holder.tvTime.setText(FormatUtils
					.formatSmartTimeDefault(hand.getCreateTime()));
			holder.tvPrice.setText(hand.getPrice());

			// Slot 1 always shows the first picture, and slots 2 and 3 start hidden and are
			// revealed by count. With 2 pictures, slots 1 and 2 show. With 5, slots 1 to 3 show
			// and only the first three are loaded. With 1, slots 2 and 3 stay invisible but still
			// take up their space.
			if (hand.getLargePictures() != null && !hand.getLargePictures().isEmpty()) {
				holder.llImage.setVisibility(View.VISIBLE);
				/* 隐藏2，3图片 */
				holder.ivMnjz2.setVisibility(View.INVISIBLE);
				holder.ivMnjz3.setVisibility(View.INVISIBLE);
				/* 加载第一张图片 */
				Glide.with(getActivity())
						.load(hand.getLargePictures().get(0).getUrl()).override(180, 180)
						.placeholder(R.drawable.banner_image).dontAnimate()
						.error(R.drawable.banner_image).into(holder.ivMnjz1);

				// Each slot's tap opens the pager with every picture of the post, starting at that
				// slot's index. The URLs are read from secondHandList at tap time.
				holder.ivMnjz1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						imageUrls = new ArrayList<String>();
						imageUrls.clear();
						for (int i = 0; i < secondHandList.get(position)
								.getLargePictures().size(); i++)
							imageUrls.add(secondHandList.get(position)
									.getLargePictures().get(i).getUrl());
						Intent intent = new Intent(getActivity(),
								ImagePagerActivity.class);
						intent.putExtra("mArrayUri",
								(Serializable) imageUrls);
						intent.putExtra("mPagerPosition", 0);
						intent.putExtra("needEdit", false);
						startActivity(intent);
					}
				});

				// This branch runs only for exactly two pictures; the three-or-more branch below
				// loads slot 2 itself.
				if (hand.getLargePictures().size() == 2) {
					holder.ivMnjz2.setVisibility(View.VISIBLE);
					Glide.with(getActivity())
							.load(hand.getLargePictures().get(1).getUrl())
							.override(180, 180).placeholder(R.drawable.banner_image).dontAnimate()
							.error(R.drawable.banner_image).into(holder.ivMnjz2);
					holder.ivMnjz2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							imageUrls = new ArrayList<String>();
							imageUrls.clear();
							for (int i = 0; i < secondHandList.get(position)
									.getLargePictures().size(); i++)
								imageUrls.add(secondHandList.get(position)
										.getLargePictures().get(i).getUrl());
							Intent intent = new Intent(getActivity(),
									ImagePagerActivity.class);
							intent.putExtra("mArrayUri",
									(Serializable) imageUrls);
							intent.putExtra("mPagerPosition", 1);
							intent.putExtra("needEdit", false);
							startActivity(intent);
						}
					});
				}

				if (hand.getLargePictures().size() >= 3) {
					holder.ivMnjz3.setVisibility(View.VISIBLE);
					holder.ivMnjz2.setVisibility(View.VISIBLE);

					Glide.with(getActivity())
							.load(hand.getLargePictures().get(2).getUrl())
							.override(180, 180).placeholder(R.drawable.banner_image).dontAnimate()
							.error(R.drawable.banner_image).into(holder.ivMnjz3);
					Glide.with(getActivity())
							.load(hand.getLargePictures().get(1).getUrl())
							.override(180, 180).placeholder(R.drawable.banner_image).dontAnimate()
							.error(R.drawable.banner_image).into(holder.ivMnjz2);
					holder.ivMnjz3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							imageUrls = new ArrayList<String>();
							imageUrls.clear();
							for (int i = 0; i < secondHandList.get(position)
									.getLargePictures().size(); i++)
								imageUrls.add(secondHandList.get(position)
										.getLargePictures().get(i).getUrl());
							Intent intent = new Intent(getActivity(),
									ImagePagerActivity.class);
							intent.putExtra("mArrayUri",
									(Serializable) imageUrls);
							intent.putExtra("mPagerPosition", 2);
							intent.putExtra("needEdit", false);
							startActivity(intent);
						}
					});
					holder.ivMnjz2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							imageUrls = new ArrayList<String>();
							imageUrls.clear();
							for (int i = 0; i < secondHandList.get(position)
									.getLargePictures().size(); i++)
								imageUrls.add(secondHandList.get(position)
										.getLargePictures().get(i).getUrl());
							Intent intent = new Intent(getActivity(),
									ImagePagerActivity.class);
							intent.putExtra("mArrayUri",
									(Serializable) imageUrls);
							intent.putExtra("mPagerPosition", 1);
							intent.putExtra("needEdit", false);
							startActivity(intent);
						}
					});

				}
			} else
				holder.llImage.setVisibility(View.GONE);

			// The detail screen receives the whole post as a Serializable extra under "tweet", and
			// its result returns with request code 1311.
			holder.rlItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),
							SecondHandDetailActivity.class);
					intent.putExtra("tweet", (Serializable) secondHandList
							.get(position));
					startActivityForResult(intent, 1311);
				}
			});

			holder.tvContent.setText(hand.getContent());

			// Ownership compares the two user ids as strings. With no signed-in user or no author,
			// the else branch hides the delete control and removes its handler.
			if (session.getCurrentUser() != null && hand.getCuser() != null) {
				isOwner = (session.getCurrentUser().getUserId() + "").equals((hand
						.getCuser().getUserId() + ""));
				if (!isOwner)
					holder.delete.setVisibility(View.GONE);
				else
					holder.delete.setVisibility(View.VISIBLE);
				// The icon's word beside it shows and hides with it.
				((View) holder.delete.getParent()).setVisibility(holder.delete.getVisibility());
				// On confirm, the row leaves the list and the list refreshes before the delete
				// request is sent, so the screen does not wait on the server's reply.
				holder.delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DialogFactory.showConfirmDialog(getActivity(), "提示",
								"确认删除吗？",
								new DialogCallbacks.ConfirmListener() {
									@Override
									public void onConfirm() {
										secondHandList.remove(position);
										adapter.notifyDataSetChanged();
										RequestParams params = new RequestParams();
										params.put("handId", hand.getHandId()
												+ "");
										postRequest(
												ApiEndpoints.secondHandDeleteUrl,
												params,
												ApiEndpoints.secondHandDeleteUrl);
									}

									@Override
									public void onCancel() {

									}
								});
					}
				});
			} else {
				// Hiding the parent as well keeps the label next to the icon from showing alone.
				holder.delete.setVisibility(View.GONE);
				((View) holder.delete.getParent()).setVisibility(View.GONE);
				holder.delete.setOnClickListener(null);
			}
			return convertView;
		}

		class ViewHolder {
			@BindView(R.id.delete)
			ImageView delete;
			@BindView(R.id.iv_mnjz_1)
			ImageView ivMnjz1;
			@BindView(R.id.iv_mnjz_2)
			ImageView ivMnjz2;
			@BindView(R.id.iv_mnjz_3)
			ImageView ivMnjz3;
			@BindView(R.id.iv_mnjz_head)
			RoundedImageView ivMnjzHead;
			@BindView(R.id.ll_image)
			LinearLayout llImage;
			@BindView(R.id.rl_item)
			RelativeLayout rlItem;
			@BindView(R.id.tv_content)
			TextView tvContent;
			@BindView(R.id.tv_detail)
			TextView tvDetail;
			@BindView(R.id.tv_price)
			TextView tvPrice;
			@BindView(R.id.tv_time)
			TextView tvTime;
			@BindView(R.id.tv_title)
			TextView tvTitle;

			/**
			 * ButterKnife.bind fills the annotated fields through the generated holder binding
			 * class.
			 */
			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}

	}

	/**
	 * Sets the overlay's texts, images and buttons for each state. Retry restarts from the first
	 * page, so the reply replaces the rows loaded so far.
	 */
	private void initLoadingView() {
		lvLoading.setEmptyText("\u2265\ufe4f\u2264 , \u5565\u4e5f\u6728\u6709 !")
				.setEmptyImage(R.drawable.disk_file_no_data).setEmptyButtonVisible(false)
				.setErrorImage(R.drawable.ic_chat_empty)
				.setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,\u6211\u5bb6\u7a0b\u5e8f\u733f\u8dd1\u8def\u4e86 !")
				.setErrorButtonText("我错了!!!").setNoNetText("\u4f60\u6321\u7740\u4fe1\u53f7\u5566o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 \u4f60\u8d70")
				.setNoNetImage(R.drawable.ic_chat_empty).setNoNetButtonText("网弄好了，重试")
				.setLoadingImage(R.drawable.loading_animation).setLoadingText("加载中...")
				.setOnRetryListener(new XHLoadingView.OnRetryListener() {
					@Override
					public void onRetry() {
						loadFirstPage();
					}
				}).build();
	}

	/**
	 * Stores the result code and body under the request URL, clears the loading indicators and
	 * hides the overlay. Only replies for the list endpoint are processed further; replies for any
	 * other URL are only cached.
	 */
	@Override
	public void onResponse(int ref, JSONObject json, String url, int index,
			Object addArg) throws JSONException {

		localStore.put(url + "code", ref + "");
		localStore.put(url, json);

		dismissLoading();
		// The overlay is hidden first; the empty and no-net branches below show it again.
		showState("success");
		if (url.equals(ApiEndpoints.secondHandPublicUrl)) {
			if (ref == 0) {
				// 处理新数据
				if (lastHandId == 99999999)
					secondHandList.clear();
				List<SecondHandVo> list = JsonUtils.parseList(json,
						SecondHandVo.class);
				secondHandList.addAll(list);

				if (list.size() < 20) { // 不等于分页个数都认为最后一页
					hasMore = false;
				} else {
					hasMore = true;
					int previous = lastHandId;
					// Moves the cursor to the id of the last row now held, so the next request
					// continues after it. Example: a first page of 20 ending with id 812 sets
					// lastHandId to 812 and hasMore to true. A next page of 7 then appends those
					// rows, sets hasMore to false and leaves the cursor at 812.
					lastHandId = secondHandList.get(secondHandList.size() - 1)
							.getHandId();
				}
				// Ends the list's load-more indicator for both full and short pages.
				mlistview.onLoadComplete();
				adapter.notifyDataSetChanged();
				// Checked after the merge, so an empty reply to a later page keeps the rows
				// already shown.
				if (secondHandList.size() == 0) {
					showState("empty");
				}
			} else {
				// Failure replies whose message matches this text empty the list and show the
				// no-network overlay; all other failures go to the shared error handler.
				if (JsonUtils.getMessage(json).equals("网络请求失败")) {
					secondHandList.clear();
					adapter.notifyDataSetChanged();
					showState("nonet");
				} else
					handleResponseError(ref, json);

			}
		}
	}

}
