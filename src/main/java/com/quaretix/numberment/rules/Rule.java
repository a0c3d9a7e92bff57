/*
 * Base class for one-shot rules. tryFire goes on only if the rule is enabled and active, and only
 * if the dictionary's "mode" entry is in the modes list; it then asks the subclass's evaluate. A
 * true result clears active, and the rule stops firing. Points, the title and summary resource
 * ids, and flags are fixed at construction. modes starts empty and is filled through the live list
 * that getModes returns.
 */
package com.quaretix.numberment.rules;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Iterator;
import java.util.List;

public abstract class Rule {

    protected int id;
    protected int titleRes;
    protected int points;
    protected int summaryRes;

    protected boolean active;

    protected List modes;
    protected boolean enabled;

    /**
     * Bit mask that RuleSet.update ANDs with its phase argument to decide whether this rule is
     * tried.
     */
    protected int flags;

    public Rule(int id_, int points_, int titleRes_, int summaryRes_, int flags_) {
        id = id_;
        active = true;
        points = points_;
        titleRes = titleRes_;
        summaryRes = summaryRes_;
        modes = new ArrayList();
        flags = flags_;
        enabled = true;
    }

    // True only if the "mode" value is one of the modes listed for this rule
    private boolean matchesMode(Dictionary values) {
        Object mode = values.get("mode");

        if (mode != null) {
            // The "mode" value must be an Integer, or this cast throws ClassCastException.
            int index = ((Integer)mode).intValue();
            // An empty modes list never matches, so such a rule never fires.
            for (Iterator i = modes.iterator(); i.hasNext();) {
                if (((Integer)i.next()).intValue() == index) {
                    return true;
                }
            }
        }

        return false;
    }

    public List getModes() {
        return modes;
    }

    public void setActive(boolean val) {
        active = val;
    }

    protected abstract boolean evaluate(Dictionary values);

    public int getId() {
        return id;
    }

    public void tryFire(Dictionary values) {
        if (enabled && active) {
            if (matchesMode(values)) {
                if (evaluate(values)) {
                    // After a successful evaluate the rule stays inactive until setActive(true) is
                    // called.
                    active = false;
                }
            }
        }
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getPoints() {
        return points;
    }

    public int getSummaryRes() {
        return summaryRes;
    }
    
    public int getFlags() {
        return flags;
    }
}
