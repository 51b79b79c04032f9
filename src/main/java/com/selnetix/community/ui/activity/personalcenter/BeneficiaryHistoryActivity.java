/*
 * Lists the user's past transfer recipients and lets the user pick one to return to the calling
 * screen. initData sets the layout, attaches the adapter over the shared beneficiaries list, and
 * then starts the history request. onResponse fills that same list from the response and tells the
 * adapter to redraw. Tapping a row returns the row's phone number under EXTRA_PHONE_NUMBER with
 * RESULT_CODE and closes the screen; the back container closes it without setting a result.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.BeneficiaryHistory;
import com.selnetix.community.ui.base.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BeneficiaryHistoryActivity extends BaseActivity {

  public static final int REQUEST_CODE = 1000;
  /**
   * Result code that a row click sets. Callers should check for it before they read
   * EXTRA_PHONE_NUMBER from the returned intent.
   */
  public static final int RESULT_CODE = 1001;
  public static final String EXTRA_PHONE_NUMBER = "ARG_PHONE_NUMBER";
  @BindView(R.id.list)
  RecyclerView list;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  /**
   * The adapter reads this list directly. It is refilled in place rather than replaced, so the
   * adapter always sees the current contents.
   */
  List<BeneficiaryHistory> beneficiaries = new ArrayList<>();
  BeneficiaryHistoryAdapter adapter;

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    setContentView(R.layout.activity_beneficiary_history);
    tvTitle.setText(getString(R.string.history_beneficiary));
    // The adapter is created and attached before the request starts, so onResponse always has an
    // adapter to notify.
    adapter = new BeneficiaryHistoryAdapter();
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);
    list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    // onResponse recognizes this reply by comparing its requestUrl to the same endpoint constant.
    onMessage2(ApiEndpoints.userHisTransferUrl, ApiEndpoints.userHisTransferUrl);
  }

  @OnClick(R.id.left_LL)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.left_LL:
        finish();
        break;
    }
  }

  @Override
  public void onResponse(int ret, JSONObject response, String requestUrl, int count, Object extra) throws JSONException {
    // Replies for other URLs are ignored. A nonzero ret leaves the current list and display
    // unchanged.
    if (ApiEndpoints.userHisTransferUrl.equals(requestUrl)) {
      if (0 == ret) {
        String js = response.optString("data");
        // The anonymous TypeToken subclass keeps the generic List<BeneficiaryHistory> type, so
        // Gson builds BeneficiaryHistory objects rather than untyped maps.
        Type listType = new TypeToken<List<BeneficiaryHistory>>() {
        }.getType();
        List<BeneficiaryHistory> list = new Gson().fromJson(js, listType);
        // Clearing before addAll replaces the previous contents. For example, three old entries
        // plus a two-entry reply leave two entries, not five.
        beneficiaries.clear();
        beneficiaries.addAll(list);
        adapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * An inner class, so it can read the activity's beneficiaries list and use the activity as its
   * context. Its item count always equals the list size.
   */
  public class BeneficiaryHistoryAdapter extends RecyclerView.Adapter<BeneficiaryHistoryAdapter.BeneficiaryHistoryViewHolder> {

    @Override
    public BeneficiaryHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BeneficiaryHistoryViewHolder holder, int position) {
      bindItem(holder, position);
    }

    public BeneficiaryHistoryViewHolder newViewHolder(ViewGroup parent, int viewType) {
      // Passing false with the parent gives the row correct layout params but leaves attaching it
      // to the RecyclerView.
      View itemView = LayoutInflater.from(BeneficiaryHistoryActivity.this).inflate(R.layout.view_beneficiary_item, parent, false);
      return new BeneficiaryHistoryViewHolder(itemView);
    }

    public void bindItem(BeneficiaryHistoryViewHolder holder, int position) {
      holder.bind(beneficiaries.get(position));
    }

    @Override
    public int getItemCount() {
      return beneficiaries.size();
    }

    public class BeneficiaryHistoryViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.userName)
      TextView userName;
      @BindView(R.id.phoneNumber)
      TextView phoneNumber;

      BeneficiaryHistoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }

      /**
       * The listener is set on each bind because holders are reused for other positions. Each new
       * listener captures the item now shown, so a tap returns that row's phone.
       */
      public void bind(final BeneficiaryHistory item) {
        userName.setText(item.userName);
        phoneNumber.setText(item.phone);
        itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent data = new Intent();
            data.putExtra(EXTRA_PHONE_NUMBER, item.phone);
            // The result is set before finish, so the caller receives it when this screen closes.
            setResult(RESULT_CODE, data);
            finish();
          }
        });
      }
    }
  }
}
