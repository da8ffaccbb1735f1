package random.girl.video.call;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows the splash animation, resets the process-wide static flags used by the call screens, then
 * routes to the main or the basic-info screen after four seconds.
 */
public class SplashActivity extends AppCompatActivity {
    ImageView searching_gif;
    public static ArrayList<String> girlName;
    int appOpenCount;
    SharedPreferences sharedpreferences;
    public static final String APPOPENCOUNT = "appOpenNo";
    public static boolean rewardAddShown;
    public static  int noOfTimesResultSearch;
    public static boolean appOpenSecondTime;
    public static boolean ratingGiven;
    public static boolean cameraPermissionGiven;
    public static boolean showVideoCall;
    public static ArrayList<String> playedVideoName;
    CountDownTimer splashTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.content_splash);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // These statics last for the whole process, so each launch through here starts with a call
        // allowed and no reward ad recorded.
        rewardAddShown=false;
        showVideoCall=true;
        searching_gif=findViewById(R.id.searching_gif);
        girlName=new ArrayList<>();
        sharedpreferences = getSharedPreferences(APPOPENCOUNT,
                Context.MODE_PRIVATE);
         playedVideoName=new ArrayList<>();
        Glide.with(this).asGif().load(R.raw.splash_animation).into(searching_gif);

        // show the splash animation for four seconds
        splashTimer = new CountDownTimer(4000, 50) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                startMainActivity();

            }
        }.start();

    }

    // Leaving the splash before the four seconds pass opens nothing.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashTimer.cancel();
    }

    /**
     * A missing "basicdata" key reads as false, so a fresh install always goes to
     * BasicInfoActivity. NEW_TASK with CLEAR_TASK removes the splash, so back cannot return to it.
     */
    private void startMainActivity() {
        boolean startMainActivity;
        SharedPreferences sharedPreferences = getSharedPreferences("userData", MODE_PRIVATE);
        startMainActivity = sharedPreferences.getBoolean("basicdata", false);
        if (startMainActivity) {
            // appOpenSecondTime only records which branch was taken here.
            appOpenSecondTime=true;
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            appOpenSecondTime=false;
            Intent intent = new Intent(SplashActivity.this, BasicInfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }
}
