/*
 * One bucket's words; WordDictionary binary-searches them, so they must stay sorted.
 */
package com.quaretix.numberment.engine;

import java.util.List;

public class WordBucket {
    public List words;
}
