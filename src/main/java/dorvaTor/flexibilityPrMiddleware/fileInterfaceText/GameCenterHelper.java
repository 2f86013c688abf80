/*
 * Offers a static leaderboard and achievement API in which every query answers false and every
 * action does nothing. Callers can still make sign-in, score and progress calls safely, with no
 * game service behind them.
 */
package dorvaTor.flexibilityPrMiddleware.fileInterfaceText;

import android.content.Context;

import dorvaTor.flexibilityPrMiddleware.util.log.AdLogger;

public class GameCenterHelper {



    public static boolean isAvailable(Context context) {
        return false;
    }

    public static boolean isGameCenterAvailable() {
        // Unlike isAvailable, this logs a marker before returning false, so its calls show up in
        // the log.
        AdLogger.logInfo("GooglePlayLeaderboard","+++++++isGameCenterAvailable");
        return false;
    }

    public static boolean isSignedIn() {
        return false;
    }

    public static void signIn() {

    }

    public static void setUserId(String aUserId) {

    }

    public static void showLeaderboard(String lb_ID) {

    }

    /**
     * Takes the score as a string plus minutes and seconds, and ignores all three.
     */
    public static void saveScore(String strScores, int nMin, int nSec) {

    }

    public static void reportProgress(String strAchID, float nPercent){

    }

    public static void submitScore(int nScore, String strLeaderboardID){

    }

    public static void onDestroy() {

    }

    public static void pause() {

    }

    public static void reset() {

    }
}
