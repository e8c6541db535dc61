package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the QuickSDK channel SDK (not served): only the members that QuickSdk calls. */
public class OrderInfo {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setCpOrderID(String value) {
        values.put("CpOrderID", value);
    }

    public void setGoodsName(String value) {
        values.put("GoodsName", value);
    }

    public void setCount(int value) {
        values.put("Count", value);
    }

    public void setPrice(double value) {
        values.put("Price", value);
    }

    public void setAmount(double value) {
        values.put("Amount", value);
    }

    public void setGoodsID(String value) {
        values.put("GoodsID", value);
    }

    public void setGoodsDesc(String value) {
        values.put("GoodsDesc", value);
    }

    public void setExtrasParams(String value) {
        values.put("ExtrasParams", value);
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public String getCpOrderID() {
        return (String) values.get("CpOrderID");
    }

    public String getExtrasParams() {
        return (String) values.get("ExtrasParams");
    }
}
