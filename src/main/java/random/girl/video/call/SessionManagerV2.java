/*
 * Wraps a private SharedPreferences file that stores a played-video count and a rating flag. Each
 * setter writes through the shared editor and commits. The getters return 0 and false when nothing
 * is stored.
 */
package random.girl.video.call;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SessionManagerV2 {
    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_USER_MODEL = "userModel";
    private static final String PREF_NAME = "LOGGED";
    private static final String RATINGGIVEN = "RatingGiven";
    private static final String VIDEOPLAEDCOUNT = "videoPlayedCOunt";

    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    final private String IS_SYNC_ADAPTER_RUNNING = "SyncAdapterRunning";
    final private String CACHE_KEYS = "CACHE_KEYS";
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private String TAG = "shareoffer";
    Gson gson;

    public SessionManagerV2(Context context) {
        // A null context returns early and leaves pref and editor null, so any later getter or
        // setter throws NullPointerException.
        if (context == null) {
            return;
        }
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,
                PRIVATE_MODE);
        // One editor is reused for every write made through this instance.
        editor = pref.edit();
        gson = new Gson();
    }

    public int getVideoPlayedCount(){
        return pref.getInt(VIDEOPLAEDCOUNT, 0);
    }
    public void setVIdeoPlayedCount(int videoPlayedCount){
        editor.putInt(VIDEOPLAEDCOUNT, videoPlayedCount);
        // commit writes synchronously on the calling thread and returns only after the write
        // finishes.
        editor.commit();
    }
    public void setRatingGIven(boolean ratingGiven){
        editor.putBoolean(RATINGGIVEN, ratingGiven);
        editor.commit();
    }
    public boolean getRating(){
        return pref.getBoolean(RATINGGIVEN, false);
    }
}
