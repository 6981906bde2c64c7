/*
 * Click handler that asks the project list activity to start a slice aimed at
 * ForestCertListActivity, passing the target as JSON.
 */
package com.alipay.watch.forest.ui.project;

import android.view.View;

import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

class CertListLaunchClickListener implements View.OnClickListener {
    final ForestProjectListNewActivity activity;
    final ForestProjectListNewActivity.HeaderHolder tabHolder;

    CertListLaunchClickListener(ForestProjectListNewActivity.HeaderHolder filterHolder, ForestProjectListNewActivity projectListNewActivity) {
        this.tabHolder = filterHolder;
        this.activity = projectListNewActivity;
    }

    @Override
    public void onClick(View view) {
        // Any failure while building the JSON is only logged, and startSlice still runs; it
        // receives null only if the JSONObject constructor itself threw.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.a("micro_intent_target_activity", (Object) ForestCertListActivity.class.getName());
        } catch (Throwable th) {
            WatchLogger.errorThrowable(th);
        }
        activity.startSlice(jsonObject);
    }
}
