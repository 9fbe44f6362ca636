package in.welratro.parent.view.dashboard;

import android.view.View;

import in.welratro.parent.model.Promotion;
import in.welratro.parent.utils.AppShareContent;
import in.welratro.parent.utils.AppUtil;

/**
 * WhatsApp icon on the promotion slider: shares the promotion being shown straight to WhatsApp.
 */
public class SharePromotionWhatsappListener implements View.OnClickListener {
    private DashboardActivity activity;

    public SharePromotionWhatsappListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The promotion on screen is the one at currentPromotionPosition; its caption is HTML, so
        // it is shared as plain text.
        int position = activity.currentPromotionPosition;
        if (position >= 0 && position < activity.promotionList.size()) {
            Promotion promotion = activity.promotionList.get(position);
            String title = promotion.getBody() != null ? AppUtil.fromHtml(promotion.getBody()) : null;
            AppShareContent.shareContent(activity, promotion.getUrl(), title, AppShareContent.ShareType.WHATSAPP);
        }
    }
}
