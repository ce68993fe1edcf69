package com.galdeza.education.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.dao.NotificationMessage;
import com.galdeza.education.dao.NotificationMessageDao;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.widget.SlideCutListView;
import com.galdeza.education.util.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The stored notification messages, newest first. A row opens its program and turns visited; a
 * row slid aside is deleted; the footer clears them all after asking. The list has a header, so
 * message i sits at list position i + 1.
 */
public class NotificationActivity extends BaseActivity2 {

    @Bind(R.id.notification_list)
    SlideCutListView mListView;
    @Bind(R.id.empty_text_null)
    TextView empty_text_null;

    GreenDaoHelper daoSession;
    List<NotificationMessage> messages;
    BaseAdapter adapter;
    Dialog clearDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        setCustomTitle("通知列表");
        daoSession = GreenDaoHelper.getInstance(this);
        messages = daoSession.getNotificationMessageDao().queryBuilder().orderDesc(NotificationMessageDao.Properties.CreateDate).list();
        empty_text_null.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);

        LayoutInflater inflater = LayoutInflater.from(this);
        mListView.addHeaderView(inflater.inflate(R.layout.header_notification, mListView, false), null, false);
        View footer = inflater.inflate(R.layout.footer_notification, mListView, false);
        footer.setOnClickListener(new ClearClickListener());
        mListView.addFooterView(footer, null, false);
        adapter = new NotificationAdapter();
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new NotificationItemClickListener(this));
        mListView.setRemoveListener(new NotificationSlideDeleteListener(this));
    }

    void showClearDialog() {
        clearDialog = DialogHelper.showRegisterDialog(this, "取消", "清空", "确定清空全部通知吗？",
                new NotificationClearDialogListener(this));
    }

    class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showClearDialog();
        }
    }

    /**
     * Rows of the messages list as it stands in the activity; visited ones are greyed.
     */
    class NotificationAdapter extends BaseAdapter {
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(NotificationActivity.this).inflate(R.layout.list_item_notification, parent, false);
            }
            NotificationMessage message = messages.get(position);
            TextView title = (TextView) convertView.findViewById(R.id.title);
            title.setText(message.getTitle());
            title.setTextColor(Boolean.TRUE.equals(message.getIsVisited()) ? Color.GRAY : Color.BLACK);
            ((TextView) convertView.findViewById(R.id.content)).setText(message.getContent());
            ((TextView) convertView.findViewById(R.id.time)).setText(
                    message.getCreateDate() == null ? "" : format.format(message.getCreateDate()));
            return convertView;
        }
    }
}
