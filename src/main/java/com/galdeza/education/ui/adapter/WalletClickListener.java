/*
 * Forwards a wallet row click to the adapter's listener with the position captured when this
 * listener was built.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

class WalletClickListener implements View.OnClickListener {

    final MyWalletAdapter adapter;
    final int position;

    WalletClickListener(MyWalletAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
