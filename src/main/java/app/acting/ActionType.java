package app.acting;

/**
 * Soort actie in een act-string
 *
 */
public enum ActionType {
    /**
     * The flag tells whether the next action follows directly. With false, such as for wait, go
     * and text, the next action is not started automatically.
     */
    alpha(true),
    alive(true),
    ambiance(true),
    announcement(true),
    alphawait(false),

    animate(false),

    call(true),
    callwait(false),
    creature(true),

    dest(false),
    done(true),
    debug(true),
    dir(true),
    direction(true),

    hide(true),

    go(false),
    wait(false),
    load(false),

    method(true),
    mergebackground(true),
    magic(true),
    mark(true),

    movement(true),
    move(true),
    proceed(true),
    proceedwait(false),
    purge(true),
    pause(false),

    kill(true),
    idle(false),
    item(true),
    resize(true),
    show(true),
    state(true),
    system(true),
    sound(true),
    text(false),
    undone(true),
    unstate(true),
    unmove(true),
    weather(true),
    xy(true),
    /**
     * The names must match tokens exactly, because parseActionType uses the case-sensitive valueOf.
     */
    x(true);

    /**
     * moet na deze actie direct de volgende actie volgen?
     */
    private final boolean autoNextAction;

    ActionType(boolean autoNextAction) {
        this.autoNextAction = autoNextAction;
    }

    /**
     * moet dit action-object gelijk voortgezet worden met de volgende actie?
     */
    public boolean isAutoNextAction() {
        return autoNextAction;
    }
}
