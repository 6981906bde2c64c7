/*
 * Fills one certificate card from a detail record, building two highlighted text lines with spans
 * and choosing the title image, extra lines and stamp by record type. The constructor inflates the
 * card layout and looks up its views once, and bindDetail then sets the views the chosen branch
 * needs. TREE records show a tree title, planting place and status stamp. RESERVE and ACTIVITY
 * records also need extendInfo; they show a reserve title and no stamp, and only RESERVE shows a
 * protection period.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertDetailInfo;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;

import java.text.SimpleDateFormat;

public class CertDetailItemHolder extends RecyclerView.ViewHolder {

    private ImageView titleImage;
    private ImageView stampImage;
    private TextView nameText;
    private TextView descText;
    private TextView descText1;
    private TextView descText2;
    private TextView descText3;
    private TextView descText4;

    public CertDetailItemHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_cert_detail_item, parent, false));
        titleImage = itemView.findViewById(ViewIds.iv_cert_title);
        stampImage = itemView.findViewById(ViewIds.iv_stamp);
        nameText = itemView.findViewById(ViewIds.tv_name);
        descText = itemView.findViewById(ViewIds.tv_desc);
        descText1 = itemView.findViewById(ViewIds.tv_desc_1);
        descText2 = itemView.findViewById(ViewIds.tv_desc_2);
        descText3 = itemView.findViewById(ViewIds.tv_desc_3);
        descText4 = itemView.findViewById(ViewIds.tv_desc_4);
    }

    /**
     * The user name is set first, so it shows even for a null record; a record of any other type,
     * or a RESERVE or ACTIVITY record without extendInfo, leaves the remaining views as they were.
     */
    public void bindDetail(AntForestProjectCertDetailInfo providerCert, String userName) {
        nameText.setText(userName);
        if (providerCert == null) return;
        if ("TREE".equals(providerCert.type)) {//树苗
            // Formats applyTime as year, month and day separated by dots, in the default locale.
            String date = new SimpleDateFormat("yyyy.MM.dd").format(providerCert.applyTime);
            descText4.setVisibility(View.GONE);
            titleImage.setImageResource(DrawableIds.forest_cert_title_tree);
            String
                descRaw =
                "你捐赠的" + providerCert.energy + "g" + "能量，将用于种植【" + providerCert.treeName + "】，由" + providerCert.organization + "种下。";
            SpannableStringBuilder builder = new SpannableStringBuilder(descRaw);
            // The highlight starts one character before the tree name and ends one after it, so
            // the 【 and 】 around it are coloured and bold too; indexOf takes the first match,
            // which is the bracketed name unless that text also appears earlier.
            int index = descRaw.indexOf(providerCert.treeName);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00B365")),
                index - 1,
                index + providerCert.treeName.length() + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), index - 1, index + providerCert.treeName.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The organization is highlighted without its surrounding characters.
            index = descRaw.indexOf(providerCert.organization);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00B365")),
                index,
                index + providerCert.organization.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), index, index + providerCert.organization.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            descText.setText(builder);

            String descRaw2 = "树苗编号：" + "\n" + providerCert.certificateId;
            builder = new SpannableStringBuilder(descRaw2);
            // The label before the line break is five characters, so the span runs from the line
            // break to the end: with certificateId AB12 it covers 5 to 10, the full length of the
            // string.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00B365")), 5, providerCert.certificateId.length() + 5 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 5, providerCert.certificateId.length() + 5 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            descText1.setText(builder);

            descText2.setText("申请时间：" + date);
            descText3.setText("种植地点：" + providerCert.region);
            descText3.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(providerCert.certStatus)) {
                stampImage.setVisibility(View.GONE);
            } else {
                // -1 marks a status with no stamp image; only ISSUED, PLANTING, PLANTED and
                // STAMPED map to a drawable, and any other value hides the stamp.
                int drawableRes = -1;
                switch (providerCert.certStatus) {
                    case "ISSUED":
                        drawableRes = DrawableIds.forest_protect_issued;
                        break;
                    case "PLANTING":
                        drawableRes = DrawableIds.forest_protect_planting;
                        break;
                    case "PLANTED":
                        drawableRes = DrawableIds.forest_protect_planted;
                        break;
                    case "STAMPED":
                        drawableRes = DrawableIds.forest_protect_stamped;
                        break;
                }
                if (drawableRes != -1) {
                    stampImage.setImageResource(drawableRes);
                    stampImage.setVisibility(View.VISIBLE);
                } else {
                    stampImage.setVisibility(View.GONE);
                }
            }
        } else if (("RESERVE".equals(providerCert.type) || "ACTIVITY".equals(providerCert.type)) && providerCert.extendInfo != null) {
            //保护地
            String date = "";
            titleImage.setImageResource(DrawableIds.forest_cert_title_reserve);
            String descRaw = "";
            // Both types share the reserve title; isActivity picks the fixed project text and
            // later decides whether the protection lines show.
            boolean isActivity = "ACTIVITY".equals(providerCert.type);
            if ("RESERVE".equals(providerCert.type)) {
                descRaw = "你捐赠的" + providerCert.energy + "g" + "能量，将用于保护【" + providerCert.projectName + "】" + "的" + providerCert.extendInfo.get("ProtectAmount") + "平方米土地，由" + providerCert.organization + "守护。";
                // RESERVE takes the protected area from extendInfo under ProtectAmount and formats
                // applyTime the same way as the TREE branch.
                date = new SimpleDateFormat("yyyy.MM.dd").format(providerCert.applyTime);
            } else if (isActivity) {
                // ACTIVITY reads its date as ready text from extendInfo and writes a fixed project
                // name and organization into the record itself, so the record object keeps these
                // values after binding.
                date = providerCert.extendInfo.get("applyTime");
                providerCert.projectName = "守护大熊猫";
                providerCert.organization = "秦岭大熊猫研究中心";
                descRaw = "你捐赠的" + providerCert.energy + "g" + "能量，将用于【" + providerCert.projectName + "】，由" + providerCert.organization + "开展在地守护工作。";
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(descRaw);
            // Spans follow the same bracket-inclusive rule as the TREE branch, with the project
            // name in place of the tree name.
            int index = descRaw.indexOf(providerCert.projectName);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00B365")),
                index - 1,
                index + providerCert.projectName.length() + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), index - 1, index + providerCert.projectName.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            index = descRaw.indexOf(providerCert.organization);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00B365")),
                index,
                index + providerCert.organization.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), index, index + providerCert.organization.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            descText.setText(builder);

            String descRaw2 = "证书编号：" + "\n" + providerCert.certificateId;
            builder = new SpannableStringBuilder(descRaw2);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00B365")), 5, providerCert.certificateId.length() + 5 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 5, providerCert.certificateId.length() + 5 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            descText1.setText(builder);

            descText2.setText("申请时间：" + date);
            // These types show no stamp; hiding it matters because the view may come from a
            // recycled TREE card.
            stampImage.setVisibility(View.GONE);
            if (isActivity) {
                descText3.setVisibility(View.GONE);
                descText4.setVisibility(View.GONE);
            } else {
                // Only RESERVE shows the protection-period label and, beside it, the ProtectYear
                // value from extendInfo.
                descText3.setText("保护期限：");
                descText3.setVisibility(View.VISIBLE);
                descText4.setVisibility(View.VISIBLE);
                descText4.setText(providerCert.extendInfo.get("ProtectYear") + "");
            }
        }
    }

}
