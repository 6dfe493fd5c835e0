/*
 * Plain mutable fields filled in before the restore runs; managedStep and managedDecision identify
 * which managed decision may be dropped.
 */
package unnamed;

/**
 * A restore of the AOD clock to its stock place (DispatchRunnable kind 5): calls the clock view's
 * updateTranslation(true, mode, translation), and on failure drops the managed decision it was
 * restoring from, if the clock's ControllerState still holds that step and decision.
 */
public final class RetryTask {
    public Object clockView;
    public int mode;
    public float translation;
    public int managedStep;
    public AodParams managedDecision;
}
