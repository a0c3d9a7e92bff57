/*
 * Declares matching against a single Cell or a raw token list, plus completion and failure
 * queries.
 */
package com.quaretix.numberment.engine;

import java.util.List;

public interface Validator
{
	boolean matches(Cell candidate);	
	boolean matchesTokens(List tokens);
	void setTokens(List tokens);
	
	boolean isComplete();
	boolean isFailed();
}
