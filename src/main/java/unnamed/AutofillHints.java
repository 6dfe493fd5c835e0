package unnamed;

import androidx.compose.ui.autofill.ContentType;

/**
 * Holds the e5 values for the password, email address and phone number autofill hints.
 */
public final class AutofillHints {
    public static final AutofillHints instance;
    public static final ContentType emailHint;
    public static final ContentType passwordHint;
    public static final ContentType phoneHint;
    
    static {
        instance = new AutofillHints();
        // Every hint string goes through cw.b in turn. Only the password, email address and phone
        // number results are kept; the others are discarded.
        cw.b("username");
        passwordHint = cw.b("password");
        emailHint = cw.b("emailAddress");
        cw.b("newUsername");
        cw.b("newPassword");
        cw.b("postalAddress");
        cw.b("postalCode");
        cw.b("creditCardNumber");
        cw.b("creditCardSecurityCode");
        cw.b("creditCardExpirationDate");
        cw.b("creditCardExpirationMonth");
        cw.b("creditCardExpirationYear");
        cw.b("creditCardExpirationDay");
        cw.b("addressCountry");
        cw.b("addressRegion");
        cw.b("addressLocality");
        cw.b("streetAddress");
        cw.b("extendedAddress");
        cw.b("extendedPostalCode");
        cw.b("personName");
        cw.b("personGivenName");
        cw.b("personFamilyName");
        cw.b("personMiddleName");
        cw.b("personMiddleInitial");
        cw.b("personNamePrefix");
        cw.b("personNameSuffix");
        phoneHint = cw.b("phoneNumber");
        cw.b("phoneNumberDevice");
        cw.b("phoneCountryCode");
        cw.b("phoneNational");
        cw.b("gender");
        cw.b("birthDateFull");
        cw.b("birthDateDay");
        cw.b("birthDateMonth");
        cw.b("birthDateYear");
        cw.b("smsOTPCode");
    }
}
