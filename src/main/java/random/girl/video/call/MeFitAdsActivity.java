/*
 * Full-screen promo screen that plays a bundled video under a 28-second on-screen countdown. It
 * moves on to VideoDetailActivity through whichever happens first: the timer finishes, the video
 * completes, or the user returns from the app store after tapping an install control. The timer
 * finish, the video completion and each install tap increment the static counter
 * SplashActivity.noOfTimesResultSearch. The return from the store does not increment it. Back
 * presses are swallowed, so leaving the screen depends on these paths.
 */
package random.girl.video.call;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;

public class MeFitAdsActivity extends AppCompatActivity {
    VideoView video_view;
    FrameLayout frameLayout;
    ShowCamera showCamera;
    Camera camera;
    CardView cv_install_app;
    ArrayList<ScanGirlModel> videoList;
    String name;
    FrameLayout fm_install_app;
    int position;
    TextView tv_time;
    boolean showConnecting;
    int requestCode = 101;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before the content view is attached, so the window starts
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // Keeps the display awake while the video and countdown run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.content_me_fit_ads);
        video_view = findViewById(R.id.videoView1);
        tv_time = findViewById(R.id.tv_time);
        fm_install_app = findViewById(R.id.fm_install_app);
        cv_install_app = findViewById(R.id.cv_install_app);
        // Copies the shared counter's value at entry; the increments below change the static
        // value, not this field.
        position = SplashActivity.noOfTimesResultSearch;

        videoCall();

        // Runs 28000 ms in 1000 ms ticks; onTick shows whole seconds left by integer division, so
        // 27500 ms remaining displays as 27/28.
        countDownTimer = new CountDownTimer(28000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_time.setText((millisUntilFinished / 1000) + "/28");
            }

            @Override
            public void onFinish() {
                SplashActivity.noOfTimesResultSearch++;

                Intent intent = new Intent(MeFitAdsActivity.this, VideoDetailActivity.class);
                startActivity(intent);
                finish();

            }
        }.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 20 matches the store launches below; returning from the store opens the detail
        // screen in place of the countdown.
        if (requestCode == 20) {
            // Cancelling the timer stops its onFinish from opening a second detail screen after
            // this one.
            countDownTimer.cancel();
            Intent intent = new Intent(this, VideoDetailActivity.class);
            startActivity(intent);
            finish();
        }

    }

    private void videoCall() {
        frameLayout = findViewById(R.id.frame_layout);

        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                SplashActivity.noOfTimesResultSearch++;

                Intent intent = new Intent(MeFitAdsActivity.this, VideoDetailActivity.class);
                startActivity(intent);
                finish();

            }
        });
        try {
            // Builds an android.resource URI from the package name and the raw resource id, so the
            // video is read from the app's own resources.
            Uri vidUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.promo_video);
            video_view.setVideoURI(vidUri);
            video_view.requestFocus();
            video_view.start();
        } catch (ArrayIndexOutOfBoundsException e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }

        fm_install_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counted at the tap, before the store opens; the return is handled in
                // onActivityResult under code 20.
                SplashActivity.noOfTimesResultSearch++;

                try {
                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "mefit.weight.home.workout" + "&hl")), 20);

                } catch (ActivityNotFoundException anfe) {
                    startActivityForResult(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "mefit.weight.home.workout" + "&hl")), 20);
                }
            }
        });
        // Same store launch and counter increment as the frame listener above, bound to the card.
        cv_install_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.noOfTimesResultSearch++;

                try {
                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "mefit.weight.home.workout" + "&hl")), 20);

                } catch (ActivityNotFoundException anfe) {
                    startActivityForResult(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "mefit.weight.home.workout" + "&hl")), 20);
                }
            }
        });
    }

    /**
     * The empty body does not call super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {


    }
}
