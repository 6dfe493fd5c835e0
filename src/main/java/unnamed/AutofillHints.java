/*
 * Builds Compose autofill ContentType values once, in the static initializer, from a fixed series
 * of hint strings. Three results are kept in static fields for callers to attach to input fields:
 * password, email address and phone number. The fields are ready as soon as the class is loaded.
 * The instance field holds one shared object that carries no state of its own, so callers only
 * ever read the static hints.
 */
package unnamed;

import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.autofill.ContentType_androidKt;

public final class AutofillHints {
    public static final AutofillHints instance;
    public static final ContentType emailHint;
    public static final ContentType passwordHint;
    public static final ContentType phoneHint;
    
    static {
        // The singleton has no instance fields, so creating it before the hints has no effect on
        // them.
        instance = new AutofillHints();
        // Every hint string goes through ContentType in turn. Only the password, email address and phone
        // number results are kept; the others are discarded.
        ContentType_androidKt.ContentType("username");
        // Each kept field is bound to exactly one literal, so reordering or removing the discarded
        // calls does not change which hint any field holds.
        passwordHint = ContentType_androidKt.ContentType("password");
        emailHint = ContentType_androidKt.ContentType("emailAddress");
        ContentType_androidKt.ContentType("newUsername");
        ContentType_androidKt.ContentType("newPassword");
        ContentType_androidKt.ContentType("postalAddress");
        ContentType_androidKt.ContentType("postalCode");
        ContentType_androidKt.ContentType("creditCardNumber");
        ContentType_androidKt.ContentType("creditCardSecurityCode");
        ContentType_androidKt.ContentType("creditCardExpirationDate");
        ContentType_androidKt.ContentType("creditCardExpirationMonth");
        ContentType_androidKt.ContentType("creditCardExpirationYear");
        ContentType_androidKt.ContentType("creditCardExpirationDay");
        ContentType_androidKt.ContentType("addressCountry");
        ContentType_androidKt.ContentType("addressRegion");
        ContentType_androidKt.ContentType("addressLocality");
        ContentType_androidKt.ContentType("streetAddress");
        ContentType_androidKt.ContentType("extendedAddress");
        ContentType_androidKt.ContentType("extendedPostalCode");
        ContentType_androidKt.ContentType("personName");
        ContentType_androidKt.ContentType("personGivenName");
        ContentType_androidKt.ContentType("personFamilyName");
        ContentType_androidKt.ContentType("personMiddleName");
        ContentType_androidKt.ContentType("personMiddleInitial");
        ContentType_androidKt.ContentType("personNamePrefix");
        ContentType_androidKt.ContentType("personNameSuffix");
        // phoneHint comes from the plain phone number hint, not from the device, country code or
        // national variants that follow.
        phoneHint = ContentType_androidKt.ContentType("phoneNumber");
        ContentType_androidKt.ContentType("phoneNumberDevice");
        ContentType_androidKt.ContentType("phoneCountryCode");
        ContentType_androidKt.ContentType("phoneNational");
        ContentType_androidKt.ContentType("gender");
        ContentType_androidKt.ContentType("birthDateFull");
        ContentType_androidKt.ContentType("birthDateDay");
        ContentType_androidKt.ContentType("birthDateMonth");
        ContentType_androidKt.ContentType("birthDateYear");
        ContentType_androidKt.ContentType("smsOTPCode");
    }
}
