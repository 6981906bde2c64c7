/*
 * Runs the name-check flow as the view for CheckNamePresenter, switching between three screens:
 * the scrollable name picker, a pass or fail result panel, and an error page. createView binds the
 * views, builds the two adapters and wires the buttons. After that the presenter drives the screen
 * through showNameList, showNameAt, showBindSuccess, showQrBinding, showWarning, showError and
 * showParentBinding. Picks in the lists reach the presenter through listener classes that hold
 * this activity. Moving to the parent-contact screen goes through launchContactParent, which
 * finishes this activity afterwards.
 */
package com.alipay.watch.member.verify.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.checkname.view.CheckNamePresenter;
import com.alipay.watch.checkname.view.CheckNameView;
import com.alipay.watch.checkname.res.R;
import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.common.ui.ErrorPage;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.auto.AutoPxLayout;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.member.verify.ui.chooseName.ChooseNameAdapter;
import com.alipay.watch.member.verify.ui.chooseName.NameInputAdapter;

import org.json.alipay.JSONObject;

import java.util.List;

public class CheckNameActivity extends DialogMicroFragmentActivity<CheckNamePresenter> implements CheckNameView {
    private ScrollView scrollView;
    private AutoPxLayout resultLayout;
    private ImageView resultIcon;
    private ImageView resultHint;
    private TextView messageText;
    private TextView mainButton;
    /**
     * Package-visible so that InputTextListener can scroll it sideways as names are picked.
     */
    RecyclerView inputRecycler;
    private RecyclerView chooseRecycler;
    private NameInputAdapter inputAdapter;
    private ChooseNameAdapter chooseAdapter;
    private ErrorPage errorPage;

    /**
     * Used by both result screens; it hides the picker but leaves the error page's visibility
     * unchanged.
     */
    private void showResultLayout() {
        resultLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    /**
     * Asks the presenter to start CheckNameContactParentActivity, passing the token as qrCode and
     * the account as mobile. finish runs even when building or starting the request throws; that
     * failure is only logged.
     */
    final void launchContactParent(String token, String account) {
        try {
            JSONObject param = new JSONObject();
            param.a("micro_intent_target_activity", (Object)
                    CheckNameContactParentActivity.class.getName());
            param.a("qrCode", (Object) token);
            param.a("mobile", (Object) account);
            getPresenter().startSlice(param);
        } catch (Throwable throwable) {
            WatchLogger.errorWithThrowable("CheckNameActivity", throwable);
        }
        finish();
    }

    @Override
    protected void createView() {
        setContentView(R.layout.activity_check_name);
        scrollView = findViewById(R.id.sv_main);

        resultLayout = findViewById(R.id.apl_result);
        resultIcon = findViewById(R.id.iv_result_icon);
        resultHint = findViewById(R.id.iv_result_hint);
        messageText = findViewById(R.id.tv_message);
        mainButton = findViewById(R.id.btn_main);

        inputRecycler = findViewById(R.id.rv_input);
        // This layout manager reports horizontal scrolling as possible regardless of content
        // width, so the input row can be shifted from code.
        CheckNameLayoutManager layoutManager = new CheckNameLayoutManager(this, this, RecyclerView.HORIZONTAL, false);
        inputRecycler.setLayoutManager(layoutManager);

        chooseRecycler = findViewById(R.id.rv_choose);
        // Selections in the choose grid go to InputTextListener, which may shift the input row and
        // passes the name to findApp. Character selections in the input row go to
        // ChooseItemListener, which sets the presenter's name index. Both adapters are attached to
        // their lists only in showNameList.
        chooseAdapter = new ChooseNameAdapter(new InputTextListener(this));
        inputAdapter = new NameInputAdapter(new ChooseItemListener(this));

        findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmClickListener(this));
        errorPage = findViewById(R.id.page_error);
    }

    @Override
    public void showWarning(String content) {
        // Replaces both the picker and the result panel with the error page, whose confirm button
        // leaves through FinishClickListener.
        resultLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        errorPage.setContentText(content);
        errorPage.setVisibility(View.VISIBLE);
        errorPage.setOnConfirmClickListener(new FinishClickListener(this));
    }

    /**
     * Failure result: logs the fail exposure and shows the fail icon and image at sizes scaled by
     * AutoPxHelper. The main button becomes a retry that reopens the parent-contact flow with the
     * same token and account.
     */
    @Override
    public void showQrBinding(String token, String account) {
        logExp("CheckName_Home_FAIL");
        showResultLayout();
        resultIcon.setImageResource(R.drawable.check_name_fail_icon);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) resultIcon.getLayoutParams();
        lp.height = AutoPxHelper.scaleIfResized(resultIcon, 92);
        resultIcon.setLayoutParams(lp);
        resultHint.setImageResource(R.drawable.check_name_fail);
        lp = (RelativeLayout.LayoutParams) resultHint.getLayoutParams();
        lp.height = AutoPxHelper.scaleIfResized(resultHint, 178);
        lp.width = AutoPxHelper.scaleIfResized(resultHint, 150);
        resultHint.setLayoutParams(lp);
        messageText.setText("验证失败啦!喊爸爸妈妈帮忙吧");
        // The message margin is changed on the existing params object in place, with no
        // setLayoutParams call like the ones used for the two images above.
        lp = (RelativeLayout.LayoutParams) messageText.getLayoutParams();
        lp.topMargin = AutoPxHelper.scaleIfResized(resultIcon, 84);
        mainButton.setText("咨询家长");
        mainButton.setOnClickListener(new RetryClickListener(this, token, account));
    }

    /**
     * Success result: follows the same steps as the failure case with larger sizes (icon height
     * 100 instead of 92, hint 218 by 236 instead of 150 by 178). The main button opens the app
     * home through OpenAppClickListener.
     */
    @Override
    public void showBindSuccess() {
        logExp("CheckName_Home_PASS", "Bind_Without_Scan");
        showResultLayout();
        resultIcon.setImageResource(R.drawable.check_name_success_icon);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) resultIcon.getLayoutParams();
        lp.height = AutoPxHelper.scaleIfResized(resultIcon, 100);
        resultIcon.setLayoutParams(lp);
        resultHint.setImageResource(R.drawable.check_name_success);
        lp = (RelativeLayout.LayoutParams) resultHint.getLayoutParams();
        lp.height = AutoPxHelper.scaleIfResized(resultHint, 236);
        lp.width = AutoPxHelper.scaleIfResized(resultHint, 218);
        resultHint.setLayoutParams(lp);
        messageText.setText("验证通过！");
        lp = (RelativeLayout.LayoutParams) messageText.getLayoutParams();
        lp.topMargin = AutoPxHelper.scaleIfResized(resultIcon, 104);
        mainButton.setText("进入支付宝");
        mainButton.setOnClickListener(new OpenAppClickListener(this));
    }

    @Override
    protected CheckNamePresenter initPresenter() {
        return new CheckNamePresenter(this);
    }

    @Override
    public void showNameList(int total, List<String> chooserList, List<String> inputList) {
        logExp("CheckName_Home");

        resultLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        // The grid starts at 4 columns with 31-unit side margins. For example, a total of 8 keeps
        // that layout, while a total of 9 or more switches to 5 columns with 3-unit margins.
        int span = 4;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) chooseRecycler.getLayoutParams();
        if (total >= 9) {
            // 9个及以上，占据满横版
            span = 5;
            lp.leftMargin = AutoPxHelper.scaleIfResized(chooseRecycler, 3);
            lp.rightMargin = AutoPxHelper.scaleIfResized(chooseRecycler, 3);
        } else {
            lp.leftMargin = AutoPxHelper.scaleIfResized(chooseRecycler, 31);
            lp.rightMargin = AutoPxHelper.scaleIfResized(chooseRecycler, 31);
        }
        // A new GridLayoutManager is set on every call, so the span count always follows the
        // latest total.
        GridLayoutManager chooseManager = new GridLayoutManager(this, span);
        chooseRecycler.setLayoutManager(chooseManager);
        // The adapters are attached and filled only if createView has already built them.
        if (chooseAdapter != null) {
            chooseRecycler.setAdapter(chooseAdapter);
            chooseAdapter.setItems(chooserList);
        }
        if (inputAdapter != null) {
            inputRecycler.setAdapter(inputAdapter);
            inputAdapter.setItems(inputList);
        }
    }

    @Override
    public void showError(String content) {
        // The message goes to newIntent under key_content_txt. If storing it fails, newIntent is
        // still called, just without the text.
        JSONObject params = new JSONObject();
        try {
            params.a("key_content_txt", (Object) content);
        } catch (Throwable throwable) {
            // ignore this error
        }
        newIntent(params);
    }

    @Override
    public void showParentBinding(String token, String account) {
        // Goes straight to the parent-contact screen without showing a result panel first.
        launchContactParent(token, account);
    }

    @Override
    public void showNameAt(String target, int index) {
        // Updates the input row slot at index; the call is ignored until createView has built the
        // adapter.
        if (inputAdapter != null) {
            inputAdapter.updateItem(target, index);
        }
    }
}
