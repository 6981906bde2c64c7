/*
 * Holds the user's in-progress name selection for the check-name screen. CheckNameInitTask sizes
 * names and nameCount, findApp fills the slots in order from nameIndex, and currentAppOrTop
 * submits them through CheckNameResultTask. Each task launch calls view.onResume2 first.
 */
package com.alipay.watch.checkname.view;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import java.util.List;

/**
 * @ClassName CheckNamePresenter
 */
public class CheckNamePresenter extends MicroPresenter<CheckNameView> {

    private int nameIndex = 0;
    List<String> names;
    int nameCount;

    public CheckNamePresenter(CheckNameView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject params) {
        super.onCreate(params);
        loadCheckNameInit();
    }

    @Override
    protected void onResume2() {
        super.onResume2();
    }

    public void currentAppOrTop() {
        view.onResume2();
        TaskExecutor.execute(new CheckNameResultTask(this));
    }

    public void loadCheckNameInit() {
        view.onResume2();
        TaskExecutor.execute(new CheckNameInitTask(this));
    }

    public int getNameIndex() {
        return nameIndex;
    }

    public void findApp(String packageName) {
        // Requires names to have been set by CheckNameInitTask. The call is ignored once nameIndex
        // reaches nameCount or is negative; with nameCount 3, the fourth call returns early.
        if (names.size() > nameCount || nameIndex >= nameCount || nameIndex < 0) {
            return;
        }
        names.set(nameIndex, packageName);
        view.showNameAt(packageName, nameIndex);
        nameIndex++;
    }

    /**
     * There is no bounds check here; findApp's guard rejects an out-of-range index.
     */
    public void setNameIndex(int nameIndex) {
        this.nameIndex = nameIndex;
    }
}
