package app.settings;

/**
 * The ad manager handed to the app-open observer (AppObserver) at start-up. It carries no state of
 * its own: the observer finds the app-open ad through the ads SDK.
 */
public final class AdManager2 {
}
