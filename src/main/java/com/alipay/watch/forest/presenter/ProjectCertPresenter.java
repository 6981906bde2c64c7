package com.alipay.watch.forest.presenter;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertInfo;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProjectCertPresenter extends MicroPresenter<ProjectCertView> {
    /**
     * One loading flag per certificate type, created by addCertType.
     */
    protected Map<String,AtomicBoolean> loadingMap = new HashMap<>();
    public String certType = "RESERVE";

    public ProjectCertPresenter(ProjectCertView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject openPage) {
        super.onCreate(openPage);
    }

    /**
     * A type not registered through addCertType has no flag, and the first lookup fails.
     */
    public void loadCerts(String type,CertCallback callback){
        // While a load of this type is still running, no second request is started.
        if (loadingMap.get(type).get()){
            return;
        }
        callback.onStart();

        view.onResume2();
        AtomicBoolean loading = loadingMap.get(type);
        loading.set(true);
        loadingMap.put(type,loading);
        TaskExecutor.execute(new AchievementTask(this,type,callback));
    }

    /**
     * Sets the current type and gives it a loading flag (false) unless it has one already.
     */
    public void addCertType(String certType) {
        this.certType = certType;
        loadingMap.putIfAbsent(certType,new AtomicBoolean(false));
    }

    /**
     * Always returns TREE, independent of certType.
     */
    public String getDefaultCertType(){
        return "TREE";
    }

    public interface CertCallback{
        void onStart();
        void onError(String userName,String error);
        void onSuccess(List<AntForestProjectCertInfo> certInfos,String userName);
    }


}
