// Stand-in for the mobile gateway: the operations of the pay part (pay code, collect money, owner
// pay, scan to pay, bills, wallet, NFC pay, card bag, the cloud-rendered pay page's trade), computed
// from the request and the in-memory state: the bound account and its seed, the pocket-money balance
// and daily limit, orders, incomes, bills and red packets. The other party's actions are explicit
// steps a test or run calls (static methods below: a merchant scanning the shown pay code or the
// owner-pay code, a merchant showing a union or order code, a payer paying into the collect code, an
// NFC terminal issuing a tag, the server closing a code, a parent setting the pocket money or sending
// a red packet, the cloud phone creating a trade); nothing is answered in advance.
package standin.gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class PayHandlers {
    private static final String BALANCE = "pay.balance";
    private static final String DAY_LIMIT = "pay.dayLimit";
    private static final String DAY_SPENT = "pay.daySpent";
    private static final AtomicLong SEQ = new AtomicLong(1000);

    private PayHandlers() {
    }

    public static void register() {
        Gateway.on("alipay.mobile.alideviceinfo.changecode.getServerTime", (op, args, s) -> {
            JSONObject r = new JSONObject();
            r.put("serverTime", String.valueOf(System.currentTimeMillis() / 1000L));
            return r;
        });
        Gateway.on("alipay.livetradeprod.facepay.sdk.inside.queryOrderStatus", (op, args, s) -> queryOrderStatus(arg(args), s));
        Gateway.on("alipay.livetradeprod.facepay.sdk.inside.payResultAck", (op, args, s) -> {
            JSONObject order = orders(s).get(arg(args).getString("dynamicId"));
            if (order != null) {
                order.put("acked", true);
            }
            return null;
        });
        Gateway.on("alipay.mobile.alideviceinfo.changecode.queryIncomeDetailByCode", (op, args, s) -> {
            String code = arg(args).getString("collectMoneyCode");
            JSONArray records = new JSONArray();
            for (JSONObject income : s.<JSONObject>list("pay.incomes")) {
                if (income.getString("code").equals(code)) {
                    records.add(income);
                }
            }
            JSONObject r = new JSONObject();
            r.put("recordInfos", records);
            return r;
        });
        Gateway.on("alipay.mobile.alideviceinfo.changecode.device.queryDeviceInfo", (op, args, s) -> queryDeviceInfo(arg(args), s));
        Gateway.on("com.alipay.payinnovation.watchAppCenter.sendParentRemindMsg", (op, args, s) -> {
            s.list("pay.parentReminds").add(arg(args));
            return ok();
        });
        Gateway.on("alipay.mobile.alideviceinfo.iotpay.scancode.encode", (op, args, s) -> encodeOwnerCode(arg(args), s));
        Gateway.on("alipay.mobile.alideviceinfo.iotpay.scancode.payResult", (op, args, s) -> ownerPayResult(arg(args), s));
        Gateway.on("alipay.mobile.alideviceinfo.iotpay.scancode.invalidOutBizNo", (op, args, s) -> {
            JSONObject code = ownerCodes(s).get(arg(args).getString("outBizNo"));
            JSONObject r = ok();
            if (code != null && "INPROCESS".equals(code.getString("status"))) {
                code.put("status", "INVALID");
                r.put("invalidResult", true);
            }
            return r;
        });
        Gateway.on("alipay.mobile.alideviceinfo.pocketmoney.watchBillList", (op, args, s) -> {
            JSONObject req = arg(args);
            int size = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : 10;
            JSONObject r = ok();
            r.put("billList", page(s.list("pay.bills"), Math.max(1, req.getIntValue("pageNum")), size, true));
            return r;
        });
        Gateway.on("alipay.mobile.alideviceinfo.pocketmoney.watchBillAuth", (op, args, s) -> {
            s.put("pay.billAuth", arg(args).getBooleanValue("visible"));
            return ok();
        });
        Gateway.on("alipay.fundapp.scenepay.watch.order.confirm", (op, args, s) -> confirmNfcOrder(arg(args), s));
        Gateway.on("com.alipay.payinnovation.propaganda.getRedPacketList", (op, args, s) -> {
            JSONObject req = arg(args);
            int size = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : 10;
            int pageNo = Math.max(1, req.getIntValue("pageNo"));
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject p : s.<JSONObject>list("pay.redPackets")) {
                total = total.add(new BigDecimal(p.getString("amount")));
            }
            JSONObject r = ok();
            r.put("pageNo", pageNo);
            r.put("pageSize", size);
            r.put("totalAmount", total.toPlainString());
            r.put("redPacketInfoList", page(s.list("pay.redPackets"), pageNo, size, false));
            return r;
        });
        Gateway.on("alipay.mobile.payinnovation.standardproxy.querypaymodel", (op, args, s) -> {
            JSONObject merchant = merchantCodes(s).get(arg(args).getString("scanCode"));
            JSONObject r = ok();
            JSONObject model = PayHandlers.<JSONObject>map(s, "pay.payModels").get(arg(args).getString("scanCode"));
            r.put("model", model != null ? model.getIntValue("model") : merchant == null ? 0 : 101);
            r.put("cloadIp", model == null ? null : model.getString("cloadIp"));
            BindHandlers.Account account = bound(s).get(String.valueOf(arg(args).getString("tid")));
            r.put("childUid", account == null ? null : account.userId);
            return r;
        });
        Gateway.on("alipay.mobile.payinnovation.standardproxy.consult", (op, args, s) -> {
            JSONObject merchant = merchantCodes(s).get(arg(args).getString("qrCode"));
            if (merchant == null) {
                JSONObject r = new JSONObject();
                r.put("success", false);
                r.put("errorCode", "2081");
                return r;
            }
            JSONObject r = ok();
            r.putAll(merchant);
            return r;
        });
        Gateway.on("alipay.mobile.payinnovation.standardproxy.directPay", (op, args, s) -> proxyDirectPay(arg(args), s));
        Gateway.on("alipay.acquire.order.raw.createandpayment", (op, args, s) -> createAndPay(arg(args).getJSONObject("bizContent"), s));
        Gateway.on("alipay.acquire.order.raw.query", (op, args, s) -> {
            JSONObject bc = arg(args).getJSONObject("bizContent");
            JSONObject trade = bc == null ? null : trades(s).get(String.valueOf(bc.getString("outTradeNo")));
            JSONObject r = new JSONObject();
            r.put("resultCode", "SUCCESS");
            JSONObject biz = new JSONObject();
            biz.put("tradeStatus", trade == null ? "WAIT_BUYER_PAY" : "TRADE_SUCCESS");
            biz.put("tradeNo", trade == null ? null : trade.getString("tradeNo"));
            r.put("bizResult", biz.toJSONString());
            return r;
        });
        Gateway.on("alipay.mobilecodec.route", (op, args, s) -> route(arg(args), s));
        Gateway.on("alipay.mobile.alideviceinfo.iotpay.scancode.directPay", (op, args, s) -> directPay(arg(args), s));
    }

    // ---- the other party's steps -----------------------------------------------------------------

    /** The parent sets the pocket money and its daily limit (yuan). */
    public static void setPocketMoney(String balance, String dayLimit) {
        Gateway.state().put(BALANCE, new BigDecimal(balance));
        Gateway.state().put(DAY_LIMIT, new BigDecimal(dayLimit));
    }

    /**
     * A merchant scans the pay code the watch shows and charges the amount. The code must be the
     * bound seed's one-time password of this or the previous minute. Returns the trade number, or
     * null when the code is not valid (nothing is charged).
     */
    public static String merchantScan(String code, String amount, String merchant) {
        GatewayState s = Gateway.state();
        if (!validPayCode(s, code)) {
            return null;
        }
        JSONObject order = new JSONObject();
        String failure = charge(s, new BigDecimal(amount));
        order.put("amount", amount);
        if (failure != null) {
            order.put("failure", failure);
        } else {
            order.put("tradeNo", tradeNo());
            addBill(s, "0", merchant, amount);
        }
        orders(s).put(code, order);
        return order.getString("tradeNo");
    }

    /** The server closes a pay code (the phone turned the pay code off); the watch shows the dialog. */
    public static void closeCode(String code, String tips) {
        JSONObject order = new JSONObject();
        order.put("closed", true);
        order.put("tips", tips);
        orders(Gateway.state()).put(code, order);
    }

    /**
     * A payer pays into the collect-money code the watch shows; the income is listed for that code.
     * Returns the transfer number, or null when no bound watch made that code (nothing is paid).
     */
    public static String payIn(String collectCode, String amount, String theme) {
        GatewayState s = Gateway.state();
        if (!validCollectCode(s, collectCode)) {
            return null;
        }
        long now = System.currentTimeMillis();
        JSONObject income = new JSONObject();
        income.put("code", collectCode);
        income.put("transferSeq", tradeNo());
        income.put("amount", amount);
        income.put("bizDate", date(now));
        income.put("timestamp", now / 1000L);
        income.put("scheme", theme);
        s.list("pay.incomes").add(income);
        BigDecimal balance = s.get(BALANCE, BigDecimal.ZERO);
        s.put(BALANCE, balance.add(new BigDecimal(amount)));
        addBill(s, "1", "Collect", amount);
        return income.getString("transferSeq");
    }

    /**
     * The shop owner scans the owner-pay code shown on the watch. Returns the trade number, or null
     * when the code is not the current one of an open request.
     */
    public static String ownerCodeScanned(String qrcode) {
        GatewayState s = Gateway.state();
        for (JSONObject code : ownerCodes(s).values()) {
            if (qrcode.equals(code.getString("qrcode")) && "INPROCESS".equals(code.getString("status"))) {
                String failure = charge(s, new BigDecimal(code.getString("amount")));
                if (failure != null) {
                    code.put("status", "FAIL");
                    code.put("errorCode", failure);
                    return null;
                }
                code.put("status", "SUCCESS");
                code.put("tradeNo", tradeNo());
                addBill(s, "0", "Shop", code.getString("amount"));
                return code.getString("tradeNo");
            }
        }
        return null;
    }

    /** An NFC terminal asks for the amount; returns the URL its tag carries (the watch reads it). */
    public static String nfcTerminal(String amount) {
        String token = "nfc" + SEQ.incrementAndGet();
        PayHandlers.<String>map(Gateway.state(), "pay.nfcTokens").put(token, amount);
        return "https://render.alipay.com/p/s/nfcpay?pageParams="
                + java.net.URLEncoder.encode("{\"k\":\"" + token + "_" + amount + "\"}", StandardCharsets.UTF_8);
    }

    /**
     * A merchant shows its collection code (a union code) with this text, for an amount (that a
     * consult of the code answers; paid as a plain union code, the payer types the amount). Returns
     * the code's text the watch scans.
     */
    public static String merchantUnionCode(String code, String merchantName, String amount) {
        JSONObject merchant = new JSONObject();
        merchant.put("merchantName", merchantName);
        merchant.put("merchantLogo", "");
        merchant.put("amount", amount);
        merchant.put("outTradeNo", "M" + tradeNo());
        merchant.put("alipayAppId", "2021000000000001");
        merchantCodes(Gateway.state()).put(code, merchant);
        return code;
    }

    /**
     * A merchant shows an order code with this text (a pay code that routes to a create-and-pay
     * order); returns the code's text the watch scans.
     */
    public static String merchantOrderCode(String code, String merchantName, String amount) {
        JSONObject order = new JSONObject(true);
        order.put("amount", amount);
        order.put("mName", merchantName);
        order.put("pid", "2088000000000099");
        order.put("orderNo", "O" + tradeNo());
        order.put("shopId", "SHOP-1");
        order.put("exParams", "{}");
        PayHandlers.<JSONObject>map(Gateway.state(), "pay.orderCodes").put(code, order);
        return code;
    }

    /**
     * The cloud phone's mini-program (standin.cloudrender.CloudPeer) creates the merchant's trade for
     * the amount entered on the cloud-rendered pay page of a scanned code; returns its trade number.
     */
    public static String cloudTrade(String code, String amount) {
        JSONObject trade = new JSONObject();
        trade.put("tradeNo", tradeNo());
        trade.put("code", code);
        trade.put("amount", amount);
        PayHandlers.<JSONObject>map(Gateway.state(), "pay.cloudTrades").put(trade.getString("tradeNo"), trade);
        return trade.getString("tradeNo");
    }

    /**
     * A merchant's code is paid on the cloud-rendered page: the pay-model query of the code answers
     * model 100 with the cloud phone's address (cloadIp). Returns the code's text the watch scans.
     */
    public static String merchantCloudCode(String cloadIp) {
        String code = "https://qr.cloud.example/pay/" + SEQ.incrementAndGet();
        JSONObject model = new JSONObject();
        model.put("model", 100);
        model.put("cloadIp", cloadIp);
        PayHandlers.<JSONObject>map(Gateway.state(), "pay.payModels").put(code, model);
        return code;
    }

    /** A parent gives the child a red packet (card bag). */
    public static void addRedPacket(String title, String amount, String threshold, String expiration, String restTimes) {
        JSONObject p = new JSONObject();
        p.put("title", title);
        p.put("amount", amount);
        p.put("threshold", threshold);
        p.put("expiration", expiration);
        p.put("restTimes", restTimes);
        Gateway.state().list("pay.redPackets").add(p);
    }

    /** The server side's one-time password for the bound seed at the given second (same as the watch's). */
    public static String otp(String seed, long serverSeconds) {
        try {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            message.write(ByteBuffer.allocate(8).putLong(serverSeconds / 60).array());
            message.write("0".getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(seed.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal(message.toByteArray());
            int offset = hash[hash.length - 1] & 0x0f;
            long value = ByteBuffer.wrap(hash, offset, 8).getLong() & Long.MAX_VALUE;
            return String.format("%016d", value % 10_000_000_000_000_000L);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- operations ------------------------------------------------------------------------------

    private static JSONObject queryOrderStatus(JSONObject req, GatewayState s) {
        String id = req.getString("dynamicId");
        JSONObject r = new JSONObject();
        r.put("dynamicId", id);
        JSONObject order = id == null ? null : orders(s).get(id);
        if (order == null || order.getBooleanValue("acked")) {
            r.put("action", "");
        } else if (order.getBooleanValue("closed")) {
            r.put("action", "CLOSECODE");
            r.put("userGuideTips", order.getString("tips"));
        } else if (order.containsKey("failure")) {
            r.put("action", "failure_info");
            r.put("sdkBizData", reason(order.getString("failure")));
        } else {
            r.put("action", "pay_success");
            JSONObject biz = new JSONObject();
            biz.put("realAmount", order.getString("amount"));
            biz.put("originAmount", order.getString("amount"));
            if (!order.getBooleanValue("quick")) {
                biz.put("guideAction", "alipays://platformapi/startapp?appId=20000003&tradeNO=" + order.getString("tradeNo"));
            }
            r.put("sdkBizData", biz.toJSONString());
        }
        return r;
    }

    private static JSONObject queryDeviceInfo(JSONObject req, GatewayState s) {
        JSONObject r = ok();
        BindHandlers.Account account = bound(s).get(String.valueOf(req.getString("tid")));
        if (account == null || !account.userId.equals(req.getString("userId"))) {
            r.put("watchBindStatus", "UNBIND");
            return r;
        }
        BigDecimal balance = s.get(BALANCE, BigDecimal.ZERO);
        BigDecimal limit = s.get(DAY_LIMIT, BigDecimal.ZERO);
        BigDecimal remain = limit.subtract(s.get(DAY_SPENT, BigDecimal.ZERO)).max(BigDecimal.ZERO);
        r.put("watchBindStatus", "BIND");
        r.put("codeType", "changeCode");
        r.put("accountType", "POCKETMONEY");
        r.put("watchBillAuthDisplay", !s.get("pay.billAuth", false));
        JSONObject vo = new JSONObject();
        vo.put("balance", balance.setScale(2).toPlainString());
        vo.put("dayMaxLimit", limit.setScale(2).toPlainString());
        vo.put("dayRemainLimit", remain.setScale(2).toPlainString());
        JSONObject quota = new JSONObject();
        quota.put("calenderType", "DAILY");
        quota.put("currentMaxLimit", vo.getString("dayMaxLimit"));
        quota.put("currentRemainLimit", vo.getString("dayRemainLimit"));
        JSONArray quotas = new JSONArray();
        quotas.add(quota);
        vo.put("pmQuotaInfos", quotas);
        r.put("changeCodeVo", vo);
        return r;
    }

    private static JSONObject encodeOwnerCode(JSONObject req, GatewayState s) {
        BigDecimal amount = new BigDecimal(req.getString("amount"));
        String outBizNo = req.getString("outBizNo");
        String failure = affordable(s, amount);
        if (failure != null) {
            JSONObject r = new JSONObject();
            r.put("success", false);
            r.put("errorCode", failure);
            return r;
        }
        JSONObject code = ownerCodes(s).get(outBizNo);
        if (code == null) {
            code = new JSONObject();
            code.put("amount", req.getString("amount"));
            code.put("status", "INPROCESS");
            ownerCodes(s).put(outBizNo, code);
        }
        // every encode issues a fresh code; the earlier one no longer pays
        code.put("qrcode", "https://qr.alipay.com/ownerpay/" + outBizNo + "/" + SEQ.incrementAndGet());
        JSONObject r = ok();
        r.put("qrcode", code.getString("qrcode"));
        return r;
    }

    private static JSONObject ownerPayResult(JSONObject req, GatewayState s) {
        JSONObject code = ownerCodes(s).get(String.valueOf(req.getString("outBizNo")));
        JSONObject r = new JSONObject();
        JSONObject trade = code == null ? trades(s).get(String.valueOf(req.getString("tradeNo"))) : null;
        if (trade != null) {
            r.put("success", true);
            r.put("resultCode", "SUCCESS");
            r.put("tradeNo", trade.getString("tradeNo"));
            r.put("actualPaid", trade.getString("amount"));
            return r;
        }
        if (code == null) {
            r.put("success", false);
            r.put("errorCode", "NO_ORDER");
            return r;
        }
        r.put("success", true);
        String status = code.getString("status");
        r.put("resultCode", "INVALID".equals(status) ? "FAIL" : status);
        r.put("errorCode", code.getString("errorCode"));
        r.put("tradeNo", code.getString("tradeNo"));
        r.put("actualPaid", code.getString("amount"));
        return r;
    }

    private static JSONObject confirmNfcOrder(JSONObject req, GatewayState s) {
        JSONObject data = req.getJSONObject("data");
        String token = data.getJSONObject("sceneTokenModel").getString("token");
        String amount = PayHandlers.<String>map(s, "pay.nfcTokens").remove(token);
        JSONObject r = new JSONObject();
        JSONObject related = data.getJSONObject("relatedCodeInfo");
        if (amount == null || related == null || !validPayCode(s, related.getString("relatedBarCode"))) {
            r.put("success", false);
            r.put("errorCode", amount == null ? "TOKEN_INVALID" : "CODE_INVALID");
            return r;
        }
        String bizNo = tradeNo();
        JSONObject order = new JSONObject();
        order.put("amount", amount);
        String failure = charge(s, new BigDecimal(amount));
        if (failure != null) {
            order.put("failure", failure);
        } else {
            order.put("tradeNo", bizNo);
            addBill(s, "0", "NFC", amount);
        }
        orders(s).put(bizNo, order);
        JSONObject vo = new JSONObject();
        vo.put("bizNo", bizNo);
        BindHandlers.Account account = bound(s).get(String.valueOf(data.getString("tid")));
        vo.put("userId", account == null ? null : account.userId);
        vo.put("authCode", "NFC");
        vo.put("outShakeId", "shake" + bizNo);
        vo.put("outShakeSource", "NFC_WATCH");
        r.put("success", true);
        r.put("data", vo);
        return r;
    }

    /** Routes a scanned code: a merchant order code leads to its order page (uri with the encoded order url). */
    private static JSONObject route(JSONObject req, GatewayState s) throws Exception {
        JSONObject data = req.getJSONObject("decodeData");
        String code = data == null ? null : data.getString("code");
        JSONObject order = code == null ? null : PayHandlers.<JSONObject>map(s, "pay.orderCodes").get(code);
        JSONObject r = new JSONObject();
        JSONObject ext = new JSONObject();
        if (order == null) {
            r.put("success", false);
            r.put("extInfo", ext.toJSONString());
            return r;
        }
        StringBuilder url = new StringBuilder("https://render.alipay.com/p/s/order?");
        for (Map.Entry<String, Object> e : order.entrySet()) {
            url.append(e.getKey()).append('=').append(java.net.URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8")).append('&');
        }
        url.setLength(url.length() - 1);
        JSONObject info = new JSONObject();
        info.put("uri", "alipays://platformapi/startapp?appId=20000056&url=" + java.net.URLEncoder.encode(url.toString(), "UTF-8"));
        ext.put("bizType", "ORDER_CODE");
        r.put("success", true);
        r.put("extInfo", ext.toJSONString());
        r.put("routeInfos", "[" + info.toJSONString() + "]");
        return r;
    }

    /** A merchant order paid with the watch's pay code as dynamic id (it must be the bound seed's current code). */
    private static JSONObject createAndPay(JSONObject bc, GatewayState s) {
        JSONObject r = new JSONObject();
        if (bc == null || !validPayCode(s, bc.getString("dynamicId"))) {
            r.put("resultCode", "FAIL");
            r.put("detailErrorCode", "INVALID_DYNAMIC_ID");
            r.put("displayMessage", "The pay code is not valid");
            return r;
        }
        String failure = charge(s, new BigDecimal(bc.getString("totalFee")));
        if (failure != null) {
            r.put("resultCode", "FAIL");
            r.put("detailErrorCode", failure);
            r.put("displayMessage", reason(failure));
            return r;
        }
        JSONObject trade = new JSONObject();
        trade.put("tradeNo", tradeNo());
        trade.put("amount", bc.getString("totalFee"));
        trades(s).put(String.valueOf(bc.getString("outTradeNo")), trade);
        trades(s).put(trade.getString("tradeNo"), trade);
        addBill(s, "0", "Merchant", bc.getString("totalFee"));
        JSONObject biz = new JSONObject();
        biz.put("tradeNo", trade.getString("tradeNo"));
        biz.put("totalFee", trade.getString("amount"));
        biz.put("buyerPayAmount", trade.getString("amount"));
        r.put("resultCode", "SUCCESS");
        r.put("bizResult", biz.toJSONString());
        return r;
    }

    private static JSONObject proxyDirectPay(JSONObject req, GatewayState s) {
        JSONObject merchant = merchantCodes(s).get(req.getString("qrCode"));
        JSONObject r = new JSONObject();
        if (merchant == null || !merchant.getString("outTradeNo").equals(req.getString("outTradeNo"))) {
            r.put("success", false);
            r.put("errorCode", "2081");
            return r;
        }
        r.put("success", true);
        return chargeMerchant(s, merchant, req.getString("amount"), r, "amount");
    }

    /** The watch pays a scanned code: a merchant's union code for the amount typed on the watch, else a cloud-page trade. */
    private static JSONObject directPay(JSONObject req, GatewayState s) {
        JSONObject merchant = merchantCodes(s).get(req.getString("qrCode"));
        if (merchant == null) {
            return payCloudTrade(req, s);
        }
        return chargeMerchant(s, merchant, req.getString("amount"), ok(), "actualPaid");
    }

    /** Charges a merchant's amount within balance and day limit and adds the bill (answered under amountKey); a refusal answers FAIL with its code. */
    private static JSONObject chargeMerchant(GatewayState s, JSONObject merchant, String amount, JSONObject r, String amountKey) {
        String failure = charge(s, new BigDecimal(amount));
        if (failure != null) {
            r.put("resultCode", "FAIL");
            r.put("errorCode", failure);
            return r;
        }
        addBill(s, "0", merchant.getString("merchantName"), amount);
        r.put("resultCode", "SUCCESS");
        r.put("tradeNo", tradeNo());
        r.put(amountKey, amount);
        return r;
    }

    /** The watch pays a cloud-page trade (extInfo.tradeNo) of its scanned code for the trade's amount. */
    private static JSONObject payCloudTrade(JSONObject req, GatewayState s) {
        JSONObject ext = req.getJSONObject("extInfo");
        JSONObject trade = ext == null ? null : PayHandlers.<JSONObject>map(s, "pay.cloudTrades").get(String.valueOf(ext.getString("tradeNo")));
        JSONObject r = new JSONObject();
        if (trade == null || trade.containsKey("paid") || !trade.getString("code").equals(req.getString("qrCode"))
                || req.getString("amount") == null || new BigDecimal(req.getString("amount")).compareTo(new BigDecimal(trade.getString("amount"))) != 0) {
            r.put("success", false);
            r.put("errorCode", "TRADE_NOT_EXIST");
            return r;
        }
        r.put("success", true);
        String failure = charge(s, new BigDecimal(trade.getString("amount")));
        if (failure != null) {
            r.put("resultCode", "FAIL");
            r.put("errorCode", failure);
            return r;
        }
        trade.put("paid", true);
        addBill(s, "0", "Merchant", trade.getString("amount"));
        r.put("resultCode", "SUCCESS");
        r.put("tradeNo", trade.getString("tradeNo"));
        r.put("actualPaid", trade.getString("amount"));
        return r;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The code is the current or previous minute's one-time password of a bound watch's seed. */
    private static boolean validPayCode(GatewayState s, String code) {
        if (code == null) {
            return false;
        }
        long now = System.currentTimeMillis() / 1000L;
        for (BindHandlers.Account account : bound(s).values()) {
            if (account.seed != null && (code.equals(otp(account.seed, now)) || code.equals(otp(account.seed, now - 60)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A collect code a bound watch made: CHANGECODE_SQ0, its seed's one-time password at the code's
     * time less 10000000 s without the first two digits, then that time in seconds.
     */
    private static boolean validCollectCode(GatewayState s, String code) {
        if (code == null || !code.matches("CHANGECODE_SQ0\\d{15,}")) {
            return false;
        }
        long seconds = Long.parseLong(code.substring(28));
        for (BindHandlers.Account account : bound(s).values()) {
            if (account.seed != null && code.equals("CHANGECODE_SQ0" + otp(account.seed, seconds - 10000000L).substring(2) + seconds)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, BindHandlers.Account> bound(GatewayState s) {
        synchronized (BindHandlers.class) {
            Map<String, BindHandlers.Account> m = s.get("bind.bound");
            if (m == null) {
                m = new java.util.concurrent.ConcurrentHashMap<>();
                s.put("bind.bound", m);
            }
            return m;
        }
    }

    /** Null when the amount may be spent, else the refusal code (2084 balance, 2086 daily limit). */
    private static String affordable(GatewayState s, BigDecimal amount) {
        if (s.get(BALANCE, BigDecimal.ZERO).compareTo(amount) < 0) {
            return "2084";
        }
        BigDecimal limit = s.get(DAY_LIMIT);
        if (limit != null && s.get(DAY_SPENT, BigDecimal.ZERO).add(amount).compareTo(limit) > 0) {
            return "2086";
        }
        return null;
    }

    /** The reason the server gives for a refusal code, which the watch shows. */
    private static String reason(String failure) {
        return "2084".equals(failure) ? "Not enough pocket money" : "Over today's limit";
    }

    private static String charge(GatewayState s, BigDecimal amount) {
        synchronized (s) {
            String failure = affordable(s, amount);
            if (failure == null) {
                s.put(BALANCE, s.get(BALANCE, BigDecimal.ZERO).subtract(amount));
                s.put(DAY_SPENT, s.get(DAY_SPENT, BigDecimal.ZERO).add(amount));
            }
            return failure;
        }
    }

    private static void addBill(GatewayState s, String inOut, String name, String amount) {
        JSONObject bill = new JSONObject();
        bill.put("inOut", inOut);
        bill.put("oppositeName", name);
        bill.put("consumeFee", amount);
        bill.put("gmtBizCreate", date(System.currentTimeMillis()));
        bill.put("bizInNo", tradeNo());
        s.list("pay.bills").add(bill);
    }

    private static JSONArray page(List<JSONObject> all, int pageNo, int size, boolean newestFirst) {
        List<JSONObject> ordered = new ArrayList<>(all);
        if (newestFirst) {
            java.util.Collections.reverse(ordered);
        }
        JSONArray out = new JSONArray();
        for (int i = (pageNo - 1) * size; i < Math.min(ordered.size(), pageNo * size); i++) {
            out.add(ordered.get(i));
        }
        return out;
    }

    private static Map<String, JSONObject> orders(GatewayState s) {
        return map(s, "pay.orders");
    }

    private static Map<String, JSONObject> trades(GatewayState s) {
        return map(s, "pay.trades");
    }

    private static Map<String, JSONObject> merchantCodes(GatewayState s) {
        return map(s, "pay.merchantCodes");
    }

    private static Map<String, JSONObject> ownerCodes(GatewayState s) {
        return map(s, "pay.ownerCodes");
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> map(GatewayState s, String key) {
        synchronized (s) {
            Map<String, V> m = s.get(key);
            if (m == null) {
                m = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
                s.put(key, m);
            }
            return m;
        }
    }

    private static JSONObject arg(JSONArray args) {
        return args.isEmpty() || args.get(0) == null ? new JSONObject() : args.getJSONObject(0);
    }

    private static JSONObject ok() {
        JSONObject r = new JSONObject();
        r.put("success", true);
        return r;
    }

    private static String tradeNo() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date()) + SEQ.incrementAndGet();
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
