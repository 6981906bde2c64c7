package com.alipay.watch.quiz;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

/**
 * 问答页面Presenter 
 * 
 */
public class QuizPresenter extends MicroPresenter<QuizView> {

    /**
     * Package-visible so QueryQuestionTask can read it and reset it.
     */
    String token;

    private JSONObject params;

    public QuizPresenter(QuizView baseView) {
        super(baseView);
    }

    @Override
    protected void onCreate(JSONObject intent) {
        super.onCreate(intent);
        // If reading "quiz_token" throws, the token becomes "" and sourceFrom keeps "Default".
        // The plain question path is then taken.
        params = intent;
        try {
            token = params.o("quiz_token");
            sourceFrom = intent.o("source_from");
        } catch (Exception exception) {
            // ignore exception
            token = "";
        }
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        // a shared quiz first checks whether the forest entry is available
        if ("Share_Quiz".equals(sourceFrom)) {
            view.onResume2();
            TaskExecutor.execute(new ForestEntryStatusTask(this));
        } else {
            loadQuestion();
        }

    }

    /**
     * Returns the current quiz token, which may already be cleared to "" after a query result.
     */
    public String currentAppOrTop() {
        return token;
    }

    public void loadQuestion() {
        view.onResume2();
        TaskExecutor.execute(new QueryQuestionTask(this));
    }

    /**
     * With this default, any launch without "Share_Quiz" goes straight to loadQuestion.
     */
    private String sourceFrom = "Default";

    /**
     * Replaces the token that the next QueryQuestionTask will send.
     */
    public void findApp(String token) {
        this.token = token;
    }
}
