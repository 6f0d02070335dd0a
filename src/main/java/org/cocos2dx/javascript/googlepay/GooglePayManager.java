/*
 * Runs in-app purchases through the billing client and reports the results to the JavaScript
 * layer. purchaseGoods remembers the sku, connects first if needed, then reads the "inapp"
 * purchase list: existing entries are consumed and sent to window.addOrder, and only otherwise are
 * sku details queried and a billing flow launched. Results arrive in onPurchasesUpdated, where
 * handlePurchase stores the token with the current user uuid, and consumeAndUpload consumes it and
 * calls window.sdkBuyRslt. googlePayVerifySuccess and queryLocalOrderAndConsume repeat
 * consumeAndUpload for one given token or for stored tokens. All of these share billingClient and
 * mCurrentSku.
 */
package org.cocos2dx.javascript.googlepay;

import android.util.Log;

import com.android.billingclient.api.a;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ApplicationHelper;
import org.cocos2dx.javascript.db.GooglePayDatabase;
import org.cocos2dx.javascript.db.GooglePayOrder;
import org.cocos2dx.javascript.utils.klog.KLog;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class GooglePayManager implements i, IGooglePay {
    private static final String TAG = "GooglePlayManager";
    private static GooglePayManager googlePayManager;
    /**
     * AppActivity
     **/
    private AppActivity mContext;

    /**
     * google play 服务
     **/
    private a billingClient;

    /**
     * 当前正在购买的商品id
     **/
    private String mCurrentSku;


    /**
     * The activity passed on the first call becomes mContext for the life of the instance;
     * activities passed on later calls are ignored.
     */
    public static GooglePayManager instance(AppActivity activity) {
        if (googlePayManager == null) {
            googlePayManager = new GooglePayManager(activity);
        }
        return googlePayManager;
    }

    /**
     * A connection is started only when a client exists and billingClient.a() returns false.
     * Otherwise nothing happens and the listener given is not called.
     */
    public void startConnection(c listener) {
        if (billingClient != null && !billingClient.a()) {
            // With no listener given, a default one is used that only logs the message when the
            // result code is not 0.
            final c clientSetupFinishedListener = (listener == null) ? new c() {
                @Override
                public void a(e billingResult) {
                    if (billingResult.a() != 0) {
                        KLog.e(TAG, "debugMessage:" + billingResult.b());
                    }
                }

                @Override
                public void a() {
                }
            } : listener;
            billingClient.a(clientSetupFinishedListener);
        }
    }

    public void endConnection() {
        if (billingClient != null) {
            billingClient.b();
        }
    }

    public GooglePayManager(final AppActivity context) {
        this.mContext = context;
        billingClient = a.a(mContext).a(this).a().b();
    }

    @Override
    public void purchaseGoods(final String sku) {
        // purchaseSku reads mCurrentSku when the asynchronous detail query returns. A second
        // purchaseGoods call before then replaces the sku that the earlier query will launch.
        mCurrentSku = sku;
        final List<String> skus = new ArrayList<>();
        skus.add(mCurrentSku);
        // When billingClient.a() is false, the purchase continues from the setup listener only on
        // a result code of 0. Any other code is logged and the request is dropped.
        if (!billingClient.a()) {
            KLog.e(TAG, "not ready");
            startConnection(new c() {
                @Override
                public void a(e billingResult) {
                    KLog.e(TAG, "connect");
                    if (billingResult.a() == 0) {
                        // 已经添加过了，则直接消耗 (补单)
                        purchaseOrAddOrder(skus);
                    } else {
                        KLog.e(TAG, "debugMessage:" + billingResult.b());
                    }
                }

                @Override
                public void a() {
                    KLog.e(TAG, "disconnect");
                }
            });
        } else {
            KLog.e(TAG, "ready and query");
            purchaseOrAddOrder(skus);
        }
    }

    /**
     * 购买或者补单
     *
     * @param skus
     */
    private void purchaseOrAddOrder(List<String> skus) {
        // With code 0 and a non-empty list, every listed purchase goes to addOrder and the
        // requested sku is not bought in this call. An empty list or a non-zero code goes on to
        // queryAndPurchaseSkus. Example: one leftover purchase means a tap produces one
        // window.addOrder call and no billing flow.
        h.a purchasesResult = billingClient.b("inapp");
        if (purchasesResult.a().a() == 0) {
            List<h> list = purchasesResult.b();
            KLog.e(TAG, "query ok list = " + list.toString());
            if (list.size() > 0) {
                //补单逻辑
                for (h purchase : list) {
                    /**补单**/
                    addOrder(purchase.a(), purchase.b());
                }
            } else {
                //去购买
                queryAndPurchaseSkus(skus);
            }
        } else {
            //去购买
            queryAndPurchaseSkus(skus);
        }
    }

    @Override
    public void onPurchasesUpdated(e billingResult, List<h> list) {
        final int responseCode = billingResult.a();
        // Purchases are handled only for code 0 with a non-null list; any other result returns
        // without telling JS.
        if (responseCode == 0 && list != null) {
            for (h purchase : list) {
                handlePurchase(purchase);
            }
        }
    }

    /**
     * query and purchase
     *
     * @param skuList
     */
    private void queryAndPurchaseSkus(List<String> skuList) {
        // A null or empty sku list returns without querying.
        if (skuList == null || skuList.size() == 0) {
            return;
        }
        k.a params = k.d();
        params.a(skuList).a("inapp");
        // The query is asynchronous; purchaseSku runs only on code 0 with a non-null detail list.
        billingClient.a(params.a(), new l() {
            @Override
            public void a(e billingResult, List<j> skuDetailList) {
                final int responseCode = billingResult.a();
                KLog.e(TAG, "query success ,skuDetailList=" + skuDetailList);
                if (responseCode == 0 && skuDetailList != null) {
                    purchaseSku(skuDetailList);
                } else {
                    KLog.e(TAG, billingResult.b());
                }
            }
        });
    }

    /**
     * purchase sku
     *
     * @param skuDetailList
     */
    private void purchaseSku(List<j> skuDetailList) {
        // A flow is launched for each detail whose a() equals mCurrentSku, so no match launches
        // nothing.
        for (j skuDetail : skuDetailList) {
            if (skuDetail.a().equals(mCurrentSku)) {
                final d billingFlowParams = d.l().a(skuDetail).a();
                billingClient.a(mContext, billingFlowParams);
            }
        }
    }

    /**
     * 弹出付款界面后处理返回结果
     *
     * @param purchase
     */
    private void handlePurchase(h purchase) {
        // Only purchases whose c() is 1 are stored and consumed. The row is inserted before
        // consuming, so an insert that throws, for example on an already stored token, stops
        // consumeAndUpload from running.
        if (purchase.c() == 1) {
            {
                // 存数据
                ApplicationHelper.instance(mContext.getApplication()).getGooglePayDatabase().googlePayDao().insertOrder(new GooglePayOrder(purchase.b(), ApplicationHelper.instance(mContext.getApplication()).getUserUuid()));

                /**consume and upload**/
                consumeAndUpload(purchase.b());
            }

        }
    }

    /**
     * 消耗商品并且上传给服务器
     *
     * @param purchaseToken
     */
    private void consumeAndUpload(String purchaseToken) {
        // The consume is asynchronous with an empty callback, and uploadToServer runs straight
        // away. JS therefore hears of the token without waiting for the consume result.
        f.a consumeParams = f.c().a(purchaseToken);
        g onConsumeListener = new g() {
            @Override
            public void a(e billingResult, String purchaseToken) {

            }
        };
        billingClient.a(consumeParams.a(), onConsumeListener);
        uploadToServer(purchaseToken);
    }

    /**
     * 查询历史订单，消耗并且添加
     */
    @Override
    public void addOrder() {
        // queryHistory runs at once when billingClient.a() is true. Otherwise it runs only after a
        // setup result with code 0, and a null result is ignored.
        if (!billingClient.a()) {
            startConnection(new c() {
                @Override
                public void a(e billingResult) {
                    if (billingResult != null) {
                        if (billingResult.a() == 0) {
                            queryHistory();
                        } else {
                            KLog.e(TAG, "debugMessage:" + billingResult.b());
                        }
                    }
                }

                @Override
                public void a() {
                }
            });
        } else {
            queryHistory();
        }
    }

    /**
     * 查询历史订单
     */
    private void queryHistory() {
        KLog.e(TAG, "start query history");
        h.a purchasesResult = billingClient.b("inapp");
        // Unlike purchaseOrAddOrder, each listed purchase goes through consumeAndUpload and so to
        // window.sdkBuyRslt. A non-zero code or an empty list does nothing.
        if (purchasesResult.a().a() == 0) {
            List<h> list = purchasesResult.b();
            KLog.e(TAG, "query ok list = " + list.toString());
            for (h purchase : list) {
                /**similar consume**/
                consumeAndUpload(purchase.b());
            }
        }
    }

    /**
     * 检查该功能是否被支持
     *
     * @param skuType
     */
    public boolean isFeatureSupported(final String skuType) {
        // Returns false without a client. With a client, it returns true only when the result code
        // is 0, and logs the message for any other code.
        if (billingClient == null) {
            return false;
        }
        final e billingResult = billingClient.a(skuType);
        if (billingResult.a() == 0) {
            return true;
        }
        Log.e(TAG, "isFeatureSupported: isFeatureSupported = false , errorMsg : " + billingResult.b());
        return false;
    }


    /**
     * 通知 JS 层购买结果
     */
    private void uploadToServer(final String purchaseToken) {
        KLog.e(TAG, "uploadToServer ---  purchaseToken = " + purchaseToken);
        // The script runs on the GL thread rather than on the calling thread. For token abc the
        // script is window.sdkBuyRslt(0,'abc','0'), with the token escaped first.
        mContext.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                KLog.e(TAG, "window.sdkBuyRslt(0,'" +
                        toJsStringContent(purchaseToken) + "','0')");
                Cocos2dxJavascriptJavaBridge.evalString("window.sdkBuyRslt(0,'" +
                        toJsStringContent(purchaseToken) + "','0')");
            }
        });
    }

    /**
     * add order
     */
    private void addOrder(final String prodId, final String purchaseToken) {
        // Consumes the token the same way as consumeAndUpload, but reports both the product id and
        // the token to window.addOrder instead of sdkBuyRslt.
        f.a consumeParams = f.c().a(purchaseToken);
        g onConsumeListener = new g() {
            @Override
            public void a(e billingResult, String purchaseToken) {

            }
        };
        billingClient.a(consumeParams.a(), onConsumeListener);
        KLog.e(TAG, "addOrder ---  purchaseToken = " + purchaseToken + "prodId =" + prodId);
        mContext.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                KLog.e(TAG, "window.addOrder('" +
                        toJsStringContent(prodId) + "','" + toJsStringContent(purchaseToken) + "')");
                Cocos2dxJavascriptJavaBridge.evalString("window.addOrder('" +
                        toJsStringContent(prodId) + "','" + toJsStringContent(purchaseToken) + "')");
            }
        });
    }

    /**
     * Escapes a value for use inside a quoted JavaScript string. Backslash and both quote marks
     * get a leading backslash, and newline and carriage return become their letter escapes. Other
     * control characters, U+2028, U+2029, < and > become a backslash-u escape with four lowercase
     * hex digits. Example: a'b becomes a\'b. A null value becomes the text null inside the quotes.
     */
    private static String toJsStringContent(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int idx = 0; idx < value.length(); idx++) {
            char ch = value.charAt(idx);
            switch (ch) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (ch < 0x20 || ch == '\u2028' || ch == '\u2029' || ch == '<' || ch == '>') {
                        sb.append(String.format("\\u%04x", (int) ch));
                    } else {
                        sb.append(ch);
                    }
            }
        }
        return sb.toString();
    }


    /**
     * 最终消耗、上传 , 删除本地消耗
     */
    public void googlePayVerifySuccess(String purchaseToken) {
        ///消耗并且上传
        consumeAndUpload(purchaseToken);
        ///删除本地记录
        GooglePayDatabase googlePayDatabase = ApplicationHelper.instance(mContext.getApplication()).getGooglePayDatabase();
        // consumeAndUpload has already run, so a token without a stored row is still consumed and
        // reported; only the existing row, if any, is deleted.
        GooglePayOrder googlePayOrder = googlePayDatabase.googlePayDao().queryOrderByToken(purchaseToken);
        if (googlePayOrder != null) {
            googlePayDatabase.googlePayDao().deleteOrder(googlePayOrder);
        }
    }

    /**
     * 查询本地消耗
     */
    public void queryLocalOrderAndConsume(String uuid) {
        GooglePayDatabase googlePayDatabase = ApplicationHelper.instance(mContext.getApplication()).getGooglePayDatabase();
        // Every stored order for the uuid is consumed and reported again. The rows are not deleted
        // here and stay until googlePayVerifySuccess removes them.
        List<GooglePayOrder> googlePayOrders = googlePayDatabase.googlePayDao().queryOrderList(uuid);
        if (googlePayDatabase == null || googlePayOrders.size() <= 0) {
            return;
        }
        int n = googlePayOrders.size();
        for (int i = 0; i < n; i++) {
            /**consume 仅消耗**/
            consumeAndUpload(googlePayOrders.get(i).getPurchaseToken());
        }
    }

}
