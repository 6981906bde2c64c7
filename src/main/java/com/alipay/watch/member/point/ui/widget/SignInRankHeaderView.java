/*
 * Inflates a rank header layout into itself. Depending on the isFullPage attribute, it shows
 * either the title image or the background view, never both.
 */
package com.alipay.watch.member.point.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.memberkit.res.R;

public class SignInRankHeaderView extends AutoPxView {

    private int fullPage;

    public SignInRankHeaderView(Context context) {
        super(context);
        init(context, null);

    }

    public SignInRankHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SignInRankHeaderView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflation must come first because the lookups below find child views inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_in_rank_header, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SignInRankHeaderView);
        // The value falls back to 0 when no attribute supplies it. Any non-zero value selects the
        // full-page variant.
        fullPage = typedArray.getInt(R.styleable.SignInRankHeaderView_isFullPage, 0);
        typedArray.recycle();
        if (fullPage == 0) {
            findViewById(R.id.iv_rank_title).setVisibility(View.VISIBLE);
            findViewById(R.id.rank_bg).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_rank_title).setVisibility(View.GONE);
            findViewById(R.id.rank_bg).setVisibility(View.VISIBLE);
        }
    }
}
