/*
 * Plain holder for one game's boards, timer, score, streak and perk values, which package code
 * reads and writes directly; only modeState is public, and the constructor is protected.
 */
package com.quaretix.numberment.game.board;

import android.os.Handler;
import android.text.format.Time;

import com.quaretix.numberment.Token;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Random;

public class GameState {
    protected GameState() {

    }

    Token[][] savedBoard;
    public ModeState modeState;
    boolean paused;
    long gameTime;
    long timeLeft;
    long lastTickTime;
    Time time;
    Token perkCell;
    Token lastPerkCell;
    ArrayList combos;

    long nextPerkTime;
    int score;
    Handler handler;

    long perkAppearedAt;

    Token[][] board;
    int bonusTimeLeft;
    int correctStreak;
    int incorrectStreak;
    int maxStreak;
    int perkPoints;
    Random random;


    Dictionary stats;
}
