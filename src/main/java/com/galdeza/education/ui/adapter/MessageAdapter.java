/*
 * Fills message list rows from MyMessageItem data and tracks which positions the user has clicked,
 * so their red dot can be hidden. getView reuses a recycled row's MessageViewHolder through the
 * view tag, sets image, title, description and time, then shows the red dot only when the item's
 * status is not "1" and its position has not been marked. markClicked records a position and
 * redraws the whole list.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdeza.education.R;
import com.galdeza.education.model.MyMessageItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends ArrayListAdapter<MyMessageItem> {

    private Context context;
    /**
     * Stores indexes, not items, so a mark stays with the position if the data changes; a position
     * can be added twice, which contains() does not mind.
     */
    private List<Integer> clickedPositions;

    public MessageAdapter(Context context) {
        this.context = context;
        clickedPositions = new ArrayList<>();
    }

    public void markClicked(int position) {
        clickedPositions.add(position);
        notifyDataSetChanged();
    }

    public boolean isClicked(int position) {
        return clickedPositions.contains(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        MyMessageItem item = getItem(position);
        if (convertView == null) {
            holder = new MessageViewHolder();
            // Inflated with a null parent, so layout params on the XML root are not applied to the
            // row.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_message, null);
            convertView.setTag(holder);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.image);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.descView = (TextView) convertView.findViewById(R.id.desc);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.redPointView = convertView.findViewById(R.id.redPoint);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        // A null or empty icon becomes an empty string, so Uri.parse never receives null.
        holder.imageView.setImageURI(Uri.parse(TextUtils.isEmpty(item.getIcon()) ? "" : item.getIcon()));
        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getDescription());
        holder.timeView.setText(item.getTime());
        //根据是否是新纪录，是新记录则显示红点
        holder.redPointView.setVisibility(item.getStatus().equals("1") || clickedPositions.contains(position) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class MessageViewHolder {
        SimpleDraweeView imageView;
        TextView titleView;
        TextView descView;
        TextView timeView;
        View redPointView;
    }

    /**
     * True when every given item is already held, compared by equals(); an empty list gives true.
     */
    public boolean hasAll(List<MyMessageItem> list) {
        return getItems().containsAll(list);
    }
}
