package com.quaretix.numberment.game.board;

import android.os.Handler;
import android.text.format.Time;

import com.quaretix.numberment.Token;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Random;

/**
 * Shared game fields; the protected constructor limits creation to this package and subclasses.
 */
public class GameState {
    protected GameState() {

    }

    Token[][] solvedGrid;
    public GameCallback callback;
    boolean paused;
    long lastTick;
    long startTime;
    long endTime;
    Time time;
    Token cursor;
    Token selected;
    ArrayList items;

    long timeLeft;
    int count;
    Handler handler;

    long timeLimit;

    Token[][] grid;
    int score;
    Random random;


    Dictionary lookup;
}
