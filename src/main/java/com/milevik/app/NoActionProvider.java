/*
 * Supplies action requirements whose result is always NO_ACTION_REQUIRED. Each createAction call
 * returns a new inner instance, while holder points at one shared NoActionHolder.
 */
package com.milevik.app;

public final class NoActionProvider
{
    public final NoActionHolder holder = NoActionHolder.INSTANCE;

    public ActionRequirement createAction()
    {
        return new NoActionRequired();
    }

    public static final class NoActionHolder
    {
        public static final NoActionHolder INSTANCE = new NoActionHolder();
    }

    public final class NoActionRequired implements ActionRequirement
    {
        @Override
        public ActionResult getResult()
        {
            return ActionResult.NO_ACTION_REQUIRED;
        }
    }
}
