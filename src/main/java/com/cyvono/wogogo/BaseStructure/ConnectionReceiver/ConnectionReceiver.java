/*
 * Reacts to a broadcast by reading the active network from ConnectivityManager. It shows a short
 * no-connection toast when there is no active network or that network is not connected; a
 * connected network shows nothing.
 */
package com.cyvono.wogogo.BaseStructure.ConnectionReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.cyvono.wogogo.R;

/**
 * Shows a toast when the connection is lost.
 */
public class ConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, R.string.common_no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
