/*
 * Tests the search result screen and the promo screen under Robolectric. It checks what they
 * display against the resource string arrays and which intent each path starts. assertCallOpened
 * consumes the next started intent and checks that it targets VideoDetailActivity with the
 * expected position and name extras. The promo paths put no such extras, so they are checked as
 * the helper's defaults: position -1 and name null.
 */
package random.girl.video.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/** The search results and the promo, each opened by an intent to it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View parent, int id) {
        // Reads a TextView's text by id under the given parent, which may be a row, a card or the
        // whole window.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void assertCallOpened(int position, String name) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("position", -1));
        assertEquals(name, intent.getStringExtra("name"));
    }

    @Test
    public void searchResultsShowEveryProfileAsRowAndCardAndARowOrItsIconOpensTheCall() {
        SearchResultListActivty activity = Robolectric.buildActivity(SearchResultListActivty.class).setup().get();
        // Waiting 1 s lets delayed layout and the pager's page transforms run before any children
        // are read.
        idle(1000);
        String[] names = activity.getResources().getStringArray(R.array.girl_names);
        String[] ages = activity.getResources().getStringArray(R.array.girl_ages);
        RecyclerView rows = activity.findViewById(R.id.rv_image_list);
        ViewPager cards = activity.findViewById(R.id.viewPager);
        assertEquals(names.length, rows.getAdapter().getItemCount());
        assertEquals(names.length, cards.getAdapter().getCount());

        // Row 1 shows names[1] and ages[1], so rows follow the arrays' order.
        View second = rows.getChildAt(1);
        assertEquals(names[1], text(second, R.id.tv_girl_name));
        assertEquals(ages[1], text(second, R.id.tv_age));
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            // Each card is matched to the current item by its name text; only that card may be
            // scaled above 1.
            boolean centred = text(card, R.id.tv_girl_name).equals(names[cards.getCurrentItem()]);
            assertEquals(centred, card.getScaleX() > 1f);
        }
        // More than one card must be laid out, or the loop would only check the centred card.
        assertTrue(cards.getChildCount() > 1);

        // Both the whole row and its video icon open the call with that row's position and name.
        second.findViewById(R.id.cv_girl_list_item).performClick();
        assertCallOpened(1, names[1]);
        rows.getChildAt(0).findViewById(R.id.iv_video_call_icon).performClick();
        assertCallOpened(0, names[0]);
    }

    @Test
    public void promoCountsDownToTheCallAtTwentyEightSecondsOrTheClipsEndAndInstallOpensTheStore() {
        MeFitAdsActivity activity = Robolectric.buildActivity(MeFitAdsActivity.class).setup().get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView1));
        // The clip comes from the app's raw promo resource.
        assertEquals("android.resource://random.girl.video.call/" + R.raw.promo_video, video.getVideoURIString());
        idle(5000);
        // 23 s left, or 22 where the tick lands a millisecond short (whole seconds are shown).
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_time).matches("2[23]/28"));
        // Back is ignored while the countdown runs.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        IntentForResult store = null;
        // Both install views start the store page for result with request code 20; the loop keeps
        // the last request.
        for (int id : new int[]{R.id.cv_install_app, R.id.fm_install_app}) {
            activity.findViewById(id).performClick();
            store = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(20, store.requestCode);
            assertEquals("market://details?id=mefit.weight.home.workout&hl", store.intent.getDataString());
        }
        // Cleared so that the next start read is the one caused by the returning result.
        shadowOf(app).clearNextStartedActivities();
        // The returning result, here with result code 0 and no data, opens the call and finishes
        // the promo. The 23.1 s wait past the timer's end then shows the countdown does not start
        // a second call.
        shadowOf(activity).receiveResult(store.intent, 0, null);
        assertCallOpened(-1, null);
        assertTrue(activity.isFinishing());
        idle(23100);
        assertNull(shadowOf(app).getNextStartedActivity());

        MeFitAdsActivity timerEnds = Robolectric.buildActivity(MeFitAdsActivity.class).setup().get();
        // Left alone, the promo opens the call between 27.9 s and 28.1 s.
        idle(27900);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(200);
        assertCallOpened(-1, null);
        assertTrue(timerEnds.isFinishing());

        MeFitAdsActivity clipEnds = Robolectric.buildActivity(MeFitAdsActivity.class).setup().get();
        // The clip's end opens the call at once.
        shadowOf((VideoView) clipEnds.findViewById(R.id.videoView1)).getOnCompletionListener().onCompletion(null);
        assertCallOpened(-1, null);
        assertTrue(clipEnds.isFinishing());
    }
}
