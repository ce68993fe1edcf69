/*
 * Drives the home-screen feed: each RecyclerItem's type code picks a layout, a holder class and
 * the item subclass that holder binds. Codes 0 to 9, 11 and 51 each inflate a layout, and code 10
 * builds an EmptyRecyclerHolder. The bind switch repeats the same codes, casts holder and item to
 * their expected classes and calls each holder's own bind method, whose name differs per holder.
 * The liveMode flag is fixed when the adapter is constructed and goes only to the single,
 * two-column and vertical program holders. DetailAdapter extends this class and replaces both
 * holder methods.
 */
package com.galdeza.education.ui.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.recycler.item.BannerItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramSelectionItem;
import com.galdeza.education.ui.adapter.recycler.item.MarqueeListItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramListItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramArrayItem;
import com.galdeza.education.ui.adapter.recycler.item.TitleItem;
import com.galdeza.education.ui.adapter.recycler.item.CaptionItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramDetailItem;
import com.galdeza.education.ui.adapter.recycler.item.SearchChannelResultItem;
import com.galdeza.education.ui.adapter.recycler.item.ProfileItem;
import com.galdeza.education.ui.adapter.recycler.holder.HolderBanner;
import com.galdeza.education.ui.adapter.recycler.holder.HolderImage;
import com.galdeza.education.ui.adapter.recycler.holder.HolderInteraction;
import com.galdeza.education.ui.adapter.recycler.holder.HolderMarquee;
import com.galdeza.education.ui.adapter.recycler.holder.HolderProgramHorizontal;
import com.galdeza.education.ui.adapter.recycler.holder.HolderProgramLive;
import com.galdeza.education.ui.adapter.recycler.holder.HolderProgramNews;
import com.galdeza.education.ui.adapter.recycler.holder.HolderProgramSingle;
import com.galdeza.education.ui.adapter.recycler.holder.HolderProgramTwo;
import com.galdeza.education.ui.adapter.recycler.holder.HolderProgramVertical;
import com.galdeza.education.ui.adapter.recycler.holder.HolderSearch;
import com.galdeza.education.ui.adapter.recycler.holder.HolderTitle;
import com.galdeza.education.ui.adapter.recycler.holder.EmptyRecyclerHolder;
import com.galdeza.education.ui.base.BaseListAdapter;

/**
 * List rows are plain RecyclerItem objects whose subclass must agree with their type code.
 */
public class HomeAdapter extends BaseListAdapter<RecyclerItem> {
    /**
     * Live mode, passed on bind to the single, two-column and vertical program holders. It is
     * false unless set by the two-argument constructor.
     */
    private boolean liveMode = false;

    public HomeAdapter(Context context) {
        super(context);
    }

    /**
     * The only way to turn live mode on, since the field has no setter.
     */
    public HomeAdapter(Context context, boolean liveMode) {
        super(context);
        this.liveMode = liveMode;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type code is the view type. An item created with the no-argument RecyclerItem
        // constructor has code 0, which selects the search row.
        return getItem(position).getType();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Declared as plain ViewHolder so holders of unrelated classes can share this variable.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                View search = inflater.inflate(R.layout.layout_search, parent, false);
                holder = new HolderSearch(search);
                break;
            case 1:
                View banner = inflater.inflate(R.layout.recycler_item_banner, parent, false);
                holder = new HolderBanner(banner);
                break;
            case 2:
                View marquee = inflater.inflate(R.layout.recycler_item_marquee, parent, false);
                holder = new HolderMarquee(marquee);
                break;
            case 3:
                View title = inflater.inflate(R.layout.recycler_item_title, parent, false);
                holder = new HolderTitle(title);
                break;
            case 4:
                View program = inflater.inflate(R.layout.recycler_item_image, parent, false);
                holder = new HolderImage(program);
                break;
            case 5:
                View singleItem = inflater.inflate(R.layout.recycler_item_program_single, parent, false);
                holder = new HolderProgramSingle(singleItem);
                break;
            case 6:
                View twoItem = inflater.inflate(R.layout.recycler_item_program_two, parent, false);
                holder = new HolderProgramTwo(twoItem);
                break;
            // Code 51 is kept among the program layouts; switch order does not matter. It binds
            // the same ProgramArrayItem as code 6, but through a vertical layout.
            case 51:
                View verticalP = inflater.inflate(R.layout.recycler_item_program_vertical, parent, false);
                holder = new HolderProgramVertical(verticalP);
                break;
            case 7:
                View horizontalP = inflater.inflate(R.layout.recycler_item_program_horizontal, parent, false);
                holder = new HolderProgramHorizontal(horizontalP);
                break;
            case 8:
                View livesp = inflater.inflate(R.layout.recycler_item_program_live, parent, false);
                holder = new HolderProgramLive(livesp);
                break;
            case 9:
                View newsp = inflater.inflate(R.layout.recycler_item_program_news, parent, false);
                holder = new HolderProgramNews(newsp);
                break;
            case 10:
                holder = new EmptyRecyclerHolder(null);
                break;
            case 11:
                View hv = inflater.inflate(R.layout.recycler_item_interaction, parent, false);
                holder = new HolderInteraction(hv);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts the item to the subclass its code implies, so code 3 must carry a
        // ProfileItem and codes 6 and 51 a ProgramArrayItem. A mismatch throws ClassCastException.
        // Code 10 has no bind step.
        switch (getItemViewType(position)) {
            case 0:
                ((HolderSearch) holder).setData((SearchChannelResultItem) getItem(position));
                break;
            case 1:
                ((HolderBanner) holder).bindData((BannerItem) getItem(position));
                break;
            case 2:
                ((HolderMarquee) holder).showMarquee((MarqueeListItem) getItem(position));
                break;
            case 3:
                ((HolderTitle) holder).bind((ProfileItem) getItem(position));
                break;
            case 4:
                ((HolderImage) holder).bindData((ProgramItem) getItem(position)); //单图
                break;
            case 5:
                ((HolderProgramSingle) holder).showProgram((ProgramDetailItem) getItem(position), liveMode);
                break;
            case 6:
                ((HolderProgramTwo) holder).showPrograms((ProgramArrayItem) getItem(position), liveMode);
                break;
            case 7:
                ((HolderProgramHorizontal) holder).setItems((ProgramListItem) getItem(position));
                break;
            case 8:
                ((HolderProgramLive) holder).showLive((TitleItem) getItem(position));
                break;
            case 9:
                ((HolderProgramNews) holder).showNews((CaptionItem) getItem(position));
                break;
            case 11:
                ((HolderInteraction) holder).bindData((ProgramSelectionItem) getItem(position));
                break;
            case 51:
                ((HolderProgramVertical) holder).setDataLive((ProgramArrayItem) getItem(position), liveMode);
                break;

        }
    }

}
