/*
 * Builds a two-tab pager in onViewCreated: the adapter gets this fragment, the child fragment
 * manager and one RecordTab per type, and setupWithViewPager makes the tabs follow the pager.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLayoutFragment;

import java.util.Arrays;

/**
 * 使用记录: one tab per order type (single videos, VIP packages), each page a UsageRecordFragment
 * of that type's orders. VipFragment opens it over the VIP page in R.id.foreground.
 */
public class UserUsageRecordFragment extends BaseLayoutFragment {

    public static UserUsageRecordFragment newInstance() {
        return new UserUsageRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usage_record;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        TabLayout tabs = (TabLayout) view.findViewById(R.id.tab_layout);
        // The child fragment manager is used because the pages live inside this fragment and go
        // with it when it is removed. Tab order follows the list: single first, then package.
        pager.setAdapter(new UserUsageRecordPagerAdapter(this, getChildFragmentManager(),
                Arrays.asList(new RecordTab("单片", "single"), new RecordTab("会员", "package"))));
        tabs.setupWithViewPager(pager);
    }

    /**
     * A tab's title and the order type (getOrderByType's type) its page lists.
     */
    public static class RecordTab {
        /**
         * Title and code are fixed at construction; the code is the type string, here "single" or
         * "package".
         */
        private final String title;
        private final String code;

        public RecordTab(String title, String code) {
            this.title = title;
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }
    }
}
