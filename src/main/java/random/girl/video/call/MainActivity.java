/*
 * Home screen that sets up the StartApp ad SDK, records consent, shows an interstitial ad and
 * sends taps on the scan card to SearchingActivity. On create it asks for camera permission only
 * when that permission is currently denied. The result callback writes the outcome into the static
 * SplashActivity.cameraPermissionGiven, which other screens can read. Back presses go to the ad
 * object first, then follow a two-press rule: the first press shows a toast and sets a flag that a
 * two-second timer clears, and a second press inside that window closes the activity.
 */
package random.girl.video.call;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Set by the first back press and cleared by the delayed runnable 2000 ms later; while it is
     * true, the next back press exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    ArrayList<ScanGirlModel> modelList;
    CardView cv_scan_girl;
    private StartAppAd startAppAd;
    int requestCode = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before the StartAppAd below is created and before showAd runs at
        // the end of this method.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        setContentView(R.layout.activity_main);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decor; it is applied
            // only on API 21 and up.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
        modelList = new ArrayList<>();
        startAppAd = new StartAppAd(this);
        cv_scan_girl = findViewById(R.id.cv_scan_girl);
        cv_scan_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SearchingActivity.class);
                startActivity(intent);

            }
        });
        //ask for permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            // The answer arrives later, in onRequestPermissionsResult, with this same request
            // code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);
        }
        startAppAd.showAd();

        hasPermissions(MainActivity.this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == requestCode) {
            // An empty grantResults array, which the platform delivers when a request is
            // interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SplashActivity.cameraPermissionGiven = true;
            } else {
                // A denial asks again with the same code, unless the user has denied for good.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);
                }
                // This is set to false even while a repeat request is pending; a later grant
                // overwrites it with true.
                SplashActivity.cameraPermissionGiven = false;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty list skips the loop and returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static float dpToPixels(int dp, Context context) {
        // Multiplies by the display density; for example, 2 dp on a density 3.0 screen gives 6.0
        // px.
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onBackPressed() {
        startAppAd.onBackPressed();

        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.toast_click_back_again), Toast.LENGTH_SHORT).show();

        // The no-argument Handler uses the looper of the thread that handles back presses, so the
        // flag is reset on the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
