/*
 * Runs the shared part of a timed tile-selection game: the token grid, the player's current
 * selection, score, streaks, the countdown and the bonus perks, while concrete modes supply the
 * default tile state, the game id, board-change handling and which perks are allowed. onCreate
 * either restores everything from a GameState retained across a configuration change or starts
 * fresh with 121000 ms, then initGame fills the board and starts the ticker. Each tick, updateGame
 * charges elapsed time and posts clock colours and perk changes to the handler. addScore must run
 * before applyResult, because only addScore reads the selection that applyResult marks, locks and
 * clears. finishGame records the result and moves on to nextActivity.
 */
package com.quaretix.numberment.game.board;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.quaretix.numberment.BonusType;
import com.quaretix.numberment.DrawableRes;
import com.quaretix.numberment.Gameboard;
import com.quaretix.numberment.IdRes;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.GameTicker;
import com.quaretix.numberment.SoundIds;
import com.quaretix.numberment.StyleIds;
import com.quaretix.numberment.Tile;
import com.quaretix.numberment.TileState;
import com.quaretix.numberment.Token;
import com.quaretix.numberment.base.ScreenData;
import com.quaretix.numberment.engine.SoundManager;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public abstract class BaseGameActivity extends com.google.a.a.a.a.l {
	protected GameTicker timerThread;
	protected Time time;
	/**
	 * Milliseconds of play remaining; a new game starts at 121000 and updateTimer lowers it by the
	 * wall-clock time between ticks, never below 0.
	 */
	protected long timeLeft;
	/**
	 * Wall-clock time of the previous tick, the base for each delta; onResume resets it so time
	 * spent in the background is not charged.
	 */
	protected long lastTickTime;
	/**
	 * Milliseconds of play elapsed, the clock that perk scheduling and expiry compare against.
	 */
	protected long gameTime;
	protected Handler handler;
	protected Random random;
	private int score;
	/**
	 * Colour for the score text, set by addScore and applyPerkBonus: red for a non-positive
	 * change, green when a points perk multiplied it, white otherwise.
	 */
	protected int scoreColor;
	protected int correctStreak = 0;
	protected int incorrectStreak = 0;
	protected int maxStreak = 0;
	protected boolean paused;
	/**
	 * True while the rotation animation runs; RotateClickListener ignores clicks until
	 * RotationEndListener clears it.
	 */
	protected boolean rotating = false;
	/**
	 * Set by pauseGame; while true updateTimer returns at once, so the countdown stops.
	 */
	protected boolean inBackground;
	protected Class nextActivity;
	protected ModeState modeState;


	protected TextView infoBoard;
	protected TextView scoreBoard;
	protected TextView statusBoard;
	protected TextView timeBoard;
	protected ImageButton rotateButton;
	protected ListView wordsList;

	public Gameboard gameboard;
	/**
	 * Tiles selected so far, in the order chosen; isAdjacentToLast reads its last entry.
	 */
	protected ArrayList activeTiles;
	/**
	 * Tiles whose state applyResult changed, waiting for ResetChangedTilesTask to set them back to
	 * default.
	 */
	protected ArrayList changedTiles;
	protected Token[][] board;
	/**
	 * Board as first handed to initGame; rotation replaces board with a new array, so this keeps
	 * the starting layout for finishGame.
	 */
	protected Token[][] savedBoard;
	protected ArrayList combos;
	protected Dictionary stats;
	protected Token activePerkCell = null;
	/**
	 * Token that carried the previous bonus; spawnPerk avoids placing the next one there.
	 */
	protected Token lastPerkCell = null;
	/**
	 * gameTime at which the next perk is due; 0 makes initGame pick a first delay, and updateGame
	 * only spawns while it is positive.
	 */
	protected long nextPerkTime = -1;
	protected long perkAppearedAt;
	protected int bonusTimeLeft = 0;
	/**
	 * Points added by perk multipliers alone, beyond the base score.
	 */
	protected int perkPoints = 0;
	protected MediaPlayer clockSound;

	public void removeTileAt(final int index)
	{
		activeTiles.remove(index);
	}

	public void addTile(final Tile tile)
	{
		this.activeTiles.add(tile);
	}

	public void removeTile(final Tile tile)
	{
		activeTiles.remove(tile);
	}

	protected abstract TileState getDefaultState();

	public ArrayList getTiles()
	{
		return activeTiles;
	}

	protected abstract void onBoardChanged();

	/**
	 * Accepts any cell while nothing is selected; otherwise true only when the last tile lies in a
	 * neighbouring column and within one row of j, or in the same column one row above or below,
	 * so the same cell again gives false. With the last tile at column 2, row 3, the cell (3, 4)
	 * matches through the first branch, since row 3 equals j-1.
	 */
	public boolean isAdjacentToLast(final int i, final int j)
	{
		if (activeTiles.size() <= 0)
			return true;
		final Tile temp = (Tile) activeTiles.get(activeTiles.size() - 1);
		if (i > 0 && temp.getColumn() == i - 1)
		{
			if (temp.getRow() == j)
				return true;
			if (j > 0 && temp.getRow() == j - 1)
				return true;
			if (j < gameboard.getMaxColumns() && temp.getRow() == j + 1)
				return true;
		}
		else if (i < gameboard.getMaxRows() && temp.getColumn() == i + 1)
		{
			if (temp.getRow() == j)
				return true;
			if (j > 0 && temp.getRow() == j - 1)
				return true;
			if (j < gameboard.getMaxColumns() && temp.getRow() == j + 1)
				return true;
		}
		else
		{
			if (temp.getColumn() == i)
			{
				if (j > 0 && temp.getRow() == j - 1)
					return true;
				if (j < gameboard.getMaxColumns() && temp.getRow() == j + 1)
					return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * True when some stored combo has the same length and every token matches in order through
	 * Token.matches; an empty combo list gives false.
	 */
	protected boolean containsWord(final ArrayList token)
	{
		if (this.combos.size() > 0)
		{
			boolean found = false;
			for (final Iterator iterator = this.combos.iterator(); iterator
					.hasNext();)
			{
				final ArrayList entryTokens = ((WordEntry) iterator.next()).tokens;
				if (entryTokens.size() == token.size())
				{
					int index = 0;
					for (; index < token.size()
							&& ((Token) token.get(index))
									.matches((Token) entryTokens.get(index)); index++);
					if (index >= token.size())
						found = true;
				}
			}

			return found;
		}
		else
		{
			return false;
		}
	}

	/**
	 * used_all_cells stays true only if every tile exists and is locked; the loops stop at the
	 * first tile that fails.
	 */
	protected void updateStats()
	{
		boolean flag = true;
		
		putStat("score", score);
		putStat("combos", combos.size());
		for (int i = 0; i >= 0
				&& i < gameboard.getMaxRows() && flag; i++)
		{
			for (int j = 0; j >= 0 && j < gameboard.getMaxColumns()
					&& flag; j++)
			{
				final Tile tile = gameboard.getTile(i, j);
				flag &= tile != null && tile.isLocked();
			}
		}
		
		putStat("used_all_cells", flag);

	}

	protected void putStat(final String key, final Object o) {
		stats.put(key, o);
	}


	protected ArrayList toTokenList(final ArrayList token)
	{
		final ArrayList temp = new ArrayList();
		for (int i = 0; i < token.size(); i++)
		{
			temp.add(((Tile) token.get(i)).getToken());
		}

		return temp;
	}

	/**
	 * Returns a new grid turned a quarter turn counterclockwise: result row i is input column
	 * r-1-i read top to bottom, so in a 3x3 grid the last column becomes the first row. Reading
	 * token[j][r-i-1] relies on the grid being square, and the same Token objects are moved rather
	 * than copied.
	 */
	protected Token[][] rotateBoard(final Token token[][])
	{
		final int r = token.length;
		final int c = token[0].length;
		final Token temp[][] = new Token[r][c];
		for (int i = 0; i < r; i++)
		{
			for (int j = 0; j < c; j++)
			{
				temp[i][j] = token[j][r-i-1];
			}

		}

		return temp;
	}

	protected void initGame()
	{
		// A fresh game arrives with 0 here, so the first perk is scheduled 5000 to 14999 ms into
		// play; a restored game keeps its schedule.
		if (nextPerkTime == 0)
		{
			nextPerkTime = 5000 + random.nextInt(10000);
		}
		gameboard.fillTiles(board);
		timerThread = new GameTicker(this);
		startTimer();
		// Only the first board is kept, so a restored savedBoard survives.
		if (savedBoard == null)
			savedBoard = board;
		
		// Hardware volume keys then adjust the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	public void playSound(final int sound)
	{
		if (NumberApplication.isSoundEnabled())
		{
			SoundManager.getInstance().play(this, sound);
		}
	}

	
	
	/**
	 * Builds the result data, using a new ScreenData when given null, records the game and moves
	 * on. clearPerk removes the bonus from every token of board, and rotations only rearrange
	 * those same tokens, so the board handed on shows no bonus. The high-score difference is read
	 * before recordGame is called with this game's score.
	 */
	public void finishGame(final ScreenData data)
	{
		updateStats();
		ScreenData finalData = data == null ? new ScreenData() : data; 
		if (activePerkCell != null)
		{
			clearPerk();
		}
		
		finalData.score = score;
		finalData.board = savedBoard;
		finalData.combos = combos;
		finalData.bonusPoints = perkPoints;
		finalData.highScoreChange = score - NumberApplication.getStatistics().getModeStat(getGameId(), "HighScore");
		
		NumberApplication.getStatistics().recordGame(this, this.getGameId(), score, combos.size(), maxStreak);
		
		// The rule set receives stats with 2 here, while refreshScore sends 1 during play.
		NumberApplication.getRuleSet().update(stats, 2);
		
		final Intent goodbye = new Intent(this, nextActivity);
        // CLEAR_TOP drops any screens above an existing nextActivity in the back stack, and finish
        // removes this one.
        goodbye.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(goodbye);
        finish();		
	}
	
	protected abstract String getGameId();
	
	public boolean canSelectTile(final Tile tile)
	{
		return true;
	}

	/**
	 * Streaks are worked out in locals: Correct adds to the correct streak and zeroes the other,
	 * Incorrect does the reverse, and any other state keeps both. Each selected tile takes the
	 * state, is queued in changedTiles and is locked if correct. A selection that includes the
	 * perk token removes the perk whatever the state.
	 */
	protected void applyResult(final TileState state)
	{
		int correct = correctStreak;
		int incorrect = incorrectStreak;
		if (state == TileState.Correct)
		{
			incorrect = 0;
			correct++;
		}
		else if (state == TileState.Incorrect)
		{
			incorrect++;
			correct = 0;
		}
		boolean playedPerkSound = false;
		for (final Iterator iterator = activeTiles.iterator(); iterator
				.hasNext();)
		{
			final Tile tile = (Tile) iterator.next();
			tile.setState(state);
			changedTiles.add(tile);
			if (state == TileState.Correct)
				tile.lock();
		}

		if (activePerkCell != null && activePerkCell.getBonus() != BonusType.None)
		{
			for (Tile tile : (ArrayList<Tile>) activeTiles)
			{
				if (tile.getToken() == activePerkCell)
				{
					clearPerk();
					playedPerkSound = true;
					break;
				}
			}
		}
		
		playStateSound(state, playedPerkSound);
		
		
		// onBoardChanged and refreshScore run with an empty selection.
		activeTiles.clear();
		onBoardChanged();
		refreshScore();
		// Marked tiles go back to default after 500 ms, or after 100 ms for TooSmall.
		handler.postDelayed(new ResetChangedTilesTask(this), state != TileState.TooSmall ? 500 : 100);
		gameboard.invalidate();
		// maxStreak and the streak stat are updated before the streak fields take their new
		// values.
		updateStreak(correct);
		noteIncorrectStreak(incorrect);
		correctStreak = correct;
		incorrectStreak = incorrect;
		
	}

	private void playStateSound(final TileState state, final boolean playedPerkSound) {
		if (NumberApplication.isSoundEnabled())
		{
			int soundId = -1;
			switch (state)
			{
			case Correct:
				// Collecting the perk replaces the plain correct sound; states other than these
				// three play nothing.
				soundId = playedPerkSound ? SoundIds.collect : SoundIds.correct; 
				break;
			case Incorrect:
				soundId = SoundIds.incorrect;	
				break;
			case Used:
				soundId = SoundIds.used;
				break;					
			}
			if (soundId != -1)
				playSound(soundId);
		}
	}

	private void noteIncorrectStreak(final int streak)
	{
	}

	private void updateStreak(final int streak)
	{
		if (streak > maxStreak)
		{
			maxStreak = streak;
		}
		putStat("streak", maxStreak);
	}

	private boolean hasActivePerk()
	{
		return activePerkCell != null;
	}

	/**
	 * A positive score gets a perk bonus only if the perk token is among the selected tiles; zero
	 * or negative changes are shown red.
	 */
	protected void addScore(int score)
	{
		if (score > 0)
		{
			boolean found = false;
			if (activePerkCell != null)
			{
				for (Tile tile : (ArrayList<Tile>) activeTiles)
				{
					if (tile.getToken() == activePerkCell)
					{
						score = applyPerkBonus(score);
						found = true;
						break;
					}
				}
				if (!found)
				{
					scoreColor = Color.WHITE;
				}
			}
			else
			{
				scoreColor = Color.WHITE;
			}
		}
		else
		{
			scoreColor = Color.RED;
		}
		this.score += score;
	}

	/**
	 * Points2 doubles and Points3 triples the score, with perkPoints counting only the added part:
	 * 40 points under Points3 become 120 and add 80. Time and Time2 add 10000 or 15000 ms only
	 * when that keeps timeLeft under the 121000 start, and begin the green bonus display; with
	 * 115000 ms left no time is added.
	 */
	protected int applyPerkBonus(int score) {
		switch (activePerkCell.getBonus())
		{
		case Points2:
			perkPoints += score;
			score *= 2;
			scoreColor = Color.GREEN;
			break;
		case Points3:
			perkPoints += score*2;
			score *= 3;
			scoreColor = Color.GREEN;
			break;
		case Time:
			if (121000 - timeLeft > 10000) { 
				timeLeft += 10000;
				bonusTimeLeft = 10000;
			}
			scoreColor = Color.WHITE;
			break;
		case Time2:
			if (121000 - timeLeft > 15000) {
				timeLeft += 15000;
				bonusTimeLeft = 15000;
			}
			scoreColor = Color.WHITE;
			break;
		default:
			scoreColor = Color.WHITE;
			break;
		}
		com.google.a.a.a.a.a_2.a().a("Perks", "Picked", activePerkCell.getBonus().name(), 1);
		return score;
	}

	/**
	 * Ignores a token list equal to one already stored; otherwise stores it and puts its solution
	 * text at the top of the list, newest first.
	 */
	protected void addWordToList(final ArrayList word)
	{
		for (final WordEntry entry : (ArrayList<WordEntry>)this.combos) {
		 if (entry.tokens.equals(word)) return;
		}
		WordEntry entry = new WordEntry(this, word);
		combos.add(entry);
		((ArrayAdapter) wordsList.getAdapter()).insert(entry.solution.text, 0);
		((ArrayAdapter) wordsList.getAdapter()).notifyDataSetChanged();
	}
	
	protected abstract boolean isPerkEnabled(BonusType bonus);

	/**
	 * Remembers the last token found carrying a bonus, then schedules the next perk 5000 to 14999
	 * ms after the current gameTime: at gameTime 30000 it falls between 35000 and 44999.
	 */
	protected void clearPerk() {
		for (Token[] tiles : board)
		{
			for (Token token : tiles)
			{
				// Remember the cell that carried the perk before clearing it
				if (token.getBonus() != BonusType.None)
				{
					lastPerkCell = token;
				}
				token.setBonus(BonusType.None);
			}
		}
		activePerkCell = null;
		nextPerkTime = gameTime + 5000 + random.nextInt(10000);
	}

	/**
	 * The selection and changed-tile lists are always new, so a half-made selection is not carried
	 * across a restore. initGame runs last because it needs the board and timer values set above.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		scoreColor = Color.WHITE;
	
		infoBoard = (TextView) findViewById(IdRes.infoBoard);
		scoreBoard = (TextView) findViewById(IdRes.scoreBoard);
		statusBoard = (TextView) findViewById(IdRes.statusBoard);
		timeBoard = (TextView) findViewById(IdRes.timeBoard);
		gameboard = (Gameboard) findViewById(IdRes.gameboard);
		rotateButton = (ImageButton) findViewById(IdRes.rotate_board_btn);
		rotateButton.setOnClickListener(new RotateClickListener(this));
		final ImageButton button = (ImageButton) findViewById(IdRes.toggle_sound_btn);
		if (NumberApplication.isSoundEnabled()) {
			button.setImageResource(DrawableRes.ic_sound_on);
		}
		else {
			button.setImageResource(DrawableRes.ic_sound_off);
		}
		button.setOnClickListener(new SoundToggleListener(this, button));
		wordsList = (ListView) findViewById(IdRes.words_list);
		final ItemTextAdapter wordAdapter = new ItemTextAdapter(this, this, android.R.layout.simple_list_item_1);
		wordsList.setAdapter(wordAdapter);
		final GameState staleData = (GameState) getLastNonConfigurationInstance();
		if (staleData != null)
		{
			random = staleData.random;
			handler = staleData.handler;
			combos = staleData.combos;
			// Inserting each stored word at position 0 in saved order leaves the newest at the
			// top, as addWordToList does.
			for (final WordEntry entry : (ArrayList<WordEntry>)this.combos) {
			((ArrayAdapter) wordsList.getAdapter()).insert(entry.solution.text, 0);
			}
			((ArrayAdapter) wordsList.getAdapter()).notifyDataSetChanged();
			time = staleData.time;
			score = staleData.score;
			paused = staleData.paused;
			timeLeft = staleData.timeLeft;
			lastTickTime = staleData.lastTickTime;
			board = staleData.board;
			savedBoard = staleData.savedBoard;
			stats = staleData.stats;
			modeState = staleData.modeState;
			gameTime = staleData.gameTime;
			activePerkCell = staleData.perkCell;
			lastPerkCell = staleData.lastPerkCell;
			nextPerkTime = staleData.nextPerkTime;
			perkAppearedAt = staleData.perkAppearedAt;
			bonusTimeLeft = staleData.bonusTimeLeft;
			correctStreak = staleData.correctStreak;
			incorrectStreak = staleData.incorrectStreak;
			maxStreak = staleData.maxStreak;
			perkPoints = staleData.perkPoints;
		}
		else
		{
			random = new Random();
			handler = new Handler();
			combos = new ArrayList();
			time = new Time();
			score = 0;
			timeLeft = 121000;
			lastTickTime = System.currentTimeMillis();
			paused = false;
			stats = new Hashtable();
			activePerkCell = null;
			lastPerkCell = null;
			nextPerkTime = 0 ;
			perkAppearedAt = 0;
			gameTime = 0;
			bonusTimeLeft = 0;
		}
		activeTiles = new ArrayList();
		changedTiles = new ArrayList();
		gameboard.setOnTouchListener(new TouchHandler(this, this));
		
		statusBoard.setTextAppearance(getApplicationContext(), StyleIds.InfoText);
		
		initGame();
		
	}

	/**
	 * Stops the ticker and waits for it to exit, retrying the join if interrupted, before freeing
	 * the ticking player.
	 */
	@Override
	protected void onDestroy()
	{
		timerThread.setRunning(false);
		for (boolean retry = true; retry;)
		{
			try
			{
				timerThread.join();
				retry = false;
			}
			catch (final InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		// The rule set is global: it lets go of this screen's notifier, and the ticking player
		// is freed.
		NumberApplication.getRuleSet().setListener(null);
		if (clockSound != null)
		{
			clockSound.release();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		pauseGame();
	}

	@Override
	protected void onResume() {
		super.onResume();
		lastTickTime = System.currentTimeMillis();
		inBackground = false;
		if (clockSound != null && !clockSound.isPlaying())
		{
			clockSound.start();
		}
	}

	/**
	 * onCreate reads these same fields back, so a field added here needs its counterpart there.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		GameState data = new GameState();
		data.random = random;
		data.handler = handler;
		data.combos = combos;
		data.time = time;
		data.score = score;
		data.paused = paused;
		data.timeLeft = timeLeft;
		data.gameTime = gameTime;
		data.lastTickTime = lastTickTime;
		data.board = board;
		data.savedBoard = savedBoard;
		data.stats = stats;
		data.perkCell = activePerkCell;
		data.lastPerkCell = lastPerkCell;
		data.nextPerkTime = nextPerkTime;
		data.perkAppearedAt = perkAppearedAt;
		data.bonusTimeLeft = bonusTimeLeft;
		data.correctStreak = correctStreak;
		data.incorrectStreak = incorrectStreak;
		data.maxStreak = maxStreak;
		data.perkPoints = perkPoints;
		return data;
	}

	/**
	 * Sound errors from pausing the ticking player are ignored.
	 */
	protected void pauseGame()
	{
		inBackground = true;
		if (clockSound != null)
		{
			try
			{
			clockSound.pause();
			}
			catch (Exception e)
			{
				
			}
		}
	}
	public void startTimer() {
		timerThread.setRunning(true);
		timerThread.start();
	}

	/**
	 * Perks are handled only when not paused, when a perk is scheduled, when
	 * isPerkEnabled(BonusType.None) allows it and while no tiles are selected. With no perk and
	 * gameTime past nextPerkTime one is spawned; a perk older than 20000 ms of gameTime is
	 * replaced. Board changes are posted to the handler made in onCreate, so they run on its
	 * thread.
	 */
	public void updateGame() {
		updateTimer();
		if (!paused && this.nextPerkTime > 0 && isPerkEnabled(BonusType.None)) {
			if (activeTiles.size() == 0) {
				if (!hasActivePerk()) {
					if (gameTime > nextPerkTime) {
						handler.post(new SpawnPerkTask(this));
					}
				} else {
					if (gameTime > perkAppearedAt + 20000)
					{
						handler.post(new NewPerkTask(this));
					}
				}
			}
		}
	}

	/**
	 * In the last 10000 ms the clock turns red and the ticking grows louder; otherwise the ticking
	 * pauses and the clock stays green while bonusTimeLeft lasts, then white. At zero the ticking
	 * player is stopped and freed and the time-up task is posted.
	 */
	protected void updateTimer() {
		if (paused || inBackground) { 
			return; 
		}
		
		final long nowTime = System.currentTimeMillis();
		if (timeLeft > 0)
		{
			final long delta = nowTime - lastTickTime;
			gameTime += delta;
			timeLeft -= delta;
			timeLeft = Math.max(timeLeft, 0);
			handler.post(new ClockUpdater(this));
			if (timeLeft <= 10000)
			{
				handler.post(new RedColorSetter(this));
				if (NumberApplication.isSoundEnabled())
				{
					if (clockSound == null) {
						clockSound = MediaPlayer.create(this, SoundIds.clock_ticking);
					}
					if (!clockSound.isPlaying()) {
						clockSound.seekTo(0);
						clockSound.start();
					}
					// Volume rises linearly as time runs out: 2500 ms left gives 1 - 0.25 = 0.75.
					final float vol = 1.0f - timeLeft / 10000.0f;
					clockSound.setVolume(vol, vol);
				}
				else {
					if (clockSound != null) {
						clockSound.setVolume(0f, 0f);
					}
				}
			}
			else if (bonusTimeLeft > 0) {
				if (clockSound != null && clockSound.isPlaying()) {
					clockSound.pause();
				}
				handler.post(new GreenColorSetter(this));
				bonusTimeLeft -= delta;
			}
			else {
				if (clockSound != null && clockSound.isPlaying()) {
					clockSound.pause();
				}
				handler.post(new WhiteColorSetter(this));
			}
			
		}
		else
		{
			if (NumberApplication.isSoundEnabled()) {
				try {
				clockSound.stop();
				clockSound.release();
				}
				catch (final Exception e)
				{
					
				}
			}
			handler.post(new TimeUpRunnable(this));
		}
		// Moved forward even after time runs out, so each delta covers only one tick.
		lastTickTime = nowTime;
	}

	/**
	 * Shows the score in the colour chosen by the last addScore.
	 */
	protected void refreshScore() {
		
		updateStats();
		NumberApplication.getRuleSet().update(stats, 1);
		scoreBoard.setText("Score: " + score);
		scoreBoard.setTextColor(scoreColor);
	}

	protected void refreshStatus()
	{
		String text = "";
		for (int i = 0; i < activeTiles.size(); i++) {
			text = text + ((Tile) activeTiles.get(i)).getToken();
		}
		statusBoard.setText(text);
	}

	/**
	 * Draws a bonus from the BonusType values except the last that isPerkEnabled allows, reseeding
	 * random from the clock first. For a type other than None it picks random tiles until the
	 * token differs from lastPerkCell and notes gameTime for expiry. If None is drawn nothing is
	 * placed, so the next updateGame pass, still past nextPerkTime, asks again.
	 */
	protected void spawnPerk() {
		List<BonusType> tempTypes = new ArrayList<BonusType>();
		for (int i = 0; i < BonusType.values().length -1; i++) {
			if (isPerkEnabled(BonusType.values()[i])) {
				tempTypes.add(BonusType.values()[i]);
			}
		}
		if (tempTypes.size() > 0) {
		random.setSeed(System.currentTimeMillis());
		BonusType type = tempTypes.get(random.nextInt(tempTypes.size()));
		if (type != BonusType.None) {
			perkAppearedAt = gameTime;
			activePerkCell = gameboard.randomTile(random).getToken();
			while (activePerkCell == lastPerkCell) {
				activePerkCell = gameboard.randomTile(random).getToken();	
			}
			activePerkCell.setBonus(type);
			switch (type)
			{
			case Points2:
			case Points3:
			case Time:
			case Time2:
				playSound(SoundIds.powerup);
				break;
			}
		}
		
		com.google.a.a.a.a.a_2.a().a("Perks", "Appeared", activePerkCell.getBonus().name(), 1);
		
		}
		
	}
}
