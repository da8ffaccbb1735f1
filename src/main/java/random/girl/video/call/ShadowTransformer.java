package random.girl.video.call;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws the centred card larger (when scaling is enabled) and raises its elevation; cards one page
 * or more away keep their normal size and the base elevation.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ELEVATION_FACTOR = 4;
    CardFragmentPagerAdapter adapter;
    boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardFragmentPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void enableScaling(boolean enable) {
        scalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
        // 1 for the centred card, down to 0 one page away.
        float centred = Math.max(0f, 1f - Math.abs(position));
        if (scalingEnabled) {
            page.setScaleX(1f + 0.1f * centred);
            page.setScaleY(1f + 0.1f * centred);
        }
        CardView cardView = page.findViewById(R.id.cardView);
        float baseElevation = adapter.getBaseElevation();
        cardView.setCardElevation(baseElevation + baseElevation * (MAX_ELEVATION_FACTOR - 1) * centred);
    }
}
