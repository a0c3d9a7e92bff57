package com.quaretix.numberment.engine;

import com.quaretix.numberment.EvaluationResult;
import com.quaretix.numberment.Token;
import com.quaretix.numberment.TokenType;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates a token list strictly left to right, three tokens at a time, with no operator
 * precedence. The result goes in value, an equality outcome in equal, the longest multi-digit
 * number's digit count in maxDigits, and invalid input clears valid.
 */
public class ExpressionEvaluator {

	/**
	 * Lists of three or fewer tokens take the direct path, which reads indices 0 to 2, so at least
	 * three tokens are expected. Example: 2 + 3 * 4 folds to 5 * 4 and gives 20, not 14.
	 */
	public static EvaluationResult evaluate(
			List tokens) {
		EvaluationResult state = new EvaluationResult();
		// temp value for collecting numbers
		boolean collectingNumber = false;
		boolean checkResult = false;
		int temp = 0;
		int result = 0;
		boolean negativeSign = false;
		ArrayList<Token> expression = new ArrayList<Token>();
		// Longer lists are folded into three-token sub-expressions that recurse into the direct
		// path below.
		if (tokens.size() > 3) {
			for (Token element : (List<Token>)tokens) {
				if (element.isNumber()) {
					// if we are collecting digits then we multiply by 10 to shift the old place.
					if (collectingNumber){
						// do we need to add our subtract?
						if (temp * 10 < 0){
							// A negative number grows away from zero: -1 followed by digit 2 gives
							// -12.
							temp = (temp * 10) - element.getNumber();
						}
						else {
							temp = (temp * 10) + element.getNumber();
						}
						// keep track of the longest number's digit count
						String tempAsString = String.valueOf(Math.abs(temp));
						// Only reached from the second digit on, so single-digit numbers never
						// change maxDigits.
						if (tempAsString.length() > state.getMaxDigits()){
							state.setMaxDigits(tempAsString.length());
						}
					}
					else {
						// The first digit of a number; a unary minus seen just before it makes it
						// negative.
						collectingNumber = true;
						// add our number
						temp = element.getNumber();
						// are we negative?
						if (negativeSign) {
							temp = temp * -1;
							negativeSign = false;
						}
					}
				}
				else {
					// if we were collecting a number then we just became an operator.
					if (collectingNumber) {
						if (expression.size() == 0){
							expression.add(new Token(temp));
							// if there is only one thing in the expression, then it wasn't evaluated and left over from the last expression.
							// we will eventually send it with the == sign, but not check the result.
							if (element.getType() == TokenType.EQUALS){
								// if there were three elements, we need to evaluate the second expression,
								// throw that result in, then turn around and evaluate the new results.
								if(expression.size() == 3){
									EvaluationResult tempState = evaluate(expression);
									if(tempState.isValid()){
										result = tempState.getValue();
										// set the digits correctly
										tempState.setMaxDigits(Math.max(tempState.getMaxDigits(), state.getMaxDigits()));
										checkResult = true;
									}
								}
								else {
									// A lone number before '=' becomes the expected result. For 12
									// = 3 + 9, 12 is stored, the chain restarts, and 3 + 9 is
									// compared against it at the end.
									result = temp;
									checkResult = true;
								}
								// kill any chain
								expression.clear();
							}
							else {
							// reset our start
							expression.add(element);
							}
						}
						else {
							// join the existing and continue
							expression.add(new Token(temp));
						}
						// clear the digit number
						collectingNumber = false;
						temp = 0;
					}
					else {
						// An operator with no pending number: minus and plus act as a sign,
						// anything else invalidates the state but the loop keeps going.
						if(element.getType() == TokenType.MINUS){
							negativeSign=true;
						}
						else if (element.getType() == TokenType.PLUS) {
							negativeSign = false;
						}
						else {
							// we just had two operators in a row! BREAK THE GAME.
							state.setValid(false);
						}
					}
				}
				// Whenever three tokens gather, fold them into one number and keep the operator
				// that triggered the fold.
				if(expression.size() == 3) {
					EvaluationResult tempState = evaluate(expression);
					if (tempState.isValid()) {
						// set the digits correctly
						tempState.setMaxDigits(Math.max(tempState.getMaxDigits(), state.getMaxDigits()));
						// clear the expression, but don't even bother evaluating the last element.
						expression.clear();
						// On '=', the folded left side becomes the expected result instead of
						// starting a new chain.
						if(element.getType() == TokenType.EQUALS){
							checkResult = true;
							result = tempState.getValue();
						}
						else {
							expression.add(new Token(tempState.getValue()));
							expression.add(element);
						}
						// clear again, because we start from scratch
						collectingNumber = false;
						temp = 0;
					}
					else {
						// A failed sub-evaluation invalidates the whole expression.
						state.setValid(false);
					}
				}
			}
			// the most we need to do at this point, because we only evaluate and add a result when we have three things.
			
			// at this point, if all we had was a number, then we either returned false, or added it to the expression.
			if (state.isValid()) {
				// Digits still pending after the last token form the final operand.
				if (collectingNumber)
				{
					expression.add(new Token(temp));
				}
				// make sure we have a full expression and that we actually evaluate if we have one.
				if(expression.size() == 3 )
				{
					// ok, lets check the digits
					int stateDigits = state.getMaxDigits();
					// This replaces the running state, so the digit count saved above has to be
					// merged back.
					state = evaluate(expression);
					if(state.isValid()){
						state.setMaxDigits(Math.max(state.getMaxDigits(), stateDigits));
						// evaluating that will replace our original expression, but won't add another element or change it in any way.
						expression.clear();
						// replace the expression we started with now, keeping it turned on
						expression.add(new Token(state.getValue()));
					}
				}
				// Builds "value = expected", so the returned equal flag tells whether both sides
				// matched.
				if (checkResult){
					// compare the expression against the expected result.
					expression.add(new Token(TokenType.EQUALS));
					expression.add(new Token(result));
					
					int stateDigits = state.getMaxDigits();
					// The returned state comes from this comparison, not from the arithmetic
					// before it.
					state = evaluate(expression);
					// reset digits and return
					state.setMaxDigits(Math.max(state.getMaxDigits(), stateDigits));
				}
			}
		}
		else {
			// the expression is only three elements long, fast validate and evaluate
			// only three elements, so lets populate with fast access
			Token first = (Token)tokens.get(0);
			if (first.isNumber())
			{
				int firstTerm = first.getNumber();
				Token second = (Token)tokens.get(1);
				
				// The middle token must be an operator and the outer two numbers; anything else
				// clears valid.
				if (second.getType() != TokenType.NUMBER){
					TokenType secondTokenType = second.getType();
					Token third = (Token)tokens.get(2);
					
					if (third.isNumber()) {
						int thirdTerm = third.getNumber();
						
						switch (secondTokenType) {
							case PLUS:
								state.setValue(firstTerm + thirdTerm);
								break;
							case MINUS:
								state.setValue(firstTerm - thirdTerm);
								break;
							case MULTIPLY:
								// int arithmetic: sums and products wrap silently on overflow.
								state.setValue(firstTerm * thirdTerm);
								break;
							case DIVISION:
								// Integer division truncates toward zero (7 / 2 = 3, -7 / 2 = -3),
								// and a zero divisor throws ArithmeticException.
								state.setValue(firstTerm / thirdTerm);
								break;
							case EQUALS:
								// Equality sets no value; its outcome is carried only in the
								// equal flag.
								state.setEqual(firstTerm == thirdTerm);
								break;
							default:
								state.setValid(false);
								break;	
						}
					}
					else {
						state.setValid(false);
					}
				}
				else {
					state.setValid(false);
				}
			}
			else {
				state.setValid(false);
			}
		}
		
		return state;
	}
	
	/**
	 * Adds only number tokens, so operators and letters are ignored and an empty list gives 0.
	 */
	public static int sumNumbers(List tokens){
		int total = 0;
		for (Token token : (List<Token>)tokens) {
			if (token.isNumber()) {
				total += token.getNumber(); 
			}
		}
		
		return total;
	}
	
	/**
	 * Concatenates only character tokens; numbers and operators add nothing.
	 */
	public static String toText(List tokens){
		String text = new String();
		// go through the tokens and get each one.
		for (int i = 0; i < tokens.size(); i++) {
			Token token = (Token)tokens.get(i);
			if (token.isCharacter()){
				text += token.getCharacter();
			}
		}
		return text;
	}
}
