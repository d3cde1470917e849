/*
 * Static getters and setters over Hawk key-value storage. Hawk must already be initialised before
 * any of them runs. Each getter returns a default when its key was never written. Each pair shares
 * a literal key string, so renaming the key on one side alone splits the pair.
 */
package com.project.first.giftcardsforxboxrita_56502.prefs;

import com.orhanobut.hawk.Hawk;

public class Preferences
{

    /**
     * The -1 default means no day is stored. setCurrentDay also writes -1 past day 8, so callers
     * see both cases the same way.
     */
    public static int getCurrentDay(){
        return Hawk.get("currentDay", -1);
    }

    /**
     * Values are stored as boxed Long by the long setters. The 0L default keeps the types matching
     * when nothing is stored yet.
     */
    public static Long getTimeDelay(){
        return Hawk.get("timeDelay", 0L);
    }

    public static boolean isLogin(){
        return Hawk.get("isLogin", false);
    }

    public static int getCoinsEarned(){
        return Hawk.get("coinsEarned", 0);
    }

    public static int getLivesCount(){
        return Hawk.get("livesCount", 0);
    }

    /**
     * This flag and isShowContent default to true, unlike the other flags, which default to false.
     */
    public static boolean isHaveLive(){
        return Hawk.get("isHaveLive", true);
    }

    public static boolean isTimerStarted(){
        return Hawk.get("isTimerStarted", false);
    }

    public static Long getOnTimerStartTime(){
        return Hawk.get("onTimerStartTime", 0L);
    }

    public static Long getBackTimer(){
        return Hawk.get("backTimer", 0L);
    }

    /**
     * Defaults to 4.0, the same value the rating dialog puts on its bar.
     */
    public static Float getRating(){
        return Hawk.get("rating", 4.0f);
    }

    public static Long getRateUsTimerStartTime(){
        return Hawk.get("rateUsTimerStartTime", 0L);
    }

    public static boolean isRateNowClicked(){
        return Hawk.get("isRateNowClicked", false);
    }

    public static boolean isRateLaterClicked(){
        return Hawk.get("isRateLaterClicked", false);
    }

    public static boolean isShowContent(){
        return Hawk.get("isShowContent", true);
    }

    public static boolean isGameOnFocus(){
        return Hawk.get("isGameOnFocus", false);
    }

    /**
     * With value 9, -1 is stored; with 8, 8 is stored. Values of 8 or less, negatives included,
     * are stored unchanged.
     */
    public static void setCurrentDay(int value){
        // days past the last one reset the counter
        if(value > 8) {
            Hawk.put("currentDay", -1);
            return;
        }
        Hawk.put("currentDay", value);
    }

    public static void setTimeDelay(long value){
        Hawk.put("timeDelay", value);
    }

    public static void setLogin(boolean value){
        Hawk.put("isLogin", value);
    }

    public static void setCoinsEarned(int value){
        Hawk.put("coinsEarned", value);
    }

    public static void setLivesCount(int value){
        Hawk.put("livesCount", value);
    }

    public static void setHaveLive(boolean value){
        Hawk.put("isHaveLive", value);
    }

    public static void setTimerStarted(boolean value){
        Hawk.put("isTimerStarted", value);
    }

    public static void setOnTimerStartTime(long value){
        Hawk.put("onTimerStartTime", value);
    }

    public static void setBackTimer(long value){
        Hawk.put("backTimer", value);
    }

    /**
     * CustomDialogManager's rating bar listeners call this on every star change.
     */
    public static void setRating(float value){
        Hawk.put("rating", value);
    }

    public static void setRateUsTimerStartTime(long value){
        Hawk.put("rateUsTimerStartTime", value);
    }

    public static void setRateNowClicked(boolean value){
        Hawk.put("isRateNowClicked", value);
    }

    public static void setRateLaterClicked(boolean value){
        Hawk.put("isRateLaterClicked", value);
    }

    public static void setShowContent(boolean value){
        Hawk.put("isShowContent", value);
    }

    public static void setGameOnFocus(boolean value){
        Hawk.put("isGameOnFocus", value);
    }

}
