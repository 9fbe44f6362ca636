package in.welratro.parent.view.dashboard;

/**
 * One tick of the promotion auto-slide, run on the main thread every 10 s: moves the pager to the
 * next promotion and wraps from the last page back to the first without animation.
 */
public class PromotionSliderTask implements Runnable {
    private DashboardActivity activity;

    public PromotionSliderTask(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.viewPager2 == null || activity.viewPager2.getAdapter() == null) {
            return;
        }
        // The adapter shows at most five promotions, so the pager's own count bounds the position.
        int count = Math.min(activity.promotionList.size(), activity.viewPager2.getAdapter().getItemCount());
        if (count <= 1) {
            return;
        }
        if (activity.currentPromotionPosition >= count - 1) {
            activity.currentPromotionPosition = 0;
            activity.viewPager2.setCurrentItem(activity.currentPromotionPosition, false);
        } else {
            activity.currentPromotionPosition = activity.currentPromotionPosition + 1;
            activity.viewPager2.setCurrentItem(activity.currentPromotionPosition, true);
        }
    }
}
