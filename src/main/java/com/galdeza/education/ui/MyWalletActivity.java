package com.galdeza.education.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.ui.adapter.MyWalletAdapter;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.ApiUrlBuilder;

/**
 * 我的钱包: the backend's wallet entries (coins, then red packets) with their balances. Each opens
 * its detail screen for the user in the "uid" extra. The entries are loaded again on each resume,
 * so a balance changed on a detail screen shows on return.
 */
public class MyWalletActivity extends BaseActivity2 implements MyWalletAdapter.OnWalletItemClickListener {

    MyWalletAdapter walletAdapter;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        setCustomTitle("我的钱包");
        uid = getIntent().getIntExtra("uid", 0);
        walletAdapter = new MyWalletAdapter(this);
        walletAdapter.setListener(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(walletAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        ApiClient.getUserApi().getWallet("003_011", ApiUrlBuilder.buildUserParams(uid), new MyWalletCallback(this));
    }

    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(this, MyChinaCoinActivity.class).putExtra("uid", uid));
                break;
            case 1:
                startActivity(new Intent(this, MyRedPacketActivity.class).putExtra("uid", uid));
                break;
        }
    }
}
