/*
 * Callback that receives the id of each rule a RuleSet sees complete.
 */
package com.quaretix.numberment.rules;

public interface RuleListener {

    public void onRuleCompleted(int id);

}
