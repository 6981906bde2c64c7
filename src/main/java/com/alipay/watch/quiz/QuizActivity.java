/*
 * Runs one quiz round inside a single dialog activity, swapping layouts with setContentView. An
 * option tap sends the question id and "A" or "B" to QuizAnswerPresenter, which replies through
 * showAnswerResult, showAnswerFailure or showErrorMessage. Each result screen ends in one button.
 * That button either loops back to showQuestion with the result's next question or opens
 * QuizShareActivity and finishes this activity.
 */
package com.alipay.watch.quiz;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.intelligence.IntelligenceAnswerResult;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceQuestionInfo;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.log.WatchLogger;
import com.eg.android.AlipayGphone.x.R;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class QuizActivity extends DialogMicroActivity<QuizAnswerPresenter> implements QuizAnswerView {
    private TextView optionAView;
    private TextView optionBView;
    private TextView questionView;

    @Override
    public void showAnswerResult(final IntelligenceAnswerResult result) {
        logExp("Quiz_Quiz_Correct");
        setContentView(R.layout.quiz_correct_dialog);
        ((TextView) findViewById(R.id.tv_energy)).setText(result.energy + "g");
        // For energy 15 the text is 获得15g绿色能量. The span runs from 2 to "15".length() + 3 = 5,
        // which covers exactly "15g", because the prefix is two characters and the end index is
        // exclusive.
        SpannableStringBuilder ssb = new SpannableStringBuilder("获得" + result.energy + "g绿色能量");
        final int COLOR = Color.parseColor("#00B365");
        // highlight the energy amount and its unit
        ssb.setSpan(new ForegroundColorSpan(COLOR), 2, String.valueOf(result.energy).length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) findViewById(R.id.tv_subTitle)).setText(ssb);

        TextView nextButton = findViewById(com.huawei.alipay.R.id.btn_next);
        // The next question is offered only when hasNext is true and questionModel is non-null.
        // Otherwise the button goes to sharing, its label is chosen by canShareToday, and that
        // same flag is passed to goShareQuiz.
        if (result.hasNext && result.questionModel != null) {
            nextButton.setText("下一题");
            nextButton.setOnClickListener(view -> showQuestion(result.questionModel));
        } else {
            if (result.canShareToday) {
                nextButton.setText("分享再答一题");
            } else {
                nextButton.setText("喊朋友一起答题");
            }
            nextButton.setOnClickListener(view -> goShareQuiz(result.canShareToday));
        }
    }

    @Override
    public void showErrorMessage (String msg) {
        JSONObject param = new JSONObject();
        // Anything thrown while filling the JSON object is swallowed, so newIntent is still
        // called.
        try {
            param.a("key_content_txt", (Object) msg);
        } catch (Throwable throwable){

        }
        newIntent(param);
    }

    @Override
    protected void createView() {
        // Binds the question views only; their text and click listeners are set later by
        // showQuestion.
        setContentView(R.layout.quiz_dialog);
        optionAView = (TextView) findViewById(R.id.btn_option_A);
        optionBView = (TextView) findViewById(R.id.btn_option_B);
        questionView = (TextView) findViewById(R.id.question);
    }

    @Override

    protected QuizAnswerPresenter initPresenter() {
        return new QuizAnswerPresenter(this);
    }

    @Override
    public void showAnswerFailure(final IntelligenceAnswerResult result) {
        logExp("Quiz_Quiz_Wrong");
        setContentView(R.layout.quiz_wrong_dialog);
        ((TextView) findViewById(R.id.tv_option)).setText(result.correctOption + "." + result.correctContent);
        // Without a bonus, the energy figure and the secondary subtitle are hidden, and the
        // subtitle says that no energy was earned.
        if (result.hasBonus) {
            ((TextView) findViewById(R.id.tv_energy)).setText(result.energy + "g");
        } else {
            ((TextView) findViewById(R.id.tv_subTitle)).setText("没有获得绿色能量");
            findViewById(R.id.tv_energy).setVisibility(View.GONE);
            findViewById(R.id.tv_subTitle_sub).setVisibility(View.GONE);
        }
        TextView nextButton = findViewById(com.huawei.alipay.R.id.btn_next);
        // This is the same next-or-share choice as in showAnswerResult.
        if (result.hasNext && result.questionModel != null) {
            nextButton.setText("下一题");
            nextButton.setOnClickListener(view -> showQuestion(result.questionModel));
        } else {
            if (result.canShareToday) {
                nextButton.setText("分享再答一题");
            } else {
                nextButton.setText("喊朋友一起答题");
            }
            nextButton.setOnClickListener(view -> goShareQuiz(result.canShareToday));
        }
    }

    @Override
    public void showQuestion(IntelligenceQuestionInfo questionModel) {
        // The layout is inflated again because a result screen may have replaced it, which leaves
        // the old option views detached. The fields are then rebound to the new views.
        setContentView(R.layout.quiz_dialog);
        logExp("Quiz_Quiz");
        optionAView = (TextView) findViewById(R.id.btn_option_A);
        optionBView = (TextView) findViewById(R.id.btn_option_B);
        questionView = (TextView) findViewById(R.id.question);
        questionView.setText(questionModel.content);
        optionAView.setText(questionModel.optionA);
        optionAView.setOnClickListener(view -> {
            // Submits only when isRapidRepeat(2000L) returns false, so a tap it flags as a repeat
            // sends no second answer. Option B follows the same rule.
            if (!ThrottleUtil.isRapidRepeat(2000L)) {
                logEvent("Quiz_Quiz_OptionA_Clk");
                getPresenter().submitAnswer(questionModel.questionId, "A");
            }
        });
        optionBView.setText(questionModel.optionB);
        optionBView.setOnClickListener(view -> {
            if (!ThrottleUtil.isRapidRepeat(2000L)) {
                logEvent("Quiz_Quiz_OptionB_Clk");
                getPresenter().submitAnswer(questionModel.questionId, "B");
            }
        });
    }

    private void goShareQuiz(boolean canShare) {
        JSONObject params = new JSONObject();
        try {
            params.a("micro_intent_target_activity", (Object) QuizShareActivity.class.getName());
            params.b("canShare", canShare);
            // Unlike the home screen's goShareQuiz, this one finishes the activity after starting
            // the share screen. It does so only if building the parameters succeeded; otherwise
            // the error is logged and the activity stays open.
            getPresenter().startSlice(params);
            this.finish();
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("QuizActivity", "goShareQuiz", e);
        }
    }
}
