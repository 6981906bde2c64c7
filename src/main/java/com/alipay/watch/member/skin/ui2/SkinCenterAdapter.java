/*
 * Binds the skin list for one tab, ALL or MINE, into cards and adds a footer row after the last
 * skin. getItemViewType marks position skinList.size() as 10001 and every earlier position as
 * 10002, and getItemCount adds one for it. So an empty list shows only the footer, whose text
 * depends on the tab. Each card's status label, background and strike-through original price are
 * chosen from skinType, status and expireStatus. Card clicks go to a SkinDetailClickListener
 * holding this adapter and the model. The tab is fixed at construction, so only one branch of the
 * binding logic ever runs per adapter.
 */
package com.alipay.watch.member.skin.ui2;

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
import com.alipay.watch.member.R;
import com.alipay.watch.member.skin.presenter.SkinCenterPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SkinCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer position equals this list's size, so item positions map directly to list indices.
     */
    private List<SkinModel> skinList = new ArrayList();

    private SkinCenterPresenter.SKIN_CENTER_LIST_TAB tab;

    DialogMicroFragmentActivity listener;

    //构造方法
    public SkinCenterAdapter(SkinCenterPresenter.SKIN_CENTER_LIST_TAB tab,DialogMicroFragmentActivity activity) {
        super();
        this.tab = tab;
        this.listener = activity;
    }

    //外部设置列表
    public void setSkins(List<SkinModel> skins) {
        // Keeps the caller's list itself, so later addSkins calls modify that same list.
        this.skinList = skins;
        notifyDataSetChanged();
    }

    //外部获取列表
    public List<SkinModel> getSkins(){
        // Returns the live list, not a copy.
        return this.skinList;
    }

    public void addSkins(List<SkinModel> skins) {
        // Appends in place; if the list set earlier cannot be modified, this throws.
        this.skinList.addAll(skins);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 10001 is the footer type from getItemViewType; every other type inflates a skin card.
        if (viewType == 10001) {
            return new NoMoreViewHolder(viewGroup);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_skin_center_list_item, viewGroup,
                    false);
            return new SkinItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof NoMoreViewHolder) {
            TextView tv = viewHolder.itemView.findViewById(R.id.tv_no_more);
            // Any tab other than ALL or MINE leaves the layout's own footer text.
            if (tab == SkinCenterPresenter.SKIN_CENTER_LIST_TAB.ALL) {
                tv.setText("更多皮肤，敬请期待");
            } else if (tab == SkinCenterPresenter.SKIN_CENTER_LIST_TAB.MINE) {
                tv.setText("到底了");
            }
        } else if (viewHolder instanceof SkinItemViewHolder) {

            SkinModel model = skinList.get(position);
            final SkinItemViewHolder holder = (SkinItemViewHolder) viewHolder;

            // onclick
            holder.container.setOnClickListener(new  SkinDetailClickListener(this,model));

            holder.nameText.setText(model.skinName);

            if (model.newSkin) {
                holder.newTag.setVisibility(View.VISIBLE);
            } else {
                holder.newTag.setVisibility(View.GONE);
            }

            // An empty or null cover URL is replaced by the fallback drawable's resource name.
            String imageUrl = TextUtils.isEmpty(model.coverImg) ? "image_skin_error_default" :model.coverImg;
            ImageLoader.loadResourceOrUrl(imageUrl,R.drawable.image_skin_error_default, holder.skinImage);

            // 隐藏上面关于成就类皮肤的提示ui
            holder.lockIcon.setVisibility(View.GONE);
            // Reset on every bind because recycled holders may still show them from a locked
            // achievement card.
            holder.tipsText.setVisibility(View.GONE);

            if (tab == SkinCenterPresenter.SKIN_CENTER_LIST_TAB.ALL) {
                holder.priceLayout.setVisibility(View.VISIBLE);

                // Achievement skins are checked first, so their status outranks the exchanged and
                // price branches below.
                if (TextUtils.equals(model.skinType, "achievement")) {
                    // 成就类：未达成，达成可领，已兑换，当前使用的皮肤
                    if ("ARRIVE".equalsIgnoreCase(model.status) || "curSkin".equalsIgnoreCase(model.status)) {
                        // 达成可领，当前使用
                        holder.lockIcon.setVisibility(View.GONE);
                        holder.tipsText.setVisibility(View.GONE);
                        holder.priceText.setText("已解锁");
                        holder.priceLayout.setBackgroundResource(R.drawable.skin_status_gray_bg);
                    }else {
                        // 未达成
                        holder.lockIcon.setVisibility(View.VISIBLE);
                        holder.tipsText.setVisibility(View.VISIBLE);
                        // For example, a price of 500 shows the unlock hint with 500 filled in; a
                        // price of zero or less gives the plain locked text.
                        if(model.pointOriginalPrice>0){
                            holder.tipsText.setText(String.format(Locale.getDefault(),"累计领取%d积分解锁",model.pointOriginalPrice));
                        }else{
                            holder.tipsText.setText("未解锁");
                        }
                    }
                    // Achievement cards never show a crossed-out original price.
                    holder.originalPriceText.setVisibility(View.GONE);

                } else if ("exchanged".equalsIgnoreCase(model.status) || "curSkin".equalsIgnoreCase(model.status)) {
                    // 已兑换
                    holder.priceText.setText("已兑换");
                    holder.priceLayout.setBackgroundResource(R.drawable.skin_status_gray_bg);
                    holder.originalPriceText.setVisibility(View.GONE);

                } else {
                    // Free skins show a fixed zero-point label whatever their price fields hold.
                    if ("free".equalsIgnoreCase(model.skinType)) {
                        holder.priceText.setText("0积分");
                        holder.priceLayout.setBackgroundResource(R.drawable.skin_status_blue_bg);
                        holder.originalPriceText.setVisibility(View.GONE);

                    } else {
                        // pointOriginalPrice原价，pointDiscountPrice现价
                        holder.priceText.setText(String.format(Locale.getDefault(),"%d积分",model.pointDiscountPrice));
                        // 现价是0
                        if (model.pointDiscountPrice == 0) {
                            // 免费
                            holder.priceLayout.setBackgroundResource(R.drawable.skin_status_blue_bg);
                            // The original-price text color follows the background: blue for zero
                            // current price, pink otherwise.
                            holder.originalPriceText.setTextColor(Color.parseColor("#053983"));
                        } else {
                            holder.priceLayout.setBackgroundResource(R.drawable.skin_status_pink_bg);
                            holder.originalPriceText.setTextColor(Color.parseColor("#970651"));
                        }

                        // 非打折，现价跟原价一样，不显示原价，反之显示
                        if (model.pointDiscountPrice != model.pointOriginalPrice) {
                            holder.originalPriceText.setVisibility(View.VISIBLE);
                            holder.originalPriceText.setText(String.format(Locale.getDefault(),"%d积分",model.pointOriginalPrice));
                        } else {
                            holder.originalPriceText.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (tab == SkinCenterPresenter.SKIN_CENTER_LIST_TAB.MINE) {
                // 即将过期显示过期提示
                holder.priceLayout.setVisibility(View.VISIBLE);
                // The expiry hint is independent of the label below, so an expiring skin in use
                // shows both.
                if ("willExpire".equalsIgnoreCase(model.expireStatus)) {
                    holder.expireHint.setVisibility(View.VISIBLE);
                } else {
                    holder.expireHint.setVisibility(View.GONE);
                }
                //展示使用中或已过期
                // 已失效
                if ("expired".equalsIgnoreCase(model.expireStatus)) {
                    holder.priceText.setText("已失效");
                    holder.priceLayout.setBackgroundResource(R.drawable.skin_status_gray_bg);
                } else {
                        if ("curSkin".equalsIgnoreCase(model.status)) {
                            // 使用中
                            holder.priceText.setText("使用中");
                            holder.priceLayout.setBackgroundResource(R.drawable.skin_status_pink_bg);
                        } else {
                            holder.priceLayout.setVisibility(View.GONE);
                        }

                }

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 添加“没有更多”的FooterView后，需要定义新的ItemType
        if (position == skinList.size()) {
            return 10001;
        } else {
            return 10002;
        }
    }

    @Override
    public int getItemCount() {
        // 加一是添加“没有更多”的FooterView
        return skinList.size() + 1;
    }

    private class SkinItemViewHolder extends RecyclerView.ViewHolder {

        public AutoPxView container;

        public RoundImageView skinImage;    //皮肤图片

        public TextView nameText;   //皮肤名称

        public ImageView newTag;    //tag标签

        public TextView priceText;  //皮肤价格 或 皮肤当前状态

        public TextView originalPriceText;   //原价 基于划线

        public LinearLayout priceLayout;    //价格所在容器

        public TextView expireHint; //过期提示

        public ImageView lockIcon;  //锁图标

        public TextView tipsText;   //提示文字

        public SkinItemViewHolder(View itemView) {
            super(itemView);
            skinImage = (RoundImageView) itemView.findViewById(R.id.iv_skin_bg);
            newTag = (ImageView) itemView.findViewById(R.id.iv_new_logo);
            priceText = (TextView) itemView.findViewById(R.id.tv_skin_price);
            nameText = (TextView) itemView.findViewById(R.id.tv_skin_name);
            container = (AutoPxView) itemView.findViewById(R.id.container);
            originalPriceText = (TextView) itemView.findViewById(R.id.tv_skin_origin_price);
            // Set once at creation, so the original price stays crossed out across every rebind.
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceLayout = (LinearLayout) itemView.findViewById(R.id.layout_skin_price);
            expireHint = (TextView) itemView.findViewById(R.id.tv_willExpire);

            lockIcon = itemView.findViewById(R.id.iv_lock_tag);
            tipsText = itemView.findViewById(R.id.tv_bottom_tips);
        }
    }
}
