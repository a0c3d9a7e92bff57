/*
 * Kinds of bonus a Token can carry; None is the Token default.
 */
package com.quaretix.numberment;

public enum BonusType {
    Points2,
    Points3,
    Time,
    Time2,
    None
}
