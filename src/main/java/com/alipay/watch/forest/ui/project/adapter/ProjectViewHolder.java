/*
 * Binds one project card. A COMING project hides the normal card and shows a placeholder, with its
 * online time when one can be read from extendInfo. Any other project gets its title, background
 * and organization images, region, pin border and icon, and a colored count of the user's
 * certificates. It also gets an energy progress bar scaled against the project's energy, and a
 * mask for NO_STOCK or LIMITED projects.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.model.ProjectItemDTO;

import util.text.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProjectViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout availableLayout;
    private RelativeLayout maskLayout;
    private LinearLayout comingLayout;
    private TextView comingTitleText;
    private TextView comingTimeText;
    private TextView comingMessageText;
    private ImageView backgroundImage;
    private ImageView borderImage;
    /**
     * Public so ProjectListAdapter can attach the pin click listener.
     */
    public ImageView pinImage;
    private TextView titleText;
    private TextView statusText;
    private TextView gainText;
    private TextView locationText;
    private View progressView;
    private ImageView unitImage;
    private TextView mainText;
    private TextView subText;

    private int userEnergy = 0;
    public ProjectViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.item_forest_project, parent, false));
        availableLayout = itemView.findViewById(ViewIds.rl_available);
        maskLayout = itemView.findViewById(ViewIds.rl_mask);
        comingLayout = itemView.findViewById(ViewIds.ll_coming);
        comingTitleText = itemView.findViewById(ViewIds.tv_coming_project_title);
        comingTimeText = itemView.findViewById(ViewIds.tv_coming_project_time);
        comingMessageText = itemView.findViewById(ViewIds.tv_coming_project_message);
        backgroundImage = itemView.findViewById(ViewIds.iv_background);
        borderImage = itemView.findViewById(ViewIds.iv_border);
        pinImage = itemView.findViewById(ViewIds.iv_pin);
        titleText = itemView.findViewById(ViewIds.tv_project_title);
        statusText = itemView.findViewById(ViewIds.tv_project_status);
        gainText = itemView.findViewById(ViewIds.tv_project_gain);
        locationText = itemView.findViewById(ViewIds.tv_project_location);
        progressView = itemView.findViewById(ViewIds.view_project_progress);
        unitImage = itemView.findViewById(ViewIds.iv_unit);
        mainText = itemView.findViewById(ViewIds.tv_main);
        subText = itemView.findViewById(ViewIds.tv_sub);
    }

    public void bindProject(ProjectItemDTO project, int userEnergy) {
        this.userEnergy = userEnergy;
        // Comparing with the literal first keeps a null applyAction out of this branch.
        if("COMING".equals(project.applyAction)) {
            availableLayout.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.GONE);
            borderImage.setVisibility(View.GONE);
            comingLayout.setVisibility(View.VISIBLE);
            if("TREE".equals(project.treeType)) {
                comingTitleText.setText("新树苗即将上线");
            } else {
                comingTitleText.setText("新保护地即将上线");
            }
            String time = "";
            try {
                // Any failure here, such as a null extendInfo, a missing key (null cannot unbox
                // into the Date constructor) or a value that is not a Long, leaves time empty.
                Long onlineTime = (Long) project.extendInfo.get("onlineDatetime");
                // Formats the millisecond timestamp as year.month.day hour:minute in the default
                // time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                time = sdf.format(new Date(onlineTime));
            } catch (Exception e) {

            }
            // Without a time, the time view is hidden and a fallback message is shown; with one,
            // the message is cleared.
            if(!StringUtils.isEmpty(time)) {
                comingTimeText.setText(time);
                comingTimeText.setVisibility(View.VISIBLE);
                comingMessageText.setText("");
            } else {
                comingMessageText.setText("敬请期待");
                comingTimeText.setVisibility(View.GONE);
            }
        } else {
            availableLayout.setVisibility(View.VISIBLE);
            backgroundImage.setVisibility(View.VISIBLE);
            comingLayout.setVisibility(View.GONE);
            titleText.setText(project.projectName);
            String backgroundUrl = "";
            try {
                // A null extendInfo or a value that is not a String is caught, leaving the URL
                // empty so the default card is used.
                backgroundUrl = (String) project.extendInfo.get("piBackgroundImg");
            } catch (Exception e) {

            }
            // Only URLs starting with http are loaded remotely; the else branch sets the default
            // card directly so a recycled holder drops its old image.
            if(!StringUtils.isEmpty(backgroundUrl) && backgroundUrl.startsWith("http")) {
                ImageLoader.loadImageWithPlaceholder(backgroundUrl, DrawableIds.forest_project_default_card, backgroundImage);
            } else {
                backgroundImage.setImageResource(DrawableIds.forest_project_default_card);
            }
            // A non-http logo clears unitImage so a recycled holder shows no stale logo.
            if(!StringUtils.isEmpty(project.organizationImage) && project.organizationImage.startsWith("http")) {
                ImageLoader.loadImageWithPlaceholder(project.organizationImage, -1, unitImage);
            } else {
                unitImage.setImageDrawable(null);
            }
            if(!StringUtils.isEmpty(project.region)) {
                locationText.setText(project.region);
                locationText.setVisibility(View.VISIBLE);
            } else {
                locationText.setVisibility(View.GONE);
            }
            // isPinned is flipped by ProjectPinClickListener; a pinned card gets the border and an
            // icon for unpinning.
            if(project.isPinned) {
                borderImage.setVisibility(View.VISIBLE);
                pinImage.setImageResource(DrawableIds.forest_project_unpin);
            } else {
                borderImage.setVisibility(View.GONE);
                pinImage.setImageResource(DrawableIds.forest_project_pin);
            }
            // Zero or negative counts show plain text without any highlight.
            if(project.certCountForAlias > 0) {
                String statusStr = "";
                if("TREE".equals(project.treeType)) {
                    statusStr = "你已种植" + project.certCountForAlias + "棵";
                } else {
                    statusStr = "你已保护" + project.certCountForAlias + "块";
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(statusStr);
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#00B365"));
                // The span starts at 4 because both prefixes are four characters; for a count of
                // 12 the text is the prefix, then 12, then the unit, and characters 4 to 6 are
                // colored.
                builder.setSpan(greenSpan, 4, 4 + String.valueOf(project.certCountForAlias).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                statusText.setText(builder);
            } else {
                statusText.setText("你未保护");
            }
            // Example: userEnergy 30 and energy 100 give "30g/100g", green over 0 to 3 and black
            // over 3 to 8.
            if(userEnergy < project.energy) {
                String progressText = userEnergy + "g/" + project.energy + "g";
                SpannableStringBuilder builder = new SpannableStringBuilder(progressText);
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#16814C"));
                builder.setSpan(greenSpan, 0, (userEnergy + "g").length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
                builder.setSpan(blackSpan, (userEnergy + "g").length(), progressText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                gainText.setText(builder);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
                // The float cast avoids integer division; 30/100 gives rate 0.3 and a width of
                // (int)(284 * 0.3) = 85 before scaling.
                float rate = (float) userEnergy / project.energy;
                // A floor of 0.07 keeps a small visible bar: with zero energy the width is
                // (int)(284 * 0.07) = 19.
                if(rate < 0.07f) {
                    rate = 0.07f;
                }
                params.width = AutoPxHelper.scaleIfResized(progressView, (int)(284f * rate));
                progressView.setLayoutParams(params);
            } else {
                // At or above the target the bar uses the full 284 width. The text color set here
                // does not show in the partial case on a recycled holder, because that case's
                // spans cover the whole text.
                String doneText = project.energy + "g 已达成";
                gainText.setTextColor(Color.parseColor("#16814C"));
                gainText.setText(doneText);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
                params.width = AutoPxHelper.scaleIfResized(progressView, 284);
                progressView.setLayoutParams(params);
            }
            // NO_STOCK and LIMITED show the mask with a label from getActionLabel and a subtitle
            // chosen by tree type.
            if("NO_STOCK".equals(project.applyAction) || "LIMITED".equals(project.applyAction)) {
                mainText.setText(getActionLabel(project.applyAction));
                if("TREE".equals(project.treeType)) {
                    subText.setText("新树苗准备中");
                } else {
                    subText.setText("新保护地规划中");
                }
                maskLayout.setVisibility(View.VISIBLE);
            } else {
                maskLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps NO_STOCK to its label and every other value to the second one; bindProject calls it
     * only with NO_STOCK or LIMITED.
     */
    private String getActionLabel(String applyAction) {
        String actionLabel = "";
        if("NO_STOCK".equals(applyAction)) {
            actionLabel = "已领完";
        } else {
            actionLabel = "已兑换";
        }
        return actionLabel;
    }
}
