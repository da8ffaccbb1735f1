/*
 * Drives SearchingActivity and VideoDetailActivity under Robolectric. It advances the main looper
 * clock with idle and reads each started activity, so every test asserts both a timing window and
 * where control goes. setUp gives each test the same ground: media files MediaPlayer can create,
 * SplashActivity.showVideoCall set true, two cameras, and the camera permission granted. It also
 * builds a SessionManagerV2 over the same application, so play counts and the rating flag the
 * activities write can be read back.
 */
package random.girl.video.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/** Searching, the video call and the rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SessionManagerV2 session;

    @Before
    public void setUp() {
        // The media host: clips "exist" so MediaPlayer.create can ring.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // As SplashActivity leaves it at every launch.
        SplashActivity.showVideoCall = true;
        // Built on the same Application the activities use, so it sees the play count and rating
        // they store.
        session = new SessionManagerV2(app);
        // A device with a back and a front camera, and the camera allowed.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Registers camera ids 0 and 1; the no-preview test clears these to show that a single
        // camera gets no preview.
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    private void idle(long millis) {
        // Runs every delayed post that falls due within the given time on the paused main looper;
        // all timing assertions rest on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String nextStartedScreen() {
        // Consumes the oldest recorded start and returns its class name, or null when there is
        // none. Each call takes one start, so a second call sees the next one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Nothing opens before 3 s; then SearchingActivity opens. */
    private void assertBackToSearchingAfterThreeSeconds() {
        // 2900 ms then 200 ms brackets the 3000 ms delay: nothing has opened at 2.9 s, and the
        // screen is there by 3.1 s.
        idle(2900);
        assertNull(nextStartedScreen());
        idle(200);
        assertEquals(SearchingActivity.class.getName(), nextStartedScreen());
    }

    @Test
    public void searchTapOpensTheCallAfterThreeSecondsOnceAndResultsSixtyNineOpenIt() {
        SearchingActivity activity = Robolectric.buildActivity(SearchingActivity.class).setup().get();
        View searching = activity.findViewById(R.id.tv_searching);
        // The searching label stays hidden until the card is tapped.
        assertEquals(View.GONE, searching.getVisibility());
        activity.findViewById(R.id.cv_scan_girl).performClick();
        assertEquals(View.VISIBLE, searching.getVisibility());
        idle(1500);
        // A second tap at 1.5 s and a Back press must neither restart nor cancel the wait. Back
        // does not finish the screen.
        activity.findViewById(R.id.cv_scan_girl).performClick();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // 1500 + 1400 = 2900 ms, so nothing yet; another 200 ms reaches 3100 ms, past the 3000 ms
        // counted from the first tap.
        idle(1400);
        assertNull(nextStartedScreen());
        idle(200);
        assertEquals(VideoDetailActivity.class.getName(), nextStartedScreen());
        assertTrue(activity.isFinishing());
        // A further 3 s with no second start shows the second tap scheduled nothing.
        idle(3000);
        assertNull(nextStartedScreen());

        SearchingActivity other = Robolectric.buildActivity(SearchingActivity.class).setup().get();
        // A result with request code 20 starts nothing. Request code 69, even with result 0 and no
        // data, opens the call and finishes the screen.
        other.onActivityResult(20, 0, null);
        assertNull(nextStartedScreen());
        other.onActivityResult(69, 0, null);
        assertEquals(VideoDetailActivity.class.getName(), nextStartedScreen());
        assertTrue(other.isFinishing());
    }

    @Test
    public void callRingsCountsItselfConnectsThenShowsCameraAndClipAndEachWayOutReturnsToSearching() {
        // Setup alone counts one play, starts the ringing MediaPlayer and shows the connecting
        // layout with the video hidden.
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class).setup().get();
        VideoView videoView = activity.findViewById(R.id.videoView1);
        FrameLayout cameraFrame = activity.findViewById(R.id.frame_layout);
        assertEquals(1, session.getVideoPlayedCount());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_connecting_layout).getVisibility());
        assertEquals(View.GONE, videoView.getVisibility());

        // After 2.1 s the connecting layout is gone, and while online the no-internet panel stays
        // hidden. The camera preview view is now the frame's first child.
        idle(2100);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_connecting_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_internet).getVisibility());
        ShowCamera preview = (ShowCamera) cameraFrame.getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
        // The fake holder does not fire callbacks on its own, so the test calls them to reach
        // ShowCamera's start and stop of the preview.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowOf(activity.camera).isPreviewing());
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertFalse(shadowOf(activity.camera).isPreviewing());

        ShadowVideoView video = shadowOf(videoView);
        assertEquals("http://203.0.113.10/videocall/first.mp4", video.getVideoURIString());
        assertEquals(View.GONE, cameraFrame.getVisibility());
        // Preparing the clip stops the ring and shows both the video and the camera frame; until
        // then the frame stays gone.
        video.getOnPreparedListener().onPrepared(null);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, videoView.getVisibility());
        assertEquals(View.VISIBLE, cameraFrame.getVisibility());

        // Add friend shows a toast and swaps the button's background to request_sent.
        activity.findViewById(R.id.fm_add_friend).performClick();
        assertEquals("Request sent", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.request_sent, shadowOf(activity.findViewById(R.id.fm_add_friend).getBackground()).getCreatedFromResId());

        // Ending the call, reporting, and the clip finishing each lead back to SearchingActivity
        // in the same 3 s window. The helper consumes each start, so every check begins empty.
        activity.findViewById(R.id.fm_call_end).performClick();
        assertBackToSearchingAfterThreeSeconds();
        activity.findViewById(R.id.fm_report).performClick();
        assertBackToSearchingAfterThreeSeconds();
        video.getOnCompletionListener().onCompletion(null);
        assertBackToSearchingAfterThreeSeconds();
    }

    @Test
    public void offlineCallShowsNoInternetTryAgainReturnsToSearchingAndAClosedCallChecksNoMore() {
        // Kept as a controller so the activity can be destroyed later in the test.
        ActivityController<VideoDetailActivity> call = Robolectric.buildActivity(VideoDetailActivity.class).setup();
        VideoDetailActivity activity = call.get();
        View noInternet = activity.findViewById(R.id.ll_no_internet);
        // The network is removed after setup but before the 2 s check, so that check sees the
        // device offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        idle(2100);
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.videoView1).getVisibility());
        activity.findViewById(R.id.btn_try_again).performClick();
        assertEquals(SearchingActivity.class.getName(), nextStartedScreen());

        // After destroy, hiding the panel and letting time pass must not bring it back, which
        // shows the connectivity check stops with the activity.
        call.destroy();
        noInternet.setVisibility(View.GONE);
        idle(100);
        assertEquals(View.GONE, noInternet.getVisibility());
    }

    @Test
    public void withoutTheCameraPermissionOrASecondCameraTheCallGoesOnWithoutPreview() {
        // With the permission denied, the frame gets no preview child after 2.1 s, but the clip
        // still loads.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        VideoDetailActivity denied = Robolectric.buildActivity(VideoDetailActivity.class).setup().get();
        idle(2100);
        assertEquals(0, ((FrameLayout) denied.findViewById(R.id.frame_layout)).getChildCount());
        assertEquals("http://203.0.113.10/videocall/first.mp4", shadowOf((VideoView) denied.findViewById(R.id.videoView1)).getVideoURIString());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With the permission back but only camera 0 registered, the frame stays empty as well.
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // The first call in this test turned showVideoCall false, so it is set back to reach the
        // normal call path again.
        SplashActivity.showVideoCall = true;
        VideoDetailActivity oneCamera = Robolectric.buildActivity(VideoDetailActivity.class).setup().get();
        idle(2100);
        assertEquals(0, ((FrameLayout) oneCamera.findViewById(R.id.frame_layout)).getChildCount());
    }

    @Test
    public void nextEntryAndEveryEntryAfterTwentyClipsTakeTheUserLeftPath() {
        // showVideoCall alternates. The first entry turns it false; the next entry sets it true,
        // takes the "User left" path back to searching after 3 s, and counts no play, so the count
        // stays 1.
        Robolectric.buildActivity(VideoDetailActivity.class).setup();
        assertFalse(SplashActivity.showVideoCall);
        Robolectric.buildActivity(VideoDetailActivity.class).setup();
        assertTrue(SplashActivity.showVideoCall);
        assertBackToSearchingAfterThreeSeconds();
        assertEquals("User left", ShadowToast.getTextOfLatestToast());
        assertEquals(1, session.getVideoPlayedCount());

        // With the count at 20, entry takes the same path and the count stays 20 instead of
        // rising.
        session.setVIdeoPlayedCount(20);
        Robolectric.buildActivity(VideoDetailActivity.class).setup();
        assertBackToSearchingAfterThreeSeconds();
        assertEquals(20, session.getVideoPlayedCount());
    }

    @Test
    public void atTheSecondCallTheRatingDialogComesFirstAndAnyRatingIsStoredAboveFourOpeningTheStore() {
        // A count of 2 on entry shows the rating dialog first, and the count is not raised until
        // the dialog is answered.
        session.setVIdeoPlayedCount(2);
        Robolectric.buildActivity(VideoDetailActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, session.getVideoPlayedCount());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        assertTrue(session.getRating());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=random.girl.video.call", store.getDataString());
        idle(0);
        assertFalse(dialog.isShowing());
        assertEquals(3, session.getVideoPlayedCount());

        // Resets for a second entry: count 2, no rating given, showVideoCall true again.
        session.setVIdeoPlayedCount(2);
        session.setRatingGIven(false);
        SplashActivity.showVideoCall = true;
        Robolectric.buildActivity(VideoDetailActivity.class).setup();
        AlertDialog lowRating = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) lowRating.findViewById(R.id.ratingBar)).setRating(3);
        // Three stars also stores the rating and closes the dialog, but starts no store page.
        idle(0);
        assertTrue(session.getRating());
        assertNull(nextStartedScreen());
        assertFalse(lowRating.isShowing());
        assertEquals(3, session.getVideoPlayedCount());
    }
}
