/*
 * Runs vivo payments for the game through the vivo union SDK. init registers the account callback
 * and starts login, then registers a handler for orders the SDK reports outside a purchase flow.
 * action throttles taps, saves the product id and starts payV2 with a signed order built from the
 * pays table. A successful or later-confirmed order ends in sendCompleteOrderNotification, which
 * acknowledges it to the SDK and credits it to the latest ICall. With no ICall it credits the
 * saved id on the game thread instead. accountOpenId is filled by login and read when each order
 * is built, so payments made before login succeeds carry an empty value.
 */
package com.game.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.play.sdk.MySDK;
import com.play.util.PChannel;
import com.play.util.Utils;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoQueryOrderInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zl.properties.ICall;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one ICall at a time: each action replaces myCall, so a result that arrives later goes to
 * whichever caller acted last.
 */
public class PayVivo  extends IPay {
    Activity mContext;
    private ICall myCall;
    private int code = 0;
    /**
     * Epoch milliseconds of the last accepted action; it starts at 0, so the first tap always
     * passes the one-second check.
     */
    private long lastClickTime = 0L;
    // 应用的id, 由官网分配
    public static final String appId = "";
    // 用户签名使用的密钥信息，由官网分配
    public static final String signKey = "";
    public static final String store_id = "";

    private VivoPayInfo mVivoPayInfo;


    /**
     * Notified once login ends either way: both the success and the cancel callbacks call Login.
     */
    onLoginliston onLoginliston;
    public void setOnLoginliston(onLoginliston _onLoginliston) {
        onLoginliston=_onLoginliston;
    }

   public interface onLoginliston
    {
        public void Login();

    }

    String TAG ="PayVivo";
    public PayVivo(Activity act) {
        mContext = act;
    }

    /**
     * Open id from the last successful login, passed as the ext uid of each order; it stays empty
     * until login succeeds.
     */
    private String accountOpenId="";


    @Override
    public int getPayType() {
        return 4;
    }

    @Override
    public void init() {
        super.parse(mContext);

        setLogin();
        setOrderResultEvent();

    }

    @Override
    public void exit(ExitListener listener) {
        super.exit(listener);

        // Finishes the activity only on exit confirmation; cancelling leaves the game running.
        VivoUnionSDK.exit(mContext,new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                mContext.finish();
            }

            @Override
            public void onExitCancel() {

            }
        });

    }

    @Override
    public void onDestroy() {

    }

    public void setJump(){


        VivoUnionSDK.jumpTo(VivoConstants.JumpType.FORUM);
    }

    private void setLogin(){
        // 登录功能为可选功能，如果游戏有自己的账号体系，无需进行在此地方直接调用登录操作。
        VivoUnionSDK.registerAccountCallback(mContext, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String accountInfo, String openId, String token) {
                // token用于游戏业务服务器与vivo游戏服务器后台进行通信使用，游戏接入层需要将这个数据传入到游戏业务服务器
                Toast.makeText(mContext, mContext.getString(Utils.getStringId(mContext,"vivo_login_sussce")),
                        Toast.LENGTH_SHORT).show();
                accountOpenId=openId;

                if(onLoginliston!=null)onLoginliston.Login();
            }

            @Override
            public void onVivoAccountLoginCancel() {
                Toast.makeText(mContext, mContext.getString(Utils.getStringId(mContext,"vivo_login_cancel")),
                        Toast.LENGTH_SHORT).show();
                if(onLoginliston!=null)onLoginliston.Login();
            }

            @Override
            public void onVivoAccountLogout(int errorCode) {

            }
        });
        // Login starts only after the account callback is registered above, so its result reaches
        // that callback.
        VivoUnionSDK.login(mContext);



    }

    @Override
    public void action(final int id, ICall c) {
        myCall=c;
        // Example: a tap 600 ms after an accepted one is dropped without updating lastClickTime,
        // so a tap at 1100 ms passes; myCall has already been replaced even for dropped taps.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            // 1秒内点击无效
            Log.d(TAG, "click too fast , return");
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // Saved so an order completed with no ICall can still be credited through payResultByLost.
        MySDK.getSDK().put(mContext,"pay_actioncode",id);
        setPay(id);

    }


    public void setPay(int payID){


        // err 0 means paid and is acknowledged at once; -100 leaves the outcome unknown, so the
        // order is queried with type 0; -1 is only logged; any other code shows an error toast and
        // reports failure with the code as a string.
        VivoUnionSDK.payV2(mContext,createPayInfo(payID), new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int err, final OrderResultInfo orderResultInfo) {
                if (err == 0) {
                    sendCompleteOrderNotification(orderResultInfo);
                }else if (err == -1) {
                    Log.e(TAG,"");
                } else if (err == -100) {
                    // 查询支付是否成功
                    Log.e(TAG,"");
                    checkPayResult(orderResultInfo,0);
                } else {
                    Toast.makeText(mContext, mContext.getString(Utils.getStringId(mContext,"vivo_pay_error")),
                            Toast.LENGTH_SHORT).show();
                    // The price comes back as a string in fen and is parsed to an int for the
                    // callback.
                    if(myCall!=null) myCall.call(mContext,false,err+"",Integer.parseInt(orderResultInfo.getProductPrice()),"",orderResultInfo.getCpOrderNumber(),orderResultInfo.getTransNo(),orderResultInfo.toString());
                }
            }
        });



    }
    /**
     * Returns null when id has no entry in pays; otherwise the order number is "Order" plus the
     * current time in milliseconds, which differs per order.
     */
    private VivoPayInfo createPayInfo(int id){
        VivoPayInfo vivoPayInfo = null;

        PayEntity pay=pays.get(id);
        if(pay!=null){
            long time= Calendar.getInstance().getTime().getTime();
            String order="Order"+time;
            Map<String, String> map = new HashMap<>();
            map.put("appId",appId);//        appId	String	是	开发者的应用编号，可在开发者网站查看
            map.put("cpOrderNumber",order);//       cpOrderNumber	String	是	游戏开发商自定义的订单号,每次不同；
            map.put("orderAmount",pay.getPrice()+"");//       orderAmount	String	是	单位分
            map.put("productDesc",pay.getDesc());//       productDesc	String	是	根据实际传值为准；
            map.put("productName",pay.getName());//       productName	String	是
            // The signature covers the same five fields given to the builder below, so a field
            // changed in one place must change in the other.
            String vivo_sign = VivoSignUtils.getVivoSign(map, signKey);


            vivoPayInfo = new VivoPayInfo.Builder()
                    .setAppId(appId) //vivo 应用ID
                    .setCpOrderNo(order)
                    .setOrderAmount(pay.getPrice()+"")
                    .setProductDesc(pay.getDesc())
                    .setProductName(pay.getName())
                    .setVivoSignature(vivo_sign)
                    .setExtUid(accountOpenId)
                    .build();
        }
        return vivoPayInfo;
    }





    /**
     * Orders reported here are rechecked with type 1, which asks the user before the order is
     * completed.
     */
    public void setOrderResultEvent() {
        VivoUnionSDK.registerOrderResultEventHandler(new OrderResultEventHandler() {
            @Override
            public void process(OrderResultInfo orderResultInfo) {
                Log.e(TAG,"" + orderResultInfo);
                if(orderResultInfo!=null)
                    checkPayResult(orderResultInfo,1);
            }
        });
    }



    /**
     * 查询支付结果，基于游戏cpOrderNumber
     */
    public void checkPayResult(OrderResultInfo order, final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);//       appId	String	是	开发者的应用编号，可在开发者网站查看；
        map.put("", MySDK.getIdModel(PChannel.TAG_VIVO).getAppid());//       品牌游戏开发商id；
        map.put("cpOrderNumber", order.getCpOrderNumber());//      cpOrderNumber	String	是	游戏开发商自定义的订单号,每次不同；
        map.put("orderNumber", order.getTransNo());
        map.put("orderAmount", order.getProductPrice());//       orderAmount	String	是	单位分；
        map.put("version", "1.0.0");//       version固定值： 1.0.0；

        // The query is signed over map, so the map's values must match the fields set on the
        // builder below.
        VivoQueryOrderInfo.Builder builder = new VivoQueryOrderInfo.Builder(VivoSignUtils.getVivoSign(map, signKey));//签名
        builder.appId(appId);
        builder.cpId(MySDK.getIdModel(PChannel.TAG_VIVO).getAppid());
        builder.cpOrderNumber(order.getCpOrderNumber());
        builder.orderNumber(order.getTransNo());
        builder.orderAmount(order.getProductPrice());

        VivoUnionSDK.queryOrderResult(builder.build(), new QueryOrderCallback() {
            @Override
            public void onResult(int errorCode, final OrderResultInfo orderResultInfo) {
                //当errorCode==0 时表示查询成功
                if (errorCode == 0) {
                    if(type==0){
                        sendCompleteOrderNotification(orderResultInfo);
                    }else if(type==1){

                        new AlertDialog.Builder(mContext)
                                .setTitle(mContext.getString(Utils.getStringId(mContext,"vivo_tips_title")))
                                .setMessage(mContext.getString(Utils.getStringId(mContext,"vivo_tips_message")))
                                .setNegativeButton(mContext.getString(Utils.getStringId(mContext,"vivo_tips_dang")), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        sendCompleteOrderNotification(orderResultInfo);
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                }

            }
        });
    }



    /**
     * Acknowledges the order to the SDK, then reports success with the result code to myCall. With
     * no myCall, the product id saved by action is credited through payResultByLost on the GL
     * thread, which needs mContext to be a BaseMain.
     */
    public void sendCompleteOrderNotification(OrderResultInfo orderResultInfo) {
        VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);
        if(myCall!=null) myCall.call(mContext,true,orderResultInfo.getResultCode()+"",Integer.parseInt(orderResultInfo.getProductPrice()),"",orderResultInfo.getCpOrderNumber(),orderResultInfo.getTransNo(),orderResultInfo.toString());
        else {
            ((BaseMain) mContext).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    ((BaseMain) mContext).payResultByLost(MySDK.getSDK().get(mContext,"pay_actioncode"));

                }
            });

        }
    }



}
