/*
 * Shows a donation certificate. onCreate calls view.onResume2 and starts a CertificateTask for the
 * orderId obtained from the bundle under "charityOrderId"; the task then fetches the certificate
 * and reports to the view.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

public class CertificatePresenter extends MicroPresenter<CertificateView> {

    public CertificatePresenter(CertificateView view) {
        super(view);
    }

    @Override
    protected void onCreate(org.json.alipay.JSONObject bundle) {
        super.onCreate(bundle);
        String orderId = bundle.o("charityOrderId");

        view.onResume2();
        requestCertificate(orderId);
    }

    private void requestCertificate(String orderId) {

        TaskExecutor.execute(new CertificateTask(this, orderId));

    }
}
