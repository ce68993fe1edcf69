/*
 * Shows a swiping banner strip in a list, with a title that follows the page on screen. bindData
 * installs a BannerPagerAdapter over the item's banners, subscribes to page changes and registers
 * the holder as the item's refresh listener, so each refresh call moves the strip one page ahead.
 * With two or more banners the adapter reports a huge page count and maps every position back with
 * position modulo size, which lets the strip wrap round in both directions. One banner gives a
 * single page and an empty list gives no pages.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.Banner;
import com.galdeza.education.ui.adapter.recycler.item.BannerItem;
import com.galdeza.education.ui.adapter.recycler.item.Refreshable;
import com.galdeza.education.ui.base.ListPagerAdapter;
import com.galdeza.education.util.ScreenUtil;
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 列表BannerHolder
 */
public class HolderBanner extends BaseRecyclerHolder<BannerItem> implements ViewPager.OnPageChangeListener, Refreshable {
    private final int pageCount = 1;
    @Bind(R.id.viewpager) protected ViewPager viewpager;
    @Bind(R.id.indicator) protected LinearLayout indicator;
    @Bind(R.id.title) protected TextView title;
    private BannerPagerAdapter pagerAdapter;
    List<Banner> banners;

    public HolderBanner(View itemView) {
        super(itemView);
        // Sizes the row from the screen width in the constructor, before any data arrives, using
        // the inherited context.
        adjustLayoutSize(itemView);
    }

    @Override
    public void bindData(BannerItem data) {
        data.setRefreshListener(this);
        // A new adapter is built on every bind, and banners is set from the same list that
        // onPageSelected indexes into.
        viewpager.setAdapter(pagerAdapter = new BannerPagerAdapter(data.getBanners()));
        banners = data.getBanners();
        viewpager.addOnPageChangeListener(this);
        // 设置当前页面
        if (data.getBanners().size() > 1) {
            // Starts near the middle of the huge count and on a multiple of the size, so the first
            // banner shows and the user can still swipe back. With 3 banners: 500 - 500 % 3 = 500
            // - 2 = 498, and 498 % 3 = 0.
            viewpager.setCurrentItem(500 - 500 % data.getBanners().size());
        } else if (data.getBanners().size() == 1) {
            // A single page never fires a selection change, so its title is set directly here.
            title.setText(data.getBanners().get(0).getTitle());
        }
    }

    /**
     * 调整布局,根据比例
     */
    private void adjustLayoutSize(View itemView) {
        int width = ScreenUtil.getScreenWidth(context);
        itemView.getLayoutParams().width = width;
        // Half the screen width; for example, a 1080 px wide screen gives a 540 px tall row, and
        // the int cast drops the fraction for odd widths.
        itemView.getLayoutParams().height = (int) (width * 0.5);
    }

    // ViewPager.OnPageChangeListener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is a pager index, not a list index; with 3 banners, page 499 shows
        // banners.get(1).
        title.setText(banners.get(position % banners.size()).getTitle());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 翻到下一页
     */
    @Override
    public void refresh() {
        if (viewpager.getCurrentItem() < pagerAdapter.getCount()) {
            viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
        }
    }

    //<editor-fold desc="BannerPagerAdapter">
    class BannerPagerAdapter extends ListPagerAdapter<Banner> {
        final HolderBanner holder = HolderBanner.this;

        public BannerPagerAdapter(List<Banner> data) {
            super(data);
        }

        @Override
        public int getCount() {
            // Returning Integer.MAX_VALUE lets the pager scroll practically without end, and
            // createPageView folds each position back onto the list.
            if (items != null && items.size() > 1) {
                return Integer.MAX_VALUE;
            } else if (items != null && items.size() == 1) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public View createPageView(final ViewGroup container, int position) {
            // Works in both modes: with one banner the position is 0, and with 5 banners position
            // 502 gives index 2.
            final int index = position % items.size();
            final Banner data = items.get(index);
            SimpleDraweeView imageView = new SimpleDraweeView(context);
            // The load-fail drawable is set both as the failure image and as the background, so it
            // shows on failure and also behind the image.
            imageView.getHierarchy().setFailureImage(R.drawable.list_item_image_load_fail);// 加载失败背景图片
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setBackgroundResource(R.drawable.list_item_image_load_fail);// 加载失败背景图片
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageURI(Uri.parse(TextUtils.isEmpty(data.getImg()) ? "" : data.getImg()));// 加载图片
            VipLabelUtils.setLabel(data.getVipFlag(), data.getType(), imageView);//设置VIP专属
            // The listener gets the list index, not the pager position, together with the
            // container.
            imageView.setOnClickListener(new BannerItemClickListener(this, container, index));
            return imageView;
        }

    }
    //</editor-fold>

}
