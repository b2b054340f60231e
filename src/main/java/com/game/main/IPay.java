/*
 * Base for a payment channel: a subclass supplies init, action (starting a purchase of a pay point
 * by id and reporting through ICall) and onDestroy. The parse method fills the shared pays table
 * from the pays.json asset, so the subclass and BaseMain can look up a pay point's price, name and
 * description by id.
 */
package com.game.main;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.zl.properties.ICall;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Scanner;

public abstract class IPay {
    // 计费点，按 id 存放
    public SparseArray<PayEntity> pays = new SparseArray<>();

    public abstract int getPayType();

    public abstract void init();

    public abstract void action(int id, ICall c);

    public abstract void onDestroy();

    /**
     * Empty by default, so a channel that does not override it ignores the back-press request from
     * BaseMain.
     */
    public void exit(ExitListener listener) {
    }

    // 读取 assets/pays.json 的计费点
    public void parse(Context context) {
        try (Scanner s = new Scanner(context.getAssets().open("pays.json"), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token, so the file is
            // parsed as a single JSON array.
            JSONArray list = new JSONArray(s.useDelimiter("\\A").next());
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                // A repeated id overwrites the earlier entry. A missing key throws, which stops
                // parsing but keeps the entries already added.
                pays.put(o.getInt("id"), new PayEntity(o.getInt("price"), o.getString("name"), o.getString("desc")));
            }
        } catch (Exception e) {
            // Any failure, including a missing asset, is only logged, which leaves pays partly or
            // wholly empty.
            Log.e("IPay", "pays.json", e);
        }
    }

    public interface ExitListener {
    }

    public static class PayEntity {
        private final int price;
        private final String name, desc;

        PayEntity(int price, String name, String desc) {
            this.price = price;
            this.name = name;
            this.desc = desc;
        }

        public int getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
