/*
 * Sets up the Xiaomi game SDK once per process, with the app id, app key and landscape
 * orientation. Application.onCreate runs before any activity starts, so MiCommplatform is
 * initialized before XiaomiSdkBaseActivity uses it.
 */
package com.zaltano.glgs.mi;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

public class BlyxApplication extends Application {
    @Override  
    public void onCreate() {  
        super.onCreate();  
  
        //获取MiAppInfo实例，并填充内容  
        MiAppInfo appInfo = new MiAppInfo();  
        appInfo.setAppId("YOUR_APP_ID");//设置official_app_id  
        appInfo.setAppKey("YOUR_APP_KEY");//设置 official_app_key  
        appInfo.setOrientation(ScreenOrientation.horizontal);  
        //调用MiCommplatform的初始化函数  
        MiCommplatform.Init( this, appInfo);  
    }  
}
