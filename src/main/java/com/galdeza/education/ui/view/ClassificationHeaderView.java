/*
 * loadCategories stores a preselected category name and item id and, when its flag is true,
 * requests the categories through ApiClient with this view as the Retrofit callback. showPage
 * rebuilds the layout as a divider followed by one row per category, each with its own adapter and
 * preselected position. At the same time it builds items, which holds one chosen item per category
 * tagged with the category name; the events carry this list. Taps on an item go to
 * ClassificationItemClickListener, which receives the adapter and the item's position.
 */
package com.galdeza.education.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.ClassificationHeader;
import com.galdeza.education.model.ClassificationHeaderItem;
import com.galdeza.education.model.ClassificationHeaderPage;
import com.galdeza.education.model.eventbus.EventClassificationRefresh;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A vertical stack of category rows, each a horizontal RecyclerView of items. The chosen item per
 * category is reported through EventClassificationRefresh: LOAD_BEGIN before the request,
 * LOAD_SUCCESS on success, LOAD_NO_DATA for a bad page, LOAD_FAIL on network failure.
 */
public class ClassificationHeaderView extends LinearLayout implements Callback<ClassificationHeaderPage> {
    private final int itemHeight = 44;
    private final int itemMinWidth = 50;
    /**
     * Preselection from the latest loadCategories call. showPage matches it by exact equality of
     * the category name and the item id.
     */
    private String selectedCategoryName;
    private String selectedItemId;
    /**
     * One chosen item per category, in category order. A successful page assigns a fresh list, so
     * a list already posted in an event is not changed by later loads.
     */
    List<ClassificationHeaderItem> items = new ArrayList<>();
    private Context context;

    class MyRecyclerViewAdapter extends BaseListAdapter<ClassificationHeaderItem> {
        String categoryName;
        int categoryIndex = -1;
        /**
         * The position drawn as checked; every other position is drawn as unchecked.
         */
        int selectedIndex = 0;
        final ClassificationHeaderView headerView = ClassificationHeaderView.this;

        class MyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.classification_header_item)
            CheckBox classificationHeaderItem;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public MyRecyclerViewAdapter(Context context, int categoryIndex, String categoryName, int selectedIndex) {
            super(context);
            this.categoryIndex = categoryIndex;
            this.categoryName = categoryName;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.classification_header_item, null);
            // Rows are 44dp tall with a 50dp minimum width and 20dp of left padding.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dip2px(this.context, itemHeight)));
            view.setMinimumWidth(CommonUtils.dip2px(this.context, itemMinWidth));
            view.setPadding(CommonUtils.dip2px(this.context, 20.0f), 0, 0, 0);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            // Each bind sets the checked state explicitly, because a recycled holder still has the
            // state of its previous position.
            if (position != this.selectedIndex) {
                myViewHolder.classificationHeaderItem.setChecked(false);
            } else {
                myViewHolder.classificationHeaderItem.setChecked(true);
            }
            myViewHolder.classificationHeaderItem.setText(this.items.get(position).getTitle());
            // Each bind attaches a new listener holding this adapter and the current position,
            // replacing the one a recycled holder carried.
            myViewHolder.classificationHeaderItem.setOnClickListener(new ClassificationItemClickListener(this, position));
        }
    }

    public ClassificationHeaderView(Context context) {
        this(context, null);
    }

    public ClassificationHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassificationHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        setOrientation(VERTICAL);
    }

    public void loadCategories(String path, boolean isLoadming, String selectedCategoryName, String selectedItemId) {
        this.selectedCategoryName = selectedCategoryName;
        this.selectedItemId = selectedItemId;
        // When isLoadming is false, only the preselection is stored: no event is posted and no
        // request is sent.
        if (isLoadming) {
            EventBus.getDefault().post(new EventClassificationRefresh(EventClassificationRefresh.LOAD_BEGIN, null));
            // The reply arrives in success or failure below, and both end by posting an event.
            ApiClient.getInstance().requestCategories(path, AppConstants.CLASSIFICATION_PATH, this);
        }
    }

    private View buildHeaderRow(int index, ClassificationHeader header, int selectedIndex) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item_classification_header, null);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(this.context, index, header.getName(), selectedIndex);
        adapter.replaceItems(header.getCatItem());
        mRecyclerView.setAdapter(adapter);
        // Scrolls the horizontal row so the preselected item is visible.
        mRecyclerView.scrollToPosition(selectedIndex);
        return view;
    }

    public void showPage(ClassificationHeaderPage page, Response response) {
        // A null page or any code other than "0" leaves the current rows in place and reports
        // LOAD_NO_DATA with the existing items list.
        if (page == null || !page.getErrorCode().equals("0")) {
            EventBus.getDefault().post(new EventClassificationRefresh(EventClassificationRefresh.LOAD_NO_DATA, this.items));
            return;
        }
        // Old rows are removed only after the page has passed the check above.
        removeAllViews();
        this.items = new ArrayList<>();
        addView(LayoutInflater.from(this.context).inflate(R.layout.divider_head_line, null));
        List<ClassificationHeader> categoryList = page.getCategory();
        // With a null category list, the layout keeps only the divider and no event is posted.
        if (categoryList != null) {
            int i = 0;
            while (i < categoryList.size()) {
                int selectedIndex = 0;
                // The default choice is each category's first item at position 0. Every category
                // needs at least one item, or get(0) throws.
                ClassificationHeaderItem classificationHeaderItem = page.getCategory().get(i).getCatItem().get(0);
                // Preselection applies only to the category whose name matches, and only when both
                // stored values are non-empty. Example: category "Grade" with id "g3" at position
                // 2 gives selectedIndex 2. If no id matches, the first item stays selected.
                if (!TextUtils.isEmpty(this.selectedCategoryName) && categoryList.get(i).getName().equals(this.selectedCategoryName) && !TextUtils.isEmpty(this.selectedItemId)) {
                    for (int j = 0; j < categoryList.get(i).getCatItem().size(); j++) {
                        if (categoryList.get(i).getCatItem().get(j).getId().equals(this.selectedItemId)) {
                            classificationHeaderItem = page.getCategory().get(i).getCatItem().get(j);
                            selectedIndex = j;
                            break;
                        }
                    }
                }
                addView(buildHeaderRow(i, categoryList.get(i), selectedIndex));
                // Tags the chosen item with its category's name, so each entry in items identifies
                // its category.
                classificationHeaderItem.setName(categoryList.get(i).getName());
                this.items.add(classificationHeaderItem);
                i++;
            }
            // Posted once, after every row is built, with the complete chosen-item list.
            EventBus.getDefault().post(new EventClassificationRefresh(EventClassificationRefresh.LOAD_SUCCESS, this.items));
        }
    }

    @Override
    public void success(ClassificationHeaderPage classificationHeaderPage, Response response) {
        showPage(classificationHeaderPage, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // A failure keeps the current rows and sends the existing items list, which is empty
        // before the first successful page.
        EventBus.getDefault().post(new EventClassificationRefresh(EventClassificationRefresh.LOAD_FAIL, this.items));
    }
}
