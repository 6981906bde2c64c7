/*
 * Reads the event page's eight string fields from the parameters the slice was created with and
 * hands them to the view in one showEvent call.
 */
package com.alipay.watch.quiz;

import com.alipay.watch.exposure.MicroPresenter;

import org.json.alipay.JSONObject;

public class QuizEventPresenter extends MicroPresenter<QuizEventView> {

    private JSONObject eventParams;

    public QuizEventPresenter(QuizEventView view) {
        super(view);
    }

    @Override
    protected void onResume2() {
        super.onResume2();

    }

    @Override
    protected void onCreate(JSONObject jsonObject) {
        super.onCreate(jsonObject);

        // The try also covers view.showEvent. An exception from reading any field, or from the
        // view's rendering, ends in the generic text 系统异常 ("system error") instead of the page.
        this.eventParams = jsonObject;
        try {
            String imageUrl = this.eventParams.o("titleUrl");
            String descriptionImageUrl = this.eventParams.o("descriptionUrl");
            String mainText = this.eventParams.o("mainButtonTxt");
            String mainSchema = this.eventParams.o("mainButtonSchema");
            String shareImageUrl = this.eventParams.o("shareUrl");
            String shareDescription = this.eventParams.o("shareMsg");
            String shareSchema = this.eventParams.o("shareSchema");
            String qrSchemaPrefix = this.eventParams.o("tokenUrl");
            view.showEvent(imageUrl, descriptionImageUrl, mainText, mainSchema, shareImageUrl, shareDescription, shareSchema, qrSchemaPrefix);
        } catch (Exception e) {
            view.sendContentText("系统异常");
        }
    }
}
