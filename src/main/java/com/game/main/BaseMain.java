/*
 * Hosts the game screen and hands purchases, the back-press exit and teardown to a PayVivo payment
 * object, which onCreate creates and initialises.
 */
package com.game.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class BaseMain extends Activity {
    /**
     * The back, destroy and lost-order methods read this field, so they depend on onCreate having
     * run first.
     */
    IPay pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pay = new PayVivo(this);
        pay.init();
    }

    @Override
    public void onBackPressed() {
        pay.exit(null);
    }

    @Override
    protected void onDestroy() {
        pay.onDestroy();
        super.onDestroy();
    }

    /**
     * Work meant for the GL thread runs on the UI thread here.
     */
    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }

    // 没有游戏脚本：提示补发的计费点名称
    public void payResultByLost(int id) {
        Toast.makeText(this, pay.pays.get(id).getName(), Toast.LENGTH_SHORT).show();
    }
}
