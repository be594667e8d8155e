/*
 * Invoked with a Boolean by AdManager.showInterstitialAd as its second callback; it ignores the
 * Boolean and runs the owner's age calculation.
 */
package com.bridelix.nameonbirthdaycake.AgeCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class AgeAdFailedCallback implements Function1<Boolean, Unit> {
    final CalculationFragment owner;
    AgeAdFailedCallback(CalculationFragment owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke(Boolean value) {
        CalculationFragment.runCalculate(owner);
        System.out.println("Ad loaded successfully");
        return Unit.INSTANCE;
    }
}
