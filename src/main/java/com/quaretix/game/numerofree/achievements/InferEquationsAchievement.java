package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.rules.Rule;

import java.util.Dictionary;

/**
 * The achievement class for the infer equations
 */
public class InferEquationsAchievement extends Rule
{
	private int threshold;
	
	/**
	 * Initializes a new InferEquationsAchievement
	 * @param id The id of the achievement
	 * @param threshold The equations that need to be solved for the achievement
	 * @param reward The reward passed to the base rule
	 * @param titleRes The string resource id of the feat title
	 * @param summaryRes The string resource id of the feat summary
	 */
	public InferEquationsAchievement(int id, int threshold, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 1);
		this.threshold = threshold;
		this.modes.add(R.string.infer);
	}	

	/**
	 * Evaluates if the threshold for equations has been reached
	 */
	@Override
	protected boolean evaluate(Dictionary params)
	{
		// Reads the max_infer_equations value, and a missing key returns false. The compare is
		// inclusive, so 10 solved equations meet a threshold of 10. The value must be an Integer.
		Object equations = params.get("max_infer_equations");
		if (equations != null)
		{
			return (Integer)equations >= this.threshold;
		}
		
		return false;
	}

}
