/*
 * Process-wide countdown data kept in static fields that every caller shares;
 * CountdownTimerImpl.onFinish sets remainingTime and state back to 0.
 */
package app.countdown;

public final class CountdownState
{
    public static long startTime = 0;
    public static long pausedTime = 0;
    public static long elapsedTime = 0;
    public static long totalTime = 0;
    public static long remainingTime = 0;
    
    public static int state = 0;
    
    public static CountdownTimerImpl timer;
    
    /** singleton */
    public static final CountdownState INSTANCE = new CountdownState();
    private CountdownState() {
    }
}
