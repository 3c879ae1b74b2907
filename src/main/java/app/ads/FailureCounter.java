package app.ads;

// Счетчик неудач
public class FailureCounter {
    /**
     * Shared by both load callbacks; AdManager shows an error at 2 or more and then resets it to
     * 0.
     */
    public int failures = 0;
}
