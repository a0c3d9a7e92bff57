/*
 * Keeps per-mode game totals in SharedPreferences under keys of the form mode_Name, plus a
 * comma-separated ModesPlayed list and a NumPlayedTotal count. recordGame folds one game into
 * those totals. When a game id, a player id and a wifi connection are all present, it also starts
 * a background StatsUploader, which reads the totals back through buildQuery. Every write uses
 * commit, which stores the value before the setter returns.
 */
package com.quaretix.numberment.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Statistics {
    protected SharedPreferences prefs;
    protected int gameId = -1;

    public Statistics(SharedPreferences pref) {
        prefs = pref;
        // Seeds ModesPlayed as an empty list on first use; an existing value is kept.
        if ( !prefs.contains("ModesPlayed") ) {
            setString("ModesPlayed", "");
        }
    }

    private void setFloat( String key, float val ) {
        prefs.edit().putFloat(key, val).commit();
    }

    private void setInt( String key, int val ) {
        prefs.edit().putInt(key, val).commit();
    }

    private int incrementInt( String key ) {
        // A missing key counts as 0, so the first call stores and returns 1.
        int val = prefs.getInt(key, 0) + 1;
        setInt(key, val);
        return val;
    }

    private void setString( String key, String val ) {
        prefs.edit().putString(key, val).commit();
    }

    /**
     * Missing keys read as 0, so stats of a mode never played report zero.
     */
    public int getInt( String key ) {
        return prefs.getInt(key, 0);
    }

    public int getModeStat( String mode, String key ) {
        return getInt(mode + "_" + key);
    }

    public String buildQuery( Context context, String mode, String playerId ) throws UnsupportedEncodingException {
        // Adds the device maker and model to the id before encoding, so "p1" becomes "p1 (Maker
        // Model)"; gameId is -1 unless setGameId has run.
        playerId += " (" +  Build.MANUFACTURER + " " + Build.MODEL + ")";
        return "PlayerId=" + URLEncoder.encode(playerId, "UTF-8") +
                "&Mode=" + mode +
                "&HighScore=" + getModeStat(mode, "HighScore") +
                "&TotalScore=" + getModeStat(mode, "TotalScore") +
                "&Average=" + getFloatStat(mode, "Average") +
                "&TotalFound=" + getModeStat(mode, "TotalFound") +
                "&MaxCorrectFound=" + getModeStat(mode, "MaxCorrectFound") +
                "&NumPlayed=" + getModeStat(mode, "NumPlayed") +
                "&GameId=" + gameId +
                "&DeviceId=" + URLEncoder.encode(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), "UTF-8");
    }

    public void setGameId( int id ) {
        gameId = id;
    }

    public void recordGame( Context context, String mode, int score, int foundCorrect, int maxCorrect ) {
        // High score and max found change only on a strictly greater value; an equal score leaves
        // them as they are.
        if ( score > prefs.getInt(mode + "_HighScore", 0) ) {
            setInt( mode + "_HighScore", score);
        }
        int totalScore = prefs.getInt(mode+"_TotalScore",0);
        setInt( mode+"_TotalScore", totalScore + score);

        int numPlayed = incrementInt(mode+"_NumPlayed");
        // The average is recomputed from the new total and count: with a total of 200 and a score
        // of 100 in the third game, it is 300 / 3 = 100.0.
        setFloat( mode+"_Average" , (float)(totalScore+score)/numPlayed );
        int totalWordsFound = prefs.getInt(mode+"_TotalFound", 0);
        setInt( mode+"_TotalFound", totalWordsFound + foundCorrect );
        if ( maxCorrect > prefs.getInt(mode+"_MaxCorrectFound",0) ) {
            setInt( mode+"_MaxCorrectFound", maxCorrect);
        }
        String modesPlayed = getString("ModesPlayed");
        // Modes are compared ignoring case and appended after a comma only if not already listed;
        // the first mode stands alone.
        String[] modes = modesPlayed.split(",");
        // With "easy" stored, mode "hard" gives "easy,hard", and "EASY" leaves the list unchanged.
        if ( modesPlayed.length() > 0 ) {
            boolean contains = false;
            for ( String m: modes ) {
                if ( m.equalsIgnoreCase(mode) ) {
                    contains = true;
                    break;
                }
            }
            if ( !contains ) {
                modesPlayed = modesPlayed.concat("," + mode);
            }
        } else {
            modesPlayed = mode;
        }
        setString( "ModesPlayed", modesPlayed);
        incrementInt("NumPlayedTotal");
        // Uploading needs a non-negative game id, a non-empty PlayerId and an active network
        // connection.
        if ( gameId >= 0 ) {
            String playerId = getString("PlayerId");
            if ( playerId != null && playerId.length() > 0 ) {
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if ( connMgr != null ) {
                    NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
                    // upload only over wifi
                    if ( netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI ) {
                        try {

                            // The upload runs on its own thread, keeping the network call off the
                            // caller's thread; a failure to start it is printed and ignored.
                            new Thread(new StatsUploader(this, context, mode, playerId)).start();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Without reset, only missing keys are set to 0, so existing totals survive; with reset, all
     * six are overwritten.
     */
    public void initMode( String mode, boolean reset ) {
        if ( !reset ) {
            if (!prefs.contains(mode+"_HighScore")) {
                setInt(mode + "_HighScore", 0);
            }
            if ( !prefs.contains(mode+"_TotalScore")) {
                setInt( mode+"_TotalScore", 0);
            }
            if ( !prefs.contains(mode+"_Average")) {
                setFloat( mode+"_Average" , 0);
            }
            if ( !prefs.contains(mode+"_TotalFound")) {
                setInt( mode+"_TotalFound", 0);
            }
            if ( !prefs.contains(mode+"_MaxCorrectFound")) {
                setInt( mode+"_MaxCorrectFound", 0);
            }
            if ( !prefs.contains(mode+"_NumPlayed")) {
                setInt( mode+"_NumPlayed", 0);
            }
        } else {
            resetMode(mode);
        }
    }

    public float getFloatStat( String mode, String key ) {
        return prefs.getFloat(mode + "_" + key, 0);
    }

    public String getString( String key ) {
        return prefs.getString(key, "");
    }

    /**
     * Clears only the six per-mode keys; ModesPlayed and NumPlayedTotal are kept.
     */
    public void resetMode( String mode ) {
        setInt(mode + "_HighScore", 0);
        setInt( mode+"_TotalScore", 0);
        setFloat( mode+"_Average" , 0);
        setInt( mode+"_TotalFound", 0);
        setInt( mode+"_MaxCorrectFound", 0);
        setInt( mode+"_NumPlayed", 0);
    }

    /**
     * Public twin of setString that also commits at once.
     */
    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
