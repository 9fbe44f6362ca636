package in.welratro.parent.view.dashboard;

import android.view.View;

import in.welratro.parent.model.Promotion;
import in.welratro.parent.utils.AppShareContent;
import in.welratro.parent.utils.AppUtil;

/**
 * Share icon on the promotion slider: shares the promotion being shown through the system chooser.
 */
public class SharePromotionListener implements View.OnClickListener {
    private DashboardActivity activity;
    private AppShareContent.ShareType shareType;

    public SharePromotionListener(DashboardActivity activity) {
        this(activity, AppShareContent.ShareType.NORMAL);
    }

    protected SharePromotionListener(DashboardActivity activity, AppShareContent.ShareType shareType) {
        this.activity = activity;
        this.shareType = shareType;
    }

    @Override
    public void onClick(View view) {
        // The promotion on screen is the one at currentPromotionPosition; its caption is HTML, so
        // it is shared as plain text.
        int position = activity.currentPromotionPosition;
        if (position >= 0 && position < activity.promotionList.size()) {
            Promotion promotion = activity.promotionList.get(position);
            String title = promotion.getBody() != null ? AppUtil.fromHtml(promotion.getBody()) : null;
            AppShareContent.shareContent(activity, promotion.getUrl(), title, shareType);
        }
    }
}
