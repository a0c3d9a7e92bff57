/*
 * Keeps an ordered list of rules, built by subclasses in initRules, and drives them through
 * update. Each update tries every active rule whose flags share a bit with the phase. A rule that
 * becomes inactive is reported first to the onRuleCompleted hook, then to the optional listener.
 * The total score sums points over all rules; the earned score sums them over inactive rules only.
 */
package com.quaretix.numberment.rules;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Iterator;
import java.util.List;

public abstract class RuleSet {

    protected List rules;
    protected boolean enabled;

    protected RuleListener listener;

    public RuleSet(boolean enabled) {
        this.enabled = enabled;
        rules = new ArrayList();
    }

    public abstract void initRules();

    protected void onRuleCompleted(int id) {

    }

    protected void addRule(Rule rule) {
        rules.add(rule);
    }

    protected void addRule(Rule rule, boolean enabled) {
        rule.setEnabled(enabled);
        rules.add(rule);
    }

    public void setListener(RuleListener value) {
        listener = value;
    }

    /**
     * Takes a comma-separated id list; for example, "3,,7" deactivates rules 3 and 7. Empty pieces
     * are skipped and ids with no matching rule are ignored. A non-numeric piece, including one
     * with spaces, makes Integer.valueOf throw NumberFormatException.
     */
    protected void deactivateListed(String ruleIdList) {
        String[] ids = ruleIdList.split(",");

        for (String s: ids) {
            if (s.length() > 0) {
                Rule r = findRule(Integer.valueOf(s));
                if (r != null) {
                    r.setActive(false);
                }
            }
        }
    }

    public void update(Dictionary dict, int phase) {
        if (enabled) {
            for (Rule r: (List<Rule>)rules) {
                // Example: with phase 2, a rule with flags 3 is tried (3 & 2 = 2), while one with
                // flags 4 is skipped (4 & 2 = 0).
                if (r.isActive() && (r.getFlags() & phase) != 0) {
                    r.tryFire(dict);

                    // Only active rules reach this point, so being inactive now means the rule
                    // completed during this call.
                    if (!r.isActive()) {
                        onRuleCompleted(r.getId()); // inner handler
                        if (listener != null) {
                            listener.onRuleCompleted(r.getId()); // listener
                        }
                    }
                }
            }
        }
    }

    public int getRuleCount() {
        return rules.size();
    }

    /**
     * Linear search that returns the first rule with this id, or null if none matches.
     */
    public Rule findRule(int id) {
        Rule rule = null;
        for (Iterator i = rules.iterator(); i.hasNext(); ) {
            Rule next = (Rule)i.next();
            if (next.getId() == id) {
                rule = next;
                break;
            }
        }

        return rule;
    }

    public Rule getRule(int index) {
        return (Rule)rules.get(index);
    }

    public List getRules() {
        return rules;
    }

    /**
     * Sums every rule's points, whether or not the rule or the set is enabled.
     */
    public int getTotalPoints() {
        int total = 0;
        for (Rule r: (List<Rule>)rules) {
            total += r.getPoints();
        }

        return total;
    }

    /**
     * Also counts rules made inactive by deactivateListed. A disabled set reports zero, however
     * many rules are inactive.
     */
    public int getEarnedPoints() {
        if (enabled) {
            int total = 0;
            for (Rule r: (List<Rule>)rules) {
                if (!r.isActive()) {
                    total += r.getPoints();
                }
            }

            return total;
        }

        return 0;
    }
}
