/*
 * Shows a donation certificate. The presenter made in initPresenter calls showCertificate, which
 * fills the description, certificate number, organisation name, date and seal image of the layout
 * set in createView. showError passes a resolved message to findApp.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityCertificateInfo;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.greenaction.util.ResourceTextUtil;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.StringIds;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.pubwelfare.constract.CertificatePresenter;
import com.alipay.watch.pubwelfare.constract.CertificateView;

public class CharityDonateCertActivity extends DialogMicroActivity<CertificatePresenter> implements CertificateView {
    @Override
    public void showError(String message) {
        findApp(ResourceTextUtil.resolve(message));
    }

    @Override
    protected void createView() {
        setContentView(LayoutIds.activity_charity_donate_cert);
    }

    @Override
    protected CertificatePresenter initPresenter() {
        return new CertificatePresenter(this);
    }

    @Override
    public void showCertificate(CharityCertificateInfo certificateInfo) {
        // The title is wrapped in 【】 before formatting, which is why the span offsets below add 2
        // to its length; charityItemTitle and money must not be null, since their length() is
        // read.
        String description = String.format(getResources().getString(StringIds.cert_description),
                "【" + certificateInfo.charityItemTitle + "】", certificateInfo.money);
        SpannableStringBuilder builder = new SpannableStringBuilder(description);
        // highlight the bracketed item title and the donated amount inside the formatted description
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF8900"));
        // The offsets presume the formatted text puts the bracketed title at index 4 and five
        // characters between it and the money. For a 2-character title the title span covers 4 to
        // 8. With money "10" the money span covers 13 to 16, one past the money text.
        builder.setSpan(span, 4, 4 + certificateInfo.charityItemTitle.length() + 2,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan moneySpan = new ForegroundColorSpan(Color.parseColor("#FF8900"));
        builder.setSpan(moneySpan,
                4 + certificateInfo.charityItemTitle.length() + 2 + 5,
                4 + certificateInfo.charityItemTitle.length() + 2 + 5 + certificateInfo.money.length() + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView)findViewById(ViewIds.tv_desc)).setText(builder);
        ((TextView)findViewById(ViewIds.tv_cert_no)).setText("证书编号 " + certificateInfo.id);
        ((TextView)findViewById(ViewIds.tv_group_name)).setText(certificateInfo.charitySellerNgoName);
        ((TextView)findViewById(ViewIds.tv_date)).setText(certificateInfo.generateTime);
        ImageLoader.loadImage(certificateInfo.officialSeal, (ImageView) findViewById(ViewIds.iv_sign));
    }
}
