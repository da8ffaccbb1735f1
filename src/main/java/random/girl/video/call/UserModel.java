package random.girl.video.call;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * Stored by SugarRecord and mapped to JSON by Gson through the SerializedName keys. Gson reads the
 * key, not the field name, but Sugar derives its column names from the field names, so renaming a
 * field changes the stored column. Serializable allows Java serialization of the whole record.
 */
public class UserModel extends SugarRecord implements Serializable {

    @SerializedName("age")
    int age;
    @SerializedName("user_name")
    String userName;
    @SerializedName("profileCompleted")
    boolean isProfileCOmpleted;
    @SerializedName("vegetarian")
    boolean vegetarian;
    @SerializedName("workoutHour")
     int workOutHour;
    @SerializedName("workoutMin")
     int workOutMin;
    @SerializedName("video_mute")
     boolean videoMute;
    @SerializedName("audio_mute")
     boolean audioMute;
    @SerializedName("restTime")
     int restTime;
    /**
     * The explicit zero defaults match Java's own defaults for double and int.
     */
    @SerializedName("height")
     double height=0;
    /**
     * Held as a plain int code. No unit values are defined or checked here.
     */
    @SerializedName("heightUnit")
     int heightUnit=0;
    @SerializedName("targetWeight")
     double targetWeight;
    /**
     * The starting and target weights are doubles, unlike todaysCurrentWeight, which is an int.
     */
    @SerializedName("starting_weight")
     double startingWeight=0;
    @SerializedName("BMI")
     double Bmi=0;
    @SerializedName("rate_given")
     boolean rateGiven;
    @SerializedName("is_male")
     boolean isMale;
    /**
     * Whole numbers only. A caller passing a fractional weight must round it first.
     */
    @SerializedName("today_current_weight")
     int todaysCurrentWeight;
    @SerializedName("user_photo")
     String userPhoto;
    @SerializedName("user_mail_id")
     String user_mail_id;
    @SerializedName("user_id")
     String userId;
    /**
     * This is a separate counter from ratingSkipCount, which uses the JSON key "skip_count".
     */
    @SerializedName("freeSkipCount")
     int freeSkipCount;
    /**
     * There are two purchase flags with distinct keys, "isAppPurchased" and "is_purchased"
     * (inAppPurchased). Setting one never changes the other.
     */
    @SerializedName("isAppPurchased")
     boolean isAppPurchased;
    @SerializedName("firstTimeLogin")
     boolean firstTimeLogin;
    /**
     * The JSON key "first_day_date" maps to loginDate. Dates are kept as strings with no format
     * enforced here.
     */
    @SerializedName("first_day_date")
     String loginDate;
    @SerializedName("free_subscription_completed")
     boolean freeCompleted;
    @SerializedName("completed_day_date")
     String freeCompletedDate;
    @SerializedName("skip_count")
     int ratingSkipCount;
    @SerializedName("reminder_is_on")
     boolean reminder_is_on;
     @SerializedName("app_open_no")
     int appOpenNo;
    @SerializedName("is_purchased")
     boolean inAppPurchased;
     /**
      * Its accessors are named isDietProgressBarShown/setDietProgressBarShown, but Gson uses the
      * key "diet_progressbar_shown".
      */
     @SerializedName("diet_progressbar_shown")
    boolean dietProgressBarhown;
     @SerializedName("share_buttton_count")
     int shareButtonCount;
     @SerializedName("refferal_code")
     String refferalCode;
     @SerializedName("refferal_entered")
     boolean refferalENtered;


    /**
     * Every accessor below stores and returns the value as given, with no validation, so null
     * strings and negative counts pass through.
     */
    public String getRefferalCode() {
        return refferalCode;
    }

    public void setRefferalCode(String refferalCode) {
        this.refferalCode = refferalCode;
    }

    public int getShareButtonCount() {
        return shareButtonCount;
    }

    public void setShareButtonCount(int shareButtonCount) {
        this.shareButtonCount = shareButtonCount;
    }



    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isDietProgressBarShown() {
        return dietProgressBarhown;
    }

    public void setDietProgressBarShown(boolean dietProgressBarhown) {
        this.dietProgressBarhown = dietProgressBarhown;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUser_mail_id() {
        return user_mail_id;
    }

    public void setUser_mail_id(String user_mail_id) {
        this.user_mail_id = user_mail_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isAppPurchased() {
        return isAppPurchased;
    }

    public void setAppPurchased(boolean appPurchased) {
        isAppPurchased = appPurchased;
    }

    public boolean isInAppPurchased() {
        return inAppPurchased;
    }

    public void setInAppPurchased(boolean inAppPurchased) {
        this.inAppPurchased = inAppPurchased;
    }




    public int getFreeSkipCount() {
        return freeSkipCount;
    }

    public void setFreeSkipCount(int freeSkipCount) {
        this.freeSkipCount = freeSkipCount;
    }

    public boolean isReminder_is_on() {
        return reminder_is_on;
    }

    public void setReminder_is_on(boolean reminder_is_on) {
        this.reminder_is_on = reminder_is_on;
    }

    public boolean isFirstTimeLogin() {
        return firstTimeLogin;
    }

    public int getAppOpenNo() {
        return appOpenNo;
    }

    public void setAppOpenNo(int appOpenNo) {
        this.appOpenNo = appOpenNo;
    }

    public void setFirstTimeLogin(boolean firstTimeLogin) {
        this.firstTimeLogin = firstTimeLogin;
    }

    public String getFreeCompletedDate() {
        return freeCompletedDate;
    }

    public void setFreeCompletedDate(String freeCompletedDate) {
        this.freeCompletedDate = freeCompletedDate;
    }

    public boolean isFreeCompleted() {
        return freeCompleted;
    }

    public void setFreeCompleted(boolean freeCompleted) {
        this.freeCompleted = freeCompleted;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public int getRatingSkipCount() {
        return ratingSkipCount;
    }

    public void setRatingSkipCount(int ratingSkipCount) {
        this.ratingSkipCount = ratingSkipCount;
    }

    public boolean isProfileCOmpleted() {
        return isProfileCOmpleted;
    }

    public void setProfileCOmpleted(boolean profileCOmpleted) {
        isProfileCOmpleted = profileCOmpleted;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }



    public boolean isVegetarian() {
        return vegetarian;
    }

    public void setVegetarian(boolean vegetarian) {
        this.vegetarian = vegetarian;
    }

    public int getWorkOutHour() {
        return workOutHour;
    }

    public void setWorkOutHour(int workOutHour) {
        this.workOutHour = workOutHour;
    }

    public int getWorkOutMin() {
        return workOutMin;
    }

    public void setWorkOutMin(int workOutMin) {
        this.workOutMin = workOutMin;
    }

    public boolean isAudioMute() {
        return audioMute;
    }

    public void setAudioMute(boolean audioMute) {
        this.audioMute = audioMute;
    }

    public boolean isVideoMute() {
        return videoMute;
    }

    public void setVideoMute(boolean videoMute) {
        this.videoMute = videoMute;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public double getStartingWeight() {
        return startingWeight;
    }

    public void setStartingWeight(double startingWeight) {
        this.startingWeight = startingWeight;
    }

    public double getBmi() {
        return Bmi;
    }

    public void setBmi(double bmi) {
        Bmi = bmi;
    }

    public boolean isRateGiven() {
        return rateGiven;
    }

    public void setRateGiven(boolean rateGiven) {
        this.rateGiven = rateGiven;
    }


    public boolean isMale() {
        return isMale;
    }

    public void setMale(boolean male) {
        isMale = male;
    }

    public int getTodaysCurrentWeight() {
        return todaysCurrentWeight;
    }

    public void setTodaysCurrentWeight(int todaysCurrentWeight) {
        this.todaysCurrentWeight = todaysCurrentWeight;
    }

    public boolean isRefferalENtered() {
        return refferalENtered;
    }

    public void setRefferalENtered(boolean refferalENtered) {
        this.refferalENtered = refferalENtered;
    }
}
