package random.girl.video.call;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

/**
 * Plays a streamed clip presented as a call, with a preview from camera id 1 overlaid. Ending,
 * reporting or a "User left" timeout always returns to SearchingActivity with the task cleared.
 */
public class VideoDetailActivity extends AppCompatActivity {
    VideoView video_view;
    Uri uri;
    LinearLayout ll_no_internet;
    LinearLayout ll_connecting_layout;
    SessionManagerV2 sessionManagerV2;
    FrameLayout fm_call_end;
    FrameLayout fm_add_friend;
    FrameLayout fm_report;
    Button btn_try_again;
    MediaPlayer mediaPlayer;
    String name;
    private AlertDialog alertDialog;
    private View dialogView;
    private TextView contentTextView;
    RatingBar ratingBar;
    int playedVideoCount;
    private StartAppAd startAppAd;
    Camera camera;
    FrameLayout frameLayout;
    ArrayList <ScanGirlModel> videoList;
    boolean showConnecting;
    ShowCamera showCamera;
    boolean cameraPermission;
    CountDownTimer onlineCheckTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.content_video_detail);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                true);
        startAppAd = new StartAppAd(this);
        video_view=findViewById(R.id.videoView1);
        ll_no_internet=findViewById(R.id.ll_no_internet);
        ll_connecting_layout=findViewById(R.id.ll_connecting_layout);
        fm_call_end=findViewById(R.id.fm_call_end);
        fm_add_friend=findViewById(R.id.fm_add_friend);
        fm_report=findViewById(R.id.fm_report);
        sessionManagerV2  = new SessionManagerV2(this);
        // The ad at open is shown only once the user has rated.
        if(sessionManagerV2.getRating()){
            startAppAd.showAd();
        }
        btn_try_again=findViewById(R.id.btn_try_again);
        frameLayout=findViewById(R.id.frame_layout);
        playedVideoCount=sessionManagerV2.getVideoPlayedCount();
        // The camera frame stays hidden until onPrepared reveals it together with the video.
        frameLayout.setVisibility(View.GONE);

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.noOfTimesResultSearch++;
                Intent intent = new Intent(VideoDetailActivity.this, SearchingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });


        // When the stored count is exactly 2 and no rating exists yet, the rating dialog comes
        // first. Its dismiss listener starts the call, so the call is delayed, not skipped.
        if(sessionManagerV2.getVideoPlayedCount() ==2 && !sessionManagerV2.getRating())
        {
            showRatingDialog();
        }
        else{
            // videoCall() clears showVideoCall, so entries alternate: a call, then a 3 s "User
            // left" while the flag is set back, then a call again. Once 20 clips have played,
            // every entry takes the "User left" path.
            if(SplashActivity.showVideoCall&&playedVideoCount<20){
                videoCall();
            }
            else{
                SplashActivity.showVideoCall=true;
                new CountDownTimer(3000, 60) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        Toast.makeText(VideoDetailActivity.this, "User left", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(VideoDetailActivity.this, SearchingActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }.start();


            }

        }




    }





    /**
     * Any rating change marks the rating as given. Only a rating above 4.0 opens the store,
     * falling back to the web page when no app handles the market scheme. However the dialog
     * closes, its dismiss listener starts the call.
     */
    public void showRatingDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        dialogView = LayoutInflater.from(this).inflate
                (R.layout.stars, null);
        contentTextView = dialogView.findViewById(R.id.text_content);

        contentTextView.setText("Please rate us 5 star on play store");
        ratingBar = dialogView.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                sessionManagerV2.setRatingGIven(true);
                if (ratingBar.getRating() > 4.0) {
                    String link = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
                        alertDialog.dismiss();
                    } catch (ActivityNotFoundException anfe) {
                        // no store app installed, open the store page in a browser
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
                        alertDialog.dismiss();
                    }
                } else {
                    sessionManagerV2.setRatingGIven(true);
                    alertDialog.dismiss();
                }
                Toast.makeText(VideoDetailActivity.this, "Thank you", Toast.LENGTH_SHORT).show();
            }
        });
        // getProgressDrawable must be a LayerDrawable with at least three layers, or the cast or
        // index fails. Layers 1 and 2 are tinted green.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(1).setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(2).setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP);
        alertDialog = alertDialogBuilder.setTitle("Rate this Application")
                .setView(dialogView)

                .create();

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                videoCall();

            }
        });
        alertDialog.show();



    }

    /**
     * Rings, then increments the persisted count before playing, so the new count selects the
     * clip. The connecting layout shows for 2 s first.
     */
    private void videoCall() {
        mediaPlayer = MediaPlayer.create(this, R.raw.trim_sound);
        mediaPlayer.start();

        // This makes the next entry into this activity take the "User left" path.
        SplashActivity.showVideoCall=false;
        playedVideoCount=sessionManagerV2.getVideoPlayedCount()+1;
        sessionManagerV2.setVIdeoPlayedCount(playedVideoCount);
        video_view.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
        ll_connecting_layout.setVisibility(View.VISIBLE);


        // show the connecting screen for two seconds before the call starts
        new CountDownTimer(2000, 1) {

            // Re-asserted on every 1 ms tick, so other code hiding the layout during the countdown
            // is undone.
            public void onTick(long millisUntilFinished) {
                ll_connecting_layout.setVisibility(View.VISIBLE);

            }

            public void onFinish() {
                video_view.setVisibility(View.VISIBLE);
                ll_no_internet.setVisibility(View.GONE);
                ll_connecting_layout.setVisibility(View.GONE);
                StartVideoCalling();
            }
        }.start();




    }

    /**
     * Adds the camera preview when the camera is allowed and camera 1 exists, starts connectivity
     * polling, wires the call buttons and starts the clip chosen by playedVideoCount.
     */
    private void StartVideoCalling() {
        if (MainActivity.hasPermissions(this, Manifest.permission.CAMERA) && Camera.getNumberOfCameras() > 1) {
            camera = Camera.open(1);
            showCamera = new ShowCamera(this, camera);
            frameLayout.addView(showCamera);
            cameraPermission=true;
        }



        // keep checking the connection while the call is shown
        onlineCheckTimer = new CountDownTimer(2500000, 10) {

            // The timer ticks every 10 ms for 2,500,000 ms (about 41 min 40 s). The return value
            // of isOnline is ignored; only its view changes matter.
            public void onTick(long millisUntilFinished) {
                isOnline();
            }

            public void onFinish() {

            }
        }.start();






        // When the clip ends: an ad, a toast, then SearchingActivity after 3 s.
        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                startAppAd.showAd();

                Toast.makeText(VideoDetailActivity.this, "Call End", Toast.LENGTH_SHORT).show();
                new CountDownTimer(3000, 60) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {

                        Intent intent = new Intent(VideoDetailActivity.this, SearchingActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }.start();
            }
        });

        // Fires for whichever URI is loaded. It stops the ring started in videoCall and reveals
        // the video and the camera frame.
        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.stop();
                ll_connecting_layout.setVisibility(View.GONE);
                ll_no_internet.setVisibility(View.GONE);
                video_view.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.VISIBLE);
            }
        });


            video_view.setMediaController(null);
        video_view.setVideoURI(Uri.parse(
                "http://203.0.113.10/video/121.mp4"));
            video_view.requestFocus();
            video_view.start();




        // onCreate calls in only with a stored count below 20, or exactly 2 through the rating
        // dialog. After the increment the count is therefore always 1 to 20, and one branch below
        // always sets uri.
        try {
            // each call in the session plays the next clip
            if(playedVideoCount==1)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/first.mp4");
            }
        else if(playedVideoCount==2)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/second.mp4");

            }
        else if(playedVideoCount==3)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/third.mp4");

            }

        else if(playedVideoCount==4)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/1.mp4");

            }
        else if(playedVideoCount==5)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/fourth.mp4");

            }
        else if(playedVideoCount==6)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/3.mp4");

            }
        else if(playedVideoCount==7)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/5.mp4");

            }
        else if(playedVideoCount==8)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/7.mp4");

            }
        else if(playedVideoCount==9)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/fifth.mp4");

            }

        else if(playedVideoCount==10)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/8.mp4");

            }
        else if(playedVideoCount==11)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/10.mp4");

            }

        else if(playedVideoCount==12)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/12.mp4");

            }

        else if(playedVideoCount==13)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/6.mp4");

            }
        else if(playedVideoCount==14)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/20.mp4");

            }
        else if(playedVideoCount==15)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/4.mp4");

            }
        else if(playedVideoCount==16) 
            {
                uri = Uri.parse("http://203.0.113.10/videocall/9.mp4");

            }
        else if(playedVideoCount==17)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/11.mp4");

            }
        else if(playedVideoCount==18)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/13.mp4");

            }

        else if(playedVideoCount==19)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/14.mp4");

            }
        else if(playedVideoCount==20)
            {
                uri = Uri.parse("http://203.0.113.10/videocall/2.mp4");

            }



            video_view.setVideoURI(uri);

            video_view.requestFocus();
            video_view.start();
            // Counted once per clip started, the same counter the try-again button bumps.
            SplashActivity.noOfTimesResultSearch++;
        }
        catch (java.lang.ArrayIndexOutOfBoundsException e)
        {
            Toast.makeText(VideoDetailActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }



        // Ending the call shows an ad, then returns to SearchingActivity after 3 s.
        fm_call_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAppAd.showAd();
                new CountDownTimer(3000, 60) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        Intent intent = new Intent(VideoDetailActivity.this, SearchingActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }.start();
            }
        });


        fm_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAppAd.showAd();
                Toast.makeText(VideoDetailActivity.this, "User Reported", Toast.LENGTH_SHORT).show();
                new CountDownTimer(3000, 60) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        Intent intent = new Intent(VideoDetailActivity.this, SearchingActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }.start();




            }
        });

        // Only a toast and a background change happen here; nothing else is sent or stored.
        fm_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(VideoDetailActivity.this, "Request sent", Toast.LENGTH_SHORT).show();
                fm_add_friend.setBackground(getResources().getDrawable
                        (R.drawable.request_sent));
            }
        });

    }




    /**
     * Both a null ConnectivityManager and no active network count as offline. Offline stops
     * playback and shows the no-internet layout. Going back online only shows the video view
     * again; playback stopped by stopPlayback is not restarted here.
     */
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo =null;
        if(cm!=null){netInfo = cm.getActiveNetworkInfo();}


        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            video_view.setVisibility(View.VISIBLE);
            ll_no_internet.setVisibility(View.GONE);

            return true;
        }

        video_view.suspend();
        video_view.stopPlayback();
        video_view.setVisibility(View.GONE);
        ll_connecting_layout.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);

        return false;
    }


    // The connection check and the ring player end with the screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onlineCheckTimer != null) {
            onlineCheckTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Back is handed only to StartAppAd. super.onBackPressed is not called, so this method never
     * finishes the activity itself.
     */
    @Override
    public void onBackPressed() {
        startAppAd.onBackPressed();
    }
}
