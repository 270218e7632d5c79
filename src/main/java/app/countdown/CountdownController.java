/*
 * Base for countdown controllers: public flags and counters that any code may set, plus abstract
 * session, title, activity and reset operations that each subclass must supply.
 */
package app.countdown;

import app.session.Session;

public abstract class CountdownController {

    public int priority;
    public long startedAt;
    public boolean cancelled;
    public boolean finished;
    public boolean running;
    public boolean paused;
    public boolean expired;
    public int tickCount;
    public boolean enabled = true;

    private CountdownController() {
    }

    public CountdownController(int n) 
    {
        this();
    }

    public abstract Session getSession();
    public abstract void setSession(Session session);
    public abstract String getTitle();
    public abstract boolean isActive();
    
    public abstract void reset();
}
