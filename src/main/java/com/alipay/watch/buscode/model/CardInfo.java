/*
 * Holds one card's data as public strings plus a lazily created usage record, and converts it to
 * and from flat JSON whose keys parse and toJson share. businessTypes lives in memory as a list
 * but in JSON as one comma-joined string. cardData is itself certificate JSON that getCertDetail
 * reparses on every call, and both getExpiredTime and getConfigInt build on that.
 */
package com.alipay.watch.buscode.model;

import com.alipay.android.phone.inside.log.agent.LogAgent;

import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.text.StringUtils;

public class CardInfo {
    public String     cardTitle;
    public String     cardIdentify;
    public String     cardData;
    public String     cardConfig;
    public String     cardType;
    public String     cardNo;
    public String     cardDetail;
    public BehaviorRecord behaviorRecord;                        // behavior record detail
    public List<String> businessTypes;                          // business types
    public String     businessTypeFullName;                  // full name of the business type

    public CardInfo() {
    }

    public CardInfo(String cardIdentify) {
        this.cardIdentify = cardIdentify;
    }

    /**
     * Returns null for empty input or when any step throws, and the error is logged. Otherwise
     * every string field is set, using "" for missing keys, so a caller gets either a whole card
     * or nothing.
     */
    public static CardInfo parse(String cardInfo) {
        if (StringUtils.isEmpty(cardInfo)) {
            return null;
        }
        CardInfo card = null;
        try {
            JSONObject object = new JSONObject(cardInfo);
            String cardIdentify = object.optString("cardIdentify", "");
            String cardDetail = object.optString("cardDetail", "");
            String cardData = object.optString("cardData", "");
            String cardConfig = object.optString("cardConfig", "");
            String cardTitle = object.optString("cardTitle", "");
            String cardType = object.optString("cardType", "");
            String cardNo = object.optString("cardNo", "");
            String behaviorRecord = object.optString("behaviorRecord", "");
            BehaviorRecord record = null;
            if (!StringUtils.isEmpty(behaviorRecord)) {
                record = BehaviorRecord.parse(behaviorRecord);
            }
            String businessTypes = object.optString("businessTypes", "");
            List<String> types = new ArrayList<String>();
            if (!StringUtils.isEmpty(businessTypes)) {
                // "bus,metro" gives ["bus", "metro"]; entries are not trimmed, so "bus, metro"
                // keeps a leading space in the second entry.
                String[] typeArray = businessTypes.split(",");
                if (typeArray.length > 0) {
                    // Arrays.asList returns a fixed-size list, so adding to or removing from a
                    // parsed non-empty businessTypes throws, while the empty default is a growable
                    // ArrayList.
                    types = Arrays.asList(typeArray);
                }
            }
            String businessTypeFullName = object.optString("businessTypeFullName", "");
            card = new CardInfo();
            card.cardIdentify = cardIdentify;
            card.cardTitle = cardTitle;
            card.cardType = cardType;
            card.cardNo = cardNo;
            card.cardDetail = cardDetail;
            card.cardData = cardData;
            card.cardConfig = cardConfig;
            card.behaviorRecord = record;
            card.businessTypes = types;
            card.businessTypeFullName = businessTypeFullName;
        } catch (Throwable e) {
            LogAgent.getInstance().logException("inside", e);
        }
        return card;

    }

    /**
     * Creates an empty record on first use so the usage methods never see null; once it exists,
     * toJson also writes a behaviorRecord key.
     */
    public BehaviorRecord getBehaviorRecord() {
        if (this.behaviorRecord == null) {
            this.behaviorRecord = new BehaviorRecord();
        }
        return behaviorRecord;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * -1 means there is no certificate: cardData was empty or unparsable, so getCertDetail
     * returned null.
     */
    public long getExpiredTime() {
        CertDetail certDetail = getCertDetail();
        return certDetail != null ? certDetail.expiredTime : -1L;
    }

    public CertDetail getCertDetail() {
        return CertDetail.parse(cardData);
    }

    /**
     * Both counters rise together; resetCounterA and resetCounterB zero them separately and stamp
     * their own reset times.
     */
    public void recordUse() {
        // update behavior record counter
        this.getBehaviorRecord().counterA++;
        this.getBehaviorRecord().counterB++;
    }

    public boolean isCardDataEmpty() {
        return StringUtils.isEmpty(this.cardData);
    }

    public void markUsed() {
        this.getBehaviorRecord().lastUsedTime = System.currentTimeMillis();
    }

    public void resetCounterA() {
        this.getBehaviorRecord().counterA = 0;
        this.getBehaviorRecord().resetTimeA = System.currentTimeMillis();
    }

    public void resetCounterB() {
        this.getBehaviorRecord().counterB = 0;
        this.getBehaviorRecord().resetTimeB = System.currentTimeMillis();
    }

    /**
     * businessTypes is omitted when null or empty, and behaviorRecord when it was never created.
     * Any exception is logged and the keys written so far are still returned.
     */
    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("cardIdentify", cardIdentify);
            object.put("cardDetail", this.cardDetail);
            object.put("cardData", cardData);
            object.put("cardConfig", cardConfig);
            object.put("cardTitle", cardTitle);
            object.put("cardType", cardType);
            object.put("cardNo", cardNo);
            if (behaviorRecord != null) {
                object.put("behaviorRecord", behaviorRecord.toJson());
            }
            if (businessTypes != null && !businessTypes.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                // ["bus", "metro"] becomes "bus,metro", which parse splits back into the same
                // list.
                for (int i = 0; i < businessTypes.size(); i++) {
                    if (i != 0) {
                        builder.append(",");
                    }
                    builder.append(businessTypes.get(i));
                }
                object.put("businessTypes", builder.toString());
            }
            object.put("businessTypeFullName", businessTypeFullName);
        } catch (Throwable e) {
            LogAgent.getInstance().logException("inside", e);
        }
        return object.toString();
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

    /**
     * Gives -1 when no integer can be read: no certificate, no config map, an absent key or a
     * non-numeric value, each caught and logged. A config entry "5" yields 5.
     */
    public int getConfigInt(String key) {
        int ret = -1;
        try {
            ret = Integer.parseInt(getCertDetail().config.get(key));
        } catch (Throwable e) {
            LogAgent.getInstance().logException("inside", e);
        }
        return ret;
    }
}
