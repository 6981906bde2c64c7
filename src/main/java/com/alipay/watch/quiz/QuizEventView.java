/*
 * Contract through which the event presenter pushes either the page contents or an error text to
 * its activity.
 */
package com.alipay.watch.quiz;

import com.alipay.watch.exposure.MicroView;

public interface QuizEventView extends MicroView<QuizEventPresenter> {
    void showEvent(String imageUrl, String descImageUrl, String mainTxt, String mainSchema, String shareImageUrl, String shareDescription, String shareSchema, String qrSchemaPrefix);

    void sendContentText(String contentText);
}
