package in.welratro.parent.view.dashboard;

import in.welratro.parent.utils.AppShareContent;

/**
 * WhatsApp icon on the promotion slider: shares the promotion being shown straight to WhatsApp.
 */
public class SharePromotionWhatsappListener extends SharePromotionListener {

    public SharePromotionWhatsappListener(DashboardActivity activity) {
        super(activity, AppShareContent.ShareType.WHATSAPP);
    }
}
