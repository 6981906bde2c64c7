/*
 * Shows the watch game's task screen: pending and completed tasks from GameTaskManager, each in
 * its own ListView, under headers that show counts. When OtpManager reports no binding, an unbound
 * panel appears with a binding QR code. The code is built from a token cached or requested through
 * NetworkManager, and a runnable is scheduled two seconds after the code is drawn. onCreateView
 * builds the views and adapters. onResume copies the task lists, notifies the adapters, relabels
 * the headers and reloads today's tasks when bound. onPause and onResume toggle refreshing and
 * pendingRefresh, which gate queryBindResult and the token request made on resume. Visibility and
 * attach go through a FragmentWrapper, and a swipe hides the screen through UiStackManager.
 */
package com.alipay.watch.game.mission;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.rpc.AppInfo;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.device.DeviceReporter;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.game.EventBus;
import com.alipay.watch.game.GameActivity;
import com.alipay.watch.game.NamedPayload;
import com.alipay.watch.game.task.GameTaskManager;
import com.alipay.watch.game.task.Task;
import com.alipay.watch.applock.PasswordView;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.BasePresenterActivity;
import com.eg.android.AlipayGphone.x.R;
import app.wallet.NetworkManager;
import app.wallet.OtpManager;

import java.util.ArrayList;
import java.util.Stack;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class MissionFragment extends Fragment implements SwitchableView, GameActivity.TouchListener {
    /**
     * Filled fresh on each resume from GameTaskManager; the counts shown in the headers come from
     * these lists.
     */
    ArrayList<Task> unfinishedTasks = new ArrayList<Task>();
    ArrayList<Task> finishedTasks = new ArrayList<Task>();
    ImageView qrCodeView;
    /**
     * True from onPause until the end of onResume; queryBindResult does nothing while it is set.
     */
    private volatile boolean refreshing = false;
    /**
     * Set only in onPause, so any resume that follows a pause requests a new token with the
     * default QrCodeCallback.
     */
    private boolean pendingRefresh = false;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    BaseAdapter unfinishedAdapter = null;
    BaseAdapter finishedAdapter = null;

    /**
     * Starts true, but setupFinishedList sets it to false when the view is built.
     */
    boolean finishedCollapsed = true;
    private FragmentWrapper delegate;

    @Override
    public void onPause() {
        super.onPause();
        pendingRefresh = true;
        refreshing = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ArrayList<Task> unfinishedList = GameTaskManager.getInstance(getActivity()).getPendingTasks();
            ArrayList<Task> finishedList = GameTaskManager.getInstance(getActivity()).getCompletedTasks();

            // Cleared before copying, so a null list from the manager leaves that side empty
            // rather than stale.
            unfinishedTasks.clear();
            finishedTasks.clear();

            int i, len;
            if (unfinishedList != null) {
                for (i = 0, len = unfinishedList.size(); i < len; i++) {
                    unfinishedTasks.add(unfinishedList.get(i));
                }
            }
            if (finishedList != null) {
                for (i = 0, len = finishedList.size(); i < len; i++) {
                    finishedTasks.add(finishedList.get(i));
                }
            }
            if (unfinishedAdapter != null) {
                unfinishedAdapter.notifyDataSetChanged();
            }
            if (finishedAdapter != null) {
                finishedAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        updateTaskLabels();

        if (!OtpManager.getInstance().isBound()) {
            getActivity().findViewById(R.id.task_view_unbinded).setVisibility(View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.task_view_unbinded).setVisibility(View.GONE);
            // Loading today's tasks is only started when bound; TaskLoadCallback receives the
            // result.
            GameTaskManager.getInstance(getActivity()).loadTodayTasks(new TaskLoadCallback(this));
        }

        refreshing = false;
        if (pendingRefresh) {
            requestToken(null);
        }
    }

    /**
     * With 3 pending and 2 done, the headers read mission(3) and done(2), with the done icon
     * hidden. With 0 pending and 2 done, the pending header is gone and the done header shows the
     * all-done text with its icon. With 0 done, both done icons are invisible.
     */
    public void updateTaskLabels() {
        if (unfinishedTasks.size() == 0) {
            getActivity().findViewById(R.id.task_label).setVisibility(View.GONE);
        } else {
            getActivity().findViewById(R.id.task_label).setVisibility(View.VISIBLE);

            String labelText = getString(R.string.mission) + "(" + unfinishedTasks.size() + ")";
            TextView label = (TextView) getActivity().findViewById(R.id.task_label);
            label.setText(labelText);
        }

        if (finishedTasks.size() == 0) {
            TextView label = (TextView) getActivity().findViewById(R.id.task_label_finished);
            label.setText(getString(R.string.mission_done));
            getActivity().findViewById(R.id.task_finished_expand_icon).setVisibility(View.INVISIBLE);
            getActivity().findViewById(R.id.task_finished_icon).setVisibility(View.INVISIBLE);
        } else {
            getActivity().findViewById(R.id.task_label_finished).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.task_finished_expand_icon).setVisibility(View.VISIBLE);

            if (unfinishedTasks.size() == 0) {
                String labelText = getString(R.string.mission_all_done);
                TextView label = (TextView) getActivity().findViewById(R.id.task_label_finished);
                label.setText(labelText);
                getActivity().findViewById(R.id.task_finished_icon).setVisibility(View.VISIBLE);

            } else {
                String labelText = getString(R.string.mission_done) + "(" + finishedTasks.size() + ")";
                TextView label = (TextView) getActivity().findViewById(R.id.task_label_finished);
                label.setText(labelText);
                getActivity().findViewById(R.id.task_finished_icon).setVisibility(View.INVISIBLE);
            }
        }
    }

    public MissionFragment() {
        delegate = new FragmentWrapper(this);
    }

    @Override
    public void setVisible(boolean value) {
        delegate.setVisible(value);
    }

    /**
     * Uses the cached token when there is one; otherwise it requests a token, and TokenCallback
     * receives it together with this view root.
     */
    private void initBindingView(View fragmentRoot) {
        View taskView = fragmentRoot.findViewById(R.id.task_view_unbinded);
        taskView.setVisibility(View.VISIBLE);

        String token = NetworkManager.getInstance().getCachedValue();
        if (TextUtils.isEmpty(token)) {
            requestToken(new TokenCallback(this, fragmentRoot));
        } else {
            showBindingQrCode(token, fragmentRoot);
        }
    }

    /**
     * When unbound, the finished list starts hidden and its arrow points down.
     */
    private void setupFinishedList(View fragmentRoot) {
        ListView finishedListView = (ListView) fragmentRoot.findViewById(R.id.task_list_finished);
        finishedListView.setSelector(new ColorDrawable(0x0));

        finishedAdapter = new FinishedTaskAdapter(this);
        finishedListView.setAdapter(finishedAdapter);
        ImageView finishedIcon = (ImageView) fragmentRoot.findViewById(R.id.task_finished_expand_icon);

        View finishedTxtView = fragmentRoot.findViewById(R.id.task_label_finished_item);
        finishedTxtView.setOnClickListener(new FinishedToggleListener(this, finishedListView, finishedIcon));
        finishedCollapsed = false;

        if (!OtpManager.getInstance().isBound()) {
            finishedListView.setVisibility(View.GONE);
            finishedIcon.setImageResource(R.drawable.task_finished_down);
        }
    }

    private void requestTaskList(View fragmentRoot) {
        TaskExecutor.execute(new GuideTipsTask(this, fragmentRoot));
    }

    /**
     * Transparent dividers 5 px high separate the pending rows, and the transparent selector hides
     * the press highlight.
     */
    private void setupUnfinishedList(View fragmentRoot) {
        ListView unfinishedListView = (ListView)fragmentRoot.findViewById(R.id.task_list_unfinished);
        ColorDrawable dw = new ColorDrawable(0x0);
        unfinishedListView.setDivider(dw);
        unfinishedListView.setDividerHeight(5);

        unfinishedListView.setOnItemClickListener(new TaskItemClickListener(this));
        unfinishedListView.setSelector(new ColorDrawable(0x0));

        unfinishedAdapter = new TaskListAdapter(this);
        unfinishedListView.setAdapter(unfinishedAdapter);
    }

    private void setupTitleTypeface(View fragmentRoot) {
        TextView titleLabel = (TextView) fragmentRoot.findViewById(R.id.task_label);
        titleLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        TextView titleLabelFinished = (TextView) fragmentRoot.findViewById(R.id.task_label_finished);
        titleLabelFinished.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Runs during onCreateView, before onResume copies tasks in, so on first creation the list
        // request starts whenever the device is bound.
        if (OtpManager.getInstance().isBound()
                && unfinishedTasks.isEmpty()) {
            requestTaskList(fragmentRoot);
        }

        TextView tipsTitle1 = (TextView) fragmentRoot.findViewById(R.id.task_binding_tips_title1);
        tipsTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        TextView tipsTitle2 = (TextView) fragmentRoot.findViewById(R.id.task_binding_tips_title2);
        tipsTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        TextView tipsTitle4 = (TextView) fragmentRoot.findViewById(R.id.task_binding_tips_title4);
        String tipsContent4 = getString(R.string.task_binding_tips4);

        // The "[smile]" placeholder is replaced by a half-size dice icon
        Drawable drawable = getResources().getDrawable(R.drawable.dice_icon_small);
        // The icon is drawn at half its intrinsic size, e.g. a 40x40 drawable becomes 20x20.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
        ImageSpan imageSpan = new ImageSpan(drawable);
        SpannableString spannableString = new SpannableString(tipsContent4 + "[smile]");
        // The span covers exactly the seven placeholder characters after the tip text, e.g. 10 to
        // 17 for a 10-character tip.
        spannableString.setSpan(imageSpan, tipsContent4.length(), tipsContent4.length() + "[smile]".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsTitle4.setText(spannableString);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((GameActivity) getActivity()).addTouchListener(this);

		// The title setup runs first, since it may start the task request; the list setup follows
		// so that both adapters exist before onResume notifies them.
		View fragmentRoot = inflater.inflate(R.layout.frag_mission, container, false);

        setupTitleTypeface(fragmentRoot);
        setupUnfinishedList(fragmentRoot);
        setupFinishedList(fragmentRoot);
        if (!OtpManager.getInstance().isBound()) {
            initBindingView(fragmentRoot);
        }
        return fragmentRoot;
    }

    void queryBindResult(String token) {
        if (refreshing) return;

        DebugLog.logDebug("queryBindResult");
        // The bind query for this token runs off the calling thread through TaskExecutor.
        TaskExecutor.execute(new QueryBindTask(this, token));
    }

    @Override
    public void onSwipe() {
        // The screen is hidden first. UI_CLOSE is then dispatched only when one view is left in
        // the shown stack.
        UiStackManager.getInstance().hide(this);
        if (UiStackManager.getInstance().getShownStack().size() == 1) {
            EventBus.getInstance().dispatch(new NamedPayload("UI_CLOSE", this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 1 counts as a successful binding. It is recorded, the
        // device is reported, the first-binding flag is cleared, and the app lock or bind app
        // opens with clear-task and new-task flags.
        if (requestCode == 1 && resultCode == 1) {
            WatchConfig.setBound(true);
            DeviceReporter.getInstance().reportDevice();
            SharedPrefsUtils.putBoolean("binding_data", "isFirstBinding", false);

            JSONObject params = new JSONObject();
            try {
                params.put("micro_intent_clear_task", true);
                params.put("micro_intent_new_task", true);
            } catch (JSONException e) {}
            openAppLockOrBind(params);
        }
    }

    // Content encoded into the binding QR code
    String buildQrContent(String token) {
        // Fields are joined with '#', e.g. token "abc" on model "X" gives
        // ALIPAY_QZWT#0#abc#X#2.3.0.0000.
        return "ALIPAY_QZWT#0#" + token + "#" + Build.MODEL
                + "#2.3.0.0000";
    }

    @Override
    public boolean isActive() {
        // True only when this fragment is on top of the shown stack; an empty stack or any thrown
        // error gives false.
        try {
            Stack<SwitchableView> stack = UiStackManager.getInstance().getShownStack();
            return stack.size() > 0 && stack.peek() == this;
        } catch (Throwable t) {}
        return false;
    }

    @Override
    public SwitchableView attach(int splitNum, GameActivity packageContext, boolean startSplitMode) {
        return delegate.attach(splitNum, packageContext, startSplitMode);
    }

    private void openAppLockOrBind(JSONObject params) {
        // The password view is configured from NetworkManager's app lock settings when that
        // service is registered; otherwise app 30000001 is started directly with the given flags.
        PasswordView passwordView = (PasswordView) MicroServiceManager.getInstance().getService(PasswordView.class.getName());
        if (passwordView != null) {
            passwordView.setInputEnabled(NetworkManager.getInstance().degradeAppLock);
            passwordView.showToast(NetworkManager.getInstance().appLockChannels);
            passwordView.showErrorMessage(NetworkManager.getInstance().appLockModels);
            passwordView.showInputPage();
            passwordView.showResult(((BasePresenterActivity)getActivity()).getPresenter(), 1, "30000001", null);
        } else {
            ((BasePresenterActivity)getActivity()).startApp("30000001", params);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // An exposure is logged each time the fragment becomes shown, not when it is hidden.
        if (!hidden) {
            BehaviorLogger.logExposureWithValue("QZGame_game_mission", "");
        }
    }

    void showBindingQrCode(String token, View contentView) {
        View qrCodeView = contentView.findViewById(R.id.task_view_unbinded);
        this.qrCodeView = (ImageView) contentView.findViewById(R.id.iv_binding_qrcode);
        ImageView logoView = (ImageView) contentView.findViewById(R.id.iv_binding_qrcode_logo);

        String content = buildQrContent(token);
        this.qrCodeView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(content));

        // The token is passed on to DelayedStringRunnable, which runs 2000 ms after the code is
        // drawn.
        TaskExecutor.schedule(new DelayedStringRunnable(this, token), 2000);
    }

    void requestToken(Callback.Listener<GenerateTokenResultPB> tokenListener) {
        // A null listener means the caller wants the default QrCodeCallback.
        if (tokenListener == null) {
            tokenListener = new QrCodeCallback(this);
        }
        NetworkManager.getInstance().requestGenerateToken(AppInfo.appId, AppInfo.appSecret, tokenListener);
    }
}
