/*
 * Measures download speed by fetching a 65536-byte probe from the given host, timing it from the
 * first byte and hashing what arrives with SHA-256. invoke makes a fresh copy bound to the
 * caller's continuation through i, which also stores the scope, and then runs invokeSuspend on it
 * at once. Request and read errors are caught, not thrown, so a partial transfer can still report
 * its byte count. The returned ProbeResult holds the bytes received, bits per millisecond, and
 * whether the hash disagreed with the one the server announced.
 */
package app.player;

import app.json.JsonLambda;
import e4.Function2;
import kotlinx.coroutines.CoroutineScope;
import R3.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Locale;

public final class BandwidthProbe extends X3.SuspendLambda implements Function2 {
    /**
     * Written by i before invokeSuspend runs on the new copy.
     */
    public Object scope;
    public final String host;

    public BandwidthProbe(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call runs on a new instance, so repeated invocations never share scope or timing
        // state.
        return ((BandwidthProbe) i((kotlin.coroutines.Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        BandwidthProbe probe = new BandwidthProbe(this.host, continuation);
        probe.scope = obj;
        return probe;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BandwidthProbe probe = this;
        try {
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) probe.scope;
            H2.o_2 requestBuilder = new H2.o_2();
            ProbeClient probeClient = ProbeClient.INSTANCE;
            requestBuilder.x("https://" + ProbeClient.hostName(probe.host) + "/probe?bytes=65536");
            requestBuilder.l(H4.h.n);
            H4.E_2 build = requestBuilder.j();
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            // The start time is used only when no byte ever arrives, because elapsed time is
            // otherwise measured from the first byte.
            long nanoTime = System.nanoTime();
            boolean successful = false;
            String lowerCase = null;
            long firstByteTime = 0L;
            long total = 0L;
            Object outcome;
            try {
                H4.J_2 execute = ((H4.C_2) ProbeClient.clientHolder.getValue()).b(build).f();
                boolean complete;
                try {
                    // Only a successful response sets successful and reads the hash header and
                    // body, so an error status yields complete false with total 0.
                    if (execute.e()) {
                        successful = true;
                        String header = H4.J_2.b(execute, "x-probe-sha256");
                        if (header != null) {
                            // Lowercasing with Locale.ROOT makes the later comparison ignore the
                            // header's letter case the same way on every device locale.
                            lowerCase = header.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        }
                        H4.L_2 responseBody = execute.o;
                        if (responseBody != null) {
                            InputStream byteStream = responseBody.a();
                            byte[] bArr = new byte[8192];
                            // The cap is tested before each read, so total can pass 65536. For
                            // example, 65000 bytes followed by a full 8192-byte read gives 73192,
                            // and all of those bytes are hashed.
                            while (total < 65536L) {
                                Object readResult;
                                try {
                                    readResult = Integer.valueOf(byteStream.read(bArr));
                                } catch (Throwable readError) {
                                    readResult = ResultKt.createFailure(readError);
                                }
                                // A failed read counts as end of stream.
                                if (readResult instanceof kotlin.Result.Failure) {
                                    readResult = Integer.valueOf(-1);
                                }
                                int intValue = ((Number) readResult).intValue();
                                if (intValue < 0) {
                                    break;
                                }
                                // A read that returns 0 bytes also starts the timer.
                                if (firstByteTime == 0L) {
                                    firstByteTime = System.nanoTime();
                                }
                                instance.update(bArr, 0, intValue);
                                total += (long) intValue;
                            }
                            complete = true;
                        } else {
                            complete = false;
                        }
                    } else {
                        complete = false;
                    }
                } catch (Throwable th) {
                    // The response is closed with the error and the error is rethrown to the outer
                    // catch, which turns it into a failure outcome.
                    P2.a_2.k(execute, th);
                    throw th;
                }
                execute.close();
                // The outcome is true only when a body existed and was read until the cap or the
                // end of the stream.
                outcome = Boolean.valueOf(complete);
            } catch (Throwable th2) {
                outcome = ResultKt.createFailure(th2);
            }
            // A failed probe still counts when some bytes were received.
            Boolean completed = R3.l_2.a(outcome) != null ? Boolean.valueOf(total > 0L) : (Boolean) outcome;
            if (!completed.booleanValue()) {
                // The byte count is null only when the response never succeeded and nothing
                // arrived. A successful response with no body gives (0, null, false).
                return new ProbeResult(!successful && total <= 0L ? null : Long.valueOf(total), null, false);
            }
            // Clamping to 1 ms keeps the division below away from zero on very fast transfers.
            long elapsedMs = (System.nanoTime() - (firstByteTime > 0L ? firstByteTime : nanoTime)) / 1000000;
            if (elapsedMs < 1L) {
                elapsedMs = 1L;
            }
            // Set only when the full probe was read and its hash differs from the announced one.
            boolean mismatch = true;
            // With fewer than 65536 bytes or no announced hash, there is nothing to check, so
            // mismatch stays false.
            if (total >= 65536L && lowerCase != null) {
                byte[] digest = instance.digest();
                Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                if (Intrinsics.areEqual(S3.l_2.Y0(digest, new JsonLambda(23)), lowerCase)) {
                    mismatch = false;
                }
            } else {
                mismatch = false;
            }
            // Integer math gives bits per millisecond. For example, 65536 bytes over 200 ms gives
            // 65536*8/200 = 2621.
            return new ProbeResult(Long.valueOf(total), Long.valueOf(total * 8 / elapsedMs), mismatch);
        } catch (Throwable with$xs$5) {
            throw rethrow(with$xs$5);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, leave invokeSuspend
     * without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
