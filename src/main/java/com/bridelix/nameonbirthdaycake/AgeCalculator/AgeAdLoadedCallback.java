/*
 * Passed to AdManager.showInterstitialAd as its no-argument callback: marks the owner's ad as
 * shown, so onBackPressed later finishes without another ad, runs the age calculation, then clears
 * the skip-next-ad flag.
 */
package com.bridelix.nameonbirthdaycake.AgeCalculator;

import state.ActionSelector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class AgeAdLoadedCallback implements Function0<Unit> {
    final  CalculationFragment owner;

    AgeAdLoadedCallback(CalculationFragment owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        owner.adShown = true;
        CalculationFragment.runCalculate(owner);
        ActionSelector.INSTANCE.setSkipNextAd(false);
        System.out.println("Ad loaded successfully");
        return Unit.INSTANCE;
    }

}
