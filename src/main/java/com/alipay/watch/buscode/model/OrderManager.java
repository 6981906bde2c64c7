/*
 * Keeps a set of recently seen order numbers with their creation times, persisted as a JSON array
 * in shared preferences so it survives restarts. The constructor loads the set and prunes entries
 * older than an hour. addOrder records an order and saves at once, and hasOrder checks membership.
 */
package com.alipay.watch.buscode.model;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import util.text.StringUtils;

public class OrderManager {
    private final Set<OrderInfo> orders = new HashSet<OrderInfo>();
    /**
     * This is 3,600,000 ms. The comparison is strict, so an order exactly one hour old is kept and
     * one a millisecond older is dropped.
     */
    private static final long EXPIRED_TIME = 60 * 60 * 1000L;     // orders older than one hour expire

    public OrderManager() {
        loadOrders();
    }

    private void loadOrders() {
        String orderJson = SharedPrefsUtils.getString("BusCodeSP", "order_info", "");
        if (StringUtils.isEmpty(orderJson)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(orderJson);
            // Entries with an empty number or a non-positive timestamp are skipped. If the array
            // text is malformed, orders read before the error are kept and pruning still runs.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.g(i);
                if (object == null) {
                    continue;
                }
                String orderNo = object.o("orderNo");
                long timestamp = object.optLong("timestamp", -1);
                if (!StringUtils.isEmpty(orderNo) && timestamp > 0) {
                    orders.add(new OrderInfo(orderNo, timestamp));
                }
            }
         } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("OrderManager", "deserialize order info error:", e);
        }
        removeExpired();
    }

    /**
     * Runs only at load time, so an order added during this instance's life stays listed until the
     * next load.
     */
    private void removeExpired() {
        long now = System.currentTimeMillis();
        Iterator<OrderInfo> itr = orders.iterator();
        while (itr.hasNext()) {
            OrderInfo orderInfo = itr.next();
            if (now - orderInfo.timestamp > EXPIRED_TIME) {
                itr.remove();
            }
        }
    }

    /**
     * Rewrites the whole stored array from the in-memory set each time; an entry that fails to
     * serialize is logged and left out, while the rest are still saved.
     */
    private void saveOrders() {
        JSONArray orderArray = new JSONArray();
        for (OrderInfo info : orders) {
            try {
                JSONObject object = new JSONObject();
                object.put("orderNo", info.orderNo);
                object.put("timestamp", info.timestamp);
                orderArray.put(object);
            } catch (Throwable e) {
                WatchLogger.errorWithTagAndThrowable("OrderManager", "serialize order info error", e);
            }
        }
        SharedPrefsUtils.putString("BusCodeSP", "order_info",
                orderArray.toString());
    }

    public boolean hasOrder(String orderNo) {
        for (OrderInfo info : orders) {
            if (StringUtils.equals(info.orderNo, orderNo)) {
                return true;
            }
        }
        return false;
    }

    public void addOrder(String orderNo) {
        if (StringUtils.isEmpty(orderNo)) {
            return;
        }
        OrderInfo orderInfo = new OrderInfo(orderNo, System.currentTimeMillis());
        orders.add(orderInfo);
        saveOrders();
    }
}
