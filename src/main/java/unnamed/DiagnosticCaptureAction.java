/*
 * Runs one of two click actions picked by the constructor type, using state holders and arguments
 * assigned to its fields before invoke is called. Type 0 validates a problem description, starts a
 * diagnostic capture session, persists it to shared preferences and schedules a timeout alarm. It
 * then reports either the session or an error string through the state holders. Any other type
 * saves a setting through the auto-saver and then clears a dialog state.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import androidx.compose.runtime.State;

import com.eza.hyperglow.R;
import com.eza.hyperglow.diagnostics.DiagnosticCaptureTimeoutReceiver;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import kotlin.Unit;

public final class DiagnosticCaptureAction implements AnimationEndListener {
    public MutableValue firstState;
    public MutableValue secondState;
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public final int type;

    public DiagnosticCaptureAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        DiagnosticCaptureSession session = null;
        switch (type) {
            case 0: {
                Context context = (Context) this.firstArg;
                DiagnosticCategory category = (DiagnosticCategory) this.secondArg;
                MutableValue errorState = this.firstState;
                State descriptionState = this.secondState;
                MutableValue sessionState = (MutableValue) this.thirdArg;
                // The error text is cleared first, so a retry starts without the previous failure
                // message.
                errorState.setValue("");
                String str = (String) descriptionState.getValue();
                context.getClass();
                str.getClass();
                // The description must be non-blank and at most 4000 long; otherwise the
                // requirement-failure path runs and nothing is started.
                if (!MarkdownText.isBlank(str) && Ids.textLength(str) <= 4000) {
                    // If this check returns false, session stays null and the start-failed message
                    // is shown.
                    if (SurfaceCustomizer.Companion.cancelCapture(context)) {
                        // The current logging preference is stored with the session as
                        // previous_logging.
                        boolean z = context.getSharedPreferences("diagnostics", 0).getBoolean("diagnostic_logging", false);
                        CaptureStart captureStartBeginSession = StateLookup.beginSession(CaptureEvent.START, z);
                        // Removes a leftover pending report and draft; a failed file delete is
                        // reported and does not stop the start.
                        if (captureStartBeginSession.clearPending) {
                            try {
                                File cacheDir = context.getCacheDir();
                                new File(cacheDir, "diagnostic-report-pending.json").delete();
                            } catch (Throwable th) {
                                MathUtils.reportError(th);
                            }
                            context.getSharedPreferences("diagnostic_draft", 0).edit().clear().commit();
                        }
                        // 16 random bytes give a non-negative value below 2^128, and 26 base-32
                        // digits hold values up to 2^130, so no bits are lost and the leading
                        // digit is at most 7.
                        byte[] bArr = new byte[16];
                        RandomSource.secureRandom.nextBytes(bArr);
                        BigInteger bigInteger = new BigInteger(1, bArr);
                        char[] cArr = new char[26];
                        for (int i = 0; i < 26; i++) {
                            cArr[i] = '0';
                        }
                        // Encode the random value as 26 base-32 digits
                        for (int i2 = 25; -1 < i2; i2--) {
                            // Digits are filled right to left from the remainders, so a value of
                            // 33 ends in 11 with zeros before it.
                            BigInteger[] bigIntegerArrDivideAndRemainder = bigInteger.divideAndRemainder(BigInteger.valueOf(32L));
                            cArr[i2] = "0123456789ABCDEFGHJKMNPQRSTVWXYZ".charAt(bigIntegerArrDivideAndRemainder[1].intValue());
                            bigInteger = bigIntegerArrDivideAndRemainder[0];
                            bigInteger.getClass();
                        }
                        String str2 = "R1-".concat(new String(cArr));
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        long jElapsedRealtime = SystemClock.elapsedRealtime();
                        session = new DiagnosticCaptureSession(str2, category, str, jCurrentTimeMillis, jElapsedRealtime, z);
                        // commit writes synchronously and reports whether it succeeded; if the
                        // capture state cannot be stored, the start is treated as failed.
                        if (context.getSharedPreferences("diagnostic_capture", 0).edit().putBoolean("active", true)
                                .putString("report_id", str2).putString("category", category.label)
                                .putString("description", str).putLong("started_wall", jCurrentTimeMillis)
                                .putLong("started_elapsed", jElapsedRealtime).putBoolean("previous_logging", z)
                                .commit()) {
                            // Without root access (which also switches logging on) the capture is reset and the start
                            // fails. A null AlarmManager still leaves the session started, with no
                            // alarm.
                            if (RootAccessGate.checkRootAccess(context, captureStartBeginSession.token)) {
                                AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
                                if (alarmManager != null) {
                                    PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
                                            new Intent(context, DiagnosticCaptureTimeoutReceiver.class), 201326592);
                                    broadcast.getClass();
                                    // The timeout fires 1,800,000 ms (30 minutes) after the
                                    // elapsed-realtime start stored with the session.
                                    alarmManager.setAndAllowWhileIdle(2, jElapsedRealtime + 1800000L, broadcast);
                                }
                            } else {
                                SurfaceCustomizer.Companion.clearCaptureState(context);
                                session = null;
                            }
                        } else {
                            session = null;
                        }
                    }
                    if (session != null) {
                        sessionState.setValue(session);
                    } else {
                        String string = context.getString(R.string.diagnostic_status_start_failed);
                        string.getClass();
                        errorState.setValue(string);
                    }
                } else {
                    Errors.throwIllegalArgument("Failed requirement.");
                    unit = null;
                }
                return unit;
            }
            // The update closure captures firstArg and firstState and is applied for the key in
            // thirdArg; secondState is then set to null.
            default: {
                String str3 = (String) this.firstArg;
                MutableValue targetState = this.firstState;
                SettingsAutoSaver settingsAutoSaverVar2 = (SettingsAutoSaver) this.secondArg;
                String str4 = (String) this.thirdArg;
                MutableValue dialogState = this.secondState;
                MultiCaseLambda multiCaseLambdaVar = new MultiCaseLambda(17);
                multiCaseLambdaVar.first = str3;
                multiCaseLambdaVar.second = targetState;
                VarHandle.storeStoreFence();
                settingsAutoSaverVar2.getClass();
                settingsAutoSaverVar2.updateSettingFor(str4, multiCaseLambdaVar);
                dialogState.setValue(null);
                return unit;
            }
        }
    }
}
