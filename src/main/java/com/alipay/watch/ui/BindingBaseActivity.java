/*
 * Shared base for the binding screens, built on DialogMicroActivity with a MicroPresenter. It
 * sends RPC failures to the network-error page and can swap in an error layout. It reapplies
 * screen adaptation on every resume, keeps a persisted dice counter, and offers a calendar-day
 * difference helper. createView is left empty, so subclasses set their own content in onCreate.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.NetErrorTipsActivity;
import com.alipay.watch.device.GameSave;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.common.utils.ScreenAdapter;
import com.eg.android.AlipayGphone.x.R;

import java.util.Calendar;
import java.util.Date;

@Deprecated
public abstract class BindingBaseActivity extends DialogMicroActivity<MicroPresenter> {

    /**
     * Only an RpcException opens the error page and finishes this activity; any other throwable is
     * ignored here.
     */
    public void handleRpcError(Throwable throwable) {
        if (throwable instanceof RpcException) {
            Intent intent = new Intent(this, NetErrorTipsActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected MicroPresenter initPresenter() {
        return new MicroPresenter(this);
    }

    @Override
    protected void createView() {
    }


    protected void addDiceCount(int count) {
        // A missing or non-Integer "dice" value starts the count at count. Otherwise the amount is
        // added: a stored 4 plus 2 saves 6. persistSave runs on both paths, so each change is
        // written out.
        if (GameSave.getSaveValue("dice") instanceof Integer) {
            GameSave.putSaveValue("dice", ((Integer) GameSave.getSaveValue("dice")) + count);
        } else {
            GameSave.putSaveValue("dice", count);
        }
        GameSave.persistSave(this);
    }

    public void showErrorView() {
        setContentView(R.layout.bill_list_error);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, so adaptation is reapplied each time the page comes back to
        // the front.
        ScreenAdapter.adaptScreen(this);
    }

    /**
     * Returns calendar-day difference (bdate minus smdate) in the default time zone, ignoring time
     * of day. Example: 2023-12-31 to 2024-01-02 gives 365 + (2 - 365) = 2. If smdate is in a later
     * year the result is negative.
     */
    public static int daysBetween(Date smdate, Date bdate) {
        Calendar s = Calendar.getInstance();
        s.setTime(smdate);
        Calendar b = Calendar.getInstance();
        b.setTime(bdate);
        int s_day = s.get(Calendar.DAY_OF_YEAR);
        int b_day = b.get(Calendar.DAY_OF_YEAR);
        int s_year = s.get(Calendar.YEAR);
        int b_year = b.get(Calendar.YEAR);
        if (s_year == b_year) {
            return b_day - s_day;
        }
        if (b_year < s_year) {
            // Swapping the arguments lets the forward loop below do the work; the result is then
            // negated.
            return -daysBetween(bdate, smdate);
        }
        int dayCount = 0;
        // Sums whole years from smdate's year up to but not including bdate's year. bdate's own
        // day-of-year then corrects the total.
        for (int i = s_year; i < b_year; i++) {
            // Gregorian leap rule: 2024 adds 366, 1900 adds 365 and 2000 adds 366.
            if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) {
                dayCount += 366;
            } else {
                dayCount += 365;
            }
        }
        return dayCount + (b_day - s_day);
    }
}
