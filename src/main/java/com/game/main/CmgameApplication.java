/*
 * Starts the vivo game and ad SDKs after the parent application's own setup, with ad logging
 * turned off.
 */
package com.game.main;

import com.play.sdk.MySDK;
import com.play.util.PChannel;
import com.util.AppUtil;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zl.properties.MyApplication;

public class CmgameApplication extends MyApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        // Every process of the app creates its own Application, so processes other than the main
        // one stop here and skip SDK setup.
        if (!AppUtil.isMainProcess(this))
            return;

        //APP主进程初始化

        // 根据ROM特征进行sdk初始化
        if(RomUtil.check("VIVO")){
            VivoUnionSDK.initSdk(this, "", false);
        }

        //  请在应用启动时在主进程初始化SDK
        VivoAdManager.getInstance().init(this, MySDK.getIdModel(PChannel.TAG_VIVO).getAppid());
        VOpenLog.setEnableLog(false);

    }
}
