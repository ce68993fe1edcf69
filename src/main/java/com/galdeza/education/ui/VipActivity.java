/*
 * Shows VIP information for a product. onCreate puts a VipFragment built from the intent extras
 * into the container. onBackStackChanged keeps the title in step with what is shown: the usage
 * record label while a UserUsageRecordFragment is in the foreground slot, and the VipFragment's
 * own title once the back stack is empty.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.UserUsageRecordFragment;
import com.galdeza.education.ui.fragment.VipFragment;

/**
 * VIP信息展示界面
 *
 */
public class VipActivity extends BaseActivity2 {

	private String title;// 标题
    private String productId;// 商品id
	private boolean isVip;// 是否VIP

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveshow_vip);
		// Extras are read only when "prdid" is present; otherwise VipFragment receives null
		// product id and title and isVip false.
		if (getIntent().hasExtra("prdid")) {
            title = getIntent().getStringExtra("title");
            productId = getIntent().getStringExtra("prdid");
			isVip = getIntent().getBooleanExtra("vip", false);
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.container, VipFragment.newInstance(
				R.id.foreground, productId, isVip, title)).commit();
	}


	@Override
	public void onBackStackChanged() {
		// fragmentManager comes from the base class; a foreground fragment of any other type
		// leaves the title unchanged.
		if (fragmentManager.getBackStackEntryCount() > 0) {
			Fragment fg = getSupportFragmentManager().findFragmentById(R.id.foreground);
			if ((fg == null || !(fg instanceof VipFragment))
					&& fg != null && fg instanceof UserUsageRecordFragment) {
				setTitleText("使用记录");
			}
		} else {
			VipFragment fg = (VipFragment) getSupportFragmentManager().findFragmentById(R.id.container);
			setTitleText(fg.getTitleText());
		}
	}

}
