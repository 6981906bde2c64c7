/*
 * Shows a ranking list from a JSON string passed in the launching intent's data extra. onCreate
 * sets the layout, records the page key with logExp, and hands the data array to a RankingAdapter
 * on a vertical RecyclerView. Screen adaptation is reapplied on every resume. The inner holder
 * classes describe the list's row kinds.
 */
package com.alipay.watch.pubwelfare.action;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.RoundImageView;
import com.alipay.watch.common.utils.ScreenAdapter;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PubWelfareRankingActivity extends BindingBaseActivity {

    private void bindRankingList(String data){
        RecyclerView rv = (RecyclerView) findViewById(R.id.promote_ranking);
        //处理item布局和滚动方向
        rv.setLayoutManager(new RankingLayoutManager(this, this, RecyclerView.VERTICAL, false));
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optJSONArray gives null when the data key is missing or not an array, and that null
            // goes to the adapter as is. Malformed JSON skips setAdapter, so the list stays empty
            // after the exception is logged.
            JSONArray array = jsonObject.optJSONArray("data");
            //绑定适配器
            rv.setAdapter(new RankingAdapter(this, array));
        }catch (JSONException e){
            DebugLog.logException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_welfare_ranking);
        logExp(LogConfigProvider.joinKey("greenAction","RANKING"));
        bindRankingList(getIntent().getStringExtra("data"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenAdapter.adaptScreen(this);
    }


    class SpacerViewHolder extends RecyclerView.ViewHolder {
        SpacerViewHolder(View spacerView) {
            super(spacerView);
        }
    }

    class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        PlaceholderViewHolder(View placeHolderView){
            super(placeHolderView);
        }
    }

    /**
     * Caches the background, avatar, rank, nickname and score views once in the constructor, so
     * binding can set them directly.
     */
    class RankingViewHolder extends RecyclerView.ViewHolder {
        ImageView background;
        RoundImageView avatar;
        TextView rankingText;
        TextView nicknameText;
        TextView scoreText;
        RankingViewHolder(View rankingView){
            super(rankingView);
            background = rankingView.findViewById(R.id.iv_rank_background);
            avatar = rankingView.findViewById(R.id.iv_rank_avar);
            rankingText = rankingView.findViewById(R.id.tv_ranking);
            nicknameText = rankingView.findViewById(R.id.tv_nickname);
            scoreText = rankingView.findViewById(R.id.tv_score);
        }
    }
}
