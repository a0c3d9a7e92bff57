/*
 * Answers word and prefix lookups over buckets indexed by first letter and by length above
 * minLength. contains binary-searches a single bucket. hasPrefix scans every word in each bucket
 * long enough to hold the prefix. This constructor sets none of buckets, minLength, maxLength or
 * upperBound.
 */
package com.quaretix.numberment.engine;

import java.util.Collections;

public class WordDictionary {
    protected WordBucket[][] buckets;
    protected final boolean cacheEnabled;
    protected int minLength;
    protected int maxLength;
    protected int upperBound;
    protected final int lastLetter = 122;
    protected boolean closed = false;
    protected DisposeListener disposeListener = null;

    public WordDictionary() {
        cacheEnabled = false;
    }

    public int getMinLength() {
        return minLength;
    }

    public synchronized boolean contains( String word ) {
        if ( word.length() < minLength || word.length() > maxLength ) {
            return false;
        }
        // Maps lowercase letters to 0..25: for 'c' (99), 25 - (122 - 99) = 2, and 'z' gives 25.
        int bucketIndex = 25 - (lastLetter - word.charAt(0));
        WordBucket bucket = buckets[bucketIndex][word.length() - minLength];
        return bucket != null && Collections.binarySearch(bucket.words, word) >= 0;
    }

    public synchronized boolean hasPrefix( String word ) {
        if ( word.length() > maxLength ) {
            return false;
        }
        boolean has = false;
        // An empty word makes charAt(0) throw here, because the only early exit is the maxLength
        // check.
        int bucketIndex = 25 - (lastLetter-word.charAt(0));
        // Starts at the first length that can hold the prefix, clamped at 0: with minLength 3, the
        // prefix "ca" gives 2 - 3 = -1, so the scan begins at index 0.
        for ( int i = Math.max(0, word.length()-minLength); i < upperBound && !has; i++ ) {
            WordBucket bucket = buckets[bucketIndex][i];
            if ( bucket != null ) {
                int len = bucket.words.size();
                for ( int j = 0; j < len && !has; j++ ) {
                    has = ((String) bucket.words.get(j)).startsWith(word);
                }
            }
        }
        return has;
    }

    @Override
    public void finalize() {
        closed = true;
        if ( disposeListener != null ) {
            disposeListener.onDispose();
        }
    }
}
