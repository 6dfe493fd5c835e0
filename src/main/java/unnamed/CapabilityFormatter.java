/*
 * Turns a capability into its enum name plus a presence marker, found by checking
 * receiver.capabilities, so receiver must be set before invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Renders one CapabilityItem for CapabilityReport.summary(): its name, then "+" when the report
 * holds it and "-" when it does not, e.g. "AOD_HOST+".
 */
public final class CapabilityFormatter implements Function1 {
    public CapabilityReport receiver;

    @Override
    public Object invoke(Object item) {
        // The item must be a CapabilityItem; anything else makes the cast throw.
        CapabilityItem capability = (CapabilityItem) item;
        return capability.name() + (receiver.capabilities.contains(capability) ? "+" : "-");
    }
}
