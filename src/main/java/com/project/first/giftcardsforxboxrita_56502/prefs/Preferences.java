package com.project.first.giftcardsforxboxrita_56502.prefs;

import com.f.a.g;

/**
 * Each getter and its setter share one key string. Renaming the key on only one side splits the
 * stored value from the one that is read.
 */
public class Preferences
{

    /**
     * -1 is the same value setCurrentDay stores when it resets.
     */
    public static int getCurrentDay(){
        return g.b("currentDay", -1);
    }

    public static Long getTimeDelay(){
        return g.b("timeDelay", 0L);
    }

    public static boolean isLogin(){
        return g.b("isLogin", false);
    }

    public static int getCoinsEarned(){
        return g.b("coinsEarned", 0);
    }

    public static int getLivesCount(){
        return g.b("livesCount", 0);
    }

    public static boolean isHaveLive(){
        return g.b("isHaveLive", true);
    }

    public static boolean isTimerStarted(){
        return g.b("isTimerStarted", false);
    }

    public static Long getOnTimerStartTime(){
        return g.b("onTimerStartTime", 0L);
    }

    public static Long getBackTimer(){
        return g.b("backTimer", 0L);
    }

    /**
     * 4.0 matches the four stars preset in showRatingDialog.
     */
    public static Float getRating(){
        return g.b("rating", 4.0f);
    }

    public static Long getRateUsTimerStartTime(){
        return g.b("rateUsTimerStartTime", 0L);
    }

    public static boolean isRateNowClicked(){
        return g.b("isRateNowClicked", false);
    }

    public static boolean isRateLaterClicked(){
        return g.b("isRateLaterClicked", false);
    }

    public static boolean isShowContent(){
        return g.b("isShowContent", true);
    }

    public static boolean isGameOnFocus(){
        return g.b("isGameOnFocus", false);
    }

    /**
     * Values up to 8, including negatives, are stored as given. A value of 9 or more stores -1
     * instead, so advancing past day 8 makes getCurrentDay return -1.
     */
    public static void setCurrentDay(int value){
        // days past the last one reset the counter
        if(value > 8) {
            g.a("currentDay", -1);
            return;
        }
        g.a("currentDay", value);
    }

    public static void setTimeDelay(long value){
        g.a("timeDelay", value);
    }

    public static void setLogin(boolean value){
        g.a("isLogin", value);
    }

    public static void setCoinsEarned(int value){
        g.a("coinsEarned", value);
    }

    public static void setLivesCount(int value){
        g.a("livesCount", value);
    }

    public static void setHaveLive(boolean value){
        g.a("isHaveLive", value);
    }

    public static void setTimerStarted(boolean value){
        g.a("isTimerStarted", value);
    }

    public static void setOnTimerStartTime(long value){
        g.a("onTimerStartTime", value);
    }

    public static void setBackTimer(long value){
        g.a("backTimer", value);
    }

    public static void setRating(float value){
        g.a("rating", value);
    }

    public static void setRateUsTimerStartTime(long value){
        g.a("rateUsTimerStartTime", value);
    }

    public static void setRateNowClicked(boolean value){
        g.a("isRateNowClicked", value);
    }

    public static void setRateLaterClicked(boolean value){
        g.a("isRateLaterClicked", value);
    }

    public static void setShowContent(boolean value){
        g.a("isShowContent", value);
    }

    public static void setGameOnFocus(boolean value){
        g.a("isGameOnFocus", value);
    }

}
