package com.quaretix.numberment.base;

import android.content.Intent;

import com.quaretix.numberment.Token;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Plain public fields with no initial values, so references start null and numbers start zero.
 */
public class ScreenData {

	public Class targetClass;
	public int rows, columns;
	public int value;
	public int limit;
	public Intent launchIntent;
	public Set keys;
	public Token[][] grid;
	public ArrayList children;
	public Map settings;
	public int index;
}
