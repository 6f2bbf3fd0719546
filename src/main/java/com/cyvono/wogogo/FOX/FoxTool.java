package com.cyvono.wogogo.FOX;

import co.cyberz.fox.Fox;
import co.cyberz.fox.service.FoxEvent;

public class FoxTool {

    /**
     * FOX紀錄
     * @param content 事件說明
     * @param number_id 事件編號
     * @param buid 動態參數2
     */
    public static void setFoxEvent(String content, int number_id, String buid) {

        FoxEvent event = new FoxEvent(content, number_id);
        event.buid = buid;
        Fox.trackEvent(event);
    }

    /**
     * FOX交易紀錄
     * @param content 事件說明
     * @param number_id 事件編號
     * @param buid 動態參數2
     * @param price 商品價格
     * @param orderId 訂單編號
     */
    public static void setFoxPurchaseEvent(String content, int number_id, String buid, double price, String orderId) {

        FoxEvent event = new FoxEvent(content, number_id);

        event.buid = buid;

        event.price = price;

        // 貨幣
        event.currency = "USD";

        //*唯一訂單編號
        event.orderId = orderId;

        Fox.trackEvent(event);

    }

}
