/*
 * Feeds a RecyclerView with a header row, one row per SkinModel in skins and a footer row, so
 * adapter positions are shifted by one against list indexes. getItemViewType picks the row kind
 * from the position, onCreateViewHolder builds the matching holder, and onBindViewHolder fills
 * only skin rows with image, name, new badge, price text and colours, then attaches a
 * SkinClickListener. The footer is either a login guide or a no-more row, chosen from a remote app
 * config. setSkins and appendSkins both call notifyDataSetChanged after changing the list.
 */
package com.alipay.watch.member.point.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.common.ui.NoMoreViewHolder;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.RoundImageView;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.point.R;

import util.text.StringUtils;

import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PointMallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder treats any type other than
     * header or footer as a skin row.
     */
    private int typeHeader = 1000;
    private int typeItem = 1001;
    private int typeFooter = 1002;
    /**
     * Public and also handed out by getSkins, so outside code can change it without the adapter
     * being told.
     */
    public List<SkinModel> skins = new ArrayList<>();
    /**
     * Activity whose presenter goes to the login footer and which SkinClickListener uses to open
     * the skin detail page.
     */
    DialogMicroFragmentActivity host;

    public PointMallAdapter(DialogMicroFragmentActivity host) {
        this.host = host;
    }

    /**
     * Reads the extInfos of a fixed app config as JSON and gets closeFastLogin through o. Only the
     * exact value "true" gives true; an empty value, any other value, or any exception while
     * fetching or parsing leaves the result false.
     */
    private boolean isFastLoginClosed() {
        boolean close = false;
        try {
            JSONObject extInfo = new JSONObject(AppCenterManager.getInstance().getAppConfig("30000022").extInfos);
            String closeFastLogin = extInfo.o("closeFastLogin");
            if (StringUtils.isEmpty(closeFastLogin)) {
                // 默认开启
                close = false;
            } else if (StringUtils.equals(closeFastLogin, "true")) {
                // 手动关闭
                close = true;
            }
        } catch (Exception exp) {
            // 解析配置异常
        }
        return close;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header is inflated from its own layout but held by FooterViewHolder, which only
        // wraps the view, so it gets no binding.
        if (viewType == typeHeader) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_mall_header, parent, false);
            return new FooterViewHolder(view);
        } else if (viewType == typeFooter) {
            // 如果关闭了快登，就不显示该入口了
            if (isFastLoginClosed()) {
                return new NoMoreViewHolder(parent);
            } else {
                return new GuideLoginViewHolder(parent, host.getPresenter());
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_mall, parent, false);
            return new SkinViewHolder(view);
        }
    }

    public List<SkinModel> getSkins(){
        return skins;
    }

    public void appendSkins(List<SkinModel> skins) {
        this.skins.addAll(skins);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SkinViewHolder) {
            SkinViewHolder mHolder = (SkinViewHolder) holder;
            // Skin rows sit at positions 1 to skins.size() because position 0 is the header, hence
            // the minus one.
            SkinModel skin = skins.get(position - 1);

            // An empty cover image falls back to the bundled default image name, and the same
            // drawable resource is passed alongside it.
            ImageLoader.loadResourceOrUrl(!TextUtils.isEmpty(skin.coverImg) ? skin.coverImg : "image_skin_error_default",
                    R.drawable.image_skin_error_default, mHolder.skinImage);
            mHolder.nameView.setText(skin.skinName);

            if (skin.newSkin) {
                mHolder.newLogo.setVisibility(View.VISIBLE);
            } else {
                mHolder.newLogo.setVisibility(View.GONE);
            }

            // Each branch below sets the price text and background and shows or hides the original
            // price, because holders are reused across skins.
            mHolder.pricePanel.setVisibility(View.VISIBLE);

            // Status wins over type: a skin in use or exchanged shows "已兑换" whether it is free or
            // paid.
            if ("curSkin".equalsIgnoreCase(skin.status) || "exchanged".equalsIgnoreCase(skin.status)) {
                // 使用中或已兑换
                mHolder.priceView.setText("已兑换");
                mHolder.pricePanel.setBackgroundResource(R.drawable.skin_status_gray_bg);
                mHolder.originPriceView.setVisibility(View.GONE);
            } else if ("free".equalsIgnoreCase(skin.skinType)) {
                // 免费皮肤
                mHolder.priceView.setText("0积分");
                mHolder.pricePanel.setBackgroundResource(R.drawable.skin_status_blue_bg);
                mHolder.originPriceView.setVisibility(View.GONE);

            } else {
                // 付费皮肤
                // 普通价格
                String priceText = String.format(Locale.getDefault(), "%d积分", skin.pointDiscountPrice);
                mHolder.priceView.setText(priceText);
                if (skin.pointDiscountPrice == 0) {
                    mHolder.pricePanel.setBackgroundResource(R.drawable.skin_status_blue_bg);
                    mHolder.originPriceView.setTextColor(Color.parseColor("#053983"));
                } else {
                    mHolder.pricePanel.setBackgroundResource(R.drawable.skin_status_pink_bg);
                    mHolder.originPriceView.setTextColor(Color.parseColor("#970651"));
                }
                // 有折扣才显示原价
                if (skin.pointDiscountPrice != skin.pointOriginalPrice) {
                    mHolder.originPriceView.setVisibility(View.VISIBLE);
                    String originPriceText = String.format(Locale.getDefault(), "%d积分", skin.pointOriginalPrice);
                    mHolder.originPriceView.setText(originPriceText);
                } else {
                    mHolder.originPriceView.setVisibility(View.GONE);
                }
            }

            // The listener captures the adapter position at bind time, header offset included.
            mHolder.container.setOnClickListener(new SkinClickListener(this, skin, position));
        }
    }

    /**
     * Two rows beyond the skins, so an empty list still shows the header and the footer.
     */
    @Override
    public int getItemCount() {
        // 额外的两个位置(头部+底部)
        return skins.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three skins: position 0 is the header, 1 to 3 are skins and 4 is the
        // footer.
        if (position==0){
            return typeHeader;
        } else if (position == skins.size()+1) {
            return typeFooter;
        }
        return typeItem;
    }


    /**
     * Keeps the passed list itself rather than a copy, so later appendSkins calls add to the
     * caller's list.
     */
    public void setSkins(List<SkinModel> skins){
        this.skins = skins;
        notifyDataSetChanged();
    }


    /**
     * Holds the views of one skin row; the strike-through flag on the original price is set once
     * here and stays for every bind.
     */
    class SkinViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView skinImage;
        private TextView nameView;
        private ImageView newLogo;
        private TextView priceView;
        private AutoPxView container;
        public TextView originPriceView;
        public LinearLayout pricePanel;

        public SkinViewHolder(View view) {
            super(view);
            skinImage = (RoundImageView) view.findViewById(R.id.iv_skin_bg);
            nameView = (TextView) view.findViewById(R.id.tv_skin_name);
            newLogo = (ImageView) view.findViewById(R.id.iv_new_logo);
            priceView = (TextView) view.findViewById(R.id.tv_skin_price);
            container = (AutoPxView)view.findViewById(R.id.container);
            originPriceView = (TextView) view.findViewById(R.id.tv_skin_origin_price);
            // 添加删除线
            originPriceView.setPaintFlags(originPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            pricePanel = (LinearLayout) view.findViewById(R.id.layout_skin_price);
        }


    }

    /**
     * Plain holder used for the header row.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }
}
