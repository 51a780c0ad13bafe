/*
 * Serves as the game's main activity. When the class loads, it loads the cocos2djs native library.
 * On create, it registers itself as the ShopPlatformHelper listener, so shop calls reach the
 * Xiaomi methods it inherits. It also shows a toast when there is no network or when mobile data
 * is in use, stores the Wi‑Fi IPv4 address in a static field, and starts a service by action
 * inside its own package. On each resume it clears the notification with NOTIFICATION_ID. Static
 * getters return the stored address and the external storage path.
 */
package com.zaltano.glgs.mi;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.xiaomi.sdk.XiaomiSdkBaseActivity;

import org.cocos2dx.lib.ShopPlatformHelper;

public class guanlangaoshou extends XiaomiSdkBaseActivity {
    
    public static final int NOTIFICATION_ID = 10001;

    static{
            // The static block runs once, when the class loads, so the native library is present
            // before onCreate.
            System.loadLibrary("cocos2djs");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any shop call reaches ShopPlatformHelper. Its listener
        // field stays null until then.
        ShopPlatformHelper.setShopHelperListener(this);
        showNetWorkInfo();

        hostIpAddress = getHostIpAddress();
        
        Intent timeIntent = new Intent("com.zaltano.glgs.TIME_SERVICE");
        // Setting the package limits the intent to a service in this app.
        timeIntent.setPackage(getPackageName());
        startService(timeIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(NOTIFICATION_ID);
    }
    
        
    private boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
              }
        }
        return false;
    }
    
    private void showNetWorkInfo(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
              NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network means no connection. Wi‑Fi matches neither branch, so it shows
            // no toast.
            if(networkInfo == null){
                Toast.makeText(guanlangaoshou.this, R.string.network_not_connected, Toast.LENGTH_LONG).show();
            }else if(networkInfo.getType() ==ConnectivityManager.TYPE_MOBILE){
                Toast.makeText(guanlangaoshou.this, R.string.using_data_tips, Toast.LENGTH_LONG).show();
            }
        }
    }
    
    public String getHostIpAddress(){
        WifiManager wifiMgr = (WifiManager) getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return (ipAddress & 0xFF)+"."+
                ((ipAddress >>>= 8) & 0xFF)+"."+
                ((ipAddress >>>= 8) & 0xFF)+"."+
                (ipAddress >>> 8 & 0xFF);
    }
    
    static String hostIpAddress = "0.0.0.0";
    public static String getLocalIpAddress(){
        return hostIpAddress;
    }
    
    /**
     * Returns null when external storage is not mounted, so callers must check for null.
     */
    public static String getSDCardPath() {
        String sdcardPath = null;
        boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (mounted) {
            sdcardPath = Environment.getExternalStorageDirectory().getPath();
        }
        return sdcardPath;
    }
}
