package com.selnetix.community.ui.activity.service.miniparttime;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.activity.service.secondhand.SecondHandTypeActivity;

/**
 * Part-time category picker: the second-hand picker over the part-time categories. A tapped row
 * returns RESULT_OK with "type" and "name".
 */
public class MiniPartTimeTypeActivity extends SecondHandTypeActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_mini_part_time_type;
    }

    @Override
    protected String categoryUrl() {
        return ApiEndpoints.secondHandClassesCategory2Url;
    }
}
