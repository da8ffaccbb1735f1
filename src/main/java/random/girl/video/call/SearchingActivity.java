/*
 * Full-screen searching screen that sets up the StartApp SDK, records consent, shows an
 * interstitial ad and plays an animated GIF through Glide. The first tap on the scan card shows
 * the searching label and starts a three-second timer. When the timer finishes, it opens
 * VideoDetailActivity and closes this screen. Later taps only show another ad, because
 * startSearching stops the timer from starting again. Results with request code 69 or 79 lead to
 * the same detail screen through startCalling, and back presses go to the ad object alone.
 */
package random.girl.video.call;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class SearchingActivity extends AppCompatActivity {
    VideoView videoView1;
    MediaController mediaController;
    CardView cv_scan_girl;
    ImageView iv_searching;
    boolean startSearching;
    TextView tv_searching;
    RewardedVideoListener rewardedVideoListener;
    private StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before the content view is attached, so the window opens
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.content_searching);
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
        videoView1 = findViewById(R.id.videoView1);
        cv_scan_girl = findViewById(R.id.cv_scan_girl);
        iv_searching = findViewById(R.id.iv_searching);
        tv_searching = findViewById(R.id.tv_searching);
        // The label stays hidden until the first tap starts the search.
        tv_searching.setVisibility(View.GONE);
        startAppAd = new StartAppAd(this);
        startSearching = false;
        // Glide decodes the raw GIF resource and animates it in the image view, with loading tied
        // to this activity's lifecycle.
        Glide.with(this).asGif().load(R.raw.splash_animation).into(iv_searching);
        startAppAd.showAd();
        cv_scan_girl.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // An ad is requested on every tap, before the guard,
                                                // so repeat taps still show ads.
                                                startAppAd.showAd();
                                                if (startSearching) {
                                                    return;
                                                }
                                                // The flag is set before the timer starts, so a
                                                // second tap during the three seconds returns early.
                                                startSearching = true;
                                                tv_searching.setVisibility(View.VISIBLE);
                                                // onTick is empty, so only the finish after 3000 ms
                                                // has an effect and the 60 ms interval changes
                                                // nothing on screen.
                                                new CountDownTimer(3000, 60) {

                                                    @Override
                                                    public void onTick(long millisUntilFinished) {

                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        startVideoDetailActivity();
                                                        tv_searching.setVisibility(View.VISIBLE);


                                                    }
                                                }.start();
                                            }
                                        }
        );
    }

    private void startVideoDetailActivity() {
        Intent intent = new Intent(SearchingActivity.this, VideoDetailActivity.class);
        startActivity(intent);
        // Calling finish removes this screen from the back stack, so Back from the detail screen
        // does not return here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 69 || requestCode == 79) {
            startCalling();


        }
    }


    private void startCalling() {

        Intent intent = new Intent(SearchingActivity.this, VideoDetailActivity.class);
        startActivity(intent);
        finish();

    }

    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager is treated the same as having no active network.
        NetworkInfo netInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        // isConnectedOrConnecting also counts a connection that is still being set up as online.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            // The toast appears on every offline result, as a side effect of the check.
            Toast.makeText(this, "No Internet connected", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close this screen; only the ad object receives the
        // press.
        startAppAd.onBackPressed();
    }
}
