/*
 * Presenter for the answer screen. It shows the question passed in its creation params and starts
 * a QueryAnswerTask when the user submits an answer.
 */
package com.alipay.watch.quiz;

import com.alibaba.fastjson.JSON;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceQuestionInfo;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

public class QuizAnswerPresenter extends MicroPresenter<QuizAnswerView> {

    private JSONObject params;

    public QuizAnswerPresenter(QuizAnswerView view){
        super(view);
    }

    @Override
    protected void onCreate(JSONObject params) {
        super.onCreate(params);
        this.params = params;
        try {
            // The "questionInfo" string is parsed with fastjson. Any Exception while reading or
            // parsing it is swallowed, and the view is then given no question.
            String questionInfoStr = this.params.o("questionInfo");
            IntelligenceQuestionInfo questionInfo = JSON.parseObject(questionInfoStr, IntelligenceQuestionInfo.class);
            this.view.showQuestion(questionInfo);
        } catch (Exception e) {

        }
    }

    public void submitAnswer(String questionId, final String answer){
        // The view's onResume2 runs before the task is queued.
        this.view.onResume2();
        TaskExecutor.execute(new QueryAnswerTask(this, questionId, answer));
    }

    @Override
    protected void onResume2() {
        super.onResume2();
    }

}
