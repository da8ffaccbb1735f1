/*
 * Covers the first screens under Robolectric. It checks SplashActivity's reset of its static flags
 * and its 4 s hand-off, BasicInfoActivity's validation and storage, and MainActivity's camera
 * permission handling, search entry and double-Back exit. It also checks the UserModel record's
 * storage through Sugar and its Gson field names. The "userData" preferences here are the file
 * BasicInfoActivity writes and the splash reads. Screen starts come from the application's
 * recorded intents, and time moves only through idle.
 */
package random.girl.video.call;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The splash, first-run basic info, home, and the stored user record. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same file and key BasicInfoActivity writes, so the test can both seed and check the
     * first-run flag.
     */
    private final SharedPreferences userData = app.getSharedPreferences("userData", MODE_PRIVATE);

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Asserts the next started screen and that it clears the task. */
    private void assertStartedWithClearedTask(Class<?> screen) {
        // Consumes the next started intent from the application's record.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two bits ignores any other flags on the intent, while equality still
        // requires both bits to be set.
        assertEquals(clearTask, intent.getFlags() & clearTask);
    }

    @Test
    public void splashResetsFlagsAndAfterFourSecondsOpensBasicInfoOnFreshInstallElseMain() {
        // The flags are set opposite to what the splash should leave, so the assertions after
        // setup prove it resets them.
        SplashActivity.showVideoCall = false;
        SplashActivity.rewardAddShown = true;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(SplashActivity.showVideoCall);
        assertFalse(SplashActivity.rewardAddShown);
        // 3900 ms then 200 ms brackets the 4000 ms delay. With no "basicdata" flag stored, the
        // splash goes to BasicInfoActivity.
        idle(3900);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(200);
        assertStartedWithClearedTask(BasicInfoActivity.class);

        // commit writes synchronously, so the flag is in place before the second splash is built;
        // with it set, the splash goes to MainActivity.
        userData.edit().putBoolean("basicdata", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(4100);
        assertStartedWithClearedTask(MainActivity.class);
    }

    @Test
    public void basicInfoRefusesAnEmptyFieldThenStoresTheUserAndOpensMain() {
        BasicInfoActivity activity = Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        EditText age = activity.findViewById(R.id.et_age);

        // The empty name is refused first. With a name but no age, nothing is stored, no flag is
        // set and no screen starts.
        activity.findViewById(R.id.btn_continue).performClick();
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        name.setText("Anna");
        activity.findViewById(R.id.btn_continue).performClick();
        assertEquals("Please enter your age", ShadowToast.getTextOfLatestToast());
        assertTrue(UserModel.listAll(UserModel.class).isEmpty());
        assertFalse(userData.getBoolean("basicdata", false));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Valid input gives exactly one record, with the age parsed from "24" to 24, sets the flag
        // and opens MainActivity in a cleared task.
        age.setText("24");
        activity.findViewById(R.id.btn_continue).performClick();
        List<UserModel> users = UserModel.listAll(UserModel.class);
        assertEquals(1, users.size());
        assertEquals("Anna", users.get(0).getUserName());
        assertEquals(24, users.get(0).getAge());
        assertTrue(userData.getBoolean("basicdata", false));
        assertStartedWithClearedTask(MainActivity.class);
    }

    /** The answer the system's permission screen hands back. */
    private static Intent permissionAnswer(String[] permissions, int result) {
        // Builds the result the permission request receives, holding one result for the one
        // requested permission.
        return new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
    }

    @Test
    public void homeRecordsTheCameraAnswerOpensSearchingAndClosesOnTwoBackPressesWithinTwoSeconds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] camera = {Manifest.permission.CAMERA};
        // MainActivity asks for the camera at creation with request code 101, and Robolectric
        // records that request as an activity started for result.
        IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, asked.requestCode);
        assertArrayEquals(camera, asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));

        // With the rationale flag true, a denial leaves cameraPermissionGiven false and asks again
        // with the same request code.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, permissionAnswer(camera, PackageManager.PERMISSION_DENIED));
        assertFalse(SplashActivity.cameraPermissionGiven);
        IntentForResult askedAgain = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, askedAgain.requestCode);
        // Denied for good, or interrupted (no results): nothing more is asked.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        // With the rationale flag false, both a denial and a cancelled result with no data leave
        // the flag false and ask nothing more.
        shadowOf(activity).receiveResult(askedAgain.intent, Activity.RESULT_OK, permissionAnswer(camera, PackageManager.PERMISSION_DENIED));
        shadowOf(activity).receiveResult(askedAgain.intent, Activity.RESULT_CANCELED, null);
        assertFalse(SplashActivity.cameraPermissionGiven);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // A grant delivered for the same request sets SplashActivity.cameraPermissionGiven.
        shadowOf(activity).receiveResult(askedAgain.intent, Activity.RESULT_OK, permissionAnswer(camera, PackageManager.PERMISSION_GRANTED));
        assertTrue(SplashActivity.cameraPermissionGiven);

        activity.findViewById(R.id.cv_scan_girl).performClick();
        assertEquals(SearchingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The first Back only shows the press-again toast. After 2.1 s that window has passed, so
        // the next Back only opens a new window, and a third Back inside it finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.toast_click_back_again), ShadowToast.getTextOfLatestToast());
        idle(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userModelIsStoredThroughSugarAndWrittenWithItsSerializedNames() {
        UserModel userModel = new UserModel();
        userModel.setUserName("Anna");
        userModel.setAge(24);
        // save assigns the id that findById then uses to read the row back.
        userModel.save();
        UserModel stored = UserModel.findById(UserModel.class, userModel.getId());
        assertEquals("Anna", stored.getUserName());
        assertEquals(24, stored.getAge());

        // The Gson output uses the serialized names user_name and age, not the Java field name
        // userName.
        JsonObject json = JsonParser.parseString(new Gson().toJson(stored)).getAsJsonObject();
        assertEquals("Anna", json.get("user_name").getAsString());
        assertEquals(24, json.get("age").getAsInt());
        assertFalse(json.has("userName"));
    }
}
