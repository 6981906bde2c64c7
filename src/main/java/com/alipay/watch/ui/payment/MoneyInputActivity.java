/*
 * Collects a payment amount on a custom on-screen keypad. onCreate reads "sourceFrom", wires the
 * keys, and starts PayLimitCheckTask, which later sets payLimitEnabled. Digit and point keys go
 * through onClick, which appends to the non-focusable EditText under input rules; onTouch treats
 * the drawable at the field's right edge as a delete key. The enter key validates the amount and,
 * while payLimitEnabled is set, checks it against the PocketMoneyCache balance and daily limit,
 * showing a dialog that the listener classes dismiss through `dialog`. A valid amount is forwarded
 * to OwnerPayCodeActivity or returned to the caller.
 */
package com.alipay.watch.ui.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.watchsdk.rpc.sky.SkyManager;
import com.alipay.android.watchsdk.rpc.sky.model.AccountTypeEnum;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.pocketmoney.PocketMoneyCache;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.BindingBaseActivity;
import com.huawei.alipay.R;

import java.util.Arrays;

public class MoneyInputActivity extends BindingBaseActivity implements View.OnClickListener, View.OnTouchListener{
    /**
     * The listener classes read this for their "source=" log field; onCreate makes it non-null.
     */
    String source;
    /**
     * Holds the dialog most recently shown from onClick, so the four dialog listeners can dismiss
     * it.
     */
    AlertDialog dialog;
    private EditText moneyEdit = null;
    /**
     * The text of an empty field; refreshDeleteDrawable and the delete handler compare against it.
     */
    private String emptyValue = "";
    private String decimalPoint = ".";
    private Drawable deleteDrawable = null;
    /**
     * Set only by refreshDeleteDrawable. onTouch treats the drawable area as a delete key only
     * while this is true.
     */
    private boolean deleteVisible = false;
    /** delete叉叉位置开始 */
    private int touchLeft, touchRight, touchTop, touchBottom;
    /**
     * Starts false, so no limit checks run until PayLimitCheckTask reports from its onSuccess.
     */
    Boolean payLimitEnabled = false;
    
    private void checkPayLimit(){
    	TaskExecutor.execute(new PayLimitCheckTask(this));
    }
    
    /**
     * Shows the delete drawable whenever the field has text. The touch listener stays attached
     * after the text is cleared, but onTouch then passes every touch on because deleteVisible is
     * false.
     */
    private void refreshDeleteDrawable() {
		if (!TextUtils.equals(moneyEdit.getText(), emptyValue) && null != deleteDrawable) {
			deleteVisible = true;
			moneyEdit.setOnTouchListener(this);
			moneyEdit.setCompoundDrawablesWithIntrinsicBounds(null, null,
					deleteDrawable, null);
		} else {
			deleteVisible = false;
			moneyEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The enter key is matched by id; any other TextView on the keypad is treated as a
		// character to append.
		if (id == R.id.key_enter) {//确认按钮
			logEvent(LogConfigProvider.joinKey("ScanPay",
                    "MoneyInput",
                    "EnterButton",
                    "Click"), "source=" + source);
			String money = "";
			if (null != moneyEdit
					&& null != moneyEdit.getEditableText()) {
				money = moneyEdit.getEditableText().toString();
			}
			if (TextUtils.isEmpty(money)) {//如果金额为空，则点击无效
				return;
			}
			// An amount ending in the point, such as "12.", is ignored until it is completed.
			if((money.endsWith(decimalPoint))){
				return ;
			}
			
			if((money.startsWith("\uffe5"))){
				money = money.substring(1);
			}
			
			Double moneyValue = Double.parseDouble(money);
			// Anything under one cent, such as "0.00", shows a toast and stays on screen.
			if(moneyValue<0.01){
				DialogUtil.showToast(this, "金额要大于0哦",2000);
				return;
			}
			// Each limit check runs only when the cached code type is "changeCode"
			// (case-insensitive) and the cached value is non-empty. The daily check also requires
			// account type POCKETMONEY. The balance check runs first, so an amount over both
			// limits shows only the balance dialog.
			if(payLimitEnabled){
				if(!TextUtils.isEmpty(PocketMoneyCache.getInstance().getBalance()) && "changeCode".equalsIgnoreCase(PocketMoneyCache.getInstance().getCodeType())){
					if(Double.parseDouble(PocketMoneyCache.getInstance().getBalance())<moneyValue){
						DialogUtil.DialogParams params = new DialogUtil.DialogParams(this);
						params.setType(DialogUtil.DialogType.YES_OR_NO);
						params.setTitle("零花钱余额不足");
						params.setBody("还剩"+PocketMoneyCache.getInstance().getBalance()+"元");
						params.setConfirmText("重新输入");
						params.setCancelText("通知家长");
						params.setConfirmListener(new BalanceDialogConfirmListener(this));
						params.setCancelListener(new BalanceDialogCancelListener(this));
						dialog = DialogUtil.showDialog(params);
						return;
					}
				}
				if(!TextUtils.isEmpty(PocketMoneyCache.getInstance().getDayRemainLimit()) && "changeCode".equalsIgnoreCase(PocketMoneyCache.getInstance().getCodeType())){
					if(AccountTypeEnum.POCKETMONEY.name().equals(PocketMoneyCache.getInstance().getAccountType()) && Double.parseDouble(PocketMoneyCache.getInstance().getDayRemainLimit())<moneyValue){
						DialogUtil.DialogParams params = new DialogUtil.DialogParams(this);
						params.setType(DialogUtil.DialogType.YES_OR_NO);
						params.setTitle("超出今天可用的钱");
						params.setBody("还可花"+PocketMoneyCache.getInstance().getDayRemainLimit()+"元");
						params.setConfirmText("重新输入");
						params.setCancelText("通知家长");
						params.setConfirmListener(new ConsumeDialogConfirmListener(this));
						params.setCancelListener(new ConsumeDialogRulesListener(this));
						dialog = DialogUtil.showDialog(params);
						return;
					}
				}
			}
			
			// These two sources move on to OwnerPayCodeActivity with the amount. Calling
			// overridePendingTransition(0, 0) after finish suppresses the switch animation.
			if ("ownerScanPay".equals(source) || "scanPayFail".equals(source)) {
				Intent intent = new Intent(this, OwnerPayCodeActivity.class);
				intent.putExtra("payAmount", money);
				intent.putExtra("sourceFrom", source);
				startActivity(intent);
				finish();
				overridePendingTransition(0, 0);
			} else {
				// Every other source returns the amount to the caller under "input_money", with
				// result code RESULT_CANCELED.
				Intent intent = new Intent();
				intent.putExtra("input_money", money);
				setResult(RESULT_CANCELED, intent);
				finish();
			}
		} else  if (view instanceof TextView) {
			TextView td = (TextView) view;
			if (null == td.getText() || moneyEdit == null) {
				return;
			}
			String tdText = td.getText().toString();
			// The field text includes the prefix, so the length and decimal checks below count it.
			// A prefix plus six characters (length 7) accepts no more keys.
			String editText = "";
			if (null != moneyEdit
					&& null != moneyEdit.getEditableText()) {
				editText = moneyEdit.getEditableText().toString();
			}
			//第一个字符不是点
			if ((editText.equals("\u00a5") || editText.equals(""))
					&& tdText.equals(decimalPoint)) {
				return;
			}
			//不能超过6位
			if(editText.length()>6){
				return;
			}
			//小数点后只有两位
			if (editText.contains(decimalPoint)) {
				if (tdText.equals(decimalPoint)) {
					return;
				}
				// With a point already present, a second point is refused. Once two digits follow
				// the point (the substring from the point is three long, e.g. ".25"), every
				// further key is ignored.
				String decimals = editText.substring(editText
						.indexOf(decimalPoint));
				if (null != decimals && decimals.length() == 3) {
					return;
				}
			}
			
			if ((editText.equals(emptyValue) || editText
					.equals("\uffe50")) && !tdText.equals(decimalPoint)) {
				moneyEdit.setText("\uffe5"+tdText);//空或为0时直接替换为输入的数字
			} else {
				moneyEdit.append(tdText);
			}
			// Refreshing after each key makes the delete drawable appear with the first digit.
			refreshDeleteDrawable();
		} 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the "sourceFrom" key, the same one OwnerPayCancelListener sets when it reopens this
		// screen.
		source = getIntent().getStringExtra("sourceFrom");
		if(TextUtils.isEmpty(source)){
			source="";
		}
		setContentView(com.eg.android.AlipayGphone.x.R.layout.keyboard_secure_money);
		initViews(this);
		// Only the two sources that later forward to OwnerPayCodeActivity request the
		// "pay_result_owner_pay_encode" config.
		if ("ownerScanPay".equals(source) || "scanPayFail".equals(source)) {
            SkyManager.getInstance().queryPayResultConfig(
                Arrays.asList("pay_result_owner_pay_encode"), null);
        }
		logExp(LogConfigProvider.joinKey("ScanPay", "MoneyInput"),"source="+source );
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		/* 点击叉叉的区域 */
		if (deleteVisible && null != deleteDrawable) {
			// The hit area spans the full field height, from a quarter of the drawable's width
			// left of it to the right edge. For example, a 200px field with a 40px drawable gives
			// left = 200 - 40 - 10 = 150.
			int left = moneyEdit.getWidth() - deleteDrawable.getIntrinsicWidth()
					- deleteDrawable.getIntrinsicWidth() / 4;
			this.touchLeft = left;
			this.touchTop = 0;
			this.touchRight = moneyEdit.getWidth();
			this.touchBottom = moneyEdit.getHeight();
		}

		// If the field is too narrow for left to be positive, every touch goes to the EditText.
		// Touches inside the area are consumed, but deletion happens only on ACTION_UP.
		if (touchLeft > 0 && deleteVisible) {
			float x = event.getX();
			float y = event.getY();
			/* 点击到叉叉区域 */
			if (x >= touchLeft && x <= touchRight && y >= touchTop
					&& y <= touchBottom) {
				/* 手指抬起才删除 */
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (null != moneyEdit && null != moneyEdit.getEditableText()) {
						String value = moneyEdit.getEditableText().toString();
						if (TextUtils.isEmpty(value)) {
							return true;
						}
						// A two-character value is the prefix plus one digit, so deleting clears
						// the whole field and hides the drawable instead of leaving a bare prefix.
						// Longer values lose only their last character.
						if (value.length() == 2) {
							/* 只有2位数 */
							moneyEdit.setText(emptyValue);
							refreshDeleteDrawable();
						} else {
							value = value.substring(0, value.length() - 1);
							moneyEdit.setText(value);
						}
					}
				}
				return true;
			}
		}
		/* 其余触摸交给EditText处理 */
		return moneyEdit.onTouchEvent(event);
	}
	
	/**
	 * Makes the field non-focusable so no system keyboard opens; the right padding of 30 keeps the
	 * text clear of the delete drawable. Every child of every row in the key area, including the
	 * enter key, gets this activity as its click listener.
	 */
	private void initViews(Context context) {
		moneyEdit = (EditText) findViewById(com.eg.android.AlipayGphone.x.R.id.money_edit);
		moneyEdit.setOnClickListener(null);
		moneyEdit.setPadding(0, 0, 30, 0);
		moneyEdit.setFocusable(false);
		deleteDrawable = context.getResources().getDrawable(
				com.eg.android.AlipayGphone.x.R.drawable.money_input_delete);
		refreshDeleteDrawable();
		
		LinearLayout linearLayoutNumz = (LinearLayout) findViewById(com.huawei.alipay.R.id.ll_key_area_num);// 键盘主区域
		int cSize = linearLayoutNumz.getChildCount();
		LinearLayout child = null;
		int cCount = 0;
		// 设置数字键盘回调
		for (int i = 0; i < cSize; i++) {
			// Each direct child of the key area is cast to LinearLayout, so the layout must use a
			// LinearLayout for each row.
			child = (LinearLayout) linearLayoutNumz.getChildAt(i);
			if (null == child) {
				continue;
			}
			cCount = child.getChildCount();
			for (int j = 0; j < cCount; j++) {
				child.getChildAt(j).setOnClickListener(this);
			}
		}
		// Until this task succeeds, payLimitEnabled stays false and the enter key skips the limit
		// checks.
		checkPayLimit();
	}
	
}
